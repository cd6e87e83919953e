/*
 * Static helpers that read and write rows of a last-login table through the ContentResolver. Each
 * row pairs a user key string with a login_date timestamp. Each method checks its Context first;
 * the three write methods also reject an empty key. The user key always goes in as a bound "?"
 * argument. searchUser and isUpdate answer yes or no by counting matching rows, and
 * getUserLastTime reads the stored millis. insertUserLastLogin adds a row without looking for an
 * existing one, updateLastLogin restamps existing rows, and deleteLastLogin removes them. Apart
 * from the log tag, no state is kept between calls.
 */
package com.renvidex.android.baseball.handler;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.renvidex.android.baseball.database.DBTable;

/**
 * 마지막 로그인
 */
public class LastLoginDataHandler {
	
	private static final String TAG = LastLoginDataHandler.class.getSimpleName();
	
	/**
	 * 해당 유저의 마지막 로그인 정보 존재 여부
	 * @param context
	 * @param userKey
	 */
	public static  boolean searchUser(Context context, String userKey) {
		// A null Context returns false, the same answer as "no row", so a caller cannot tell the
		// two cases apart.
		if(context == null) {
			Log.e(TAG, "searchUser() : nullpointerException");
			return false;
		}
		StringBuffer select = new StringBuffer();
		select.append("user_key = ?");
		
		// Only user_key is projected because only the row count decides the result; a null cursor
		// falls through to false.
		Cursor cursor = context.getContentResolver().query(DBTable.LastLogin.CONTENT_URI, new String[]{"user_key"},
				select.toString(), new String[]{userKey}, null);
		if (cursor != null) {
			// The cursor is closed on both branches before the method returns.
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			} else {
				cursor.close();
			}
		}
		
		return false;
	}

	/**
	 * Returns login_date of the first matching row, or 0 when the Context or cursor is null or no
	 * row matches. A result of 0 therefore also means "no record". If several rows share the key,
	 * the first one the provider returns wins.
	 */
	public static long getUserLastTime(Context context, String userKey) {
		if(context == null) {
			Log.e(TAG, "searchUser() : nullpointerException");
			return 0;
		}
		
		long lasttime = 0;
		StringBuffer select = new StringBuffer();
		select.append("user_key = ?");
		
		Cursor cursor = context.getContentResolver().query(DBTable.LastLogin.CONTENT_URI, new String[]{"login_date"},
				select.toString(), new String[]{userKey}, null);
		if (cursor != null) {
			if(cursor.moveToFirst()) {
				// Throws IllegalArgumentException if the provider's cursor has no login_date
				// column; nothing here catches it.
				int columnIndex = cursor.getColumnIndexOrThrow("login_date");
				lasttime = cursor.getLong(columnIndex);
			}
			cursor.close();
		}
		
		return lasttime;
	}
	
	/**
	 * 유저키에 해당하는 로그인 날짜가 전달 받은 날짜 보다 작거나 같을 경우 return = true
	 * @param context
	 * @param userKey
	 * @param loginDate
	 * @return
	 */
	public static  boolean isUpdate(Context context, String userKey, String loginDate) {
		if(context == null) {
			Log.e(TAG, "isUpdate() : nullpointerException");
			return false;
		}
		StringBuffer select = new StringBuffer();
		select.append("user_key = ?");
		select.append(" AND ");
		// The row must match the key and have login_date at or below loginDate. loginDate is bound
		// as a string argument, so the stored value type decides how the provider's SQL compares
		// the two.
		select.append("login_date <= ?");
		Cursor cursor = context.getContentResolver().query(DBTable.LastLogin.CONTENT_URI, new String[]{"user_key"},
				select.toString(), new String[]{userKey, loginDate}, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			} else {
				cursor.close();
			}
		}
		
		return false;
	}
	
	/**
	 * 해당 유저의 데이터 입력
	 * @param context
	 * @param userKey
	 */
	public static void insertUserLastLogin(Context context, String userKey) {
		// A null or empty key stops the insert before any write is made.
		if(context == null || TextUtils.isEmpty(userKey)) {
			Log.e(TAG, "insertUserLastLogin() : nullpointerException");
			return;
		}
		
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		
		values.put("user_key", userKey);
		// Stored as epoch milliseconds, which is the unit getUserLastTime later returns.
		values.put("login_date", System.currentTimeMillis());

		// The returned Uri is ignored, so a failed insert goes unnoticed here.
		cr.insert(DBTable.LastLogin.CONTENT_URI, values);
	}
	
	/**
	 * 데이터 업데이트
	 * @param context
	 * @param userKey
	 */
	public static void updateLastLogin(Context context, String userKey) {
		// Any exception from the provider is printed and swallowed, so the caller never learns
		// whether the update happened.
		try {
			if(context == null || TextUtils.isEmpty(userKey)) {
				
				Log.e(TAG, "updateLastLogin() : nullpointerException");
				return ;
			}
			
			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();
			
			String selection = new StringBuffer().append("user_key").append(" = ?").toString();

			String[] selectionArgs = new String[] {""};
			selectionArgs[0] = userKey;
			// Only login_date is written, so user_key stays unchanged. If no row has the key,
			// nothing is updated and the discarded row count hides that.
			values.put("login_date", System.currentTimeMillis());
			cr.update(DBTable.LastLogin.CONTENT_URI, values, selection, selectionArgs);
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 데이터 삭제
	 * @param context
	 * @param userKey
	 */
	public static int deleteLastLogin(Context context, String userKey) {
		// Returns -1 for a null Context or empty key, which is distinct from 0 rows deleted.
		// Otherwise it returns the count the provider reports.
		if(context == null || TextUtils.isEmpty(userKey)) {
			Log.e(TAG, "updateLastLogin() : nullpointerException");
			return -1;
		}
		
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		
		String selection = new StringBuffer().append("user_key").append("= ?").toString();
		String[] selectionArgs = new String[] {""};
		selectionArgs[0] = userKey;
		return cr.delete(DBTable.LastLogin.CONTENT_URI, selection, selectionArgs);
	}
}
