/*
 * Holds one row of a vote ranking: rank, member_key, member_name, cnt, vot_acertar_cnt and point
 * as strings, and vot_acertar_per as a float. VoteRankResponse.Data uses it both for the entries
 * of its getVotRank list and for its single getVotMyRank entry.
 */
package com.renvidex.android.baseball.model;

public class VoteRank {
    /**
     * rank, cnt, vot_acertar_cnt and point are Strings, so sorting or arithmetic on them needs
     * parsing first. Compared as text, "10" comes before "9".
     */
    private String rank;
    private String member_key;
    private String member_name;
    private String cnt;
    private String vot_acertar_cnt;
    /**
     * This is the only numeric field, a primitive float that reads 0.0f when never set.
     */
    private float vot_acertar_per;
    private String point;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMember_key() {
        return member_key;
    }

    public void setMember_key(String member_key) {
        this.member_key = member_key;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getVot_acertar_cnt() {
        return vot_acertar_cnt;
    }

    public void setVot_acertar_cnt(String vot_acertar_cnt) {
        this.vot_acertar_cnt = vot_acertar_cnt;
    }

    public float getVot_acertar_per() {
        return vot_acertar_per;
    }

    public void setVot_acertar_per(float vot_acertar_per) {
        this.vot_acertar_per = vot_acertar_per;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
