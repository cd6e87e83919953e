/*
 * Four string fields describing a notice: id, URL, show date and next action. Each has a plain
 * getter and setter.
 */
package com.renvidex.android.baseball.model;

public class AppNotice {

	private String notice_uid;
	private String notice_url;
	/**
	 * Kept as a string; nothing here parses or validates the date.
	 */
	private String notice_show_date;
	private String next_action;

	public String getNotice_uid() {
		return notice_uid;
	}

	public void setNotice_uid(String notice_uid) {
		this.notice_uid = notice_uid;
	}

	public String getNotice_url() {
		return notice_url;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public String getNotice_show_date() {
		return notice_show_date;
	}

	public void setNotice_show_date(String notice_show_date) {
		this.notice_show_date = notice_show_date;
	}

	public String getNext_action() {
		return next_action;
	}

	public void setNext_action(String next_action) {
		this.next_action = next_action;
	}
}
