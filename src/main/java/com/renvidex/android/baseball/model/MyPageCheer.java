/*
 * The user's cheer entry, read-only. Both timestamps are long seconds, so each is multiplied by
 * 1000L before a java.util.Date is built from it.
 */
package com.renvidex.android.baseball.model;

/**
 * One cheer comment of the user. game_date and date are timestamps in seconds.
 */
public class MyPageCheer {
    private String schedule_info_seq;
    /**
     * home and away are kept as plain text, exactly as received.
     */
    private String home;
    private String away;
    private String comment;
    private long game_date;
    private long date;

    public String getSchedule_info_seq() {
        return schedule_info_seq;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getComment() {
        return comment;
    }

    public long getGame_date() {
        return game_date;
    }

    public long getDate() {
        return date;
    }
}
