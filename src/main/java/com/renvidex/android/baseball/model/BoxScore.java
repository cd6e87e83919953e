/*
 * A Serializable holder of four string lists: home and away scores, and home and away RHEB values.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;
import java.util.List;

public class BoxScore implements Serializable {
	/**
	 * The getters return these lists directly, so a caller that mutates a returned list changes
	 * this object. Nothing ties the list lengths to each other.
	 */
	private List<String> home_score;
	private List<String> home_RHEB;
	private List<String> away_score;
	private List<String> away_RHEB;
	public List<String> getHome_score() {
		return home_score;
	}
	public void setHome_score(List<String> home_score) {
		this.home_score = home_score;
	}
	public List<String> getHome_RHEB() {
		return home_RHEB;
	}
	public void setHome_RHEB(List<String> home_RHEB) {
		this.home_RHEB = home_RHEB;
	}
	public List<String> getAway_score() {
		return away_score;
	}
	public void setAway_score(List<String> away_score) {
		this.away_score = away_score;
	}
	public List<String> getAway_RHEB() {
		return away_RHEB;
	}
	public void setAway_RHEB(List<String> away_RHEB) {
		this.away_RHEB = away_RHEB;
	}


}
