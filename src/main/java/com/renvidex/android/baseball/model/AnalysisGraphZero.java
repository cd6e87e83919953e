/*
 * Holds four display texts and four percentages for home and away in plus and minus. It has no
 * type label and no maximum. The constructor takes texts first, then percentages, both in the
 * order home plus, away plus, home minus, away minus. Getters and setters only store and return
 * values.
 */
package com.renvidex.android.baseball.model;

public class AnalysisGraphZero {
    private String homePlusTextResult;
    private String awayPlusTextResult;
    private String homeMinusTextResult;
    private String awayMinusTextResult;
    /**
     * Free floats with no range check. Nothing enforces that the home and away values of a pair
     * add up to any total.
     */
    private float homePlusPercent;
    private float awayPlusPercent;
    private float homeMinusPercent;
    private float awayMinusPercent;

    /**
     * Both groups share one order, so percentage i belongs with text i. This differs from
     * AnalysisGraphScore, whose averages use a different order than its texts.
     */
    public AnalysisGraphZero(String homePlusTextResult, String awayPlusTextResult, String homeMinusTextResult, String awayMinusTextResult, float homePlusPercent, float awayPlusPercent, float homeMinusPercent, float awayMinusPercent) {
        this.homePlusTextResult = homePlusTextResult;
        this.awayPlusTextResult = awayPlusTextResult;
        this.homeMinusTextResult = homeMinusTextResult;
        this.awayMinusTextResult = awayMinusTextResult;
        this.homePlusPercent = homePlusPercent;
        this.awayPlusPercent = awayPlusPercent;
        this.homeMinusPercent = homeMinusPercent;
        this.awayMinusPercent = awayMinusPercent;
    }

    public String getHomePlusTextResult() {
        return homePlusTextResult;
    }

    public void setHomePlusTextResult(String homePlusTextResult) {
        this.homePlusTextResult = homePlusTextResult;
    }

    public String getAwayPlusTextResult() {
        return awayPlusTextResult;
    }

    public void setAwayPlusTextResult(String awayPlusTextResult) {
        this.awayPlusTextResult = awayPlusTextResult;
    }

    public String getHomeMinusTextResult() {
        return homeMinusTextResult;
    }

    public void setHomeMinusTextResult(String homeMinusTextResult) {
        this.homeMinusTextResult = homeMinusTextResult;
    }

    public String getAwayMinusTextResult() {
        return awayMinusTextResult;
    }

    public void setAwayMinusTextResult(String awayMinusTextResult) {
        this.awayMinusTextResult = awayMinusTextResult;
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
}
