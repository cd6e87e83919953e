/*
 * Names one pitcher from an earlier game by display name and player_info_seq; both are Strings and
 * stay null until set.
 */
package com.renvidex.android.baseball.model;

/**
 * 이전 등판한 투수
 */
public class PrevPitcher {
	private String name;
	private String player_info_seq;

	public String getPlayer_info_seq() {
		return player_info_seq;
	}

	public void setPlayer_info_seq(String player_info_seq) {
		this.player_info_seq = player_info_seq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
