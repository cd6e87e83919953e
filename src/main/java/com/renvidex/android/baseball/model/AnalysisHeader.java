/*
 * Holds one section header of the match analysis list as a mutable bean: a caller fills it through
 * the setters and the list reads it back through the getters. Nothing here checks headerType, so
 * any string is kept exactly as given.
 */
package com.renvidex.android.baseball.model;

/**
 * Section header of the match analysis list; headerType is season_graph, match_graph, home, away,
 * match or taboola.
 */
public class AnalysisHeader {
    private String headerType;
    private String headerTitle;
    /**
     * teamName stays null until setTeamName is called.
     */
    private String teamName;
    /**
     * The three counts are plain ints that start at 0, so a header never given them reads as 0-0-0
     * rather than as missing.
     */
    private int win;
    private int draw;
    private int lose;

    public String getHeaderType() {
        return headerType;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getLose() {
        return lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }
}
