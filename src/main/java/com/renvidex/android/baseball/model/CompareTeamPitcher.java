/*
 * A Serializable record of one pitcher's stats against one opposing team, with every value held as
 * a string. The getter for opposite_team_name has a side effect: when play_cnt is "0", it
 * overwrites every stat field, play_cnt included, with "-". Getters called before that read raw
 * values, and getters called after it read "-". Call order therefore changes what the other
 * getters return.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

public class CompareTeamPitcher implements Serializable {
    private String opposite_team_name;
    private String ip;
    private String play_cnt;
    private String h;
    private String hr;
    private String bb;
    private String so;
    private String r;
    private String wcnt;
    private String lcnt;
    private String era;
    private String wlate;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPlay_cnt() {
        return play_cnt;
    }

    public void setPlay_cnt(String play_cnt) {
        this.play_cnt = play_cnt;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public String getBb() {
        return bb;
    }

    public void setBb(String bb) {
        this.bb = bb;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getWcnt() {
        return wcnt;
    }

    public void setWcnt(String wcnt) {
        this.wcnt = wcnt;
    }

    public String getLcnt() {
        return lcnt;
    }

    public void setLcnt(String lcnt) {
        this.lcnt = lcnt;
    }

    public String getEra() {
        return era;
    }

    public void setEra(String era) {
        this.era = era;
    }

    public String getWlate() {
        return wlate;
    }

    public void setWlate(String wlate) {
        this.wlate = wlate;
    }

    /**
     * A null play_cnt makes this call throw NullPointerException. For example, with play_cnt "0"
     * and era "0.00", getEra returns "-" after this call. play_cnt then holds "-", so later calls
     * skip the block.
     */
    public String getOpposite_team_name() {
        // 경기 수가 0이면 모든 기록을 "-"로 표시
        if (play_cnt.equals("0")) {
            // The fields change in place, so the "-" values persist for serialization and for
            // every later reader.
            ip = "-";
            play_cnt = "-";
            h = "-";
            hr = "-";
            bb = "-";
            so = "-";
            r = "-";
            wcnt = "-";
            lcnt = "-";
            era = "-";
            wlate = "-";
        }
        return opposite_team_name;
    }

    public void setOpposite_team_name(String opposite_team_name) {
        this.opposite_team_name = opposite_team_name;
    }
}
