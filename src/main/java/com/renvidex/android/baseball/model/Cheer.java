/*
 * Holds one cheer comment: its id, the schedule and team it belongs to, the author's key, nickname
 * and profile images, the text, a timestamp, and Y/N-style flags. It is a plain bean with getters
 * and setters. The inline comments show the expected shape of each value.
 */
package com.renvidex.android.baseball.model;

public class Cheer {
    private String no;//:"example hash key number",
    private String schedule_info_seq;//:"example schedule info seq",
    private String user_key;//:"example hash key number",
    private String nickname;//:"example nickname",
    private String profile;//:"example profile url path",
    private String comment;//:"example comment content",
    private String team_info_seq;//:"example team seq",
    /**
     * The only numeric field; every other value, including ids, is kept as a string.
     */
    private long date;//:"example date timestamp",
    /**
     * Only N and Y are documented, and nothing in the class enforces that.
     */
    private String blind;//:"N" or "Y" // 블라인드 처리 여부 N:기본, Y:블라인드 됨
    private String profile_thumb; // 프로필 썸네일
    /**
     * Like is_admin below, this is a free string whose values are not checked here.
     */
    private String delete_yn;
    private String is_admin;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSchedule_info_seq() {
        return schedule_info_seq;
    }

    public void setSchedule_info_seq(String schedule_info_seq) {
        this.schedule_info_seq = schedule_info_seq;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTeam_info_seq() {
        return team_info_seq;
    }

    public void setTeam_info_seq(String team_info_seq) {
        this.team_info_seq = team_info_seq;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBlind() {
        return blind;
    }

    public void setBlind(String blind) {
        this.blind = blind;
    }

    public String getProfile_thumb() {
        return profile_thumb;
    }

    public void setProfile_thumb(String profile_thumb) {
        this.profile_thumb = profile_thumb;
    }

    public String getDelete_yn() {
        return delete_yn;
    }

    public void setDelete_yn(String delete_yn) {
        this.delete_yn = delete_yn;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }


}
