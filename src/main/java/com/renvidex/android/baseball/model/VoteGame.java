/*
 * Describes one game offered for voting: schedule and team seq strings, team names, pitchers,
 * start time, the choice and myChoice strings, and each side's share as a float. Instances sort by
 * schedule_info_seq through compareTo, so Collections.sort orders games by that key. A TreeSet
 * also treats two games with equal seq as duplicates and keeps only one.
 */
package com.renvidex.android.baseball.model;

public class VoteGame implements Comparable<VoteGame> {
    private String schedule_info_seq;
    private String home_team_info_seq;
    private String home_team_name;
    private String home_pitcher;
    private String away_team_info_seq;
    private String away_team_name;
    private String away_pitcher;
    private String game_start_time;
    private String choice;
    /**
     * These are primitive floats, so an unset share reads 0.0f. Nothing here requires
     * home_choice_per and away_choice_per to add up to any total.
     */
    private float home_choice_per;
    private float away_choice_per;

    private String myChoice;

    public String getSchedule_info_seq() {
        return schedule_info_seq;
    }

    public void setSchedule_info_seq(String schedule_info_seq) {
        this.schedule_info_seq = schedule_info_seq;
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

    public String getHome_pitcher() {
        return home_pitcher;
    }

    public void setHome_pitcher(String home_pitcher) {
        this.home_pitcher = home_pitcher;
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

    public String getAway_pitcher() {
        return away_pitcher;
    }

    public void setAway_pitcher(String away_pitcher) {
        this.away_pitcher = away_pitcher;
    }

    public String getGame_start_time() {
        return game_start_time;
    }

    public void setGame_start_time(String game_start_time) {
        this.game_start_time = game_start_time;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public float getHome_choice_per() {
        return home_choice_per;
    }

    public void setHome_choice_per(float home_choice_per) {
        this.home_choice_per = home_choice_per;
    }

    public float getAway_choice_per() {
        return away_choice_per;
    }

    public void setAway_choice_per(float away_choice_per) {
        this.away_choice_per = away_choice_per;
    }

    public String getMyChoice() {
        return myChoice;
    }

    public void setMyChoice(String myChoice) {
        this.myChoice = myChoice;
    }

    /**
     * Compares the seq strings character by character, not as numbers. For example, "100" sorts
     * before "99" because '1' < '9', so seq values of different lengths do not sort numerically. A
     * null schedule_info_seq on this object throws NullPointerException, and a null one on another
     * also throws, from String.compareTo.
     */
    @Override
    public int compareTo(VoteGame another) {
        return this.schedule_info_seq.compareTo(another.getSchedule_info_seq());
    }
}
