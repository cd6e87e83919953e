/*
 * Returns the code unchanged after writing it to the debug log with the domain as tag. For
 * example, code 3 with message m logs "Error 3: m" and returns 3.
 */
package com.google.ads.mediation;

import android.util.Log;

/**
 * Error reports of the custom events. Google Mobile Ads 19 takes a load failure as an int code,
 * so the error is logged with its message and domain and its code handed on.
 */
public class AdErrorUtil {

    public static int createSDKError(int code, String message, String domain) {
        Log.d(domain, "Error " + code + ": " + message);
        return code;
    }
}
