/*
 * Holds one gallery entry: who posted it, their profile images, like state and count, a comment,
 * an admin flag, an attachment with its thumbnail, and a date. Every accessor reads or writes a
 * single field, with no parsing or checks.
 */
package com.renvidex.android.baseball.model;

public class MyPageGallery {
	/**
	 * like_yn, like_cnt and is_admin are strings, not boolean or int, so any test on them is a
	 * text comparison, using equals rather than ==. All of these fields start as null.
	 */
	private String no, user_key, login_nick, profile, profile_thumb, like_yn, like_cnt, comment, is_admin, attatch, attatch_thumb;
	/**
	 * date is a primitive long, so an unset date reads as 0 rather than null. Nothing here fixes
	 * its unit or epoch.
	 */
	private long date;
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getUser_key() {
		return user_key;
	}
	public void setUser_key(String user_key) {
		this.user_key = user_key;
	}
	public String getLogin_nick() {
		return login_nick;
	}
	public void setLogin_nick(String login_nick) {
		this.login_nick = login_nick;
	}
	
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public String getProfile_thumb() {
		return profile_thumb;
	}
	public void setProfile_thumb(String profile_thumb) {
		this.profile_thumb = profile_thumb;
	}
	public String getLike_yn() {
		return like_yn;
	}
	public void setLike_yn(String like_yn) {
		this.like_yn = like_yn;
	}
	public String getLike_cnt() {
		return like_cnt;
	}
	public void setLike_cnt(String like_cnt) {
		this.like_cnt = like_cnt;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getIs_admin() {
		return is_admin;
	}
	public void setIs_admin(String is_admin) {
		this.is_admin = is_admin;
	}
	public String getAttatch() {
		return attatch;
	}
	public void setAttatch(String attatch) {
		this.attatch = attatch;
	}
	public String getAttatch_thumb() {
		return attatch_thumb;
	}
	public void setAttatch_thumb(String attatch_thumb) {
		this.attatch_thumb = attatch_thumb;
	}

	
}
