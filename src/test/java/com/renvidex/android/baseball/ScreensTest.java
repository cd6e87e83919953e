/*
 * Runs Robolectric tests that drive the app's activities against the HTTP stub servers from
 * AppStartTest. The servers start once for the class, and each test begins from AppStartTest's
 * host setup. A test builds an activity, types into its views or clicks them, and then waits with
 * await, idle or settle for the asynchronous answers. It then asserts on views, on Preferences, or
 * on the requests recorded in StubServers.calls. Gallery tests sign the seed member in first
 * through signIn. Game tests build the game seq from today's date in the Korean locale plus "01"
 * or "02", which picks an ended game or a live game.
 */
package com.renvidex.android.baseball;

import static com.renvidex.android.baseball.AppStartTest.await;
import static com.renvidex.android.baseball.AppStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvidex.android.baseball.adapter.TopGameAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServers;

/**
 * Jobs of the screens against the stand-in server: e-mail sign-in, the sign-up's password check, a
 * news article, a photo's like retried and its caption edited, the push settings, switching games
 * on the game screen, a live game's refresh and score line, a team's page, the team changed from
 * More.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * The Robolectric application under test. Screens and assertions read the same Preferences
     * through it, so a value a screen stores is visible to the checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once before any test in the class, so every test talks to servers that are already
     * running; they are stopped after the last test.
     */
    @BeforeClass
    public static void startServers() {
        AppStartTest.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppStartTest.stopServers();
    }

    /**
     * Runs before every test, so each test starts from the host setup AppStartTest applies to this
     * application.
     */
    @Before
    public void setUpTheHost() {
        AppStartTest.setUpHost(app);
    }

    @Test
    public void emailSignInKeepsTheMemberAndAnswersOk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText("fan01");
        ((EditText) login.findViewById(R.id.user_password)).setText("wrong");
        // First attempt with a wrong password: settle lets its request finish, and the screen must
        // then stay open with no member saved.
        login.findViewById(R.id.btn_login).performClick();
        AppStartTest.settle();
        assertFalse(login.isFinishing());
        assertFalse(Preferences.isLogin(app));

        ((EditText) login.findViewById(R.id.user_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        // The screen closes only after the server's answer is handled, so the test polls for
        // finishing instead of checking at once.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(Preferences.isLogin(app));
        // The nick and team seq expected here are the ones the server holds for the seed member
        // fan01.
        assertEquals("야구팬", Preferences.getNick(app, Preferences.MEMBER_NICK));
        assertEquals("322", Preferences.getMyTeamSeq(app));
    }

    @Test
    public void theSignUpsPasswordCheckSendsThePasswordOutsideTheUrl() {
        MemberShipActivity join = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
        EditText again = join.findViewById(R.id.user_re_password);
        ((EditText) join.findViewById(R.id.user_password)).setText("secret99");
        again.setText("secret99");
        // Cleared so that only the requests made by the password check are inspected below.
        StubServers.calls.clear();
        // Calls the listener directly with hasFocus false, as leaving the confirm field would.
        again.getOnFocusChangeListener().onFocusChange(again, false);
        TextView result = join.findViewById(R.id.password_result);
        await(() -> result.getText().toString().equals("비밀번호가 일치합니다."));
        // The first space-separated part of a recorded call is its path and query. The password
        // must appear in some call, but never in that part, so it travels outside the URL.
        assertTrue(StubServers.calls.stream().anyMatch(call -> call.contains("secret99")));
        assertTrue(StubServers.calls.stream().noneMatch(call -> call.split(" ")[0].contains("secret99")));
    }

    @Test
    public void theRetryOfAFailedLikeOnAPhotoLikesIt() {
        signIn();
        GalleryDetailActivity detail = Robolectric.buildActivity(GalleryDetailActivity.class,
                new Intent(app, GalleryDetailActivity.class).putExtra("seq", "1")).setup().get();
        // Waits for the server's count to show, so that before holds a loaded value and not an
        // empty label.
        TextView likes = detail.findViewById(R.id.like_count);
        await(() -> likes.getText().length() > 0);
        String before = likes.getText().toString(), api = Preferences.getApiUrl(app);
        Preferences.setApiUrl(app, "http://127.0.0.1:9"); // nothing listens there: the like fails
        detail.findViewById(R.id.btn_like).performClick();
        // await returns the dialog once a fragment tagged "error" exists. The real API URL is
        // restored at once, so the retry reaches the server.
        DialogFragment error = await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("error"));
        Preferences.setApiUrl(app, api);
        // The error dialog's right button is the retry. The count changing from before proves the
        // retried like went through.
        error.requireView().findViewById(R.id.btn_right).performClick();
        await(() -> !likes.getText().toString().equals(before));
    }

    @Test
    public void anArticleShowsTheDayAndSeoulTimeItWasWritten() {
        // the news list hands on the article's date as the server sends it, in epoch seconds
        Intent intent = new Intent(app, NewsDetailActivity.class).putExtra("date", 1700000000L);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // 1700000000 seconds is 22:13:20 UTC. Nine hours ahead rolls this over into the next day
        // at 07:13, and the seconds are dropped by the yyyy.MM.dd HH:mm text.
        assertEquals("2023.11.15 07:13", ((TextView) news.findViewById(R.id.news_date)).getText().toString());
    }

    @Test
    public void anEditedCaptionShowsWhenItsAuthorComesBackToThePhoto() {
        signIn();
        // The controller is kept so that this same detail screen can be paused and resumed after
        // the edit.
        ActivityController<GalleryDetailActivity> detail = Robolectric.buildActivity(GalleryDetailActivity.class,
                new Intent(app, GalleryDetailActivity.class).putExtra("seq", "1")).setup();
        TextView caption = detail.get().findViewById(R.id.comment_text);
        await(() -> caption.getText().length() > 0);
        // More opens a dialog tagged "modify". Its left button starts GalleryModifyActivity, which
        // is then built from the intent the application recorded.
        detail.get().findViewById(R.id.btn_more).performClick();
        idle();
        ((DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("modify")).requireView()
                .findViewById(R.id.btn_left).performClick();
        GalleryModifyActivity modify = Robolectric.buildActivity(GalleryModifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText text = modify.findViewById(R.id.gallery_text);
        // Waits until the edit field holds the loaded caption before replacing it.
        await(() -> text.getText().length() > 0);
        text.setText("잠실 직관 승리!");
        modify.findViewById(R.id.btn_complete).performClick();
        await(modify::isFinishing);
        // Pausing and resuming stands for coming back to the photo, so the new caption must be
        // read again on resume, not only when the screen is created.
        detail.pause().resume();
        await(() -> caption.getText().toString().equals("잠실 직관 승리!"));
    }

    @Test
    public void aPushSettingIsSentWithTheTokenAndReadBackFromTheServer() {
        // Granted before the screen is created, so the screen runs with READ_PHONE_STATE
        // available.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PushConfigActivity push = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        // The indicator is gone once the server's settings have loaded and the switches show them.
        await(() -> push.findViewById(R.id.indicator).getVisibility() == View.GONE);
        ((SwitchCompat) push.findViewById(R.id.game_push)).setChecked(false);
        // Unchecking the switch sends the setting. The stored flag turning false shows the answer
        // was handled.
        await(() -> !Preferences.getGamePushEnable(app));
        // A second, fresh screen reads the settings back. Game push must stay off while notice
        // push stays on, so only the changed switch was altered.
        PushConfigActivity again = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        await(() -> again.findViewById(R.id.indicator).getVisibility() == View.GONE);
        assertFalse(((SwitchCompat) again.findViewById(R.id.game_push)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.notice_push)).isChecked());
    }

    @Test
    public void switchingFromAnEndedGameShowsTheOtherGameWithoutTheMvpLine() {
        String ended = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()) + "01";
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_seq", ended)).setup().get();
        TextView mvp = game.findViewById(R.id.mvp_player);
        // The MVP line appears only after the ended game's detail has loaded.
        await(() -> mvp.getText().toString().startsWith("MVP"));
        RecyclerView strip = game.findViewById(R.id.top_recycler_view);
        TopGameAdapter games = (TopGameAdapter) strip.getAdapter();
        int next = 0;
        while (!"a".equals(games.getValueAt(next).getState())) next++;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the strip is scrolled there and idled before the click.
        strip.scrollToPosition(next);
        idle();
        strip.findViewHolderForAdapterPosition(next).itemView.performClick();
        idle();
        ((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("detail")).requireView()
                .findViewById(R.id.btn_right).performClick();
        String home = games.getValueAt(next).getHome_team_name();
        TextView homeTeam = game.findViewById(R.id.slide_home_team);
        // The chosen game's home team name marks the switch done. The MVP text must then be empty
        // rather than left over from the ended game.
        await(() -> homeTeam.getText().toString().equals(home));
        assertEquals("", mvp.getText().toString());
    }

    @Test
    public void aCheerTeamPickedForOneGameIsNotKeptForTheNextGame() {
        String ended = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()) + "01";
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_seq", ended)).setup().get();
        TextView mvp = game.findViewById(R.id.mvp_player), team = game.findViewById(R.id.btn_cheer_team_select);
        await(() -> mvp.getText().toString().startsWith("MVP"));
        ((TabLayout) game.findViewById(R.id.tabs)).getTabAt(GameDetailActivity.TAB_TYPE_CHEER).select();
        idle();
        team.performClick();
        idle();
        ((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("team")).requireView()
                .findViewById(R.id.btn_left).performClick();
        idle();
        // The left button of the "team" dialog picks a team, and the stored cheer team shows the
        // pick was saved.
        assertFalse(Preferences.getCheerMyTeamSeq(app).isEmpty());
        RecyclerView strip = game.findViewById(R.id.top_recycler_view);
        TopGameAdapter games = (TopGameAdapter) strip.getAdapter();
        // Switches to the first game in the strip, again confirmed through the "detail" dialog.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("detail")).requireView()
                .findViewById(R.id.btn_right).performClick();
        String home = games.getValueAt(0).getHome_team_name();
        TextView homeTeam = game.findViewById(R.id.slide_home_team);
        await(() -> homeTeam.getText().toString().equals(home));
        // the other game's teams are not the picked one, so the pick is asked for again
        assertEquals("", Preferences.getCheerMyTeamSeq(app));
        // The button goes back to the team_select prompt text.
        assertEquals(app.getString(R.string.team_select), team.getText().toString());
    }

    @Test
    public void aGameInPlayAsksForItsDetailAgain() {
        // today's second game is in play on the stand-in, whatever the hour
        String live = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()) + "02", path = "/live/schedule/" + live;
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_seq", live)).setup().get();
        // the first load and the resumed screen's first poll, then the poll ten seconds on
        await(() -> StubServers.calls.stream().filter(c -> c.split("[? ]")[0].equals(path)).count() >= 3);
        // Waits for one more answer, so that no answer still in flight reaches the next test.
        awaitNextDetailAnswer(game);
    }

    @Test
    public void aLiveGameLeftBeforeItsDetailCameAsksForItNoMore() {
        String live = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()) + "02", path = "/live/schedule/" + live;
        ActivityController<GameDetailActivity> screen = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_seq", live)).setup();
        // Paused right after setup, before the first detail answer arrives.
        screen.pause();
        AppStartTest.settle(); // the first load answers the paused screen
        // Requests so far, including the first load, serve as the baseline.
        long asked = StubServers.calls.stream().filter(c -> c.split("[? ]")[0].equals(path)).count();
        // Moves the main looper one minute ahead, time for several ten-second polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppStartTest.settle();
        // An unchanged count means the paused screen asked for nothing more.
        assertEquals(asked, StubServers.calls.stream().filter(c -> c.split("[? ]")[0].equals(path)).count());
    }

    /** Waits for the game screen's next detail answer (each sets the stadium again), so that none lands in the next test. */
    private static void awaitNextDetailAnswer(GameDetailActivity game) {
        TextView stadium = game.findViewById(R.id.stadium);
        // Cleared first, so a non-empty text can only come from an answer that arrives after this
        // point.
        stadium.setText("");
        await(() -> stadium.length() > 0);
    }

    /**
     * Runs on a phone-sized screen, 360 by 640 dp at xhdpi, where space for the score line is
     * tight.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLiveGamesScoreLineShowsBothTeamsOnThePhone() {
        String live = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()) + "02";
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_seq", live)).setup().get();
        TextView rank = game.findViewById(R.id.slide_home_rank), away = game.findViewById(R.id.slide_away_team),
                home = game.findViewById(R.id.slide_home_team);
        // The home rank is filled from the first answer.
        await(() -> rank.getText().length() > 0);
        awaitNextDetailAnswer(game); // the first answer starts the live poll
        idle();
        // the ranks and records and the inning between the scores leave room for the team names
        assertTrue(away.getLeft() >= 0 && away.getWidth() > 0);
        assertTrue(home.getWidth() > 0 && home.getRight() <= game.findViewById(R.id.slide_base_container).getWidth());
    }

    @Test
    public void aTeamsPageShowsThatTeamAndItsHistoryByYear() {
        // My team is set to a different seq than the one opened, so the page must show the
        // requested team and not the member's own.
        Preferences.setMyTeamSeq(app, "319");
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(app, TeamDetailActivity.class).putExtra("team_seq", "316")).setup().get();
        ViewGroup history = team.findViewById(R.id.history_container);
        await(() -> history.getChildCount() > 0);
        assertEquals("두산", ((TextView) team.findViewById(R.id.btn_team)).getText().toString());
        // The first history row must carry the team's earliest year.
        assertEquals("1982", ((TextView) history.getChildAt(0).findViewById(R.id.year)).getText().toString());
    }

    /** Signs the seed member in through the login screen. */
    private void signIn() {
        // A successful login closes the screen, so waiting for finishing waits for sign-in to
        // finish.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText("fan01");
        ((EditText) login.findViewById(R.id.user_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    @Test
    public void teamPickedFromMoreIsSavedAndTheScreenOnlyCloses() {
        // The "child" extra set to true is how More opens this screen.
        Intent intent = new Intent(app, MyTeamActivity.class).putExtra("child", true);
        MyTeamActivity myTeam = Robolectric.buildActivity(MyTeamActivity.class, intent).setup().get();
        RecyclerView teams = myTeam.findViewById(R.id.recycler_view);
        // More than one row must be laid out before the row at index 1 is clicked.
        await(() -> teams.getChildCount() > 1);
        teams.getChildAt(1).performClick();
        idle();
        ((DialogFragment) myTeam.getSupportFragmentManager().findFragmentByTag("team")).requireView()
                .findViewById(R.id.btn_right).performClick();
        idle();
        // Picking from More only finishes this screen: no other activity is started.
        assertTrue(myTeam.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Preferences.getMyTeamSeq(app).isEmpty());
        // the More tab's header reads the full name ("두산 베어스"), the short name goes elsewhere
        assertTrue(Preferences.getMyTeamFullName(app).startsWith(Preferences.getMyTeamName(app) + " "));
    }
}
