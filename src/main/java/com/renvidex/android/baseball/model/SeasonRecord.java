/*
 * A read-only pair of TeamRecord values, home and away, plus a term string; each stays null until
 * filled.
 */
package com.renvidex.android.baseball.model;

/**
 * Season records of the home team and of the away team of a game.
 */
public class SeasonRecord {
    private TeamRecord home;
    private TeamRecord away;
    private String term;

    public TeamRecord getHome() {
        return home;
    }

    public TeamRecord getAway() {
        return away;
    }

    public String getTerm() {
        return term;
    }
}
