/*
 * Carries one graph's data: a type label, four display texts and four averages for home and away
 * in plus and minus, and a maxScore. The class only stores values and computes nothing. The
 * constructor fills every field and setters allow later changes.
 */
package com.renvidex.android.baseball.model;

public class AnalysisGraphScore {
    private String graphType;
    private String homePlusTextResult;
    private String awayPlusTextResult;
    private String homeMinusTextResult;
    private String awayMinusTextResult;
    /**
     * These averages follow the order home plus, home minus, away plus, away minus. The text
     * fields above follow home plus, away plus, home minus, away minus.
     */
    private float homePlusAvg;
    private float homeMinusAvg;
    private float awayPlusAvg;
    private float awayMinusAvg;
    /**
     * Kept separate from the averages; nothing checks that any average stays at or below it.
     */
    private float maxScore;

    /**
     * The texts arrive as home plus, away plus, home minus, away minus, but the averages arrive as
     * home plus, home minus, away plus, away minus. Passing averages in the text order silently
     * swaps the home-minus and away-plus values. For example, (1.5, 2.0, 3.0, 0.5) meant as text
     * order stores homeMinusAvg=2.0 and awayPlusAvg=3.0.
     */
    public AnalysisGraphScore(String graphType, String homePlusTextResult, String awayPlusTextResult, String homeMinusTextResult, String awayMinusTextResult, float homePlusAvg, float homeMinusAvg, float awayPlusAvg, float awayMinusAvg, float maxScore) {
        this.graphType = graphType;
        this.homePlusTextResult = homePlusTextResult;
        this.awayPlusTextResult = awayPlusTextResult;
        this.homeMinusTextResult = homeMinusTextResult;
        this.awayMinusTextResult = awayMinusTextResult;
        this.homePlusAvg = homePlusAvg;
        this.homeMinusAvg = homeMinusAvg;
        this.awayPlusAvg = awayPlusAvg;
        this.awayMinusAvg = awayMinusAvg;
        this.maxScore = maxScore;
    }

    public String getGraphType() {
        return graphType;
    }

    public void setGraphType(String graphType) {
        this.graphType = graphType;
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

    public float getHomePlusAvg() {
        return homePlusAvg;
    }

    public void setHomePlusAvg(float homePlusAvg) {
        this.homePlusAvg = homePlusAvg;
    }

    public float getHomeMinusAvg() {
        return homeMinusAvg;
    }

    public void setHomeMinusAvg(float homeMinusAvg) {
        this.homeMinusAvg = homeMinusAvg;
    }

    public float getAwayPlusAvg() {
        return awayPlusAvg;
    }

    public void setAwayPlusAvg(float awayPlusAvg) {
        this.awayPlusAvg = awayPlusAvg;
    }

    public float getAwayMinusAvg() {
        return awayMinusAvg;
    }

    public void setAwayMinusAvg(float awayMinusAvg) {
        this.awayMinusAvg = awayMinusAvg;
    }

    public float getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }
}
