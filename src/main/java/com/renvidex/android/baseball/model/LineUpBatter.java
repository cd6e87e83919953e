/*
 * A read-only batter row. Its fields have no setters and no constructor arguments, so each stays
 * null until it is filled by reflection.
 */
package com.renvidex.android.baseball.model;

/**
 * One batter row of a game line-up; every value is shown as received.
 */
public class LineUpBatter {
    /**
     * bo is text, so sorting rows by it compares characters: "10" sorts before "9".
     */
    private String bo;
    private String position;
    private String name;
    private String ab;
    private String h;
    private String rbi;
    private String r;
    private String hr;
    private String so;
    private String bb;
    private String sb;
    /**
     * avg stays text, so a value such as ".300" is shown exactly as written instead of becoming
     * 0.3.
     */
    private String avg;

    public String getBo() {
        return bo;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getAb() {
        return ab;
    }

    public String getH() {
        return h;
    }

    public String getRbi() {
        return rbi;
    }

    public String getR() {
        return r;
    }

    public String getHr() {
        return hr;
    }

    public String getSo() {
        return so;
    }

    public String getBb() {
        return bb;
    }

    public String getSb() {
        return sb;
    }

    public String getAvg() {
        return avg;
    }
}
