/*
 * Tab clicks go through selectTab. It marks the tapped tab, shows the news segment only on the
 * news tab and replaces the container's fragment; the segment's listener then swaps between the
 * news and SNS lists. onCreate starts the banner and preloads the exit ad. It then starts the cash
 * button, opens a pushed game and chooses between the tutorial and the notice. The tutorial's
 * RESULT_OK clears the first-launch flag and shows the notice. Back first collapses an expanded
 * cash-button dashboard; otherwise it opens the exit dialog.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talralin.ads.nativeads.AdxCloseAdFactory;
import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig;
import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonCallbackHandler;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;

import com.renvidex.android.baseball.fragment.HomeFragment;
import com.renvidex.android.baseball.fragment.MoreFragmentList;
import com.renvidex.android.baseball.fragment.NewsFragmentList;
import com.renvidex.android.baseball.fragment.RankFragment;
import com.renvidex.android.baseball.fragment.ScheduleFragment;
import com.renvidex.android.baseball.fragment.SnsFragmentList;

/**
 * The main screen: five tabs (home, schedule, rank, news/SNS, more) whose fragments replace
 * R.id.main_container. On the first launch it shows the tutorial; while a popup notice is stored
 * and not turned off, it shows the notice popup. A game push stores its game in the intro, and
 * that game opens here once. Leaving it asks first, in the ad library's exit dialog.
 */
public class MainActivity extends UpBaseActivity implements View.OnClickListener {

    /**
     * Only the tutorial's RESULT_OK marks the first launch as done, so a tutorial left any other
     * way shows again on the next launch.
     */
    public static final int REQUEST_TUTORIAL = 1000;
    /** The ad library's slot of the exit dialog (res/raw/adx_mediation.json). */
    private static final String EXIT_AD_UNIT = "exit";

    private TextView[] mTabs;
    private RadioGroup mNewsSegment;
    /**
     * Set when the SDK hands over its button view, and looked up again on back.
     */
    private CashButtonLayout mCashButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_schedule), findViewById(R.id.tab_rank),
                findViewById(R.id.tab_news), findViewById(R.id.tab_more)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mNewsSegment = findViewById(R.id.news_segment);
        // Any checked id other than news_sns loads the news list under tag n, the same tag
        // selectTab uses.
        mNewsSegment.setOnCheckedChangeListener((group, checkedId) ->
                showFragment(checkedId == R.id.news_sns ? SnsFragmentList.newInstance() : NewsFragmentList.newInstance(),
                        checkedId == R.id.news_sns ? "sns" : "n"));

        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was shown.
        if (savedInstanceState == null) {
            selectTab(R.id.tab_home);
        }
        loadBanner();
        // The exit dialog's message comes from resources, and preloading lets an ad be ready
        // before back is pressed.
        AdxCloseAdFactory.init(this, EXIT_AD_UNIT, getString(R.string.exit_message));
        AdxCloseAdFactory.preloadAd();

        startCashButton();
        openPushedGame();
        // The tutorial is launched for a result, so the notice waits until the tutorial has ended.
        if (Preferences.getFirstLaunch(this)) {
            startActivityForResult(new Intent(this, TutorialActivity.class), REQUEST_TUTORIAL);
        } else {
            showNotice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TUTORIAL && resultCode == RESULT_OK) {
            Preferences.setFirstLaunch(this);
            showNotice();
        }
    }

    /**
     * While the cash button is on, signs the user into the cash-button SDK (the member when one is
     * signed in, else the device) and shows its floating button.
     */
    private void startCashButton() {
        // Runs if either the app preference or the SDK's own state says the cash button is on.
        if (!JDApplication.getPreference().isCashButton() && !CashButtonConfig.getCashButtonState()) {
            return;
        }
        // ANDROID_ID may be null; the device user then gets an empty id.
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ZenrovelUserData userData = Preferences.isLogin(this)
                ? new ZenrovelUserData(Preferences.getUserKey(this), Preferences.getNick(this, Preferences.MEMBER_NICK))
                : new ZenrovelUserData(deviceID == null ? "" : deviceID);
        CashButtonChannelingConfig.start(this, userData, new ICashButtonCallbackHandler() {
            @Override
            public void onSuccess() {
                // The -999f positions are passed as they are. The callback keeps the button view
                // for the back check.
                CashButtonChannelingConfig.showCashButton(MainActivity.this, view -> mCashButton = (CashButtonLayout) view, false, -999f, -999f);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void openPushedGame() {
        String gameSeq = Preferences.getGameSeq(this);
        // An empty seq means there is no pending push. Clearing the seq before starting the screen
        // makes the game open only once.
        if (!gameSeq.equals("")) {
            Preferences.setGameSeq(this, "");
            Intent intent = new Intent(this, GameDetailActivity.class);
            intent.putExtra("game_seq", gameSeq);
            startActivity(intent);
        }
    }

    /** The popup notice stored by the intro, unless it is empty or the user turned it off. */
    private void showNotice() {
        if (!Preferences.getNoticeViewUrl(this).equals("") && Preferences.getNoticeViewShow(this)) {
            startActivity(new Intent(this, NoticeDialogActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // an open cash-button dashboard closes first (the button on the screen now: the snooze popup puts a new one back)
        mCashButton = findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME);
        // Only an expanded dashboard consumes back; a collapsed button, or none at all, falls
        // through to the exit dialog.
        if (mCashButton != null && mCashButton.getState() == CashButtonLayout.State.EXPANDED) {
            mCashButton.hideDashBoard();
            return;
        }
        // the tabs replace each other without a back stack, so back leaves the app: its exit button
        // finishes this screen, cancel stays
        AdxCloseAdFactory.showCloseAd(this, null, null);
    }

    @Override
    protected void onDestroy() {
        // Releases what init and preloadAd set up for this screen.
        AdxCloseAdFactory.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    private void selectTab(int id) {
        for (TextView tab : mTabs) {
            // Exactly the tab with the matching id is selected. An unknown id selects none and
            // shows no new fragment.
            tab.setSelected(tab.getId() == id);
        }
        mNewsSegment.setVisibility(id == R.id.tab_news ? View.VISIBLE : View.GONE);
        if (id == R.id.tab_home) {
            showFragment(HomeFragment.newInstance(), "h");
        } else if (id == R.id.tab_schedule) {
            showFragment(ScheduleFragment.newInstance(), "s");
        } else if (id == R.id.tab_rank) {
            showFragment(RankFragment.newInstance(), "r");
        } else if (id == R.id.tab_news) {
            // RadioGroup.check on the already checked id fires no change, so in that case the list
            // is shown directly.
            if (mNewsSegment.getCheckedRadioButtonId() == R.id.news_all) {
                showFragment(NewsFragmentList.newInstance(), "n");
            } else {
                // checking the first choice loads the news through the segment's listener
                mNewsSegment.check(R.id.news_all);
            }
        } else if (id == R.id.tab_more) {
            showFragment(MoreFragmentList.newInstance(), "m");
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets a replace made after onSaveInstanceState go through instead
        // of throwing. That change may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, tag).commitAllowingStateLoss();
    }
}
