/*
 * Drives the main tab screens against local HTTP servers from StubServers. Each test hosts a
 * fragment in a fresh AppCompatActivity, waits until an adapter holds rows that came back over the
 * network, and then checks what the rows, headers or shared preferences show. Answers arrive
 * asynchronously, so waitFor keeps advancing Robolectric's paused main looper while sleeping in
 * real time until its condition holds. Several tests also wait for the last pending answer to
 * arrive, so that no answer lands in the next test. The servers start once before the class and
 * stop after it.
 */
package com.renvidex.android.baseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvidex.android.baseball.adapter.HomeListAdapter;
import com.renvidex.android.baseball.adapter.MatchLineUpAdapter;
import com.renvidex.android.baseball.adapter.PlayerRankAdapter;
import com.renvidex.android.baseball.adapter.ScheduleAdapter;
import com.renvidex.android.baseball.fragment.HomeFragment;
import com.renvidex.android.baseball.fragment.MoreFragmentList;
import com.renvidex.android.baseball.fragment.MatchLineUpFragmentList;
import com.renvidex.android.baseball.fragment.RankFragment;
import com.renvidex.android.baseball.fragment.ScheduleFragmentList;
import com.renvidex.android.baseball.fragment.TeamRankFragmentList;
import com.renvidex.android.baseball.model.DayGame;
import com.renvidex.android.baseball.model.LineUpBatter;
import com.renvidex.android.baseball.model.LineUpPitcher;
import com.renvidex.android.baseball.model.MonthGame;
import com.renvidex.android.baseball.ui.livecomment.LiveCommentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

/** List screens of the main tabs, fed by the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Starts the servers once for the class. An IllegalStateException from start is tolerated only
     * when something already accepts connections on local port 443; otherwise the exception is
     * rethrown.
     */
    @BeforeClass
    public static void servers() {
        try {
            StubServers.start();
        } catch (IllegalStateException e) {
            // another test class of this run (another Robolectric sandbox) may already serve them
            try (Socket ignored = new Socket("127.0.0.1", 443)) {
                // they answer
            } catch (Exception notServing) {
                // Nothing answers on the port, so the start failure is real and the whole class
                // fails.
                throw e;
            }
        }
    }

    /**
     * Runs once, after every test in the class has finished.
     */
    @AfterClass
    public static void stopServers() {
        StubServers.stop();
    }

    /**
     * Adds the fragment to a freshly set-up activity's content view with commitNow, so its view
     * exists before this method returns. Tests then look up widgets in the returned view.
     */
    private static View show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times. Each round advances the main looper by 100 ms of clock time,
        // which runs posted and delayed messages, and then sleeps 50 ms of real time so network
        // threads can progress. That gives about 15 s of real time and 30 s of looper time in
        // total.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Fails the test if the condition never held within the loop.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homeShowsTodaysGamesWithMyTeamsGameOnTop() throws Exception {
        // Sets the user's team before the fragment loads, so the home screen splits the games by
        // seq 316.
        Preferences.setMyTeamSeq(RuntimeEnvironment.getApplication(), "316");
        View view = show(HomeFragment.newInstance());
        HomeListAdapter mine = (HomeListAdapter) ((RecyclerView) view.findViewById(R.id.favorite_recycler_view)).getAdapter();
        HomeListAdapter others = (HomeListAdapter) ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
        // Waits until the answer has filled the other-games list; the checks below then read both
        // adapters.
        waitFor(() -> others.getItemCount() > 0);

        // every team plays every day: the user's team's one game on top, the other four below
        assertEquals(1, mine.getItemCount());
        DayGame top = mine.getValueAt(0);
        // The top game counts as the user's team's game whether the team plays at home or away.
        assertTrue("316".equals(top.getHome_team_info_seq()) || "316".equals(top.getAway_team_info_seq()));
        assertEquals(4, others.getItemCount());
        // The yyyy-MM-dd text that every game_date string for today must start with.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
        for (int i = 0; i < others.getItemCount(); i++) {
            assertTrue(others.getValueAt(i).getGame_date().startsWith(today));
        }
    }

    @Test
    public void teamRankAttackFilterShowsItsStatSubTabsToTap() throws Exception {
        View view = show(TeamRankFragmentList.newInstance("2026", null));
        View two = view.findViewById(R.id.sub_attr_two);
        // The sub-tab row stays hidden until a filter that has sub-tabs is chosen.
        assertFalse(two.isShown());
        view.findViewById(R.id.team_rank_list_filter).performClick();
        // The filter button opens a popup window whose content is a ListView of filter names. The
        // application shadow returns the most recent popup window.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(view.getContext().getString(R.string.filter_team_rank_attack), menu.getItemAtPosition(1));
        // Clicking position 1 picks the attack filter checked on the line above, which must show
        // the sub-tabs.
        menu.performItemClick(null, 1, 1);
        // each pick's sector-rank answer is waited for, so none lands in the next test
        View spinner = view.findViewById(R.id.indicator);
        RecyclerView.Adapter<?> rows = ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
        // A hidden indicator together with more than one row shows that the filter's answer has
        // been bound.
        waitFor(() -> spinner.getVisibility() == View.GONE && rows.getItemCount() > 1);
        // a tap in the middle of the second sub-tab picks it
        int[] at = new int[2];
        // The tap goes through the root view at the sub-tab's window coordinates, so it passes
        // through real touch dispatch and hit-testing rather than performClick.
        two.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up event at the sub-tab's centre, both at time 0 and with no meta
            // state.
            two.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + two.getWidth() / 2f, at[1] + two.getHeight() / 2f, 0));
        }
        // Runs anything the touch handling posted before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(two.isSelected());
        // Waits for the picked sub-tab's own answer.
        waitFor(() -> spinner.getVisibility() == View.GONE && rows.getItemCount() > 1);
    }

    @Test
    public void playerRankRowsBelowTheLeaderStartAtTheRunnerUp() throws Exception {
        View view = show(RankFragment.newInstance());
        ViewPager pager = view.findViewById(R.id.viewpager);
        // Moves to page 1; the wait below looks for the page holding btn_filter until that page's
        // list has rows.
        pager.setCurrentItem(1);
        waitFor(() -> playerRanks(pager) != null && playerRanks(pager).getAdapter().getItemCount() > 0);
        RecyclerView list = playerRanks(pager);
        // A RecyclerView creates no child views until it has a size, so it is measured and laid
        // out by hand at 480 by 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The first row holds the leader and a container of the players that follow.
        ViewGroup rows = list.getChildAt(0).findViewById(R.id.left_player_container);
        PlayerRankAdapter adapter = (PlayerRankAdapter) list.getAdapter();
        // the leader is shown large above the rows, so the rows hold the second to the fifth player
        for (int r = 0; r < rows.getChildCount(); r++) {
            // Row r must show the name of entry r + 1 in the first group. With four rows, that is
            // entries 1 to 4, skipping the leader at 0. The name is the second child of each row.
            assertEquals(adapter.getValueAt(0).get(r + 1).getName(), ((TextView) ((ViewGroup) rows.getChildAt(r)).getChildAt(1)).getText().toString());
        }
    }

    /**
     * Returns the recycler_view of the pager page that holds btn_filter, or null while no such
     * page exists yet. waitFor relies on that null to keep polling.
     */
    private static RecyclerView playerRanks(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are matched by a widget they contain, not by child index, because the pager's
            // children need not follow page order.
            if (pager.getChildAt(i).findViewById(R.id.btn_filter) != null) {
                return pager.getChildAt(i).findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void teamRankSubTabsTappedQuicklyShowTheLastOnesRowsOnce() throws Exception {
        View view = show(TeamRankFragmentList.newInstance("2026", null));
        view.findViewById(R.id.team_rank_list_filter).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        View spinner = view.findViewById(R.id.indicator);
        RecyclerView.Adapter<?> rows = ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
        // Waits for the first sub-tab's rows, which give the count the final check compares
        // against.
        waitFor(() -> spinner.getVisibility() == View.GONE && rows.getItemCount() > 1);
        int shown = rows.getItemCount();
        // the second tap comes before the first one's answer
        view.findViewById(R.id.sub_attr_three).performClick();
        view.findViewById(R.id.sub_attr_four).performClick();
        // Waits until the server has seen a sector-rank request with sector_detail=rbi and the
        // list has settled with rows.
        waitFor(() -> StubServers.calls.stream().anyMatch(c -> c.contains("League_Sector_Rank") && c.contains("sector_detail=rbi"))
                && spinner.getVisibility() == View.GONE && rows.getItemCount() > 1);
        // An unchanged count shows that the rows were replaced by a single answer, not appended
        // from both.
        assertEquals(shown, rows.getItemCount());
    }

    @Test
    public void monthScheduleGroupsGamesUnderOneHeaderPerDay() throws Exception {
        // The current month as yyyyMM, which the fragment receives as its month.
        String month = new SimpleDateFormat("yyyyMM", Locale.KOREA).format(new Date());
        View view = show(ScheduleFragmentList.newInstance(month));
        RecyclerView list = view.findViewById(R.id.recycler_view);
        ScheduleAdapter adapter = (ScheduleAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);

        // Neighbouring games must share a header id exactly when their game_date starts with the
        // same yyyy-MM-dd. For example, two games on one day share a header, and the next day gets
        // a new header.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            String day = ((MonthGame) adapter.getValueAt(i)).getGame_date().substring(0, 10);
            String before = ((MonthGame) adapter.getValueAt(i - 1)).getGame_date().substring(0, 10);
            assertEquals(day.equals(before), adapter.getHeaderId(i) == adapter.getHeaderId(i - 1));
        }
        // laid out, only the first game of a day leaves room above it for the day's header
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Laid out by hand so that the children and their item decorations exist.
        list.layout(0, 0, 480, 4000);
        for (int c = 0; c < list.getChildCount(); c++) {
            View child = list.getChildAt(c);
            int pos = list.getChildAdapterPosition(child);
            // A row opens a day when it is at position 0 or when its header id differs from the
            // row before it.
            boolean opensDay = pos == 0 || adapter.getHeaderId(pos) != adapter.getHeaderId(pos - 1);
            // A top decoration taller than 20 pixels marks a header drawn above the row; rows
            // inside a day must stay at 20 or less.
            assertEquals(opensDay, list.getLayoutManager().getTopDecorationHeight(child) > 20);
        }
    }

    @Test
    public void lineupShowsTheChosenSidesPitchersThenBattersUnderTheirHeaders() throws Exception {
        // The game seq passed below is yesterday's yyyyMMdd followed by "01".
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date(System.currentTimeMillis() - 86400000L));
        View view = show(MatchLineUpFragmentList.newInstance(yesterday + "01", "HOME", "AWAY", "e"));
        RecyclerView list = view.findViewById(R.id.recycler_view);
        MatchLineUpAdapter adapter = (MatchLineUpAdapter) list.getAdapter();
        // More than nine rows means that the lineup answer has been bound.
        waitFor(() -> adapter.getItemCount() > 9);
        // Row 0 must be a pitcher; its name is kept to detect when the list changes to the other
        // side.
        String awayPitcher = ((LineUpPitcher) adapter.getValueAt(0)).getName();
        int firstBatter = 0;
        while (!(adapter.getValueAt(firstBatter) instanceof LineUpBatter)) firstBatter++;
        // two groups: pitchers, then batters, each opened by its own header
        for (int i = 1; i < firstBatter; i++) assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(i));
        // The first batter's header differs from the pitchers' header, so batters open a second
        // group.
        assertTrue(adapter.getHeaderId(firstBatter) != adapter.getHeaderId(0));

        ((RadioButton) view.findViewById(R.id.home)).setChecked(true);
        // Checking the home button must reload the list, as shown by row 0's pitcher name
        // changing.
        waitFor(() -> adapter.getItemCount() > 9 && !awayPitcher.equals(((LineUpPitcher) adapter.getValueAt(0)).getName()));
    }

    @Test
    public void moreTabsCashButtonItemSnoozesTheButtonThroughTheSdk() throws Exception {
        View view = show(MoreFragmentList.newInstance());
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Laid out by hand so that the rows exist to be clicked.
        list.layout(0, 0, 480, 4000);
        // The row is found by its title text, not by its position in the list.
        String cashButton = view.getContext().getString(R.string.tab_text_5_12);
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            if (cashButton.contentEquals(((TextView) row.findViewById(R.id.more_title)).getText())) row.performClick();
        }
        // The row opens the snooze popup; its off button must then reach the app's own preference.
        ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cspdl_bt_off).performClick();
        assertFalse(JDApplication.getPreference().isCashButton());
    }

    @Test
    public void liveCommentsListThePlaysAndBindTheScoreBoard() throws Exception {
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date(System.currentTimeMillis() - 86400000L));
        // The activity is started with the game seq built from yesterday's date and the sport
        // "bs".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCommentActivity.class)
                .putExtra("schedule_seq", yesterday + "01").putExtra("sports", "bs");
        LiveCommentActivity activity = Robolectric.buildActivity(LiveCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // More than one row means that plays have been listed.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // A finished game shows the short end label between the scores, and each score is made
        // only of digits.
        assertEquals(activity.getString(R.string.short_game_end), ((TextView) activity.findViewById(R.id.mTvHeaderVS)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.mTvHeaderHomeScore)).getText().toString().matches("\\d+"));
        assertTrue(((TextView) activity.findViewById(R.id.mTvHeaderVisitScore)).getText().toString().matches("\\d+"));
    }
}
