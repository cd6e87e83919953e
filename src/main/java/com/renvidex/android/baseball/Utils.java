/*
 * Static helpers for a baseball app: screen-unit conversion, lookups from team sequence strings or
 * team names to drawables, colors and labels, and binders that push game state, counts, bases and
 * weather codes into ImageViews and TextViews. Further helpers turn timestamps into relative-age
 * text or week ranges, read and MD5-hash device identifiers, and handle media scans, recursive
 * deletion under external storage and launching other apps. The class holds no fields, so calls
 * share no state and can come in any order. The only helper that changes an argument is getMonday,
 * which moves the Calendar it is given.
 */
package com.renvidex.android.baseball;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class Utils {
    /**
     * Divides by the display density, so 30 px on a density-2.0 screen gives 15 dp.
     */
    public static float pxToDp(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The cast truncates rather than rounds: 1.5 dp at density 1.5 is 2.25, which becomes 2 px.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * scaledDensity includes the user's font-size setting, so the result differs from dpToPx for
     * the same number once fonts are scaled.
     */
    public static float spToPx(Context context, int sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Returns a drawable id for the home uniform. A null sequence gives 0, which is not a resource
     * id, while an unmatched sequence gives the framework transparent color id, which can still be
     * handed to setImageResource.
     */
    public static int getHomeUniformImage(String TeamSeq) {

        if (TeamSeq == null) return 0;
        // Matching uses exact String.equals, so a sequence with spaces or leading zeros (" 315",
        // "0315") falls through to the transparent result.
        if (TeamSeq.equals("2674"))
            return R.drawable.uniform_10_kt_h;
        else if (TeamSeq.equals("2107"))
            return R.drawable.uniform_9_nc_h;
        else if (TeamSeq.equals("322"))
            return R.drawable.uniform_8_lg_h;
        else if (TeamSeq.equals("321"))
            return R.drawable.uniform_7_kiwoom_h;
        else if (TeamSeq.equals("319"))
            return R.drawable.uniform_1_hanhwa_h;
        else if (TeamSeq.equals("320"))
            return R.drawable.uniform_6_kia_h;
        else if (TeamSeq.equals("318"))
            return R.drawable.uniform_5_samsung_h;
        else if (TeamSeq.equals("317"))
            return R.drawable.uniform_2_lotte_h;
        else if (TeamSeq.equals("316"))
            return R.drawable.uniform_4_doosan_h;
        else if (TeamSeq.equals("315"))
            return R.drawable.uniform_3_ssg_h;

        return android.R.color.transparent;

    }

    /**
     * Mirror of getHomeUniformImage for away uniforms, with the same ten sequences and the same
     * null and no-match results.
     */
    public static int getAwayUniformImage(String TeamSeq) {

        if (TeamSeq == null) return 0;
        if (TeamSeq.equals("319"))
            return R.drawable.uniform_1_hanhwa_a;
        else if (TeamSeq.equals("317"))
            return R.drawable.uniform_2_lotte_a;
        else if (TeamSeq.equals("315"))
            return R.drawable.uniform_3_ssg_a;
        else if (TeamSeq.equals("316"))
            return R.drawable.uniform_4_doosan_a;
        else if (TeamSeq.equals("318"))
            return R.drawable.uniform_5_samsung_a;
        else if (TeamSeq.equals("320"))
            return R.drawable.uniform_6_kia_a;
        else if (TeamSeq.equals("321"))
            return R.drawable.uniform_7_kiwoom_a;
        else if (TeamSeq.equals("322"))
            return R.drawable.uniform_8_lg_a;
        else if (TeamSeq.equals("2107"))
            return R.drawable.uniform_9_nc_a;
        else if (TeamSeq.equals("2674"))
            return R.drawable.uniform_10_kt_a;


        return android.R.color.transparent;
    }

    /**
     * Returns a color resource id, not a color value; callers still have to resolve it. Only this
     * lookup, getTeamVideoColor and getTeamLogoImage also match "1734" and "1735".
     */
    public static int getTeamColor(String TeamSeq) {
        // Returning 0 for null means a caller that resolves the result as a resource would fail,
        // so null has to be handled before resolving.
        if (TeamSeq == null) return 0;
        if (TeamSeq.equals("2674"))
            return R.color.kt;
        else if (TeamSeq.equals("2107"))
            return R.color.nc;
        else if (TeamSeq.equals("322"))
            return R.color.lg;
        else if (TeamSeq.equals("321"))
            return R.color.kw;
        else if (TeamSeq.equals("319"))
            return R.color.hh;
        else if (TeamSeq.equals("320"))
            return R.color.ka;
        else if (TeamSeq.equals("318"))
            return R.color.ss;
        else if (TeamSeq.equals("317"))
            return R.color.lt;
        else if (TeamSeq.equals("316"))
            return R.color.ds;
        else if (TeamSeq.equals("315"))
            return R.color.ssg;
        else if (TeamSeq.equals("1734"))
            return R.color.dr;
        else if (TeamSeq.equals("1735"))
            return R.color.na;
        return android.R.color.transparent;

    }

    /**
     * Unlike getTeamColor, this resolves the id through ContextCompat.getColor and returns an ARGB
     * int. Both null input (returns 0) and an unmatched sequence (resolves the framework
     * transparent color) end up as a fully transparent color value.
     */
    public static int getTeamVideoColor(Context context, String TeamSeq) {
        if (TeamSeq == null) return 0;
        return ContextCompat.getColor(context, TeamSeq.equals("2674") ? R.color.color_kt :
                TeamSeq.equals("2107") ? R.color.color_nc :
                        TeamSeq.equals("322") ? R.color.color_lg :
                                TeamSeq.equals("321") ? R.color.color_kiwoom :
                                        TeamSeq.equals("319") ? R.color.color_hanhwa :
                                                TeamSeq.equals("320") ? R.color.color_kia :
                                                        TeamSeq.equals("318") ? R.color.color_samsung :
                                                                TeamSeq.equals("317") ? R.color.color_lotte :
                                                                        TeamSeq.equals("316") ? R.color.color_doosan :
                                                                                TeamSeq.equals("315") ? R.color.color_ssg :
                                                                                        TeamSeq.equals("1734") ? R.color.dr :
                                                                                                TeamSeq.equals("1735") ? R.color.na :
                                                                                                        android.R.color.transparent);
    }

    /**
     * Logo lookup keyed by sequence. It covers the ten uniform sequences plus "1734" and "1735";
     * null and no-match results work as in getHomeUniformImage.
     */
    public static int getTeamLogoImage(String TeamSeq) {

        if (TeamSeq == null) return 0;
        if (TeamSeq.equals("2674"))
            return R.drawable.teamlogo_10_kt;
        else if (TeamSeq.equals("2107"))
            return R.drawable.teamlogo_9_nc;
        else if (TeamSeq.equals("322"))
            return R.drawable.teamlogo_8_lg;
        else if (TeamSeq.equals("321"))
            return R.drawable.teamlogo_7_kiwoom;
        else if (TeamSeq.equals("319"))
            return R.drawable.teamlogo_1_hanhwa;
        else if (TeamSeq.equals("320"))
            return R.drawable.teamlogo_6_kia;
        else if (TeamSeq.equals("318"))
            return R.drawable.teamlogo_5_samsung;
        else if (TeamSeq.equals("317"))
            return R.drawable.teamlogo_2_lotte;
        else if (TeamSeq.equals("316"))
            return R.drawable.teamlogo_4_doosan;
        else if (TeamSeq.equals("315"))
            return R.drawable.teamlogo_3_ssg;
        else if (TeamSeq.equals("1734"))
            return R.drawable.teamlogo_11_dream;
        else if (TeamSeq.equals("1735"))
            return R.drawable.teamlogo_12_nanum;

        return android.R.color.transparent;

    }


    /**
     * Same logos keyed by the display name the data carries instead of the sequence. The names mix
     * Latin and Korean strings and must match exactly, case included, so "kt" finds nothing.
     */
    public static int getTeamLogoImageFromName(String TeamName) {

        if (TeamName == null) return 0;
        if (TeamName.equals("KT"))
            return R.drawable.teamlogo_10_kt;
        else if (TeamName.equals("NC"))
            return R.drawable.teamlogo_9_nc;
        else if (TeamName.equals("LG"))
            return R.drawable.teamlogo_8_lg;
        else if (TeamName.equals("키움"))
            return R.drawable.teamlogo_7_kiwoom;
        else if (TeamName.equals("한화"))
            return R.drawable.teamlogo_1_hanhwa;
        else if (TeamName.equals("KIA"))
            return R.drawable.teamlogo_6_kia;
        else if (TeamName.equals("삼성"))
            return R.drawable.teamlogo_5_samsung;
        else if (TeamName.equals("롯데"))
            return R.drawable.teamlogo_2_lotte;
        else if (TeamName.equals("두산"))
            return R.drawable.teamlogo_4_doosan;
        else if (TeamName.equals("SSG"))
            return R.drawable.teamlogo_3_ssg;
        else if (TeamName.equals("드림"))
            return R.drawable.teamlogo_11_dream;
        else if (TeamName.equals("나눔"))
            return R.drawable.teamlogo_12_nanum;

        return android.R.color.transparent;

    }


    /**
     * base_state is a three-character string of '0'/'1' flags, and each of the eight combinations
     * selects its own icon. "011" maps to base_6 and "101" to base_5, so the icon suffix is not
     * the flags read as a binary number.
     */
    public static void setBaseState(ImageView iv, String base_state) {

        if (base_state != null) {

            // Any non-null value, including one of the wrong length, makes the view visible;
            // unknown strings show the base_8 icon.
            iv.setVisibility(View.VISIBLE);
            if (base_state.equals("000"))
                iv.setImageResource(R.drawable.icn_detailm_base_0);
            else if (base_state.equals("100"))
                iv.setImageResource(R.drawable.icn_detailm_base_1);
            else if (base_state.equals("010"))
                iv.setImageResource(R.drawable.icn_detailm_base_2);
            else if (base_state.equals("001"))
                iv.setImageResource(R.drawable.icn_detailm_base_3);
            else if (base_state.equals("110"))
                iv.setImageResource(R.drawable.icn_detailm_base_4);
            else if (base_state.equals("011"))
                iv.setImageResource(R.drawable.icn_detailm_base_6);
            else if (base_state.equals("101"))
                iv.setImageResource(R.drawable.icn_detailm_base_5);
            else if (base_state.equals("111"))
                iv.setImageResource(R.drawable.icn_detailm_base_7);
            else
                iv.setImageResource(R.drawable.icn_detailm_base_8);
        } else {
            // INVISIBLE, not GONE, so the view keeps its layout space while there is no base data.
            iv.setVisibility(View.INVISIBLE);
            iv.setImageResource(R.drawable.icn_detailm_base_8);
        }
    }

    /**
     * Resolves a localized team name string. Null returns an empty string, and any unknown
     * sequence returns the fixed label "전체영상", so "1734" and "1735" land there too.
     */
    public static String getTeamNamefromSeq(Context context, String seq) {

        if (seq == null) return "";
        if (seq.equals("319"))
            return context.getResources().getString(R.string.team_hanwha);
        else if (seq.equals("317"))
            return context.getResources().getString(R.string.team_lotte);
        else if (seq.equals("315"))
            return context.getResources().getString(R.string.team_ssg);
        else if (seq.equals("316"))
            return context.getResources().getString(R.string.team_doosan);
        else if (seq.equals("318"))
            return context.getResources().getString(R.string.team_samsung);
        else if (seq.equals("320"))
            return context.getResources().getString(R.string.team_kia);
        else if (seq.equals("321"))
            return context.getResources().getString(R.string.team_kiwoom);
        else if (seq.equals("322"))
            return context.getResources().getString(R.string.team_lg);
        else if (seq.equals("2107"))
            return context.getResources().getString(R.string.team_nc);
        else if (seq.equals("2674"))
            return context.getResources().getString(R.string.team_kt);

        return "전체영상";
    }


    /**
     * Shows strikes 0 to 2 with their own icons; a count of 3 reuses the two-strike icon, and
     * anything else, negatives included, shows the zero icon.
     */
    public static void setDetailStrikeCount(ImageView iv, int count) {
        // Only this detail counter and setOutCount force the view visible; the ball and detail-out
        // counters leave visibility as the caller set it.
        iv.setVisibility(View.VISIBLE);
        switch (count) {
            case 1:
                iv.setImageResource(R.drawable.icn_detail_base_s_1);

                break;
            case 2:
                iv.setImageResource(R.drawable.icn_detail_base_s_2);
                break;
            case 3:
                iv.setImageResource(R.drawable.icn_detail_base_s_2);
                break;
            default:
                iv.setImageResource(R.drawable.icn_detail_base_s_0);
        }
    }

    /**
     * Balls 1 to 3 get their own icons and 4 reuses the three-ball icon; other values show zero
     * balls.
     */
    public static void setDetailBallCount(ImageView iv, int count) {
        switch (count) {
            case 1:
                iv.setImageResource(R.drawable.icn_detail_base_b_1);
                break;
            case 2:
                iv.setImageResource(R.drawable.icn_detail_base_b_2);
                break;
            case 3:
                iv.setImageResource(R.drawable.icn_detail_base_b_3);
                break;
            case 4:
                iv.setImageResource(R.drawable.icn_detail_base_b_3);
                break;
            default:
                iv.setImageResource(R.drawable.icn_detail_base_b_0);
        }
    }

    /**
     * Same shape as the strike counter: 3 reuses the two-out icon, and unknown values show zero.
     */
    public static void setDetailOutCount(ImageView iv, int count) {
        switch (count) {
            case 1:
                iv.setImageResource(R.drawable.icn_detail_base_o_1);
                break;
            case 2:
                iv.setImageResource(R.drawable.icn_detail_base_o_2);
                break;
            case 3:
                iv.setImageResource(R.drawable.icn_detail_base_o_2);
                break;
            default:
                iv.setImageResource(R.drawable.icn_detail_base_o_0);
        }
    }

    /**
     * Highlight-screen out counter. It uses a separate icon set from setDetailOutCount and has the
     * extra value 9.
     */
    public static void setOutCount(ImageView iv, int count) {
        iv.setVisibility(View.VISIBLE);
        switch (count) {
            case 1:
                iv.setImageResource(R.drawable.icn_hl_outc_1);
                break;
            case 2:
                iv.setImageResource(R.drawable.icn_hl_outc_2);
                break;
            case 3:
                iv.setImageResource(R.drawable.icn_hl_outc_2);
                break;
            // 9 hides the indicator but keeps its space and resets the image to zero outs, so a
            // later visible count starts from a known image.
            case 9:
                iv.setVisibility(View.INVISIBLE);
                iv.setImageResource(R.drawable.icn_hl_outc_0);
                break;
            default:
                iv.setImageResource(R.drawable.icn_hl_outc_0);
                break;
        }

    }

    /**
     * Each known weather code makes the view visible with its icon. An unknown code or null
     * collapses it with GONE and clears the image with id 0, so no stale icon shows if it is made
     * visible again.
     */
    public static void setStadiumWeather(ImageView iv, String weatherCode) {

        if (weatherCode != null) {
            if (weatherCode.equals("w01")) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.icn_h_sunny);

            } else if (weatherCode.equals("w02")) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.icn_h_suncloud);

            } else if (weatherCode.equals("w04")) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.icn_h_cloud);
            } else if (weatherCode.equals("w10")) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.icn_h_rainy);
            } else {
                iv.setVisibility(View.GONE);
                iv.setImageResource(0);
            }
        } else {
            iv.setVisibility(View.GONE);
            iv.setImageResource(0);
        }
    }

    /**
     * Ends in the same state as setStadiumWeather for every input. It sets VISIBLE first and then
     * switches back to GONE only for unknown codes.
     */
    public static void setGameStadiumWeather(ImageView iv, String weatherCode) {


        if (weatherCode != null) {
            iv.setVisibility(View.VISIBLE);

            if (weatherCode.equals("w01")) {

                iv.setImageResource(R.drawable.icn_h_sunny);

            } else if (weatherCode.equals("w02")) {

                iv.setImageResource(R.drawable.icn_h_suncloud);

            } else if (weatherCode.equals("w04")) {

                iv.setImageResource(R.drawable.icn_h_cloud);

            } else if (weatherCode.equals("w10")) {

                iv.setImageResource(R.drawable.icn_h_rainy);
            } else {
                iv.setVisibility(View.GONE);
                iv.setImageResource(0);
            }
        } else {
            iv.setVisibility(View.GONE);
            iv.setImageResource(0);
        }
    }

    /**
     * Buckets the current hour, taken from the device's default time zone, into a forecast slot:
     * 6–14 gives 12, 15–17 gives 15, 18–20 gives 18, 21–23 gives 21, and 0–5 gives 24. For
     * example, at 16:40 the hour is 16 and the result is 15.
     */
    public static int getNowHourWeather() {
        Calendar calendar = Calendar.getInstance();
        // The hour is produced by formatting with "HH" and parsing the text back to an int, so the
        // range is 0 to 23.
        int hour = Integer.parseInt(new SimpleDateFormat("HH", Locale.KOREAN).format(calendar.getTime()));

        if (hour >= 6 && hour < 15) {
            return 12;
        } else if (hour >= 15 && hour < 18) {
            return 15;
        } else if (hour >= 18 && hour < 21) {
            return 18;
        } else if (hour >= 21 && hour < 24) {
            return 21;
        } else {
            return 24;
        }
    }

    /**
     * ex_pre picks between the colored and the gray version of each big icon. A null or unknown
     * code returns with the image and visibility untouched, so an earlier icon stays on screen.
     */
    public static void setBigWeatherLogo(ImageView iv, String weatherCode, boolean ex_pre) {
        if (weatherCode == null)
            return;

        switch (weatherCode) {
            case "w01":
                if (ex_pre)
                    iv.setImageResource(R.drawable.icn_w_sun_big);
                else
                    iv.setImageResource(R.drawable.icn_w_sun_big_gray);
                break;
            case "w02":
                if (ex_pre)
                    iv.setImageResource(R.drawable.icn_w_suncloud_big);
                else
                    iv.setImageResource(R.drawable.icn_w_suncloud_big_gray);
                break;
            case "w04":
                if (ex_pre)
                    iv.setImageResource(R.drawable.icn_w_cloud_big);
                else
                    iv.setImageResource(R.drawable.icn_w_cloud_big_gray);
                break;
            case "w10":
                if (ex_pre)
                    iv.setImageResource(R.drawable.icn_w_rain_big);
                else
                    iv.setImageResource(R.drawable.icn_w_rain_big_gray);
                break;
        }
    }


    /**
     * readay is in epoch seconds and is multiplied by 1000 for the millisecond Timestamp. The icon
     * is drawn black with black text only when activeStadium is true and the hour of readay falls
     * in the half-open slot [weatherhour, nextweatherhour). For example, readay at 19:05 with slot
     * 18–21 is highlighted, while 21:00 is not.
     */
    public static void setSmallWeatherLogo(TextView tv, String weatherCode, boolean activeStadium, int weatherhour, int nextweatherhour, long readay) {
        // The formatter has no explicit time zone, so the hour comes from the device default zone;
        // the other times in this class parse as Asia/Seoul.
        int hour = Integer.parseInt(new SimpleDateFormat("HH", Locale.KOREAN).format(new Timestamp(readay * 1000)));

        // Gray is set first so a view reused from an earlier highlighted row loses its black text.
        // For a null or unknown code only this color reset happens, and the old top drawable
        // stays.
        tv.setTextColor(Color.parseColor("#FFB7B7B7"));
        if ("w01".equals(weatherCode)) {
            if (hour >= weatherhour && hour < nextweatherhour && activeStadium) {
                // The drawable goes in the top slot of the compound drawables, above the text.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_sun_small_black, 0, 0);
                tv.setTextColor(Color.BLACK);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_sun_small_gray, 0, 0);
            }
        } else if ("w02".equals(weatherCode)) {
            if (hour >= weatherhour && hour < nextweatherhour && activeStadium) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_suncloud_small_black, 0, 0);
                tv.setTextColor(Color.BLACK);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_suncloud_small_gray, 0, 0);
            }
        } else if ("w04".equals(weatherCode)) {
            if (hour >= weatherhour && hour < nextweatherhour && activeStadium) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_cloud_small_black, 0, 0);
                tv.setTextColor(Color.BLACK);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_cloud_small_gray, 0, 0);
            }
        } else if ("w10".equals(weatherCode)) {
            if (hour >= weatherhour && hour < nextweatherhour && activeStadium) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_rain_small_black, 0, 0);
                tv.setTextColor(Color.BLACK);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icn_w_rain_small_gray, 0, 0);
            }
        }
    }

    /**
     * Grades a PM10 reading: 30 or less gives level 1, 31–80 level 2, 81–150 level 3 and higher
     * level 4. For example "95" shows fine_dust_3 in the amber color, and a negative number counts
     * as level 1.
     */
    public static void setFineDustState(TextView tv, String pm10Value) {
        try{
            // Null or empty input shows the fifth label, the same result as unparsable input.
            if (TextUtils.isEmpty(pm10Value)) {
                tv.setText(R.string.fine_dust_5);
                tv.setTextColor(Color.parseColor("#FF000D21"));
            } else {
                // parseInt rejects decimals and surrounding spaces, so "45.5" or " 45" throws and
                // lands in the catch below.
                int nPm10Value = Integer.parseInt(pm10Value);
                if (nPm10Value <= 30) {
                    tv.setText(R.string.fine_dust_1);
                    tv.setTextColor(Color.parseColor("#FF608AF7"));
                } else if (nPm10Value <= 80) {
                    tv.setText(R.string.fine_dust_2);
                    tv.setTextColor(Color.parseColor("#FF5DB120"));
                } else if (nPm10Value <= 150) {
                    tv.setText(R.string.fine_dust_3);
                    tv.setTextColor(Color.parseColor("#FFFDBC29"));
                } else {
                    tv.setText(R.string.fine_dust_4);
                    tv.setTextColor(Color.parseColor("#FFFF4500"));
                }
            }
        }
        catch(Exception e){
            // The catch gives any parse failure the same fifth label and dark color as empty
            // input.
            tv.setText(R.string.fine_dust_5);
            tv.setTextColor(Color.parseColor("#FF000D21"));
        }
    }

    /**
     * Variant of setGameState for white backgrounds: every branch that sets a background uses
     * transparent, and text ends black. State "a" is scheduled, "e" is ended and "c" is canceled;
     * any other non-null state is treated as in progress and shows the inning.
     */
    public static void setGameStateWhiteBG(TextView tv, String gameState, String gameInning, boolean shortname, String schedule) {

        if (gameState != null) {

            // In short mode the scheduled label is the caller's schedule text rather than a string
            // resource.
            if (gameState.equals("a")) {
                if (shortname)
                    tv.setText(schedule);
                else
                    tv.setText(R.string.game_scheduled);

                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setTextColor(0xFF000000);
            } else if (gameState.equals("e")) {
                if (shortname) {
                    tv.setText(R.string.short_game_end);
                    // The short ended and canceled labels get "#000D21" but no background change,
                    // so the view keeps whatever background it had before.
                    tv.setTextColor(Color.parseColor("#000D21"));

                } else {
                    tv.setText(R.string.game_end);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                    tv.setTextColor(0xFF000000);
                }
            } else if (gameState.equals("c")) {
                if (shortname) {
                    tv.setText(R.string.cancel);
                    tv.setTextColor(Color.parseColor("#000D21"));
                } else {
                    tv.setText(R.string.game_cancel);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                    tv.setTextColor(0xFF000000);
                }
            } else {


                // If the in-progress state has no inning, the text is left unchanged here; only
                // setGameState fills in a generic in-progress label for that case.
                if (gameInning != null) {

                    tv.setBackgroundColor(Color.TRANSPARENT);
                    tv.setTextColor(0xFF000000);

                    // "bs15" is treated as a whole special value and checked before the "bs"
                    // prefix is stripped.
                    if (gameInning.equals("bs15")) { // 연장
                        tv.setText(R.string.overtime);
                    } else {
                        // The inning string is "bs" + number + "_" + half flag. For example
                        // "bs3_1" becomes "3_1" and splits to ["3", "1"], which gives "3회 초";
                        // "bs3_2" gives "3회 말".
                        gameInning = gameInning.replace("bs", "");
                        // The limit -1 keeps trailing empty pieces, so "3_" still splits into two
                        // parts and then matches neither half flag.
                        String[] inning_state = gameInning.split("_", -1);

                        // With two parts but a half flag other than "1" or "2" the text is left
                        // unchanged. With no underscore, for example "bs7", the stripped text "7"
                        // is shown as is.
                        if (inning_state.length == 2) {
                            if (inning_state[1].equals("1"))
                                tv.setText(inning_state[0] + "회 초");
                            else if (inning_state[1].equals("2"))
                                tv.setText(inning_state[0] + "회 말");
                        } else {
                            tv.setText(gameInning);
                        }
                    }
                }

                if (shortname)
                    tv.setBackgroundColor(Color.TRANSPARENT);

                // Text is forced black again after all branches so the in-progress state always
                // ends with black text.
                tv.setTextColor(0xFF000000);
            }
        } else {
            // A null state shows the literal text "null".
            tv.setText("null");
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(0xFF000000);
        }
    }

    /**
     * Same state and inning rules as setGameStateWhiteBG but with colored badges: a gray
     * background with white text when ended, a red background with white text when canceled, and a
     * yellow background when in progress.
     */
    public static void setGameState(TextView tv, String gameState, String gameInning, boolean shortname, String schedule) {

        if (gameState != null) {

            if (gameState.equals("a")) {
                if (shortname) {
                    tv.setText(schedule);

                } else
                    tv.setText(R.string.game_scheduled);

                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setTextColor(Color.BLACK);
            } else if (gameState.equals("e")) {
                if (shortname) {
                    tv.setText(R.string.short_game_end);
                    tv.setTextColor(Color.parseColor("#000D21"));
                } else {
                    tv.setText(R.string.game_end);
                    tv.setBackgroundColor(Color.parseColor("#808080"));
                    tv.setTextColor(Color.WHITE);
                }
            } else if (gameState.equals("c")) {
                if (shortname) {
                    tv.setText(R.string.cancel);
                    tv.setTextColor(Color.parseColor("#000D21"));
                } else {
                    tv.setText(R.string.game_cancel);
                    tv.setBackgroundColor(Color.parseColor("#FFFF0000"));
                    tv.setTextColor(Color.WHITE);
                }
            } else {


                if (gameInning != null) {

                    // Yellow is applied before the inning text is worked out, so a malformed
                    // inning that leaves the text unchanged still shows the in-progress badge.
                    tv.setBackgroundColor(Color.parseColor("#FFFFE612"));
                    tv.setTextColor(0xFF000000);

                    if (gameInning.equals("bs15")) { // 연장
                        tv.setText(R.string.overtime);

                    } else {
                        gameInning = gameInning.replace("bs", "");
                        String[] inning_state = gameInning.split("_", -1);

                        if (inning_state.length == 2) {
                            if (inning_state[1].equals("1"))

                                tv.setText(inning_state[0] + "회 초");
                            else if (inning_state[1].equals("2"))

                                tv.setText(inning_state[0] + "회 말");
                        } else {
                            tv.setText(gameInning);
                        }
                    }
                } else {
                    // With no inning data a generic in-progress label is shown on a slightly
                    // different yellow.
                    tv.setText(R.string.game_ing);
                    tv.setBackgroundColor(Color.parseColor("#FFFFE421"));
                    tv.setTextColor(0xFF000000);
                }

                // In short mode the background is set to the inning yellow at the end, which
                // replaces the fallback yellow set just above.
                if (shortname)
                    tv.setBackgroundColor(Color.parseColor("#FFFFE612"));

                tv.setTextColor(0xFF000000);
            }
        } else {
            tv.setText("null");
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(0xFF000000);
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time, read as Asia/Seoul, into a relative label using the
     * largest whole unit. For example, 5400 s ago gives min 90 and hour 1, so the hours_ago string
     * is shown with 1.
     */
    public static String PeriodTimeGenerator(Context context, String dateStr) {



        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
        TimeZone timezone = TimeZone.getTimeZone("Asia/Seoul");
        simpl.setTimeZone(timezone);
        Date td = null;
        try {
            // Unparsable or null input leaves td null and the method returns "?".
            td = simpl.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (null != td) {

            long time = td.getTime();
            Date today = new Date();
            long todayTime = today.getTime();
            // A time in the future gives a negative difference, all units are zero or negative,
            // and it falls through to the "now" label.
            int sec = (int) ((todayTime - time) / 1000);
            int min = sec / 60;
            int hour = min / 60;
            int day = hour / 24;

            if (day > 0) {
                return String.format(context.getResources().getString(R.string.days_ago), day);
            } else if (hour > 0) {
                return String.format(context.getResources().getString(R.string.hours_ago), hour);
            } else if (min > 0) {
                return String.format(context.getResources().getString(R.string.minutes_ago), min);
            } else if (sec > 30) {
                return String.format(context.getResources().getString(R.string.seconds_ago), sec);
            } else if (sec <= 30) {
                return context.getResources().getString(R.string.now);
            }


        }

        return "?";
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        // Below API 24 only the one-argument form exists; FROM_HTML_MODE_LEGACY gives the same
        // block separation as that older call.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            return Html.fromHtml(html);
        }else{
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * Moves the caller's Calendar to the Monday of its current week and formats it as yyyyMMdd;
     * the argument stays changed after the call.
     */
    public static String getMonday(Calendar targetCal){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Setting WEEK_OF_MONTH to its own value makes the next DAY_OF_WEEK set resolve within
        // that same week. Week bounds follow the Calendar's first day of week, so where weeks
        // start on Sunday a Sunday date moves forward to the next day.
        targetCal.set(Calendar.WEEK_OF_MONTH, targetCal.get(Calendar.WEEK_OF_MONTH));
        targetCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return sdf.format(targetCal.getTime());
    }

    /*
     * 주어진 날짜 기준 한주간 환산
     * */
    public static String getWeek(String pattern, Date date) {


        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(date);

        targetCal.set(Calendar.WEEK_OF_MONTH, targetCal.get(Calendar.WEEK_OF_MONTH));
        targetCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String sunday = sdf.format(targetCal.getTime());
        targetCal.add(Calendar.DAY_OF_MONTH, 6);
        String monday = sdf.format(targetCal.getTime());
        return sunday + " ~ " + monday;
    }

    /**
     * Formats the Calendar's time as yyyyMMdd with the default locale and time zone; the Calendar
     * is only read.
     */
    public static String getParmDateFormat(Calendar tc){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(tc.getTime());

    }

    @SuppressLint("MissingPermission")
    public static String getDevId(Context context) {
        String id = "";
        if (context == null)
            return "";

        try {
            String result = "";

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("getDevId", "READ_PHONE_STATE Permission Denied");
                return "";
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            }
            // requireNonNull throws on a null identifier, and the empty catch turns that into the
            // empty-string result.
            id = Objects.requireNonNull(result);
        } catch (Exception e) {
        }
        return id;
    }

    @SuppressLint("MissingPermission")
    public static String getDevIdFromMD5(Context context) {
        String id = "";
        if (context == null)
            return "";

        try {
            String result = "";
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("getDevIdFromMD5", "READ_PHONE_STATE Permission Denied");
                return "";
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            }
            id = new String(getMD5(result));
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Hashes ANDROID_ID with getMD5. Only NullPointerException is caught, which covers a null
     * ANDROID_ID; other exceptions propagate.
     */
    public static String getSSAIDFromMD5(Context context){
        String id = "";
        if (context == null)
            return "";

        try {
            String d = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = new String(getMD5(d));
        }
        catch(NullPointerException e){
            id = "";
        }

        return id;
    }

    /**
     * Returns the ASCII bytes of the digest written as lowercase hex, not the raw 16 digest bytes.
     * A null input throws NullPointerException, and the method returns null only if MD5 is
     * unavailable.
     */
    public static byte[] getMD5(String szInput)
    {
        String szOutput = "";
        try
        {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // The length passed is the String's char count, not the byte count; for ASCII input
            // these are equal.
            md.update(szInput.getBytes(), 0, szInput.length());
            // BigInteger with signum 1 reads the digest as unsigned, but toString drops leading
            // zeros; a digest whose first byte is 0x0a prints 31 characters.
            szOutput = new BigInteger(1, md.digest()).toString(16);

            // Left-pads with '0' up to 32 hex characters so every digest has a fixed width.
            while (szOutput.length() < 32)
            {
                szOutput = "0" + szOutput;
            }
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return null;
        }
        return szOutput.getBytes();
    }

    public static void refreshMedia(Activity activity, File f){
        // Asks the media scanner to index one file. The null MIME type lets the scanner infer it,
        // and the completion callback does nothing, so the call returns before the scan finishes.
        MediaScannerConnection.scanFile(activity, new String[]{f.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }

    /**
     * path is relative to the external storage root. Files are deleted first and subdirectories
     * recursively, depth-first, because File.delete fails on a non-empty directory. The delete
     * results are not checked.
     */
    public static void removeDir(Context context, String path) {

        String str= Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+path;
        File file = new File(str);

        File[] childFileList = file.listFiles();
        if (childFileList != null) {
            for (File childFile : childFileList) {
                if (childFile.isDirectory()) {
                    // The recursive call takes the relative path, not the File, so it rebuilds the
                    // absolute path from the storage root and sends its own scan broadcast for
                    // each subdirectory.
                    removeDir(context, path + File.separator + childFile.getName());     //하위 디렉토리
                } else {
                    childFile.delete();    //하위 파일
                }
            }
        }

        file.delete();    //root 삭제

        // A scan broadcast for the removed path lets the media store drop entries under it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Starts another app's launcher activity and throws NameNotFoundException when the package has
     * no launch intent, so callers can fall back, for example to a store page.
     */
    public static void openApp(Context context, String packageName) throws PackageManager.NameNotFoundException {

        Intent intent = context.getPackageManager().
                getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        } else {
            throw new PackageManager.NameNotFoundException();
        }
    }

    /**
     * Returns the largest of four floats by pairwise comparison. Comparisons with NaN are false,
     * so NaN in b, c or d is ignored, but a NaN in a is returned unchanged.
     */
    public static float maxNumber (float a, float b, float c, float d) {
        float maxNum = a;
        if (maxNum < b) maxNum = b;
        if (maxNum < c) maxNum = c;
        if (maxNum < d) maxNum = d;
        return maxNum;
    }
}
