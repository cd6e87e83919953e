/*
 * Wraps a list of GameRecord under schedule; the getter returns the stored list itself, or null if
 * it was never set.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class Match {

    private List<GameRecord> schedule;

    public List<GameRecord> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<GameRecord> schedule) {
        this.schedule = schedule;
    }
}
