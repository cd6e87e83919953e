/*
 * A gallery photo, read-only. Every field is a string: like_cnt must be parsed before arithmetic,
 * and like_yn is compared with "Y" using equals.
 */
package com.renvidex.android.baseball.model;

/**
 * One photo of the gallery list; like_yn is "Y" when the user liked it.
 */
public class Gallery {
    private String seq;
    private String team_info_seq;
    private String img_url;
    private String like_yn;
    private String like_cnt;

    public String getSeq() {
        return seq;
    }

    public String getTeam_info_seq() {
        return team_info_seq;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLike_yn() {
        return like_yn;
    }

    public String getLike_cnt() {
        return like_cnt;
    }
}
