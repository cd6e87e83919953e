/*
 * Holds a snapshot of a match: the ball, strike and out count, what is on each base, the current
 * pitcher's and batter's identity and figures, the next three batters, a batter history string,
 * and both teams' starting-pitcher records and comparison records. Every getter returns its field
 * and every setter overwrites it, with no parsing, checks or copies. The object can therefore be
 * filled one field at a time and read back in any order.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping any field makes data serialized before the change fail to load with
 * InvalidClassException. Writing an instance also needs DetailPitcher and CompareTeamPitcher to be
 * Serializable whenever any of the four record fields is non-null, or NotSerializableException is
 * thrown.
 */
public class MatchDetail implements Serializable{
	/**
	 * Every String field starts as null, and numeric-looking figures stay as text. A caller gets
	 * back exactly what was set and has to parse it before doing arithmetic.
	 */
	private String b_h, current_batter_info_seq, next_up_batter_two, era, current_batter_photo, hbp, np, b_hr, so, next_up_batter, 
 current_batter_c_number, current_batter_team_info_seq, next_up_batter_three, p_hr, current_pitcher_info_seq, bo, batter_history;
	/**
	 * first_base, second_base and third_base are three independent strings; nothing here keeps
	 * them consistent with outs or with each other.
	 */
	private String current_pitcher_photo, avg, ip, current_pitcher_c_number, third_base, current_batter_name, current_pitcher_team_info_seq, 
 first_base, second_base, rbi, ab, current_pitcher_name, p_h;
	/**
	 * The count fields are primitives that read as 0 before any setter runs and accept any int. No
	 * range is enforced, so setBalls(5) stores 5 and setOuts(-1) stores -1.
	 */
	private int balls, outs, strikes;
	private DetailPitcher home_start_pitcher_record, away_start_pitcher_record;
	private CompareTeamPitcher home_start_pitcher_compare_record, away_start_pitcher_compare_record;
	
	public String getFirst_base() {
		return first_base;
	}
	public void setFirst_base(String first_base) {
		this.first_base = first_base;
	}
	public String getSecond_base() {
		return second_base;
	}
	public void setSecond_base(String second_base) {
		this.second_base = second_base;
	}
	public String getThird_base() {
		return third_base;
	}
	public void setThird_base(String third_base) {
		this.third_base = third_base;
	}
	public int getBalls() {
		return balls;
	}
	public void setBalls(int balls) {
		this.balls = balls;
	}
	public int getStrikes() {
		return strikes;
	}
	public void setStrikes(int strikes) {
		this.strikes = strikes;
	}
	public int getOuts() {
		return outs;
	}
	public void setOuts(int outs) {
		this.outs = outs;
	}
	public String getCurrent_pitcher_info_seq() {
		return current_pitcher_info_seq;
	}
	public void setCurrent_pitcher_info_seq(String current_pitcher_info_seq) {
		this.current_pitcher_info_seq = current_pitcher_info_seq;
	}
	public String getCurrent_pitcher_name() {
		return current_pitcher_name;
	}
	public void setCurrent_pitcher_name(String current_pitcher_name) {
		this.current_pitcher_name = current_pitcher_name;
	}
	public String getCurrent_pitcher_photo() {
		return current_pitcher_photo;
	}
	public void setCurrent_pitcher_photo(String current_pitcher_photo) {
		this.current_pitcher_photo = current_pitcher_photo;
	}
	public String getCurrent_pitcher_team_info_seq() {
		return current_pitcher_team_info_seq;
	}
	public void setCurrent_pitcher_team_info_seq(
			String current_pitcher_team_info_seq) {
		this.current_pitcher_team_info_seq = current_pitcher_team_info_seq;
	}
	public String getCurrent_pitcher_c_number() {
		return current_pitcher_c_number;
	}
	public void setCurrent_pitcher_c_number(String current_pitcher_c_number) {
		this.current_pitcher_c_number = current_pitcher_c_number;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getNp() {
		return np;
	}
	public void setNp(String np) {
		this.np = np;
	}
	public String getSo() {
		return so;
	}
	public void setSo(String so) {
		this.so = so;
	}
	public String getP_h() {
		return p_h;
	}
	public void setP_h(String p_h) {
		this.p_h = p_h;
	}
	public String getHbp() {
		return hbp;
	}
	public void setHbp(String hbp) {
		this.hbp = hbp;
	}
	public String getP_hr() {
		return p_hr;
	}
	public void setP_hr(String p_hr) {
		this.p_hr = p_hr;
	}
	public String getEra() {
		return era;
	}
	public void setEra(String era) {
		this.era = era;
	}
	/**
	 * The current batter's info_seq, team_info_seq and c_number parallel the pitcher's fields
	 * above but are stored separately, so one role can be updated without touching the other.
	 */
	public String getCurrent_batter_info_seq() {
		return current_batter_info_seq;
	}
	public void setCurrent_batter_info_seq(String current_batter_info_seq) {
		this.current_batter_info_seq = current_batter_info_seq;
	}
	public String getCurrent_batter_name() {
		return current_batter_name;
	}
	public void setCurrent_batter_name(String current_batter_name) {
		this.current_batter_name = current_batter_name;
	}
	public String getCurrent_batter_photo() {
		return current_batter_photo;
	}
	public void setCurrent_batter_photo(String current_batter_photo) {
		this.current_batter_photo = current_batter_photo;
	}
	public String getCurrent_batter_team_info_seq() {
		return current_batter_team_info_seq;
	}
	public void setCurrent_batter_team_info_seq(String current_batter_team_info_seq) {
		this.current_batter_team_info_seq = current_batter_team_info_seq;
	}
	public String getCurrent_batter_c_number() {
		return current_batter_c_number;
	}
	public void setCurrent_batter_c_number(String current_batter_c_number) {
		this.current_batter_c_number = current_batter_c_number;
	}
	public String getBo() {
		return bo;
	}
	public void setBo(String bo) {
		this.bo = bo;
	}
	public String getAb() {
		return ab;
	}
	public void setAb(String ab) {
		this.ab = ab;
	}
	public String getB_h() {
		return b_h;
	}
	public void setB_h(String b_h) {
		this.b_h = b_h;
	}
	public String getRbi() {
		return rbi;
	}
	public void setRbi(String rbi) {
		this.rbi = rbi;
	}
	public String getB_hr() {
		return b_hr;
	}
	public void setB_hr(String b_hr) {
		this.b_hr = b_hr;
	}
	public String getAvg() {
		return avg;
	}
	public void setAvg(String avg) {
		this.avg = avg;
	}
	public String getBatter_history() {
		return batter_history;
	}
	public void setBatter_history(String batter_history) {
		this.batter_history = batter_history;
	}
	/**
	 * The three upcoming batter slots are separate fields, not a list. Moving up the order means
	 * calling all three setters, and changing one leaves the others untouched.
	 */
	public String getNext_up_batter() {
		return next_up_batter;
	}
	public void setNext_up_batter(String next_up_batter) {
		this.next_up_batter = next_up_batter;
	}
	public String getNext_up_batter_two() {
		return next_up_batter_two;
	}
	
	public void setNext_up_batter_two(String next_up_batter_two) {
		this.next_up_batter_two = next_up_batter_two;
	}
	
	public String getNext_up_batter_three() {
		return next_up_batter_three;
	}
	
	public void setNext_up_batter_three(String next_up_batter_three) {
		this.next_up_batter_three = next_up_batter_three;
	}
	/**
	 * The starting-pitcher getters return the stored object itself. Changes made through the
	 * returned reference are seen by this MatchDetail and by anyone else holding it.
	 */
	public DetailPitcher getHome_start_pitcher_record() {
		return home_start_pitcher_record;
	}
	public void setHome_start_pitcher_record(
			DetailPitcher home_start_pitcher_record) {
		this.home_start_pitcher_record = home_start_pitcher_record;
	}
	public DetailPitcher getAway_start_pitcher_record() {
		return away_start_pitcher_record;
	}
	public void setAway_start_pitcher_record(
			DetailPitcher away_start_pitcher_record) {
		this.away_start_pitcher_record = away_start_pitcher_record;
	}
	public CompareTeamPitcher getHome_start_pitcher_compare_record() {
		return home_start_pitcher_compare_record;
	}
	public void setHome_start_pitcher_compare_record(
			CompareTeamPitcher home_start_pitcher_compare_record) {
		this.home_start_pitcher_compare_record = home_start_pitcher_compare_record;
	}
	public CompareTeamPitcher getAway_start_pitcher_compare_record() {
		return away_start_pitcher_compare_record;
	}
	public void setAway_start_pitcher_compare_record(
			CompareTeamPitcher away_start_pitcher_compare_record) {
		this.away_start_pitcher_compare_record = away_start_pitcher_compare_record;
	}
}
