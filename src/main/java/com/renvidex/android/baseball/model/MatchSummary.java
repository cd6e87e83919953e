/*
 * Bundles a PitcherBatterRecord with the away and home EndStats for one match. Accessors store and
 * return the references unchanged.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the nested objects. EndStats must therefore be
 * serializable whenever away_stats or home_stats is non-null, or writing fails with
 * NotSerializableException.
 */
public class MatchSummary implements Serializable{
	
	private PitcherBatterRecord pitcher_batter_record;
	private EndStats away_stats, home_stats;
	
	public PitcherBatterRecord getPitcher_batter_record() {
		return pitcher_batter_record;
	}
	public void setPitcher_batter_record(PitcherBatterRecord pitcher_batter_record) {
		this.pitcher_batter_record = pitcher_batter_record;
	}
	public EndStats getAway_stats() {
		return away_stats;
	}
	public void setAway_stats(EndStats away_stats) {
		this.away_stats = away_stats;
	}
	public EndStats getHome_stats() {
		return home_stats;
	}
	public void setHome_stats(EndStats home_stats) {
		this.home_stats = home_stats;
	}
}
