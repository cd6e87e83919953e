/*
 * Models the previous lineup reply: data holds previous_lineup, a Teams object with one Detail for
 * the game and a LineUp for each side. Each LineUp keeps separate pitcher and batter lists, and
 * nothing here links a batter to a pitcher. Like the other inner classes in these responses,
 * Teams, LineUp and Detail need an enclosing PrevLineUpResponse to be created by hand.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

/**
 * 이전 라인업
 */
public class PrevLineUpResponse extends CommonResponse {
	private Data data;
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		private Teams previous_lineup;

		public Teams getPrevious_lineup() {
			return previous_lineup;
		}

		public void setPrevious_lineup(Teams previous_lineup) {
			this.previous_lineup = previous_lineup;
		}
	}

	public class Teams {
		private PrevLineUpResponse.Detail detail;
		private PrevLineUpResponse.LineUp home;
		private PrevLineUpResponse.LineUp away;

		public PrevLineUpResponse.Detail getDetail() {
			return detail;
		}

		public void setDetail(PrevLineUpResponse.Detail detail) {
			this.detail = detail;
		}

		public PrevLineUpResponse.LineUp getHome() {
			return home;
		}

		public void setHome(PrevLineUpResponse.LineUp home) {
			this.home = home;
		}

		public PrevLineUpResponse.LineUp getAway() {
			return away;
		}

		public void setAway(PrevLineUpResponse.LineUp away) {
			this.away = away;
		}
	}

	/**
	 * home and away share the LineUp type, so one routine can read either side; pitcher and batter
	 * are independent lists, and either may be null while the other is set.
	 */
	public class LineUp {
		private List<PrevPitcher> pitcher;
		private List<PrevBatter> batter;

		public List<PrevPitcher> getPitcher() {
			return pitcher;
		}

		public void setPitcher(List<PrevPitcher> pitcher) {
			this.pitcher = pitcher;
		}

		public List<PrevBatter> getBatter() {
			return batter;
		}

		public void setBatter(List<PrevBatter> batter) {
			this.batter = batter;
		}
	}

	/**
	 * Detail keeps the scores as int and game_date as long, while the team and schedule references
	 * are Strings. Left unset, the numeric fields read 0 rather than null, so a 0-0 score cannot
	 * be told apart from a missing one.
	 */
	public class Detail {
		private int away_score;
		private String away_team_info_seq;
		private String home_team_info_seq;
		private String schedule_info_seq;
		private long game_date;
		private int home_score;
		private String home_area;

		public String getHome_area() {
			return home_area;
		}

		public void setHome_area(String home_area) {
			this.home_area = home_area;
		}

		public String getSchedule_info_seq() {
			return schedule_info_seq;
		}

		public void setSchedule_info_seq(String schedule_info_seq) {
			this.schedule_info_seq = schedule_info_seq;
		}

		public String getHome_team_info_seq() {
			return home_team_info_seq;
		}

		public void setHome_team_info_seq(String home_team_info_seq) {
			this.home_team_info_seq = home_team_info_seq;
		}

		public String getAway_team_info_seq() {
			return away_team_info_seq;
		}

		public void setAway_team_info_seq(String away_team_info_seq) {
			this.away_team_info_seq = away_team_info_seq;
		}

		public int getHome_score() {
			return home_score;
		}

		public void setHome_score(int home_score) {
			this.home_score = home_score;
		}

		public int getAway_score() {
			return away_score;
		}

		public void setAway_score(int away_score) {
			this.away_score = away_score;
		}

		public long getGame_date() {
			return game_date;
		}

		public void setGame_date(long game_date) {
			this.game_date = game_date;
		}
	}
}
