/*
 * A read-only history row holding both teams' names and pitchers plus the vot and result codes,
 * all plain strings. The side picked is found by comparing vot with "h" or "a" using equals; null,
 * or any other letter, fails both checks.
 */
package com.renvidex.android.baseball.model;

/**
 * One of the user's past votes: vot is "h" or "a", result "Y" when it was right, "N" when not.
 */
public class MyVoteHistory {
    private String home_team_name;
    private String away_team_name;
    private String home_pitcher;
    private String away_pitcher;
    private String result;
    private String vot;

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public String getHome_pitcher() {
        return home_pitcher;
    }

    public String getAway_pitcher() {
        return away_pitcher;
    }

    public String getResult() {
        return result;
    }

    public String getVot() {
        return vot;
    }
}
