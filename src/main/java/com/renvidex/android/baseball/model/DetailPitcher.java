/*
 * Carries one pitcher's identity and figures as a Serializable bean of Strings, each reached only
 * through a plain get/set pair with no parsing or checks. Because every field is a String, the
 * whole object goes through Java serialization without extra handling, and a field that was never
 * set reads back as null.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled
 * through the setters one field at a time.
 */
public class DetailPitcher implements Serializable
{
    public String getPlayer_info_seq()
    {
        return player_info_seq;
    }

    public void setPlayer_info_seq(String player_info_seq)
    {
        this.player_info_seq = player_info_seq;
    }

    /**
     * player_info_seq and team_info_seq are Strings, not numbers, so comparing two of them needs
     * equals rather than ==.
     */
    private String player_info_seq;


    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private String name;


    public String getHome_away()
    {
        return home_away;
    }

    public void setHome_away(String home_away)
    {
        this.home_away = home_away;
    }

    /**
     * home_away is free text; nothing restricts it to a fixed set of values.
     */
    private String home_away;


    public String getTeam_info_seq()
    {
        return team_info_seq;
    }

    public void setTeam_info_seq(String team_info_seq)
    {
        this.team_info_seq = team_info_seq;
    }

    private String team_info_seq;


    public String getEra()
    {
        return era;
    }

    public void setEra(String era)
    {
        this.era = era;
    }

    /**
     * Figures such as era, ip, wcnt and lcnt are stored as text, so they are shown or compared as
     * written. Arithmetic needs a parse first, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String era;



    public String getG()
    {
        return g;
    }

    public void setG(String g)
    {
        this.g = g;
    }

    private String g;



    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    private String ip;



    public String getWcnt()
    {
        return wcnt;
    }

    public void setWcnt(String wcnt)
    {
        this.wcnt = wcnt;
    }

    private String wcnt;



    public String getLcnt()
    {
        return lcnt;
    }

    public void setLcnt(String lcnt)
    {
        this.lcnt = lcnt;
    }

    private String lcnt;



    public String getScnt()
    {
        return scnt;
    }

    public void setScnt(String scnt)
    {
        this.scnt = scnt;
    }

    private String scnt;



    public String getHcnt()
    {
        return hcnt;
    }

    public void setHcnt(String hcnt)
    {
        this.hcnt = hcnt;
    }

    private String hcnt;



    public String getSo()
    {
        return so;
    }

    public void setSo(String so)
    {
        this.so = so;
    }

    private String so;



    public String getH()
    {
        return h;
    }

    public void setH(String h)
    {
        this.h = h;
    }

    private String h;



    public String getHr()
    {
        return hr;
    }

    public void setHr(String hr)
    {
        this.hr = hr;
    }

    private String hr;



    public String getBb()
    {
        return bb;
    }

    public void setBb(String bb)
    {
        this.bb = bb;
    }

    private String bb;


    public String getC_number()
    {
        return c_number;
    }

    public void setC_number(String c_number)
    {
        this.c_number = c_number;
    }

    private String c_number;


    public String getImg_s()
    {
        return img_s;
    }

    public void setImg_s(String img_s)
    {
        this.img_s = img_s;
    }

    private String img_s;



    public String getP_position()
    {
        return p_position;
    }

    public void setP_position(String p_position)
    {
        this.p_position = p_position;
    }

    private String p_position;



}
