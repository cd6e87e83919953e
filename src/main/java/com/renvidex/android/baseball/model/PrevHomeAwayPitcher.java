/*
 * Pairs one PrevPitcher for the home side with one for the away side; either stays null until set.
 */
package com.renvidex.android.baseball.model;

public class PrevHomeAwayPitcher {
	private PrevPitcher home;
	private PrevPitcher away;

	public PrevPitcher getHome() {
		return home;
	}

	public void setHome(PrevPitcher home) {
		this.home = home;
	}

	public PrevPitcher getAway() {
		return away;
	}

	public void setAway(PrevPitcher away) {
		this.away = away;
	}
}
