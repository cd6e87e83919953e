/*
 * Bundles three Match objects, match, home and away, each holding its own list of GameRecord; the
 * three are independent and none is derived from another.
 */
package com.renvidex.android.baseball.model;

public class LatestRecord {

    private Match match;
    private Match home;
    private Match away;

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public Match getHome() {
        return home;
    }

    public void setHome(Match home) {
        this.home = home;
    }

    public Match getAway() {
        return away;
    }

    public void setAway(Match away) {
        this.away = away;
    }
}
