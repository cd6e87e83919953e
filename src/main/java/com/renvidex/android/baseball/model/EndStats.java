/*
 * Holds one team's end-of-game figures keyed by an int team_info_seq. Each baseball count is
 * stored as a float behind a plain get/set pair, with no conversion or checks.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

public class EndStats implements Serializable {

    private int team_info_seq;

    public int getTeam_info_seq()
    {
        return team_info_seq;
    }

    public void setTeam_info_seq(int team_info_seq)
    {
        this.team_info_seq = team_info_seq;
    }

    /* team record ( Baseball ) */
    public float getH()
    {
        return h;
    }
    public void setH(float h)
    {
        this.h = h;
    }
    /**
     * Counts are floats, so 12 hits read back as 12.0f and print as "12.0" when joined into a
     * String; unset values read as 0.0.
     */
    private float h;



    public float getHr()
    {
        return hr;
    }
    public void setHr(float hr)
    {
        this.hr = hr;
    }
    private float hr;



    public float getSb()
    {
        return sb;
    }
    public void setSb(float sb)
    {
        this.sb = sb;
    }
    private float sb;



    public float getSo()
    {
        return so;
    }
    public void setSo(float so)
    {
        this.so = so;
    }
    private float so;



    public float getGidp()
    {
        return gidp;
    }
    public void setGidp(float gidp)
    {
        this.gidp = gidp;
    }
    private float gidp;



    public float getE()
    {
        return e;
    }
    public void setE(float e)
    {
        this.e = e;
    }
    private float e;

}
