/*
 * Plain holder of one team's fields as read from a team-list reply; getters return the stored
 * strings unchanged, and only the seq and short name have setters, so name and videocenter keep
 * whatever the reply filled in.
 */
package com.renvidex.android.baseball.model;

/**
 * A team of the league. team_ifno_seq is spelled as its callers read it; name is the full name;
 * videocenter is "y" for a team with a video tab.
 */
public class Team {
    private String team_ifno_seq;
    private String short_name;
    private String name;
    private String videocenter;

    public String getTeam_ifno_seq() {
        return team_ifno_seq;
    }

    public void setTeam_ifno_seq(String team_ifno_seq) {
        this.team_ifno_seq = team_ifno_seq;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getName() {
        return name;
    }

    public String getVideocenter() {
        return videocenter;
    }
}
