/*
 * Pairs a graphType string with home and away display texts and home and away percentages. The
 * constructor sets them and setters can change them later. Nothing is validated.
 */
package com.renvidex.android.baseball.model;

public class AnalysisGraphResult {
    private String graphType;
    private String homeTextResult;
    private String awayTextResult;
    /**
     * Stored as given; nothing requires homePercent and awayPercent to add up to 100.
     */
    private float homePercent;
    private float awayPercent;

    /**
     * Order is type, home text, away text, home percent, away percent. Swapping either adjacent
     * pair goes unnoticed by the compiler.
     */
    public AnalysisGraphResult(String graphType, String homeTextResult, String awayTextResult, float homePercent, float awayPercent) {
        this.graphType = graphType;
        this.homeTextResult = homeTextResult;
        this.awayTextResult = awayTextResult;
        this.homePercent = homePercent;
        this.awayPercent = awayPercent;
    }

    public String getGraphType() {
        return graphType;
    }

    public void setGraphType(String graphType) {
        this.graphType = graphType;
    }

    public String getHomeTextResult() {
        return homeTextResult;
    }

    public void setHomeTextResult(String homeTextResult) {
        this.homeTextResult = homeTextResult;
    }

    public String getAwayTextResult() {
        return awayTextResult;
    }

    public void setAwayTextResult(String awayTextResult) {
        this.awayTextResult = awayTextResult;
    }

    public float getHomePercent() {
        return homePercent;
    }

    public void setHomePercent(float homePercent) {
        this.homePercent = homePercent;
    }

    public float getAwayPercent() {
        return awayPercent;
    }

    public void setAwayPercent(float awayPercent) {
        this.awayPercent = awayPercent;
    }
}
