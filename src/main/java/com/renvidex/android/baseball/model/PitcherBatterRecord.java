/*
 * Holds eleven string entries describing a match's pitcher decisions, notable hits, other events
 * and the referee. Each accessor reads or writes one field directly.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so its stream identity is computed from the class shape.
 * Adding, removing or retyping a field makes instances written before the change fail to read with
 * InvalidClassException. It is also nested inside MatchSummary, which needs it to stay
 * Serializable.
 */
public class PitcherBatterRecord implements Serializable{

	/**
	 * No format is imposed on any entry: each string is stored and returned exactly as set, and is
	 * null until set.
	 */
	private String win_pitcher, save_pitcher, lose_pitcher, doubleplay, hold_pitcher, error, stealbase, referee;
	private String twobase_hit, winning_hit, homerun_hit;

	public String getWin_pitcher() {
		return win_pitcher;
	}

	public void setWin_pitcher(String win_pitcher) {
		this.win_pitcher = win_pitcher;
	}

	public String getSave_pitcher() {
		return save_pitcher;
	}

	public void setSave_pitcher(String save_pitcher) {
		this.save_pitcher = save_pitcher;
	}

	public String getHold_pitcher() {
		return hold_pitcher;
	}

	public void setHold_pitcher(String hold_pitcher) {
		this.hold_pitcher = hold_pitcher;
	}

	public String getLose_pitcher() {
		return lose_pitcher;
	}

	public void setLose_pitcher(String lose_pitcher) {
		this.lose_pitcher = lose_pitcher;
	}
	

	public String getWinning_hit() {
		return winning_hit;
	}

	public void setWinning_hit(String winning_hit) {
		this.winning_hit = winning_hit;
	}

	public String getHomerun_hit() {
		return homerun_hit;
	}

	public void setHomerun_hit(String homerun_hit) {
		this.homerun_hit = homerun_hit;
	}

	public String getTwobase_hit() {
		return twobase_hit;
	}

	public void setTwobase_hit(String twobase_hit) {
		this.twobase_hit = twobase_hit;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getStealbase() {
		return stealbase;
	}

	public void setStealbase(String stealbase) {
		this.stealbase = stealbase;
	}

	public String getDoubleplay() {
		return doubleplay;
	}

	public void setDoubleplay(String doubleplay) {
		this.doubleplay = doubleplay;
	}



	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

}
