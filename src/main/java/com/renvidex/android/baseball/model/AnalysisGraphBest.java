/*
 * Holds five floats for one graph: home and away values split into plus and minus percentages, and
 * a maxScore. The constructor sets all of them at once, and plain getters and setters follow.
 * Nothing checks ranges or sums, so values are kept exactly as the caller computed them.
 */
package com.renvidex.android.baseball.model;

public class AnalysisGraphBest {
    private float homePlusPercent;
    private float awayPlusPercent;
    private float homeMinusPercent;
    private float awayMinusPercent;
    /**
     * Stored independently; nothing here ties it to the four percentages.
     */
    private float maxScore;

    /**
     * All arguments are floats in the order home plus, away plus, home minus, away minus, max, so
     * transposed arguments compile without error.
     */
    public AnalysisGraphBest(float homePlusPercent, float awayPlusPercent, float homeMinusPercent, float awayMinusPercent, float maxScore) {
        this.homePlusPercent = homePlusPercent;
        this.awayPlusPercent = awayPlusPercent;
        this.homeMinusPercent = homeMinusPercent;
        this.awayMinusPercent = awayMinusPercent;
        this.maxScore = maxScore;
    }

    public float getHomePlusPercent() {
        return homePlusPercent;
    }

    public void setHomePlusPercent(float homePlusPercent) {
        this.homePlusPercent = homePlusPercent;
    }

    public float getAwayPlusPercent() {
        return awayPlusPercent;
    }

    public void setAwayPlusPercent(float awayPlusPercent) {
        this.awayPlusPercent = awayPlusPercent;
    }

    public float getHomeMinusPercent() {
        return homeMinusPercent;
    }

    public void setHomeMinusPercent(float homeMinusPercent) {
        this.homeMinusPercent = homeMinusPercent;
    }

    public float getAwayMinusPercent() {
        return awayMinusPercent;
    }

    public void setAwayMinusPercent(float awayMinusPercent) {
        this.awayMinusPercent = awayMinusPercent;
    }

    public float getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }
}
