/*
 * Holds one record with f_no, team seq and name, message and picture strings, plus
 * f_created_datetime as a long.
 */
package com.renvidex.android.baseball.model;

public class Sns {
    private String f_no;
    /**
     * Kept as a String, like the *_team_info_seq fields of VoteGame, so matching against those
     * needs equals, not ==.
     */
    private String f_team_info_seq;
    private String f_team_name;
    private String f_message;
    private String f_picture;
    /**
     * Stored as a primitive long, so it reads 0 when never set rather than null. Every other field
     * here is a String that can be null.
     */
    private long f_created_datetime;

    public String getF_no() {
        return f_no;
    }

    public void setF_no(String f_no) {
        this.f_no = f_no;
    }

    public String getF_team_info_seq() {
        return f_team_info_seq;
    }

    public void setF_team_info_seq(String f_team_info_seq) {
        this.f_team_info_seq = f_team_info_seq;
    }

    public String getF_team_name() {
        return f_team_name;
    }

    public void setF_team_name(String f_team_name) {
        this.f_team_name = f_team_name;
    }

    public String getF_message() {
        return f_message;
    }

    public void setF_message(String f_message) {
        this.f_message = f_message;
    }

    public String getF_picture() {
        return f_picture;
    }

    public void setF_picture(String f_picture) {
        this.f_picture = f_picture;
    }

    public long getF_created_datetime() {
        return f_created_datetime;
    }

    public void setF_created_datetime(long f_created_datetime) {
        this.f_created_datetime = f_created_datetime;
    }
}
