/*
 * Holds app-wide values in mutable static fields. VERSION stays null until a screen sets it, and
 * LANG starts as "ko".
 */
package com.renvidex.android.baseball.common;

public class Constants {
    /**
     * Set from the package's versionName when a screen starts (UpBaseActivity, IntroActivity).
     */
    public static String VERSION;
    public static String LANG = "ko";
}
