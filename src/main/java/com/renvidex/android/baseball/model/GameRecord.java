/*
 * Holds one game result as plain fields: the date, the league name, and each side's team seq, name
 * and score, with a getter and setter for each field and no logic.
 */
package com.renvidex.android.baseball.model;

public class GameRecord {

    /**
     * Kept as a long here, while GameDetailResponse.DetailInfo stores game_date as a String, so
     * values moved between the two need converting. Left unset it is 0.
     */
    private long game_date;
    private String away_team_info_seq;
    private String league_name;
    /**
     * Both scores are ints that default to 0, so a record never filled in shows 0 to 0 rather than
     * no score.
     */
    private int away_score;
    private String home_team_info_seq;
    private String away_team_name;
    private int home_score;
    private String home_team_name;

    public long getGame_date() {
        return game_date;
    }

    public void setGame_date(long game_date) {
        this.game_date = game_date;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getHome_team_info_seq() {
        return home_team_info_seq;
    }

    public void setHome_team_info_seq(String home_team_info_seq) {
        this.home_team_info_seq = home_team_info_seq;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getAway_team_info_seq() {
        return away_team_info_seq;
    }

    public void setAway_team_info_seq(String away_team_info_seq) {
        this.away_team_info_seq = away_team_info_seq;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    public int getHome_score() {
        return home_score;
    }

    public void setHome_score(int home_score) {
        this.home_score = home_score;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }
}
