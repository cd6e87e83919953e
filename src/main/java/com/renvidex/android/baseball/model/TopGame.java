/*
 * Holder of one game's summary for the strip: schedule seq, state, inning, home area, and for each
 * side the team seq, name and score, all read back unchanged through getters. Being Serializable,
 * it can travel in an Intent extra or a Bundle, which needs every field to be serializable too,
 * and String fields meet that.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * Another game of the same day, shown in the strip above a game detail. Scores are strings here.
 */
public class TopGame implements Serializable {
    private String schedule_info_seq;
    private String state;
    private String inning;
    private String home_area;
    private String home_team_info_seq;
    private String home_team_name;
    private String home_score;
    private String away_team_info_seq;
    private String away_team_name;
    private String away_score;

    public String getSchedule_info_seq() {
        return schedule_info_seq;
    }

    public String getState() {
        return state;
    }

    public String getInning() {
        return inning;
    }

    public String getHome_area() {
        return home_area;
    }

    public String getHome_team_info_seq() {
        return home_team_info_seq;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_team_info_seq() {
        return away_team_info_seq;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public String getAway_score() {
        return away_score;
    }
}
