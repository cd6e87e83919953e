/*
 * A gallery comment with its author's details, read-only. r_date holds seconds, so it is
 * multiplied by 1000L before it is used as java.util.Date milliseconds; being a long, that product
 * does not overflow.
 */
package com.renvidex.android.baseball.model;

/**
 * A comment on a gallery photo. r_date is a timestamp in seconds.
 */
public class Comment {
    private String baseball_gallery_comment_seq;
    private String user_key;
    private String member_nick;
    /**
     * member_photo and member_photo_L are separate strings, each returned exactly as received.
     */
    private String member_photo;
    private String member_photo_L;
    private String comment;
    private long r_date;

    public String getBaseball_gallery_comment_seq() {
        return baseball_gallery_comment_seq;
    }

    public String getUser_key() {
        return user_key;
    }

    public String getMember_nick() {
        return member_nick;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public String getMember_photo_L() {
        return member_photo_L;
    }

    public String getComment() {
        return comment;
    }

    public long getR_date() {
        return r_date;
    }
}
