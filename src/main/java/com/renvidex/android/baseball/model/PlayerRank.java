/*
 * Holds one row of a ranking list: the player's name, seq and photo, the team seq and logo, the
 * sector it ranks in, and its rank and record, each kept as a String. It implements Serializable
 * and every field is a String, so the whole object can go through Java serialization with no
 * further type to check.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

public class PlayerRank implements Serializable {
	private String name;
	private String player_info_seq;
	private String player_photo;
	private String simple_name;
	private String sub_rank;
	private String sector;
	private String sector_code;
	/**
	 * rank is text, so sorting rows by it as strings puts "10" before "2"; parse it to a number
	 * before comparing.
	 */
	private String rank;
	/**
	 * record is also a String; any numeric use needs an explicit parse, and Integer.parseInt
	 * throws NumberFormatException on an empty or null value.
	 */
	private String record;
	private String team_info_seq;
	private String team_logo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlayer_info_seq() {
		return player_info_seq;
	}

	public void setPlayer_info_seq(String player_info_seq) {
		this.player_info_seq = player_info_seq;
	}

	public String getPlayer_photo() {
		return player_photo;
	}

	public void setPlayer_photo(String player_photo) {
		this.player_photo = player_photo;
	}

	public String getSimple_name() {
		return simple_name;
	}

	public void setSimple_name(String simple_name) {
		this.simple_name = simple_name;
	}

	public String getSub_rank() {
		return sub_rank;
	}

	public void setSub_rank(String sub_rank) {
		this.sub_rank = sub_rank;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getSector_code() {
		return sector_code;
	}

	public void setSector_code(String sector_code) {
		this.sector_code = sector_code;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getTeam_info_seq() {
		return team_info_seq;
	}

	public void setTeam_info_seq(String team_info_seq) {
		this.team_info_seq = team_info_seq;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public void setTeam_logo(String team_logo) {
		this.team_logo = team_logo;
	}
}
