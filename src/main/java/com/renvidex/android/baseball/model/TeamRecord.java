/*
 * Adds a NoneScore to the total, home, away and term fields inherited from SeasonMatch.
 */
package com.renvidex.android.baseball.model;

public class TeamRecord extends SeasonMatch {
    private NoneScore score;

    public NoneScore getScore() {
        return score;
    }

    public void setScore(NoneScore score) {
        this.score = score;
    }
}
