/*
 * A read-only roster entry: seq, name, c_number and img are plain strings kept as received, with
 * no setters.
 */
package com.renvidex.android.baseball.model;

/**
 * A player of a team's roster.
 */
public class PlayerTeam {
    private String seq;
    private String name;
    private String c_number;
    private String img;

    public String getSeq() {
        return seq;
    }

    public String getName() {
        return name;
    }

    public String getC_number() {
        return c_number;
    }

    public String getImg() {
        return img;
    }
}
