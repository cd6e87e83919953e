/*
 * A read-only pitcher row in which every column is a string, null until filled.
 */
package com.renvidex.android.baseball.model;

/**
 * One pitcher row of a game line-up; every value is shown as received.
 */
public class LineUpPitcher {
    private String name;
    /**
     * ip is a string, so a value such as "6.1" is shown as written and never parsed.
     */
    private String ip;
    private String np;
    private String h;
    private String hr;
    private String so;
    private String bb;
    private String r;
    private String er;
    /**
     * Parsing era as a number throws NumberFormatException on any non-numeric text.
     */
    private String era;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getNp() {
        return np;
    }

    public String getH() {
        return h;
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

    public String getR() {
        return r;
    }

    public String getEr() {
        return er;
    }

    public String getEra() {
        return era;
    }
}
