/*
 * Holds one row of league standings, with a getter and setter for each field and no logic. It
 * implements Serializable, and since every field is a String, an instance can go through Java
 * serialization as it is.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

public class LeagueRank implements Serializable {

    /**
     * Every count, rate and rank is a String, so sorting rows by rank compares text: "10" sorts
     * before "9" unless the values are parsed to numbers first.
     */
    private String draw_count;
    private String lose_count;
    private String player_count;
    /**
     * Spelled team_inf_seq, with getter getTeam_inf_seq, unlike team_info_seq in the other models;
     * rename it only together with whatever fills it.
     */
    private String team_inf_seq;
    private String simple_name;
    private String straight;
    private String rank;
    private String win_distinction;
    /**
     * win_rate is held as text, so it is shown as given and not computed from win_count,
     * lose_count and draw_count.
     */
    private String win_rate;
    private String win_count;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSimple_name() {
        return simple_name;
    }

    public void setSimple_name(String simple_name) {
        this.simple_name = simple_name;
    }

    public String getTeam_inf_seq() {
        return team_inf_seq;
    }

    public void setTeam_inf_seq(String team_inf_seq) {
        this.team_inf_seq = team_inf_seq;
    }

    public String getPlayer_count() {
        return player_count;
    }

    public void setPlayer_count(String player_count) {
        this.player_count = player_count;
    }

    public String getWin_count() {
        return win_count;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public String getLose_count() {
        return lose_count;
    }

    public void setLose_count(String lose_count) {
        this.lose_count = lose_count;
    }

    public String getDraw_count() {
        return draw_count;
    }

    public void setDraw_count(String draw_count) {
        this.draw_count = draw_count;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getWin_distinction() {
        return win_distinction;
    }

    public void setWin_distinction(String win_distinction) {
        this.win_distinction = win_distinction;
    }

    public String getStraight() {
        return straight;
    }

    public void setStraight(String straight) {
        this.straight = straight;
    }
}
