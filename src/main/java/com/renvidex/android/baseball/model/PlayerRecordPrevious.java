/*
 * A read-only stat row for one recent game of a player, with every column held as the string
 * received.
 */
package com.renvidex.android.baseball.model;

/**
 * A player's record in one of his latest games; game_date is "yyyyMMdd".
 */
public class PlayerRecordPrevious {
    /**
     * Because "yyyyMMdd" is fixed-width, string order equals date order; new
     * SimpleDateFormat("yyyyMMdd").parse reads the value back as a Date.
     */
    private String game_date;
    private String matchteamname;
    private String ip;
    private String np;
    private String bo;
    private String ab;
    private String h;
    private String b2;
    private String b3;
    private String hr;
    private String hbp;
    private String rbi;
    private String r;
    private String er;
    /**
     * Values such as era and avg keep their text form. Comparing or summing them needs
     * Double.parseDouble, which throws NumberFormatException on empty or non-numeric text.
     */
    private String era;
    private String sb;
    private String bb;
    private String so;
    private String avg;

    public String getGame_date() {
        return game_date;
    }

    public String getMatchteamname() {
        return matchteamname;
    }

    public String getIp() {
        return ip;
    }

    public String getNp() {
        return np;
    }

    public String getBo() {
        return bo;
    }

    public String getAb() {
        return ab;
    }

    public String getH() {
        return h;
    }

    public String getB2() {
        return b2;
    }

    public String getB3() {
        return b3;
    }

    public String getHr() {
        return hr;
    }

    public String getHbp() {
        return hbp;
    }

    public String getRbi() {
        return rbi;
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

    public String getSb() {
        return sb;
    }

    public String getBb() {
        return bb;
    }

    public String getSo() {
        return so;
    }

    public String getAvg() {
        return avg;
    }
}
