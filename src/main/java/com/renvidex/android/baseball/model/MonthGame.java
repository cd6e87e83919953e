/*
 * A read-only game row of the month schedule that can order itself. compareTo ranks games by the
 * game_date string, then by seq, so Collections.sort puts them in time order with a fixed
 * tie-break for games that start at the same time.
 */
package com.renvidex.android.baseball.model;

/**
 * One game of the month schedule. Games sort by game_date ("yyyy-MM-dd HH:mm:ss"), then by seq.
 */
public class MonthGame implements Comparable<MonthGame> {
    private String seq;
    private String state;
    private String game_date;
    private String home_team_info_seq;
    private String home_team_name;
    private int home_score;
    private String away_team_info_seq;
    private String away_team_name;
    private int away_score;
    private String home_area;

    public String getSeq() {
        return seq;
    }

    public String getState() {
        return state;
    }

    public String getGame_date() {
        return game_date;
    }

    public String getHome_team_info_seq() {
        return home_team_info_seq;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public int getHome_score() {
        return home_score;
    }

    public String getAway_team_info_seq() {
        return away_team_info_seq;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public int getAway_score() {
        return away_score;
    }

    public String getHome_area() {
        return home_area;
    }

    @Override
    public int compareTo(MonthGame another) {
        // String order matches time order only because the format is fixed-width and zero-padded:
        // on one day, "… 14:00:00" sorts before "… 18:30:00" since '4' < '8'. A null game_date on
        // either side throws NullPointerException.
        int result = this.game_date.compareTo(another.getGame_date());
        if (result != 0) {
            return result;
        }
        // seq is compared as text, so "10" sorts before "9"; a game with the same date and seq
        // gives 0.
        return this.seq.compareTo(another.getSeq());
    }
}
