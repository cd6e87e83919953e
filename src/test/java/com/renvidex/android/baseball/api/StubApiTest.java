/*
 * Exercises the API Retrofit interface end to end, with Gson turning each JSON reply into the
 * app's model classes. StubServers is started once before any test and stopped after all of them,
 * and a single API instance built in between serves every test. The member tests chain calls, so
 * each step depends on the one before: a join makes a nick taken, and a login yields the user_key
 * that later cheer calls need. Replies carry a result code, and the tests treat "00" as accepted
 * and "01" as refused.
 */
package com.renvidex.android.baseball.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renvidex.android.baseball.model.Cheer;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.MemberCommonResponse;
import com.renvidex.android.baseball.model.MonthGame;
import com.renvidex.android.baseball.model.News;
import com.renvidex.android.baseball.model.NewsResponse;
import com.renvidex.android.baseball.model.ScheduleResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServers;

/** The app's Retrofit interface and models against the stand-in server, as the screens build them. */
@RunWith(RobolectricTestRunner.class)
public class StubApiTest {
    private static API api;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServers.start();
        // Built only after StubServers.start returns, so no test can send a request before the
        // servers are up.
        api = new Retrofit.Builder().baseUrl("https://rest.baseball-app.example")
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(API.class);
    }

    @AfterClass
    public static void stopServer() {
        StubServers.stop();
    }

    private static Map<String, String> joinParams(String id, String nick) {
        Map<String, String> p = new HashMap<>();
        p.put("os", "a");
        p.put("id", id);
        p.put("sns_type", "B");
        p.put("email", id + "@mail.example");
        p.put("nick", nick);
        p.put("pwd", "secret99");
        p.put("repwd", "secret99");
        p.put("myteam_code", "319");
        return p;
    }

    @Test
    public void joinThenTheNickIsTakenAndTheLoginChecksThePassword() throws Exception {
        // The order matters: "홈런왕7" only counts as taken once this first join has returned "00".
        // After it, memberInfoCheck on that nick answers "01", and a second join with a fresh id
        // (newfan8) but the same nick is refused with "01".
        MemberCommonResponse joined = api.memberJoin(joinParams("newfan7", "홈런왕7")).execute().body();
        assertEquals("00", joined.getData().getCode());
        MemberCommonResponse nick = api.memberInfoCheck(null, null, "홈런왕7", null, null, "nick").execute().body();
        assertEquals("01", nick.getData().getCode());
        assertEquals("01", api.memberJoin(joinParams("newfan8", "홈런왕7")).execute().body().getData().getCode());

        // One map is reused for both logins, and only pwd changes between them. The wrong password
        // is refused with "01", and the joined password then returns the nick given at join.
        Map<String, String> login = new HashMap<>();
        login.put("id", "newfan7");
        login.put("pwd", "wrong");
        assertEquals("01", api.memberLogin(login).execute().body().getData().getCode());
        login.put("pwd", "secret99");
        assertEquals("홈런왕7", api.memberLogin(login).execute().body().getData().getNick());
    }

    @Test
    public void aPostedCheerIsListedForItsGame() throws Exception {
        // Asks for the current month, formatted as yyyyMM, so the first listed game exists on the
        // server today; the test relies on that list not being empty. It then logs in as fan01 to
        // get the user_key, which both regisCheer and gameCheerList take.
        List<MonthGame> month = api.scheduleMonthList(new SimpleDateFormat("yyyyMM", Locale.KOREA).format(new Date()),
                null, null, "a", "1.0.0", "ko").execute().body().getData().getSchedule_Month();
        String seq = month.get(0).getSeq();
        Map<String, String> fan = new HashMap<>();
        fan.put("id", "fan01");
        fan.put("pwd", "pass1234");
        String userKey = api.memberLogin(fan).execute().body().getData().getUser_key();

        Map<String, String> cheer = new HashMap<>();
        cheer.put("os", "a");
        cheer.put("user_key", userKey);
        cheer.put("member_id", "fan01");
        cheer.put("team_info_seq", month.get(0).getHome_team_info_seq());
        cheer.put("comment", "오늘은 이긴다");
        // Posts the cheer for the home team of the first game. The check on index 0 of page "1"
        // relies on the new cheer being listed first.
        CommonResponse posted = api.regisCheer(seq, cheer).execute().body();
        assertEquals("00", posted.getCode());
        List<Cheer> cheers = api.gameCheerList(seq, "a", "1.0.0", "1", userKey).execute().body().getData().getList();
        assertEquals("오늘은 이긴다", cheers.get(0).getComment());
    }

    @Test
    public void readsAnswerByTheirQuery() throws Exception {
        // A fixed month checks the month filter: every game_date must carry the same year-month
        // prefix. The date itself is the assertion message, so a stray game names its date when
        // the test fails.
        List<MonthGame> month = api.scheduleMonthList("202605", null, null, "a", "1.0.0", "ko").execute().body().getData().getSchedule_Month();
        for (MonthGame g : month) assertTrue(g.getGame_date(), g.getGame_date().startsWith("2026-05"));
        // Team "319" is the same myteam_code joinParams uses. Every game returned must have that
        // team at home or away, whichever side it is on.
        ScheduleResponse hanwha = api.scheduleMonthList(new SimpleDateFormat("yyyyMM", Locale.KOREA).format(new Date()),
                null, "319", "a", "1.0.0", "ko").execute().body();
        for (MonthGame g : hanwha.getData().getSchedule_Month())
            assertTrue("319".equals(g.getHome_team_info_seq()) || "319".equals(g.getAway_team_info_seq()));

        // Fetches pages "1" and "2" with an empty first argument. Page one must hold exactly 10
        // items, and the two pages must start with different titles, which shows that the page
        // number moves the list forward.
        NewsResponse first = api.newsList("", "a", "1.0.0", "1").execute().body();
        NewsResponse second = api.newsList("", "a", "1.0.0", "2").execute().body();
        List<News> a = first.getData().getNews_list(), b = second.getData().getNews_list();
        assertEquals(10, a.size());
        assertNotEquals(a.get(0).getArt_title(), b.get(0).getArt_title());
    }
}
