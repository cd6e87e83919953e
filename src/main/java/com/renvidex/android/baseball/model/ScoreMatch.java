/*
 * Plain holder of two int counters, score_less and clean_sheet. Each reads 0 until set, and
 * neither is checked.
 */
package com.renvidex.android.baseball.model;

public class ScoreMatch {
    private int score_less;
    private int clean_sheet;

    public int getScore_less() {
        return score_less;
    }

    public void setScore_less(int score_less) {
        this.score_less = score_less;
    }

    public int getClean_sheet() {
        return clean_sheet;
    }

    public void setClean_sheet(int clean_sheet) {
        this.clean_sheet = clean_sheet;
    }
}
