/*
 * Aggregates three parts of a statistics payload: a SeasonRecord, a LatestRecord and a SeasonMatch
 * with its total, home and away split. Each is a separate reference that stays null until set, and
 * getters return it without copying.
 */
package com.renvidex.android.baseball.model;

public class Statistics {
    private SeasonRecord season_record;
    private LatestRecord latest_record;
    private SeasonMatch season_match;

    public SeasonMatch getSeason_match() {
        return season_match;
    }

    public void setSeason_match(SeasonMatch season_match) {
        this.season_match = season_match;
    }

    public SeasonRecord getSeason_record() {
        return season_record;
    }

    public void setSeason_record(SeasonRecord season_record) {
        this.season_record = season_record;
    }

    public LatestRecord getLatest_record() {
        return latest_record;
    }

    public void setLatest_record(LatestRecord latest_record) {
        this.latest_record = latest_record;
    }
}
