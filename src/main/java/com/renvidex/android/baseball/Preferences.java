/*
 * Persists app settings and signed-in member data in two private SharedPreferences files, "APP"
 * and "MEMBER", through static getter and setter pairs that each open the file, touch one key (or
 * a fixed set of keys) and return. Every setter writes with commit(), so it blocks until the write
 * finishes and returns whether it succeeded. Every method returns false, an empty string or a
 * fixed default when the Context is null, without touching storage. Whether a user is signed in is
 * decided by a non-empty user_key in "MEMBER". The team methods at the end use that test to choose
 * which file to use, so a guest and a member keep separate team choices under the same key names.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds only constants and static methods with no fields of its own, so no state is cached between
 * calls; each call asks the Context for the named file again.
 */
public class Preferences {

	/**
	 * Keys for the "APP" file; the two refresh intervals are kept as text, so callers receive a
	 * string such as "10" and must parse it themselves.
	 */
	public static final String REFRESH_SEC = "refresh_sec";
	public static final String DETAIL_REFRESH_SEC = "detail_refresh_sec";
	public static final String RANK_SORT_TYPE = "rank_sort_type";
	public static final String API_URL = "api_url";
	public static final String AUTH_URL = "auth_url";
	public static final String IMG_URL = "img_url";
	public static final String PUSH_URL = "push_url";
	public static final String SEASON_STATE = "season_state";
	public static final String PUSH_SETUP = "push_setup";
	/**
	 * Stored under the bare key "seq" in the "APP" file.
	 */
	public static final String GAME_SEQ = "seq";

	/* 멤버 정보 */
	public static final String MEMBER_ID = "id";
	/**
	 * The member keys are the names written by the nine-argument setUserInfo and read back by
	 * passing the same constant to getUserInfo.
	 */
	public static final String MEMBER_TYPE = "type";
	public static final String MEMBER_USER_KEY = "user_key";
	public static final String MEMBER_PERSONAL_ID = "personal";
	public static final String MEMBER_NICK = "nick";
	public static final String MEMBER_PHOTO = "photo";
	public static final String MEMBER_POINT = "point";
	/**
	 * This key and the two team-name keys below are also written into the "APP" file for guests by
	 * the team methods at the end, so the same name can hold different values in each file.
	 */
	public static final String MEMBER_MY_TEAM_SEQ = "myteam_seq";
	public static final String MEMBER_MY_TEAM_FULL_NAME = "myteam_name";
	public static final String MEMBER_MY_TEAM_SHORT_NAME = "myteam_short_name";
	/**
	 * Routed like the team keys above: "MEMBER" when logged in, "APP" otherwise.
	 */
	public static final String MEMBER_CHEER_MY_TEAM_SEQ = "cheer_myteam_seq";

	/* PUSH */
	public static final String MY_TEAM_PUSH = "myteam_push";
	/**
	 * Defaults differ by accessor: getMyTeamPushEnable and getGamePushEnable return true when
	 * nothing is stored, while getPushEnable with the same key returns false.
	 */
	public static final String GAME_PUSH = "game_push";

	/**
	 * Stores the text as given without checking that it is a number; the result is commit()'s
	 * success flag.
	 */
	public static boolean setRefreshSec(Context context, String refreshSec) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(REFRESH_SEC, refreshSec);
		return editor.commit();
	}

	public static String getRefreshSec(Context context) {
		// A null Context yields an empty string here, while a file with no stored value yields
		// "10", so a caller that parses the result must handle both.
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(REFRESH_SEC, "10");
	}

	public static boolean setDetailRefreshSec(Context context, String detailRefreshSec) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(DETAIL_REFRESH_SEC, detailRefreshSec);
		return editor.commit();
	}

	public static String getDetailRefreshSec(Context context) {
		// Unlike getRefreshSec, a null Context also falls back to "10".
		if (context == null)
			return "10";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(DETAIL_REFRESH_SEC, "10");
	}

	public static boolean setApiUrl(Context context, String apiUrl) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(API_URL, apiUrl);
		return editor.commit();
	}

	public static String getApiUrl(Context context) {
		// The URL getters return an empty string both for a null Context and for a URL never
		// saved, so callers cannot tell the two apart.
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(API_URL, "");
	}

	public static boolean setAuthUrl(Context context, String authUrl) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(AUTH_URL, authUrl);
		return editor.commit();
	}

	public static String getAuthUrl(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(AUTH_URL, "");
	}

	public static boolean setImgUrl(Context context, String imgUrl) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(IMG_URL, imgUrl);
		return editor.commit();
	}

	public static String getImgUrl(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(IMG_URL, "");
	}

	public static boolean setPushUrl(Context context, String pushUrl) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(PUSH_URL, pushUrl);
		return editor.commit();
	}

	public static String getPushUrl(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(PUSH_URL, "");
	}

	public static boolean setSeasonState(Context context, String seasonState) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(SEASON_STATE, seasonState);
		return editor.commit();
	}

	public static String getSeasonState(Context context) {
		// Falls back to "regular" whether the Context is null or nothing was saved.
		if (context == null)
			return "regular";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(SEASON_STATE, "regular");
	}

	public static boolean setPushSetUp(Context context, boolean setup) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(PUSH_SETUP, setup);
		return editor.commit();
	}

	public static boolean getPushSetUp(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// Defaults to false, so push setup reads as not done until setPushSetUp(context, true) has
		// been committed.
		return sharedPreferences.getBoolean(PUSH_SETUP, false);
	}

	public static boolean setGameSeq(Context context, String seq) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(GAME_SEQ, seq);
		return editor.commit();
	}

	public static String getGameSeq(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(GAME_SEQ, "");
	}

	public static boolean setRankSortType(Context context, String rankSortType) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(RANK_SORT_TYPE, rankSortType);
		return editor.commit();
	}

	public static String getRankSortType(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString(RANK_SORT_TYPE, "");
	}

	/**
	 * Writes the URL under whatever uid the caller passes as the key, giving each notice its own
	 * entry in "APP"; it does not write the "n_uid" or "n_url" keys that getNoticeViewUid and
	 * getNoticeViewUrl read.
	 */
	public static boolean setNoticeView(Context context, String uid, String url) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(uid, url);
		return editor.commit();
	}

	public static boolean setNoticeViewNotShow(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The key is the current string stored under "n_uid", so hiding is remembered per notice:
		// with n_uid holding "n42", false is stored under "n42", and getNoticeViewShow returns
		// false until n_uid changes to a uid with no stored flag.
		editor.putBoolean(getNoticeViewUid(context), false);
		return editor.commit();
	}

	public static boolean getNoticeViewShow(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// Defaults to true, so a notice whose uid has never been hidden is shown; the lookup key
		// comes from getNoticeViewUid just as in setNoticeViewNotShow.
		return sharedPreferences.getBoolean(getNoticeViewUid(context), true);
	}

	public static String getNoticeViewUid(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString("n_uid", "");
	}

	public static String getNoticeViewUrl(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		return sharedPreferences.getString("n_url", "");
	}

	public static boolean setFirstLaunch(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Storing false records that the first launch has happened; no method here sets the flag
		// back to true.
		editor.putBoolean("first", false);
		return editor.commit();
	}

	public static boolean getFirstLaunch(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// Returns true until setFirstLaunch has committed once, and false for a null Context.
		return sharedPreferences.getBoolean("first", true);
	}

	public static boolean setPushEnable(Context context, String key, boolean isEnable) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The key is supplied by the caller; passing MY_TEAM_PUSH or GAME_PUSH writes the same
		// entry as the dedicated setters below.
		editor.putBoolean(key, isEnable);
		return editor.commit();
	}

	public static boolean getPushEnable(Context context, String key) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// Falls back to false, whereas the dedicated getters for the same keys fall back to true.
		return sharedPreferences.getBoolean(key, false);
	}

	public static boolean setMyTeamPushEnable(Context context, boolean isEnable) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(MY_TEAM_PUSH, isEnable);
		return editor.commit();
	}

	public static boolean getMyTeamPushEnable(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// An unset my-team push flag reads as enabled.
		return sharedPreferences.getBoolean(MY_TEAM_PUSH, true);
	}

	public static boolean setGamePushEnable(Context context, boolean isEnable) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(GAME_PUSH, isEnable);
		return editor.commit();
	}

	public static boolean getGamePushEnable(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		// An unset game push flag reads as enabled.
		return sharedPreferences.getBoolean(GAME_PUSH, true);
	}

	/** =================== 멤버 정보 ======================= **/
	public static boolean setUserInfo(Context context, String id, String type, String userKey, String nick, String photo, String point, String myTeamSeq, String myTeamFullName, String myTeamShortName) {
		if (context == null)
			return false;
		// Writes the nine member fields through one editor and a single commit; keys not listed
		// here, such as the cheer team seq, keep their current values. A non-empty userKey makes
		// isLogin return true from then on.
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(MEMBER_ID, id);
		editor.putString(MEMBER_TYPE, type);
		editor.putString(MEMBER_USER_KEY, userKey);
		editor.putString(MEMBER_NICK, nick);
		editor.putString(MEMBER_PHOTO, photo);
		editor.putString(MEMBER_POINT, point);
		editor.putString(MEMBER_MY_TEAM_SEQ, myTeamSeq);
		editor.putString(MEMBER_MY_TEAM_FULL_NAME, myTeamFullName);
		editor.putString(MEMBER_MY_TEAM_SHORT_NAME, myTeamShortName);

		return editor.commit();
	}

	public static boolean setUserInfo(Context context, String key, String value) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stores one string under any caller-chosen key in "MEMBER", for updates such as the point
		// value without rewriting the other fields.
		editor.putString(key, value);
		return editor.commit();
	}

	public static String getUserInfo(Context context, String key) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		// Missing keys read as an empty string.
		return sharedPreferences.getString(key, "");
	}

	/** nickname **/
	public static String getNick(Context context, String key) {
		// Returns the string stored under the given key, falling back to "Guest" when the key is
		// missing or the Context is null; the key is not fixed to MEMBER_NICK.
		if (context == null)
			return "Guest";
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "Guest");
	}

	public static boolean setUserNick(Context context, String nick) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Writes MEMBER_NICK only and leaves the login state unchanged.
		editor.putString(MEMBER_NICK, nick);
		return editor.commit();
	}

	public static String getUserKey(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		String userKey = sharedPreferences.getString(MEMBER_USER_KEY, "");
		// A missing user_key reads as an empty string, so callers always get a non-null result.
		if (userKey.equals("")) {
			return "";
		}
		return userKey;
	}

	public static boolean isLogin(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		String userKey = sharedPreferences.getString(MEMBER_USER_KEY, "");
		// Login is purely local: true exactly when a non-empty user_key is stored, with no check
		// against any server.
		return !userKey.equals("");
	}

	public static boolean logout(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// clear() empties only the "MEMBER" file. "APP" settings, including a guest's team choice,
		// survive, so after logout the team getters below read the guest values again.
		editor.clear();
		return editor.commit();
	}

	/** 응원팀 - 멤버/비멤버 **/
	public static boolean setMyTeamSeq(Context context, String seq) {
		if (context == null)
			return false;
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		// isLogin is checked at call time, so the target file follows the current login state. A
		// guest choosing team seq "3" writes it to "APP", and this method does not copy it into
		// "MEMBER" when the user later logs in.
		if (isLogin(context)) {
			SharedPreferences memberSharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
			editor = memberSharedPref.edit();
		} else {
			editor = appSharedPref.edit();
		}
		editor.putString(MEMBER_MY_TEAM_SEQ, seq);
		return editor.commit();
	}

	public static String getMyTeamSeq(Context context) {
		if (context == null)
			return "";
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences sharedPref;
		// Reads from the same file the setter would write to right now; a member with no team
		// stored gets an empty string even if a guest value exists in "APP".
		if (isLogin(context)) {
			sharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		} else {
			sharedPref = appSharedPref;
		}
		return sharedPref.getString(MEMBER_MY_TEAM_SEQ, "");
	}

	public static boolean setMyTeamName(Context context, String name) {
		if (context == null)
			return false;
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		if (isLogin(context)) {
			SharedPreferences memberSharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
			editor = memberSharedPref.edit();
		} else {
			editor = appSharedPref.edit();
		}
		// The value goes to the short-name key, which is the key getMyTeamName reads back.
		editor.putString(MEMBER_MY_TEAM_SHORT_NAME, name);
		return editor.commit();
	}

	public static String getMyTeamName(Context context) {
		if (context == null)
			return "";
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences sharedPref;
		// Same routing as getMyTeamSeq, returning the short-name entry.
		if (isLogin(context)) {
			sharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		} else {
			sharedPref = appSharedPref;
		}
		return sharedPref.getString(MEMBER_MY_TEAM_SHORT_NAME, "");
	}

	public static boolean setMyTeamFullName(Context context, String name) {
		if (context == null)
			return false;
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		if (isLogin(context)) {
			SharedPreferences memberSharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
			editor = memberSharedPref.edit();
		} else {
			editor = appSharedPref.edit();
		}
		// Stored under the full-name key, which is separate from the short name set by
		// setMyTeamName.
		editor.putString(MEMBER_MY_TEAM_FULL_NAME, name);
		return editor.commit();
	}

	public static String getMyTeamFullName(Context context) {
		if (context == null)
			return "";
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences sharedPref;
		// Same routing as the other team getters; an empty string means nothing was stored in the
		// currently active file.
		if (isLogin(context)) {
			sharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		} else {
			sharedPref = appSharedPref;
		}
		return sharedPref.getString(MEMBER_MY_TEAM_FULL_NAME, "");
	}

	/** 등록 응원 팀 **/
	public static boolean setCheerMyTeamSeq(Context context, String cheerTeamSeq) {
		if (context == null)
			return false;

		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		// Uses the same login-based routing as the team setters, keeping the cheer team separate
		// from the my-team seq.
		if (isLogin(context)) {
			SharedPreferences memberSharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
			editor = memberSharedPref.edit();
		} else {
			editor = appSharedPref.edit();
		}
		editor.putString(MEMBER_CHEER_MY_TEAM_SEQ, cheerTeamSeq);
		return editor.commit();
	}

	public static String getCheerMyTeamSeq(Context context) {
		if (context == null)
			return "";
		SharedPreferences appSharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE);
		SharedPreferences sharedPref;
		// Reads the cheer team seq from whichever file matches the current login state.
		if (isLogin(context)) {
			sharedPref = context.getSharedPreferences("MEMBER", Context.MODE_PRIVATE);
		} else {
			sharedPref = appSharedPref;
		}
		return sharedPref.getString(MEMBER_CHEER_MY_TEAM_SEQ, "");
	}
}
