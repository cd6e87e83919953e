/*
 * Extends CommonResponse with a data object. Its inner Data groups config, app notice, server
 * notice, event, update and season, each null until set.
 */
package com.renvidex.android.baseball.model;

public class AppNoticeResponse extends CommonResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Data is a non-static inner class, so constructing it directly needs an enclosing
	 * AppNoticeResponse instance.
	 */
	public class Data{
		private ServerConfig config;
		private AppNotice notice;
		private ServerNotice server;
		private Event event;
		private Update update;
		private Season season;
		public ServerConfig getConfig() {
			return config;
		}
		public void setConfig(ServerConfig config) {
			this.config = config;
		}
		public ServerNotice getServer() {
			return server;
		}
		public void setServer(ServerNotice server) {
			this.server = server;
		}
		public AppNotice getNotice() {
			return notice;
		}
		public void setNotice(AppNotice notice) {
			this.notice = notice;
		}
		public Event getEvent() {
			return event;
		}
		public void setEvent(Event event) {
			this.event = event;
		}
		public Update getUpdate() {
			return update;
		}
		public void setUpdate(Update update) {
			this.update = update;
		}
		public Season getSeason() {
			return season;
		}
		public void setSeason(Season season) {
			this.season = season;
		}
	}
}
