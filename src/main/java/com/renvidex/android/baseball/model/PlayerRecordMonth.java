/*
 * A read-only stat row for one player and month, with every column held as the string received. A
 * single row type carries columns such as era, save, hold and inning alongside avg, ab, hr and sb.
 */
package com.renvidex.android.baseball.model;

/**
 * A player's record for one month; month "13" holds the season total.
 */
public class PlayerRecordMonth {
    /**
     * Because month is text, it sorts by characters: "13" comes before "2". A numeric order needs
     * Integer.parseInt(month), which places 13 after 12.
     */
    private String month;
    private String games;
    /**
     * Keeping numbers as strings shows their formatting unchanged. Any arithmetic needs parsing
     * first, which throws NumberFormatException on non-numeric text.
     */
    private String era;
    private String win;
    private String lose;
    private String save;
    private String hold;
    private String inning;
    private String avg;
    private String ab;
    private String h;
    private String b2;
    private String b3;
    private String hr;
    private String rbi;
    private String r;
    private String sb;
    private String bb;
    private String so;

    public String getMonth() {
        return month;
    }

    public String getGames() {
        return games;
    }

    public String getEra() {
        return era;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }

    public String getSave() {
        return save;
    }

    public String getHold() {
        return hold;
    }

    public String getInning() {
        return inning;
    }

    public String getAvg() {
        return avg;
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

    public String getRbi() {
        return rbi;
    }

    public String getR() {
        return r;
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
}
