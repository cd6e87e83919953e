/*
 * Holds one gallery post as plain fields, with a getter and setter for each field and no logic or
 * validation. What it contains depends entirely on whoever calls the setters or fills the fields.
 */
package com.renvidex.android.baseball.model;

public class GalleryDetail {

    private String comment;
    /**
     * Kept as a long; left unset it is 0, which a reader cannot tell apart from a real 0 value.
     */
    private long r_date;
    /**
     * img_url_l and img_url are separate fields, as are login_photo_l and login_photo; nothing
     * here links one to the other or falls back to one when the other is null.
     */
    private String img_url_l;
    private String user_key;
    /**
     * Stored as a String, not a boolean, so any check on it is a string comparison and a null
     * value remains possible.
     */
    private String like_yn;
    /**
     * Defaults to 0 when never set, so an unset count reads the same as no likes.
     */
    private int like_cnt;
    private String login_photo;
    private String img_url;
    private String login_nick;
    private String login_photo_l;
    private String team_info_seq;

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public String getLogin_nick() {
        return login_nick;
    }

    public void setLogin_nick(String login_nick) {
        this.login_nick = login_nick;
    }

    public String getLogin_photo() {
        return login_photo;
    }

    public void setLogin_photo(String login_photo) {
        this.login_photo = login_photo;
    }

    public String getLogin_photo_l() {
        return login_photo_l;
    }

    public void setLogin_photo_l(String login_photo_l) {
        this.login_photo_l = login_photo_l;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImg_url_l() {
        return img_url_l;
    }

    public void setImg_url_l(String img_url_l) {
        this.img_url_l = img_url_l;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTeam_info_seq() {
        return team_info_seq;
    }

    public void setTeam_info_seq(String team_info_seq) {
        this.team_info_seq = team_info_seq;
    }

    public long getR_date() {
        return r_date;
    }

    public void setR_date(long r_date) {
        this.r_date = r_date;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(int like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getLike_yn() {
        return like_yn;
    }

    public void setLike_yn(String like_yn) {
        this.like_yn = like_yn;
    }
}
