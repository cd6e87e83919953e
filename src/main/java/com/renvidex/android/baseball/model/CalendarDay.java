/*
 * Wraps one java.util.Date for a calendar cell; the setter stores the reference it is given.
 */
package com.renvidex.android.baseball.model;

import java.util.Date;

/**
 * One day of the home calendar strip.
 */
public class CalendarDay {
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
