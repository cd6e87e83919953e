/*
 * Pins the plain rules the screens rely on: Utils' state labels, team lookups and relative-time
 * text, Preferences' separate team choice for logged-out and logged-in users, and the Gson mapping
 * and sort order of the month schedule model. The tests share one application Context, so
 * Preferences values written in one test persist in that context. The team test therefore sets the
 * logged-out value itself before it expects that value back.
 */
package com.renvidex.android.baseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.renvidex.android.baseball.model.MonthGame;
import com.renvidex.android.baseball.model.ScheduleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The rules of Utils, Preferences and the schedule model that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gameStateLabelsComeFromStateAndInning() {
        TextView tv = new TextView(context);
        // With state "i", the label comes from the second argument: "bs3_2" yields the inning text
        // asserted below, while "bs15" yields the overtime string instead of an inning label.
        Utils.setGameStateWhiteBG(tv, "i", "bs3_2", false, "18:30");
        assertEquals("3회 말", tv.getText().toString());
        Utils.setGameStateWhiteBG(tv, "i", "bs15", false, "18:30");
        assertEquals(context.getString(R.string.overtime), tv.getText().toString());
        // State "a" shows the time text passed as the last argument, unchanged; state "e" shows
        // the fixed end label, whatever time is passed.
        Utils.setGameStateWhiteBG(tv, "a", null, true, "18:30");
        assertEquals("18:30", tv.getText().toString());
        Utils.setGameStateWhiteBG(tv, "e", null, false, "18:30");
        assertEquals("경기종료", tv.getText().toString());
    }

    @Test
    public void teamSeqsMapToTheirOwnLogoAndName() {
        assertEquals(R.drawable.teamlogo_1_hanhwa, Utils.getTeamLogoImage("319"));
        assertEquals(R.drawable.teamlogo_10_kt, Utils.getTeamLogoImage("2674"));
        assertEquals("두산", Utils.getTeamNamefromSeq(context, "316"));
        assertEquals(R.color.dr, Utils.getTeamColor("1734"));
    }

    @Test
    public void periodShowsOnlyTheLargestWholeUnit() {
        // Times are written in Seoul time with a full date-time pattern, so each string below is
        // an exact offset back from now.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        long now = System.currentTimeMillis();
        // 90,000,000 ms is 25 hours, so only the whole day shows; 301,000 ms is just over five
        // minutes; 10,000 ms is under a minute and reads "방금". Text that cannot be parsed yields
        // "?" instead of throwing.
        assertEquals("1일 전", Utils.PeriodTimeGenerator(context, f.format(new Date(now - 90_000_000L))));
        assertEquals("5분 전", Utils.PeriodTimeGenerator(context, f.format(new Date(now - 301_000L))));
        assertEquals("방금", Utils.PeriodTimeGenerator(context, f.format(new Date(now - 10_000L))));
        assertEquals("?", Utils.PeriodTimeGenerator(context, "not a date"));
    }

    @Test
    public void myTeamFollowsTheLoginStateAndSurvivesLogout() {
        // Saved while logged out; the same value is expected back after logout.
        Preferences.setMyTeamSeq(context, "319");
        assertFalse(Preferences.isLogin(context));
        Preferences.setUserInfo(context, Preferences.MEMBER_USER_KEY, "B123");
        assertTrue(Preferences.isLogin(context));
        // Once a member key is set, the team seq reads empty: the logged-in choice is not copied
        // from the logged-out one.
        assertEquals("", Preferences.getMyTeamSeq(context));
        Preferences.setMyTeamSeq(context, "2674");
        assertEquals("2674", Preferences.getMyTeamSeq(context));
        // Logout brings back the earlier logged-out team, 319, not the member's 2674.
        Preferences.logout(context);
        assertEquals("319", Preferences.getMyTeamSeq(context));
    }

    @Test
    public void monthScheduleSortsByDateThenSeq() {
        String json = "{\"code\":\"00\",\"data\":{\"Schedule_Month\":["
                + "{\"seq\":\"9\",\"game_date\":\"2026-05-02 18:30:00\",\"home_score\":3},"
                + "{\"seq\":\"7\",\"game_date\":\"2026-05-01 18:30:00\",\"away_score\":5},"
                + "{\"seq\":\"8\",\"game_date\":\"2026-05-01 18:30:00\"}]}}";
        // Gson leaves fields that are missing from the JSON unset; for example, seq 8 carries no
        // scores.
        ScheduleResponse response = new Gson().fromJson(json, ScheduleResponse.class);
        List<MonthGame> games = new ArrayList<>(response.getData().getSchedule_Month());
        // MonthGame's natural order sorts by game_date and then by seq on equal dates. The two
        // games of the first day therefore come out as 7 and then 8, ahead of 9 from the later
        // day.
        Collections.sort(games);
        assertEquals("7", games.get(0).getSeq());
        assertEquals("8", games.get(1).getSeq());
        assertEquals("9", games.get(2).getSeq());
        // The away score stays with its game through the sort, so the mapped fields travel with
        // the element.
        assertEquals(5, games.get(0).getAway_score());
    }
}
