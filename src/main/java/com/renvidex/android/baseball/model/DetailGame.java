/*
 * Holds one game's live snapshot as a mutable bean: the three base fields, the balls, strikes and
 * outs count, the current batter and pitcher with their stat lines, and references to Pitcher and
 * CompareTeamPitcher objects. Every field is private and reached only through its own get/set
 * pair, and no accessor validates, converts or derives anything, so a value comes back exactly as
 * it was stored. Every field except outs is a String or an object reference, so an unset field
 * reads as null while outs reads as 0.
 */
package com.renvidex.android.baseball.model;

/**
 * Unlike DetailPitcher and EndStats, this class does not implement Serializable, so Java
 * serialization of an instance, or of any object holding one in a non-transient field, throws
 * NotSerializableException.
 */
public class DetailGame
{
	public String getFirst_base()
	{
		return first_base;
	}
	public void setFirst_base(String first_base)
	{
		this.first_base = first_base;
	}
	/**
	 * Each field name keeps its underscores and its accessors repeat them exactly (first_base
	 * gives getFirst_base and setFirst_base), so renaming a field means renaming both methods to
	 * keep the property name matching.
	 */
	private String first_base;



	public String getSecond_base()
	{
		return second_base;
	}
	public void setSecond_base(String second_base)
	{
		this.second_base = second_base;
	}
	private String second_base;



	public String getThird_base()
	{
		return third_base;
	}
	public void setThird_base(String third_base)
	{
		this.third_base = third_base;
	}
	private String third_base;



	public String getBalls()
	{
		return balls;
	}
	public void setBalls(String balls)
	{
		this.balls = balls;
	}
	/**
	 * balls and strikes are text, not numbers, so code that compares or adds them has to parse
	 * them first, and Integer.parseInt throws NumberFormatException on null or on non-numeric
	 * text.
	 */
	private String balls;



	public String getStrikes()
	{
		return strikes;
	}
	public void setStrikes(String strikes)
	{
		this.strikes = strikes;
	}
	private String strikes;



	public int getOuts()
	{
		return outs;
	}
	/**
	 * Stores any int as given; nothing clamps it to a count range, so a value of 5 or -1 is kept
	 * and returned unchanged.
	 */
	public void setOuts(int outs)
	{
		this.outs = outs;
	}
	/**
	 * This is the only primitive field here, so it starts at 0 rather than null, and a reader
	 * can't tell "never set" apart from zero outs.
	 */
	private int outs;



	public String getCurrent_batter_info_seq()
	{
		return current_batter_info_seq;
	}
	public void setCurrent_batter_info_seq(String current_batter_info_seq)
	{
		this.current_batter_info_seq = current_batter_info_seq;
	}
	/**
	 * The current_batter_* and current_pitcher_* groups each hold five parallel strings (info_seq,
	 * img_s, name, hand, c_number) that are set one at a time. Nothing ties them together, so a
	 * caller changing the batter must update all five, or the getters return values from different
	 * updates.
	 */
	private String current_batter_info_seq;



	public String getCurrent_batter_img_s()
	{
		return current_batter_img_s;
	}
	public void setCurrent_batter_img_s(String current_batter_img_s)
	{
		this.current_batter_img_s = current_batter_img_s;
	}
	private String current_batter_img_s;



	public String getCurrent_batter_name()
	{
		return current_batter_name;
	}
	public void setCurrent_batter_name(String current_batter_name)
	{
		this.current_batter_name = current_batter_name;
	}
	private String current_batter_name;



	public String getCurrent_batter_hand()
	{
		return current_batter_hand;
	}
	public void setCurrent_batter_hand(String current_batter_hand)
	{
		this.current_batter_hand = current_batter_hand;
	}
	private String current_batter_hand;



	public String getCurrent_batter_c_number()
	{
		return current_batter_c_number;
	}
	public void setCurrent_batter_c_number(String current_batter_c_number)
	{
		this.current_batter_c_number = current_batter_c_number;
	}
	private String current_batter_c_number;



	public String getCurrent_pitcher_info_seq()
	{
		return current_pitcher_info_seq;
	}
	public void setCurrent_pitcher_info_seq(String current_pitcher_info_seq)
	{
		this.current_pitcher_info_seq = current_pitcher_info_seq;
	}
	private String current_pitcher_info_seq;



	public String getCurrent_pitcher_img_s()
	{
		return current_pitcher_img_s;
	}
	public void setCurrent_pitcher_img_s(String current_pitcher_img_s)
	{
		this.current_pitcher_img_s = current_pitcher_img_s;
	}
	private String current_pitcher_img_s;



	public String getCurrent_pitcher_name()
	{
		return current_pitcher_name;
	}
	public void setCurrent_pitcher_name(String current_pitcher_name)
	{
		this.current_pitcher_name = current_pitcher_name;
	}
	private String current_pitcher_name;



	public String getCurrent_pitcher_hand()
	{
		return current_pitcher_hand;
	}
	public void setCurrent_pitcher_hand(String current_pitcher_hand)
	{
		this.current_pitcher_hand = current_pitcher_hand;
	}
	private String current_pitcher_hand;



	public String getCurrent_pitcher_c_number()
	{
		return current_pitcher_c_number;
	}
	public void setCurrent_pitcher_c_number(String current_pitcher_c_number)
	{
		this.current_pitcher_c_number = current_pitcher_c_number;
	}
	private String current_pitcher_c_number;





	/**
	 * The pitcher_* and batter_* stat fields are independent strings with no link to the current_*
	 * fields above. They are stored and returned unchanged, including whatever formatting the
	 * caller gave them.
	 */
	public String getPitcher_ip()
	{
		return pitcher_ip;
	}
	public void setPitcher_ip(String pitcher_ip)
	{
		this.pitcher_ip = pitcher_ip;
	}
	private String pitcher_ip;



	public String getPitcher_np()
	{
		return pitcher_np;
	}
	public void setPitcher_np(String pitcher_np)
	{
		this.pitcher_np = pitcher_np;
	}
	private String pitcher_np;



	public String getPitcher_so()
	{
		return pitcher_so;
	}
	public void setPitcher_so(String pitcher_so)
	{
		this.pitcher_so = pitcher_so;
	}
	private String pitcher_so;



	public String getPitcher_h()
	{
		return pitcher_h;
	}
	public void setPitcher_h(String pitcher_h)
	{
		this.pitcher_h = pitcher_h;
	}
	private String pitcher_h;



	public String getPitcher_hbp()
	{
		return pitcher_hbp;
	}
	public void setPitcher_hbp(String pitcher_hbp)
	{
		this.pitcher_hbp = pitcher_hbp;
	}
	private String pitcher_hbp;



	public String getPitcher_hr()
	{
		return pitcher_hr;
	}
	public void setPitcher_hr(String pitcher_hr)
	{
		this.pitcher_hr = pitcher_hr;
	}
	private String pitcher_hr;



	public String getPitcher_era()
	{
		return pitcher_era;
	}
	public void setPitcher_era(String pitcher_era)
	{
		this.pitcher_era = pitcher_era;
	}
	private String pitcher_era;



	public String getBatter_bo()
	{
		return batter_bo;
	}
	public void setBatter_bo(String batter_bo)
	{
		this.batter_bo = batter_bo;
	}
	private String batter_bo;



	public String getBatter_ab()
	{
		return batter_ab;
	}
	public void setBatter_ab(String batter_ab)
	{
		this.batter_ab = batter_ab;
	}
	private String batter_ab;



	public String getBatter_h()
	{
		return batter_h;
	}
	public void setBatter_h(String batter_h)
	{
		this.batter_h = batter_h;
	}
	private String batter_h;



	public String getBatter_rbi()
	{
		return batter_rbi;
	}
	public void setBatter_rbi(String batter_rbi)
	{
		this.batter_rbi = batter_rbi;
	}
	private String batter_rbi;



	public String getBatter_hr()
	{
		return batter_hr;
	}
	public void setBatter_hr(String batter_hr)
	{
		this.batter_hr = batter_hr;
	}
	private String batter_hr;



	public String getBatter_avg()
	{
		return batter_avg;
	}
	public void setBatter_avg(String batter_avg)
	{
		this.batter_avg = batter_avg;
	}
	private String batter_avg;



	public String getBatter_history()
	{
		return batter_history;
	}
	public void setBatter_history(String batter_history)
	{
		this.batter_history = batter_history;
	}
	private String batter_history;





	public Pitcher getHome_pitcher()
	{
		return home_pitcher;
	}
	public void setHome_pitcher(Pitcher home_pitcher)
	{
		this.home_pitcher = home_pitcher;
	}
	/**
	 * The setter stores the reference passed in, so a later change made through that same Pitcher
	 * object is visible through getHome_pitcher; passing null empties the slot.
	 */
	private Pitcher home_pitcher;



	public Pitcher getAway_pitcher()
	{
		return away_pitcher;
	}
	public void setAway_pitcher(Pitcher away_pitcher)
	{
		this.away_pitcher = away_pitcher;
	}
	private Pitcher away_pitcher;



	public Pitcher getWin_pitcher()
	{
		return win_pitcher;
	}
	public void setWin_pitcher(Pitcher win_pitcher)
	{
		this.win_pitcher = win_pitcher;
	}
	private Pitcher win_pitcher;



	public Pitcher getLose_pitcher()
	{
		return lose_pitcher;
	}
	public void setLose_pitcher(Pitcher lose_pitcher)
	{
		this.lose_pitcher = lose_pitcher;
	}
	private Pitcher lose_pitcher;





	public CompareTeamPitcher getHome_start_pitcher_compare_record()
	{
		return home_start_pitcher_compare_record;
	}
	public void setHome_start_pitcher_compare_record(CompareTeamPitcher home_start_pitcher_compare_record)
	{
		this.home_start_pitcher_compare_record = home_start_pitcher_compare_record;
	}
	/**
	 * This uses the same reference behaviour as the Pitcher slots: the home and away records are
	 * two independent references and can point to one object if a caller sets them that way.
	 */
	private CompareTeamPitcher home_start_pitcher_compare_record;



	public CompareTeamPitcher getAway_start_pitcher_compare_record()
	{
		return away_start_pitcher_compare_record;
	}
	public void setAway_start_pitcher_compare_record(CompareTeamPitcher away_start_pitcher_compare_record)
	{
		this.away_start_pitcher_compare_record = away_start_pitcher_compare_record;
	}
	private CompareTeamPitcher away_start_pitcher_compare_record;

}
