/*
 * Pairs the away and home EndStats for one match. Both start null, and each accessor reads or
 * writes its own reference directly.
 */
package com.renvidex.android.baseball.model;

public class MatchEndStats {
	private EndStats away_stats, home_stats;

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
