/*
 * Writes the ad library's lines to the Android log. d and e use the caller's tag, while the event
 * methods always use the ADX tag with a prefix that names the host.
 */
package com.talralin.util;

import android.util.Log;

/**
 * The ad library's log: debug lines, errors, and one event line per network step (network, ad
 * type, event), tagged by the host that drives the step.
 */
public class ADXLogUtil {

    private static final String TAG = "ADX";

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text null instead of failing.
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        // The throwable's text becomes the message, and Log.e adds its stack trace.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    /** A step of a Google Mobile Ads custom event. */
    public static void logEvent(String network, String adType, String event) {
        // For example, network N, type banner and event loaded give the line [GMA] N banner :
        // loaded.
        Log.d(TAG, "[GMA] " + network + " " + adType + " : " + event);
    }

    /** A step of one of the library's own network adapters. */
    public static void logAdapterEvent(String network, String adType, String event) {
        Log.d(TAG, "[ADX] " + network + " " + adType + " : " + event);
    }

    /** A step of an AppLovin MAX adapter. */
    public static void logAppLovinEvent(String network, String adType, String event) {
        Log.d(TAG, "[MAX] " + network + " " + adType + " : " + event);
    }
}
