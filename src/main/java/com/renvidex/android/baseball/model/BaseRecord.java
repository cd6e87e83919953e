/*
 * A team's record, read-only: with no setters or constructor, its fields are filled only by
 * reflection, and the getters just return them.
 */
package com.renvidex.android.baseball.model;

/**
 * Games, wins, draws and losses with runs scored (wscore) and allowed (lscore).
 */
public class BaseRecord {
    /**
     * The counts are floats, so a ratio such as win / total divides without integer truncation;
     * with total 0 that division gives NaN or Infinity instead of throwing.
     */
    private float total;
    private float win;
    private float draw;
    private float lose;
    private float wscore;
    private float lscore;

    public float getTotal() {
        return total;
    }

    public float getWin() {
        return win;
    }

    public float getDraw() {
        return draw;
    }

    public float getLose() {
        return lose;
    }

    public float getWscore() {
        return wscore;
    }

    public float getLscore() {
        return lscore;
    }
}
