/*
 * A read-only batter of a previous line-up, with all four fields kept as strings.
 */
package com.renvidex.android.baseball.model;

/**
 * A batter of a previous line-up. bo is "-" for a player outside the batting order.
 */
public class PrevBatter {
    /**
     * bo stays text so that "-" can sit among numbers; Integer.parseInt on "-" throws
     * NumberFormatException.
     */
    private String bo;
    private String position;
    private String name;
    private String player_info_seq;

    public String getBo() {
        return bo;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getPlayer_info_seq() {
        return player_info_seq;
    }
}
