/*
 * Static helpers with no state: getLogoUrl turns a logo drawable id into an android.resource
 * address, getAPILanguageCode passes the constant language, and GetFormatTime reads either server
 * date form and rewrites it with a caller's pattern.
 */
package com.renvidex.android.baseball.utils;

import android.content.ContentResolver;

import com.renvidex.android.baseball.JDApplication;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.common.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the live-comment and video screens: team logo address, API language code and
 * server date formatting.
 */
public class CommonUtils {

    /**
     * Address of a team's logo for image loaders: the app's own logo drawable for the team seq.
     */
    public static String getLogoUrl(String teamSeq) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + JDApplication.applicationContext().getPackageName() + "/" + Utils.getTeamLogoImage(teamSeq);
    }

    /**
     * The language code sent with API requests.
     */
    public static String getAPILanguageCode() {
        return Constants.LANG;
    }

    /**
     * Formats a server date with the given pattern. The server sends either epoch seconds or a
     * "yyyy-MM-dd HH:mm:ss" text; anything else is returned unchanged, null as "".
     */
    public static String GetFormatTime(String date, String pattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.KOREA);
        try {
            // The whole text must be digits; seconds times 1000 gives milliseconds, and a digit
            // string too long for a long fails with NumberFormatException and comes back
            // unchanged, as does text like "12:30" that fits neither form.
            if (date.matches("\\d+")) {
                return out.format(new Date(Long.parseLong(date) * 1000L));
            }
            return out.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(date));
        } catch (ParseException | NumberFormatException e) {
            return date;
        }
    }
}
