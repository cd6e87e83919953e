/*
 * Carries push notification settings. Unlike the other responses shown, its payload sits directly
 * in setup rather than under a data field, and Setup holds six enable flags.
 */
package com.renvidex.android.baseball.model;

public class PushResponse extends CommonResponse {
	private Setup setup;

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	/**
	 * Every flag is a String, not a boolean, so callers compare text. An unset flag is null, and
	 * calling equals on it throws NullPointerException, so put the expected value on the left of
	 * the comparison.
	 */
	public class Setup {
		private String notice_enable;
		private String game_enable;
		private String myteam_enable_a;
		private String myteam_enable_s;
		private String myteam_enable_e;
		private String myteam_enable_p;

		public String getNotice_enable() {
			return notice_enable;
		}

		public void setNotice_enable(String notice_enable) {
			this.notice_enable = notice_enable;
		}

		public String getGame_enable() {
			return game_enable;
		}

		public void setGame_enable(String game_enable) {
			this.game_enable = game_enable;
		}

		public String getMyteam_enable_a() {
			return myteam_enable_a;
		}

		public void setMyteam_enable_a(String myteam_enable_a) {
			this.myteam_enable_a = myteam_enable_a;
		}

		public String getMyteam_enable_s() {
			return myteam_enable_s;
		}

		public void setMyteam_enable_s(String myteam_enable_s) {
			this.myteam_enable_s = myteam_enable_s;
		}

		public String getMyteam_enable_e() {
			return myteam_enable_e;
		}

		public void setMyteam_enable_e(String myteam_enable_e) {
			this.myteam_enable_e = myteam_enable_e;
		}

		public String getMyteam_enable_p() {
			return myteam_enable_p;
		}

		public void setMyteam_enable_p(String myteam_enable_p) {
			this.myteam_enable_p = myteam_enable_p;
		}
	}
}
