/*
 * Shows one baseball game's detail screen: a collapsing header with teams, scores, ranks, inning
 * state, bases, outs and weather, a strip of other games, and five tabs whose fragments share one
 * container. Starting values come from the launching intent. gameDetail then fetches the game, and
 * settingDetailInfo overwrites the stored game fields, redraws the header and refreshes or swaps
 * the tab fragment. One handler runs two message loops: a minute check that waits for the start
 * time, and a faster loop that refetches while the game is live; both start in onResume and stop
 * in onPause. Menu actions toggle game alerts, open the ticket link or load stream URLs, and the
 * cheer tab posts comments through the input bar.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.adapter.TopGameAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.TopLinearLayoutManager;
import com.renvidex.android.baseball.fragment.CheerTeamDialogFragment;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.fragment.GalleryBestFragmentList;
import com.renvidex.android.baseball.fragment.GameSwitchDialogFragment;
import com.renvidex.android.baseball.fragment.HomeFragment;
import com.renvidex.android.baseball.fragment.MatchAnalysisFragmentList;
import com.renvidex.android.baseball.fragment.MatchCheerFragmentList;
import com.renvidex.android.baseball.fragment.MatchLineUpFragmentList;
import com.renvidex.android.baseball.fragment.MatchMainFragmentList;
import com.renvidex.android.baseball.fragment.MatchPrevLineUpFragmentList;
import com.renvidex.android.baseball.fragment.PushConfigDialogFragment;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.GameDetailResponse;
import com.renvidex.android.baseball.model.LiveTVResponse;
import com.renvidex.android.baseball.model.MatchDetail;
import com.renvidex.android.baseball.model.TopGame;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GameDetailActivity extends SubBaseActivity
        implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener {
    public static final String TAG = GameDetailActivity.class.getSimpleName();

    /**
     * Tab positions. They must match the order in which initTabLayout adds tabs, because
     * onTabSelected and settingTab compare getSelectedTabPosition against these values.
     */
    public static final int TAB_TYPE_GAME_INFO = 0;
    public static final int TAB_TYPE_LINE_UP = 1;
    public static final int TAB_TYPE_ANALYSIS = 2;
    public static final int TAB_TYPE_CHEER = 3;
    public static final int TAB_TYPE_GALLERY = 4;

    /**
     * Activity request codes; GALLERY_WRITE is matched in onActivityResult to refresh the gallery
     * fragment after a post.
     */
    public static final int GALLERY_ZOOM = 6000;
    public static final int GALLERY_WRITE = 7000;

    /**
     * Message what codes for mPollingHandler. START/STOP and TIME_START/TIME_STOP control the two
     * loops, while DO and TIME are the steps that do the work and post themselves again.
     */
    public static final int POLLING_START = 0;
    public static final int POLLING_STOP = 1;
    public static final int POLLING_DO = 2;
    public static final int POLLING_TIME_START = 3;
    public static final int POLLING_TIME_STOP = 4;
    public static final int POLLING_TIME = 5;
    /**
     * Gap in seconds between start-time checks; handleMessage multiplies it by 1000, so each
     * recheck is posted 60000 ms later.
     */
    public static final int POLLING_TIME_DELAYED_SECOND = 60;

    /**
     * Filled only from the detail response; read by the ticket menu item, the live screen and the
     * gallery tab, so they are null until the first response arrives.
     */
    private String mTicketLink;
    private String mLiveTvName;
    private String mLeagueSeq;

    /**
     * Current game keys and names. They start from the intent, are replaced when another game is
     * picked in the top strip, and are overwritten again by each detail response, so readers see
     * the last loaded game.
     */
    private String mScheduleInfoSeq;
    private String mHomeTeamSeq;
    private String mAwayTeamSeq;
    private String mHomeTeamName;
    private String mAwayTeamName;

    /**
     * Title from the intent; shown until settingDetailInfo replaces the action bar title with the
     * game date.
     */
    private String mTitle;

    /**
     * Scores from the intent or from a game picked in the strip; only initTeamInfo shows them,
     * while later redraws read scores straight from the detail response.
     */
    private int mHomeTeamScore;
    private int mAwayTeamScore;

    /**
     * Start time as a decimal string of seconds from the response; stays null until the first
     * response, which isGamming treats as already started.
     */
    private String mGameTimestamp;
    /**
     * State code of the game. checkIntent turns a missing extra into an empty string, so the many
     * equals calls on it never see null.
     */
    private String mGameState;
    /**
     * Copies of the last gameDetail arguments; the response callback uses its own captured
     * parameters rather than these.
     */
    boolean isMain;
    boolean isShowLoading;
    /**
     * Seconds between live refetches; 10 until initData replaces it with the stored refresh
     * preference.
     */
    private int mPollingDelaySeconds = 10;

    private AppBarLayout mAppbarLayout;
    /**
     * Cached total scroll range of the app bar, the divisor in onOffsetChanged; 0 means not
     * measured yet and makes onOffsetChanged read it again.
     */
    private int mMaxScrollSize;
    private Toolbar mToolbar;

    private LinearLayout inputContainer;

    private TextView btnCheerTeamSelect;
    private EditText userInput;
    private LinearLayout btnContainer;
    private TextView btnCheerSend;

    private TextView stadium;

    private TextView gameState;

    private TextView mvpPlayer;

    private ImageView outCount;
    private ImageView baseState;

    private ImageView stadiumWeather;

    private LinearLayout slideBaseContainer;
    private RelativeLayout targetBaseContainer;
    private CompatOutlinedTextView slideHomeTeam;
    private TextView slideHomeScore;
    private TextView slideHomeRank;
    private TextView slideDash;
    private CompatOutlinedTextView slideAwayTeam;
    private TextView slideAwayScore;
    private TextView slideAwayRank;
    private ImageView slideHomeAttack;
    private ImageView slideAwayAttack;
    private RelativeLayout mCollapseContainer;
    /**
     * Factor that turns the app bar offset into the Y shift of team names, scores and dash; 0.36
     * by default and 0.26 while the top strip or post-season title is shown.
     */
    private float mMultiplier = 0.36f;

    private RecyclerView mTopRecyclerView;
    private TopLinearLayoutManager mLayoutManager;
    private TopGameAdapter mTopAdapter;
    private LinearLayout mTopRecyclerViewContainer;

    private ConstraintLayout mPostContainer;
    private TextView mPostTitle;

    private TabLayout mTabLayout;

    private ImageView awayLogo;
    private ImageView homeLogo;


    private ProgressBar indicator;


    /**
     * Last detail and live comment payloads, kept so selecting the first tab can rebuild its
     * fragment without a new request; null until the first response.
     */
    private GameDetailResponse.DetailInfo mDetailInfo = null;
    private GameDetailResponse.LiveComment mLiveComment = null;


    /**
     * Retry dialogs. The cheer and stream ones are built once in initDialog; the push one is
     * rebuilt on every setGamePush call so its retry reuses that call's token.
     */
    private ConfirmDialogFragment mRegistryErrorDialog;
    private ConfirmDialogFragment mScheduleErrorDialog;
    private ConfirmDialogFragment mGamePushErrorDialog;


    /**
     * Built with only a callback, so it binds to the looper of the thread that constructs the
     * activity and runs each step on the same thread as the views. Returning false lets the
     * handler's own handleMessage run after the callback.
     */
    private Handler mPollingHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case POLLING_START: {
                    Log.d(TAG, "POLLING_START");
                    // Starts the live chain at once; each DO step then posts the next one itself.
                    mPollingHandler.sendEmptyMessage(POLLING_DO);
                    break;
                }
                case POLLING_STOP: {
                    Log.d(TAG, "POLLING_STOP");
                    // Only a pending DO is removed; a fetch already in flight still completes and
                    // updates the screen.
                    mPollingHandler.removeMessages(POLLING_DO);
                    break;
                }
                case POLLING_DO: {
                    Log.d(TAG, "POLLING_DO");
                    // States "e" and "c" end the chain: no fetch and no new DO is posted, so the
                    // loop dies out. It also dies if the start time is still ahead.
                    if (!"e".equals(mGameState) && !"c".equals(mGameState)) {
                        if (isGamming()) {
                            // loading false keeps the indicator hidden and leaves the analysis,
                            // cheer and gallery tabs alone; mainTab false refreshes the current
                            // tab instead of jumping to the first.
                            gameDetail(false, false);

                            // Example: with a refresh preference of 10 the next DO is posted 10000
                            // ms later.
                            mPollingHandler.sendEmptyMessageDelayed(POLLING_DO, mPollingDelaySeconds * 1000);
                        }
                    }
                    break;
                }
                case POLLING_TIME_START: {
                    Log.d(TAG, "POLLING_TIME_START");
                    mPollingHandler.sendEmptyMessage(POLLING_TIME);
                    break;
                }
                case POLLING_TIME_STOP: {
                    Log.d(TAG, "POLLING_TIME_STOP");
                    mPollingHandler.removeMessages(POLLING_TIME);
                    break;
                }
                // 1분마다 동작하게
                case POLLING_TIME: {
                    Log.d(TAG, "POLLING_TIME");
                    // Once the start time has passed, this check hands over to the live chain and
                    // stops posting itself; until then it posts another check a minute later. The
                    // hasMessages test keeps a second DO chain from starting.
                    if (!"e".equals(mGameState) && !"c".equals(mGameState)) {
                        if (isGamming()) {
                            if (!mPollingHandler.hasMessages(POLLING_DO)) {
                                startPollingMessage();
                            }
                        } else {
                            mPollingHandler.sendEmptyMessageDelayed(POLLING_TIME, POLLING_TIME_DELAYED_SECOND * 1000);
                        }
                    }
                    break;
                }
            }
            return false;
        }
    });


    /**
     * Reports whether the start time has been reached. The timestamp is in seconds and is scaled
     * to milliseconds, so "100" becomes 100000 ms since the epoch. A null timestamp, as before the
     * first response, counts as started; a non-numeric one makes Long.parseLong throw.
     */
    private boolean isGamming() {
        if (mGameTimestamp == null) {
            return true;
        }
        Date now = new Date();  // 현재 날짜/시간
        Date game = new Date();
        game.setTime((Long.parseLong(mGameTimestamp))*1000);
        if (now.getTime() < game.getTime()) {
            return false;
        }
        return true;
    }

    /**
     * Order matters: init binds views before anything touches them, and checkIntent fills the game
     * fields that the toolbar, header, tabs and cheer bar read. The first gameDetail call comes
     * last, with indicator and main tab on, so its response supplies the first tab's fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_detail);

        init();

        checkIntent(getIntent());

        initToolbar();

        initRecyclerView();

        initData();

        initTeamInfo();

        initTabLayout();

        initCheerInputContainer();

        initDialog();

        gameDetail(true, true);

        loadBanner();
    }

    /**
     * Both start helpers return early when their step is already queued, so repeated resumes do
     * not double the loops.
     */
    @Override
    public void onResume() {
        super.onResume();

        startTimePollingMessage();
        startPollingMessage();
    }

    @Override
    public void onPause() {
        // The stops are sent as messages, so they take effect after any message already ahead of
        // them in the queue.
        stopTimePollingMessage();
        stopPollingMessage();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the soft keyboard tied to the cheer input before the window goes away;
        // getSystemService may return null, hence the check.
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if(manager != null) {
            manager.hideSoftInputFromWindow(userInput.getWindowToken(), 0);
        }

        super.onDestroy();
    }

    /**
     * In each dialog the right button dismisses it and repeats the failed request; the left button
     * has an empty handler.
     */
    private void initDialog() {
        mRegistryErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(final String tag) {
            }

            @Override
            public void onRightClicked(final String tag) {
                mRegistryErrorDialog.dismiss();
                regisCheer();
            }
        });
        mScheduleErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(final String tag) {
            }

            @Override
            public void onRightClicked(final String tag) {
                mScheduleErrorDialog.dismiss();
                scheduleLiveUrl();
            }
        });
    }

    /**
     * Binds every view and wires the clicks; the refresh button stays local because only its
     * listener needs it. The activity is the offset listener, so onOffsetChanged can fire as soon
     * as the app bar lays out.
     */
    private void init() {
        mAppbarLayout = findViewById(R.id.appbar);
        mToolbar = findViewById(R.id.toolbar);
        mCollapseContainer = findViewById(R.id.collapse_container);
        mTopRecyclerView = findViewById(R.id.top_recycler_view);
        mTopRecyclerViewContainer = findViewById(R.id.top_recycler_view_container);
        mPostContainer = findViewById(R.id.activity_game_detail_post_container);
        mPostTitle  = findViewById(R.id.activity_game_detail_post_title);
        targetBaseContainer = findViewById(R.id.targer_base_container);
        stadium = findViewById(R.id.stadium);
        gameState = findViewById(R.id.game_state);
        outCount = findViewById(R.id.out_count);
        mvpPlayer = findViewById(R.id.mvp_player);
        baseState = findViewById(R.id.base_state);
        stadiumWeather = findViewById(R.id.stadium_weather);
        slideBaseContainer = findViewById(R.id.slide_base_container);
        slideHomeTeam = findViewById(R.id.slide_home_team);
        slideHomeAttack = findViewById(R.id.home_attack);
        slideHomeScore = findViewById(R.id.slide_home_score);
        slideHomeRank = findViewById(R.id.slide_home_rank);
        slideDash = findViewById(R.id.dash);
        slideAwayAttack = findViewById(R.id.away_attack);
        slideAwayScore = findViewById(R.id.slide_away_score);
        slideAwayRank = findViewById(R.id.slide_away_rank);
        slideAwayTeam = findViewById(R.id.slide_away_team);
        homeLogo = findViewById(R.id.home_logo);
        awayLogo = findViewById(R.id.away_logo);

        mTabLayout = findViewById(R.id.tabs);

        inputContainer = findViewById(R.id.input_container);
        btnCheerTeamSelect = findViewById(R.id.btn_cheer_team_select);
        userInput = findViewById(R.id.user_input);
        btnContainer = findViewById(R.id.btn_container);
        btnCheerSend = findViewById(R.id.btn_cheer_send);
        ImageView btnRefresh = findViewById(R.id.btn_refresh);

        indicator = findViewById(R.id.indicator);

        mAppbarLayout.addOnOffsetChangedListener(this);

        btnCheerTeamSelect.setOnClickListener(this);
        btnCheerSend.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }
    private void initData() {
        // Read before the first layout pass, so this can be 0; onOffsetChanged reads the range
        // again in that case.
        mMaxScrollSize = mAppbarLayout.getTotalScrollRange();
        // The stored preference must be an integer string, or Integer.parseInt throws.
        mPollingDelaySeconds = Integer.parseInt(Preferences.getDetailRefreshSec(this));
    }

    /**
     * Starts with the bar hidden, since only the cheer tab shows it, and with the stored cheer
     * team cleared. It then preselects the user's own team if that team plays here, so checkIntent
     * must already have set both team seqs.
     */
    private void initCheerInputContainer() {
        inputContainer.setVisibility(View.GONE);
        Preferences.setCheerMyTeamSeq(this, "");
        String teamSeq = Preferences.getMyTeamSeq(this);
        // An empty team seq is rejected first, because checkIntent turns missing team extras into
        // empty strings that would otherwise match it.
        if (!teamSeq.equals("") && (teamSeq.equals(mHomeTeamSeq) || teamSeq.equals(mAwayTeamSeq))) {
            Preferences.setCheerMyTeamSeq(this, teamSeq);
            btnCheerTeamSelect.setText(Preferences.getMyTeamName(this));
            btnCheerTeamSelect.setBackgroundColor(ResourcesCompat.getColor(getResources(), Utils.getTeamColor(Preferences.getCheerMyTeamSeq(this)), null));
            btnCheerTeamSelect.setTextColor(Color.WHITE);
        }

        // Send starts disabled. The watcher enables it with the accent colors as soon as the field
        // holds any character, spaces included; onClick trims and rejects blank text.
        btnCheerSend.setEnabled(false);
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (userInput.getText().length() == 0) {
                    btnCheerSend.setEnabled(false);
                    btnCheerSend.setTextColor(ResourcesCompat.getColor(getResources(), R.color.cheer_button_color, null));
                    btnContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cheer_button_bg_color, null));
                } else {
                    btnCheerSend.setEnabled(true);
                    btnCheerSend.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                    btnContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Adds five tabs in TAB_TYPE order, and the second label depends on whether the state is "a".
     * The listener is attached after the tabs, so the automatic selection of the first tab swaps
     * in no fragment; that first fragment comes from settingTab when the detail arrives.
     */
    private void initTabLayout() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_1));
        if (mGameState.equalsIgnoreCase("a")) {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_2));
        } else  {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_2_2));
        }
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_3));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_4));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.detail_tab_text_5));
        mTabLayout.requestLayout();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hides the cheer bar on every switch; only the cheer case shows it again.
                inputContainer.setVisibility(View.GONE);
                switch (tab.getPosition()){
                    case TAB_TYPE_GAME_INFO:
                        // Passes the cached detail and comment, which stay null until the first
                        // response. commitAllowingStateLoss lets the swap run even after state is
                        // saved.
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchMainFragmentList.newInstance(mScheduleInfoSeq, mDetailInfo, mLiveComment), "m").commitAllowingStateLoss();
                        break;

                    case TAB_TYPE_LINE_UP:
                        // State "a" picks the pre-game lineup fragment; any other state picks the
                        // lineup fragment that also receives team names and state.
                        if (mGameState.equals("a")) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchPrevLineUpFragmentList.newInstance(mScheduleInfoSeq), "p").commitAllowingStateLoss();
                        } else {
                            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchLineUpFragmentList.newInstance(mScheduleInfoSeq, mHomeTeamName, mAwayTeamName, mGameState), "l").commitAllowingStateLoss();
                        }
                        break;

                    case TAB_TYPE_ANALYSIS:
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchAnalysisFragmentList.newInstance(mScheduleInfoSeq), "a").commitAllowingStateLoss();
                        break;

                    case TAB_TYPE_CHEER:
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchCheerFragmentList.newInstance(mScheduleInfoSeq), "c").commitAllowingStateLoss();
                        inputContainer.setVisibility(View.VISIBLE);
                        break;

                    case TAB_TYPE_GALLERY:
                        // The gallery gets the "detail" source plus both teams and the league seq,
                        // which is null before the first response.
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, GalleryBestFragmentList.newInstance("detail", mHomeTeamSeq, mAwayTeamSeq, mHomeTeamName, mAwayTeamName, mLeagueSeq), "g").commitAllowingStateLoss();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    /**
     * Fills the header from intent values before any response. States "a" and "c" get empty score
     * text; others show the intent scores, which default to 0.
     */
    private void initTeamInfo() {
        slideHomeTeam.setText(mHomeTeamName);
        slideAwayTeam.setText(mAwayTeamName);
        if (mGameState.equals("a") || mGameState.equals("c")) {
            slideHomeScore.setText("");
            slideAwayScore.setText("");
        } else {
            slideHomeScore.setText(String.valueOf(mHomeTeamScore));
            slideAwayScore.setText(String.valueOf(mAwayTeamScore));
        }

        Picasso.with(homeLogo.getContext()).load(Utils.getTeamLogoImage(mHomeTeamSeq)).into(homeLogo);
        Picasso.with(awayLogo.getContext()).load(Utils.getTeamLogoImage(mAwayTeamSeq)).into(awayLogo);
    }
    /**
     * Sets up the horizontal strip of other games, with dividers inset 10 dp from top and bottom.
     */
    private void initRecyclerView() {
        mLayoutManager = new TopLinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTopRecyclerView.setLayoutManager(mLayoutManager);
        mTopRecyclerView.addItemDecoration(new HoriDividerItemDecoration(this, Utils.dpToPx(this, 10)));
        mTopAdapter = new TopGameAdapter();
        mTopRecyclerView.setAdapter(mTopAdapter);
        mTopAdapter.setOnClickedListener(new TopGameAdapter.OnClickedListener() {
            @Override
            public void onListClicked(TopGame item, RecyclerView.ViewHolder viewHolder, PointF pointF, int position) {

                // 게임 정보 없는 경우
                if (item.getAway_team_name().equals("미정") && item.getHome_team_name().equals("미정")){
                    // Both names equal to that literal means no detail exists for the game; the
                    // dialog only informs and both of its handlers are empty.
                    String rightString = getString(R.string.cancel);
                    String leftString = getString(R.string.ok);

                    ConfirmDialogFragment dlg = ConfirmDialogFragment.newInstance(getString(R.string.no_game_detail_message), rightString, leftString, false);
                    dlg.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(final String tag) {
                        }

                        @Override
                        public void onRightClicked(final String tag) {

                        }
                    });
                    dlg.setCancelable(false);
                    GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(dlg, "detail").commit();
                } else {
                    String rightString = getString(R.string.cancel);
                    String leftString = getString(R.string.ok);

                    // Otherwise asks whether to switch games; only the right button acts.
                    GameSwitchDialogFragment dlg = GameSwitchDialogFragment.newInstance(getString(R.string.othre_team_detail_team, item.getAway_team_name(), item.getHome_team_name()), getString(R.string.othre_team_detail_message), rightString, leftString, true);
                    dlg.setOnClickListener(new GameSwitchDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(final String tag) {

                        }

                        @Override
                        public void onRightClicked(final String tag) {
                            // Switches the screen to the picked game in place. The fields are
                            // overwritten before the fetch, so the request and the tab code use
                            // the new schedule seq and state.
                            mScheduleInfoSeq = item.getSchedule_info_seq();
                            mGameState = item.getState();
                            mHomeTeamSeq = item.getHome_team_info_seq();
                            mAwayTeamSeq = item.getAway_team_info_seq();
                            mHomeTeamName = item.getHome_team_name();
                            mAwayTeamName = item.getAway_team_name();

                            // A cheer team from the old game is cleared when it is in neither team
                            // of the new one, and the picker returns to its default look.
                            String cheerTeamSeq = Preferences.getCheerMyTeamSeq(GameDetailActivity.this);
                            if (!cheerTeamSeq.equals(mHomeTeamSeq) && !cheerTeamSeq.equals(mAwayTeamSeq)) {
                                Preferences.setCheerMyTeamSeq(GameDetailActivity.this, "");
                                btnCheerTeamSelect.setText(R.string.team_select);
                                btnCheerTeamSelect.setBackgroundColor(Color.WHITE);
                                btnCheerTeamSelect.setTextColor(Color.parseColor("#FFC1C1C1"));
                            }

                            // Null or empty scores count as 0, so "" gives 0 and "7" gives 7; any
                            // other non-numeric text makes parseInt throw.
                            int homeScore = 0;
                            if (item.getHome_score() != null && !item.getHome_score().isEmpty()) {
                                homeScore = Integer.parseInt(item.getHome_score());
                            }
                            int awayScore = 0;
                            if (item.getAway_score() != null && !item.getAway_score().isEmpty()) {
                                awayScore = Integer.parseInt(item.getAway_score());
                            }

                            mHomeTeamScore = homeScore;
                            mAwayTeamScore = awayScore;

                            // Full reload with indicator and a jump to the first tab; the response
                            // then replaces title, logos and header.
                            gameDetail(true, true);
                        }
                    });
                    dlg.setCancelable(false);
                    GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(dlg, "detail").commit();
                }

                // Logged for every strip click, whichever dialog appears.
                logFirebaseClick("게임상세_다른게임");
            }
        });
    }
    /**
     * Shows the intent title with a custom back arrow; settingDetailInfo later sets the game date
     * as title.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_top_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(mTitle);
        }

        mToolbar.setTitleTextColor(Color.WHITE);
    }
    /**
     * Reads the launch extras. Missing state and team seqs become empty strings because later code
     * calls equals on them directly; title, names and schedule seq may stay null, and missing
     * scores default to 0.
     */
    private void checkIntent(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mScheduleInfoSeq = intent.getStringExtra("game_seq");
        mGameState = intent.getStringExtra("game_state");
        mHomeTeamSeq = intent.getStringExtra("home_team_seq");
        mAwayTeamSeq = intent.getStringExtra("away_team_seq");
        mHomeTeamName = intent.getStringExtra("home_team_name");
        mAwayTeamName = intent.getStringExtra("away_team_name");
        mHomeTeamScore = intent.getIntExtra("home_team_score", 0);
        mAwayTeamScore = intent.getIntExtra("away_team_score", 0);

        if (mGameState == null) {
            mGameState = "";
        }
        if (mHomeTeamSeq == null) {
            mHomeTeamSeq = "";
        }
        if (mAwayTeamSeq == null) {
            mAwayTeamSeq = "";
        }


    }

    /**
     * Local copies of the team seqs are handed to the team picker.
     */
    @Override
    public void onClick(View v) {
        String awayTeamSeq = mAwayTeamSeq;
        String homeTeamSeq = mHomeTeamSeq;

        switch (v.getId()) {
            case R.id.btn_cheer_send:
                // Posting needs login, then a chosen cheer team, then text that is not blank after
                // trimming; the first step that is missing decides what the user sees.
                if(Preferences.isLogin(this)) {
                    if (Preferences.getCheerMyTeamSeq(this).equals("")) {
                        showCheerTeamSelectDialog(awayTeamSeq, homeTeamSeq);
                    } else {
                        if (userInput.getText() == null || userInput.getText().toString().trim().length() <= 0) {
                            Toast.makeText(getApplicationContext(), R.string.comment_hint, Toast.LENGTH_SHORT).show();
                        } else {
                            regisCheer();
                        }
                    }
                } else {
                    showLoginDialog();
                }

                logFirebaseClick("게임상세_응원글_작성");
                break;

            case R.id.btn_cheer_team_select:
                showCheerTeamSelectDialog(awayTeamSeq, homeTeamSeq);
                break;

            case R.id.btn_refresh:
                // Compares the state view's text, not mGameState, with "e" and "c"; when neither
                // matches, the current tab is refreshed with the indicator and no jump to the
                // first tab.
                if (!gameState.getText().equals("e") && !gameState.getText().equals("c")) {
                    gameDetail(true, false);
                }
                logFirebaseClick("게임상세_새로고침");
                break;
        }
    }

    /**
     * Opens login with request code 9000, which onActivityResult uses to reset the cheer team and
     * reload the cheer list.
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GameDetailActivity.this);
        builder.setMessage(R.string.log_in_message)
                .setCancelable(false)
                .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(GameDetailActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 9000);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
    }

    /**
     * The left choice stores the returned seq and labels the picker with the away name, the right
     * one with the home name. Either way the cheer list is reloaded if the cheer tab fragment is
     * on screen.
     */
    private void showCheerTeamSelectDialog(String awayTeamSeq, String homeTeamSeq) {
        CheerTeamDialogFragment teamDlg = CheerTeamDialogFragment.newInstance(awayTeamSeq, homeTeamSeq, true);
        teamDlg.setOnClickListener(new CheerTeamDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(final String teamSeq) {
                Preferences.setCheerMyTeamSeq(GameDetailActivity.this, teamSeq);
                btnCheerTeamSelect.setText(mAwayTeamName);
                btnCheerTeamSelect.setBackgroundColor(ResourcesCompat.getColor(getResources(), Utils.getTeamColor(Preferences.getCheerMyTeamSeq(GameDetailActivity.this)), null));
                btnCheerTeamSelect.setTextColor(Color.parseColor("#FF000D21"));
                Fragment f = GameDetailActivity.this.getSupportFragmentManager().findFragmentById(R.id.detail_container);
                if(f instanceof MatchCheerFragmentList) {
                    ((MatchCheerFragmentList)f).refreshCheer(false);
                }
            }

            @Override
            public void onRightClicked(final String teamSeq) {
                Preferences.setCheerMyTeamSeq(GameDetailActivity.this, teamSeq);
                btnCheerTeamSelect.setText(mHomeTeamName);
                btnCheerTeamSelect.setBackgroundColor(ResourcesCompat.getColor(getResources(), Utils.getTeamColor(Preferences.getCheerMyTeamSeq(GameDetailActivity.this)), null));
                btnCheerTeamSelect.setTextColor(Color.parseColor("#FF000D21"));
                Fragment f = GameDetailActivity.this.getSupportFragmentManager().findFragmentById(R.id.detail_container);
                if(f instanceof MatchCheerFragmentList) {
                    ((MatchCheerFragmentList)f).refreshCheer(false);
                }
            }
        });
        // Unlike the game-switch dialogs, this picker can be dismissed without a choice.
        teamDlg.setCancelable(true);
        GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(teamDlg, "team").commit();
    }

    /**
     * Posts the trimmed comment with user key, member id and cheer team for the current game. Code
     * "00" hides the keyboard, clears the input, reloads the shown cheer list and shows the server
     * message; other codes only hide the indicator. Errors with a body and network failures show
     * the retry dialog, whose retry calls this again and re-reads the input.
     */
    private void regisCheer() {
        indicator.setVisibility(View.VISIBLE);
        // A new client and Retrofit instance are built for each call, with 10 s to connect and 30
        // s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        String user_key = Preferences.getUserKey(this);
        String user_id = Preferences.getUserInfo(this, "id");
        String teamSeq = Preferences.getCheerMyTeamSeq(this);
        String comment = userInput.getText().toString().trim();

        Preferences.getUserInfo(this, "personal");



        // Sent as a field map next to the schedule seq; "a" is the os value also sent by
        // gameDetail and setGamePush.
        Map<String, String> map = new HashMap<>();

        map.put("os", "a");
        map.put("version", Constants.VERSION);
        map.put("user_key", user_key);
        map.put("member_id", user_id);
        map.put("team_info_seq", teamSeq);
        map.put("comment", comment);

        API api = retrofit.create(API.class);
        Call<CommonResponse> call = api.regisCheer(mScheduleInfoSeq, map);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse body = response.body();
                    if (body != null) {
                        // Only code "00" counts as posted.
                        if (body.getCode().equals("00")) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if(imm != null) {
                                imm.hideSoftInputFromWindow(userInput.getWindowToken(), 0);
                            }
                            userInput.setText("");

                            Fragment f = GameDetailActivity.this.getSupportFragmentManager().findFragmentById(R.id.detail_container);
                            if(f instanceof MatchCheerFragmentList) {
                                ((MatchCheerFragmentList)f).refreshCheer(false);
                            }

                            Toast.makeText(getApplicationContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The isAdded check keeps the shared dialog from being added twice when errors
                    // overlap.
                    if (response.errorBody() != null && mRegistryErrorDialog != null && !mRegistryErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mRegistryErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (mRegistryErrorDialog != null && !mRegistryErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mRegistryErrorDialog, "error").commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fetches the current game. loading shows the indicator and lets the tab fragments reload;
     * mainTab decides whether the response jumps to the first tab. Retrofit delivers these
     * callbacks on the main thread on Android, so they can touch views. Failures and empty bodies
     * only hide the indicator and leave the screen as it was.
     */
    private void gameDetail(boolean loading, boolean mainTab) {
        isShowLoading = loading;
        isMain = mainTab;
        if (loading)
            indicator.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        String user_key = Preferences.getUserKey(this);

        API api = retrofit.create(API.class);
        Call<GameDetailResponse> call = api.gameDetail(mScheduleInfoSeq, user_key, "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<GameDetailResponse>() {
            @Override
            public void onResponse(Call<GameDetailResponse> call, Response<GameDetailResponse> response) {
                if (response.isSuccessful()) {
                    GameDetailResponse body = response.body();
                    if (body != null) {
                        settingData(body.getData(), mainTab, loading);
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GameDetailResponse> call, Throwable t) {
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null data block leaves the screen untouched.
     */
    private void settingData(final GameDetailResponse.Data data, boolean mainTab, boolean loading) {
        if (data == null) {
            return;
        }

        settingDetailInfo(data.getDetail_info(), data.getLiveComment(), mainTab, loading);
    }

    /**
     * Applies one response: caches the payloads, stamps the live comment with the game state,
     * overwrites the game fields, then redraws. showGameState and showLogoAndName must run before
     * showSlide, which copies the state view's text and compares the attacking team with
     * mHomeTeamSeq.
     */
    private void settingDetailInfo(final GameDetailResponse.DetailInfo detailInfo, GameDetailResponse.LiveComment liveComment, boolean mainTab, boolean loading) {
        if (detailInfo == null)
            return;

        mDetailInfo = detailInfo;
        mLiveComment = liveComment;
        if (mLiveComment != null) {
            mLiveComment.setState(detailInfo.getState());
        }


        // Title 설정.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(detailInfo.getGame_date());
        }

        // The server's seq replaces the current one, so later polls follow whichever game the
        // server returned.
        mScheduleInfoSeq = detailInfo.getSchedule_info_seq();
        mTicketLink = detailInfo.getTicket_link();
        mGameTimestamp = detailInfo.getGame_timestamp();

        mGameState = detailInfo.getState();
        mLiveTvName = detailInfo.getLive_tv();
        mLeagueSeq = detailInfo.getLeague_info_seq();

        // Runs after the fields are updated, so the fragments see the new state and schedule seq.
        settingTab(detailInfo, liveComment, mainTab, loading);

        showScoreColor(detailInfo);
        showGameState(detailInfo.getInning());
        showLogoAndName(detailInfo);
        showRank(detailInfo.getRank());
        showSlide(detailInfo);
        showBaseAndWeatherAndOutCount(detailInfo);
        stadium.setText(detailInfo.getHome_area());

        // On a resumed screen, "a" starts the minute check for the start time, and "i" starts live
        // polling. Both helpers ignore the call if their loop is already queued.
        boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (resumed && "a".equals(mGameState)) {
            startTimePollingMessage();
        } else if (resumed && "i".equals(mGameState)) {
            startPollingMessage();
        }
        // The live comment line is shown as the MVP text only for state "e"; every other state
        // clears it.
        mvpPlayer.setText("e".equals(mGameState) ? detailInfo.getLive_comment() : "");

        // Tabs are built with the state known at launch; this relabels the lineup tab once the
        // state leaves "a", and nothing sets the label back.
        if (!"a".equals(mGameState)) {
            mTabLayout.getTabAt(TAB_TYPE_LINE_UP).setText(R.string.detail_tab_text_2_2);
        }

        // 포스트 시즌인지 체크
        // 아닌 경우 기타 경기 노출
        String post_state = Preferences.getSeasonState(this);
        // In post-season the strip container holds the season title instead of the game list, so
        // the response's other-game list is ignored.
        if (post_state.equalsIgnoreCase("post")) {
            mTopRecyclerViewContainer.setVisibility(View.VISIBLE);
            mPostContainer.setVisibility(View.VISIBLE);
            mTopRecyclerView.setVisibility(View.GONE);
            showPostTitle();

        }
        else {
            mPostContainer.setVisibility(View.GONE);
            mTopRecyclerView.setVisibility(View.VISIBLE);
            settingOtherGameState(detailInfo.getOther_game_state());
        }
    }

    /**
     * Builds "<year> <title>" from the start timestamp in seconds, formatted with the Korean
     * locale. A null or non-numeric timestamp makes parseLong throw NumberFormatException, and
     * then only the title is shown.
     */
    private void showPostTitle() {
        try {
            Date date = new Date(Long.parseLong(mGameTimestamp) * 1000L);
            SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.KOREAN);
            mPostTitle.setText(String.format("%s %s", format.format(date), getString(R.string.post_season_eng_title)));

        } catch (NumberFormatException e) {
            mPostTitle.setText(getString(R.string.post_season_eng_title));
        }

        // Posted so it runs after the next layout pass, when the taller app bar has a new scroll
        // range; the offset multiplier drops to 0.26 while the container's parallax factor is set
        // to 0.36.
        mAppbarLayout.post(new Runnable() {
            @Override
            public void run() {
                mMaxScrollSize = mAppbarLayout.getTotalScrollRange();
                mMultiplier = 0.26f;
                ((CollapsingToolbarLayout.LayoutParams) mCollapseContainer.getLayoutParams()).setParallaxMultiplier(0.36f);
            }
        });
    }


    /**
     * Chooses what Utils draws by state. "i" shows the bases from getBaseInfo and the out count,
     * or empty bases and 0 outs when the detail block is missing; "e" gives empty bases; any other
     * state passes the weather, null bases and 9 outs.
     */
    private void showBaseAndWeatherAndOutCount(GameDetailResponse.DetailInfo detailInfo) {
        String base = null;
        int out = 9;
        String weather = null;

        // 진행
        if ("i".equals(mGameState)) {
            if (detailInfo.getDetail() != null) {
                base = getBaseInfo(detailInfo.getDetail());
                out = detailInfo.getDetail().getOuts();
            } else {
                base = "";
                out = 0;
            }
        }
        // 종료
        else if ("e".equals(mGameState)) {
            base = "";
        }
        // 예정, 우천취소, etc
        else {
            weather = detailInfo.getWeather();
        }

        Utils.setStadiumWeather(stadiumWeather, weather);
        Utils.setBaseState(baseState, base);
        Utils.setOutCount(outCount, out);
    }
    private void showSlide(GameDetailResponse.DetailInfo detailInfo) {


        // "e" puts a large dash between the scores; other states show the text showGameState just
        // set, at a smaller size (27 versus 20 sp).
        if ("e".equals(mGameState)) {
            slideDash.setText("-");
            slideDash.setTextSize(27.0f);
        } else {
            slideDash.setText(gameState.getText());
            slideDash.setTextSize(20.0f);

        }

        // Only in state "i" does an arrow mark the attacking side: home when its seq matches the
        // attacking seq, away in every other case.
        if ("i".equals(mGameState)) {
            if (detailInfo.getAttack_team_info_seq().equals(mHomeTeamSeq)) {
                slideHomeAttack.setVisibility(View.VISIBLE);
                slideAwayAttack.setVisibility(View.INVISIBLE);
            } else {
                slideHomeAttack.setVisibility(View.INVISIBLE);
                slideAwayAttack.setVisibility(View.VISIBLE);
            }
        } else {
            slideHomeAttack.setVisibility(View.INVISIBLE);
            slideAwayAttack.setVisibility(View.INVISIBLE);
        }

        // Same rule as initTeamInfo: "a" and "c" show no scores, while others use the response's
        // scores.
        if (mGameState.equals("a") || mGameState.equals("c")) {
            slideHomeScore.setText("");
            slideAwayScore.setText("");
        } else {
            slideHomeScore.setText(String.valueOf(detailInfo.getHome_score()));
            slideAwayScore.setText(String.valueOf(detailInfo.getAway_score()));
        }
    }
    private void showGameState(String inning) {
        Utils.setGameState(gameState, mGameState, inning, false, "");
    }
    /**
     * Overwrites team keys and names with the response, which matters after a switch from the
     * strip, then reloads both logos.
     */
    private void showLogoAndName(GameDetailResponse.DetailInfo detailInfo) {
        mHomeTeamSeq = detailInfo.getHome_team_info_seq();
        mHomeTeamName = detailInfo.getHome_team_name();
        mAwayTeamSeq = detailInfo.getAway_team_info_seq();
        mAwayTeamName = detailInfo.getAway_team_name();

        slideHomeTeam.setText(mHomeTeamName);
        slideAwayTeam.setText(mAwayTeamName);

        Picasso.with(homeLogo.getContext()).load(Utils.getTeamLogoImage(mHomeTeamSeq)).into(homeLogo);
        Picasso.with(awayLogo.getContext()).load(Utils.getTeamLogoImage(mAwayTeamSeq)).into(awayLogo);
    }
    /**
     * Example: home 5 and away 3 give home the win color and away the lose color; equal scores, 0
     * to 0 included, give both the draw color.
     */
    private void showScoreColor(GameDetailResponse.DetailInfo detailInfo) {
        if (detailInfo.getHome_score() > detailInfo.getAway_score()) {
            slideHomeScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.win_color, null));
            slideAwayScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.lose_color, null));
        } else if (detailInfo.getHome_score() < detailInfo.getAway_score()) {
            slideHomeScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.lose_color, null));
            slideAwayScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.win_color, null));
        } else {
            slideHomeScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.draw_color, null));
            slideAwayScore.setTextColor(ResourcesCompat.getColor(getResources(), R.color.draw_color, null));
        }
    }
    /**
     * A null list leaves the strip as it was, while an empty list clears it and hides the
     * container. The layout manager gets the item count before the adapter is filled.
     */
    private void settingOtherGameState(List<TopGame> topGameList) {
        if (topGameList == null)
            return;

        mTopAdapter.clearItem();
        mLayoutManager.setItemCount(topGameList.size());
        mTopAdapter.addAllItem(topGameList);

        if (topGameList.size() > 0) {
            mTopRecyclerViewContainer.setVisibility(View.VISIBLE);
            // After the visibility change the post reads the new scroll range once layout has run;
            // a shown strip uses multiplier 0.26, a hidden one 0.36.
            mAppbarLayout.post(new Runnable() {
                @Override
                public void run() {
                    mMaxScrollSize = mAppbarLayout.getTotalScrollRange();
                    mMultiplier = 0.26f;
                    ((CollapsingToolbarLayout.LayoutParams) mCollapseContainer.getLayoutParams()).setParallaxMultiplier(0.36f);
                }
            });
        } else {
            mTopRecyclerViewContainer.setVisibility(View.GONE);
            mAppbarLayout.post(new Runnable() {
                @Override
                public void run() {
                    mMaxScrollSize = mAppbarLayout.getTotalScrollRange();
                    mMultiplier = 0.36f;
                }
            });
        }
    }

    /**
     * Encodes first, second and third base as three characters, '1' when the value is non-null and
     * not "0", otherwise '0'. Example: first "2", second "0", third null gives "100".
     */
    private String getBaseInfo(MatchDetail matchDetail) {
        StringBuilder base = new StringBuilder();

        if (matchDetail == null) {
            return null;
        }

        if (matchDetail.getFirst_base() != null && !matchDetail.getFirst_base().equals("0")) {
            base.append("1");
        } else {
            base.append("0");
        }
        if (matchDetail.getSecond_base() != null && !matchDetail.getSecond_base().equals("0")) {
            base.append("1");
        } else {
            base.append("0");
        }
        if (matchDetail.getThird_base() != null && !matchDetail.getThird_base().equals("0")) {
            base.append("1");
        } else {
            base.append("0");
        }

        return base.toString();
    }

    /**
     * Wraps only the rank in a font tag so it alone is colored; rank 3 with detail "W2" reads "3
     * (W2)". A null rank block leaves both views unchanged.
     */
    private void showRank(GameDetailResponse.Rank rankInfo) {
        if (rankInfo == null)
            return;

        slideHomeRank.setText(Utils.fromHtml("<font color='#FF5A00'>" + rankInfo.getHome_rank() + "</font>" + " (" + rankInfo.getHome_rank_detail() + ")"));
        slideAwayRank.setText(Utils.fromHtml("<font color='#FF5A00'>" + rankInfo.getAway_rank() + "</font>" + " (" + rankInfo.getAway_rank_detail() +")"));
    }

    private void settingTab(final GameDetailResponse.DetailInfo detailInfo, GameDetailResponse.LiveComment liveComment, boolean mainTab, boolean loading) {
        if (mainTab) {
            int position = mTabLayout.getSelectedTabPosition();
            // Selecting tab 0 makes the listener rebuild it from the cached detail; when tab 0 is
            // already selected no event fires, so the fragment is replaced directly.
            if (position > 0) {
                TabLayout.Tab poscheck = mTabLayout.getTabAt(0);
                if (poscheck != null) {
                    poscheck.select();
                }
            } else
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchMainFragmentList.newInstance(mScheduleInfoSeq, detailInfo, liveComment), "m").commitAllowingStateLoss();
        } else {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.detail_container);
            // Refresh path for polling and the refresh button: info and lineup fragments are
            // refreshed in place when already shown, and replaced when the shown fragment does not
            // match the tab.
            switch (mTabLayout.getSelectedTabPosition()) {
                case TAB_TYPE_GAME_INFO:
                    if (f instanceof MatchMainFragmentList) {
                        ((MatchMainFragmentList) f).refreshData(detailInfo, liveComment, loading);
                    } else {
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchMainFragmentList.newInstance(mScheduleInfoSeq, detailInfo, liveComment), "m").commitAllowingStateLoss();
                    }
                    break;

                case TAB_TYPE_LINE_UP:
                    if (mGameState.equals("a")) {
                        if (f instanceof MatchPrevLineUpFragmentList) {
                            ((MatchPrevLineUpFragmentList) f).refreshData(mScheduleInfoSeq, loading);
                        } else {
                            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchPrevLineUpFragmentList.newInstance(mScheduleInfoSeq), "p").commitAllowingStateLoss();
                        }
                    } else {
                        if (f instanceof MatchLineUpFragmentList) {
                            ((MatchLineUpFragmentList) f).refreshData(mScheduleInfoSeq, loading);
                        } else {
                            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchLineUpFragmentList.newInstance(mScheduleInfoSeq, mHomeTeamName, mAwayTeamName, mGameState), "l").commitAllowingStateLoss();
                        }
                    }
                    break;

                case TAB_TYPE_ANALYSIS:
                    // The analysis, cheer and gallery tabs are rebuilt only for loading requests,
                    // so the silent polling refresh never touches them.
                    if (loading) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchAnalysisFragmentList.newInstance(mScheduleInfoSeq), "a").commitAllowingStateLoss();
                    }
                    break;

                case TAB_TYPE_CHEER:
                    if (loading) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, MatchCheerFragmentList.newInstance(mScheduleInfoSeq), "c").commitAllowingStateLoss();
                        inputContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case TAB_TYPE_GALLERY:
                    if (loading) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, GalleryBestFragmentList.newInstance("detail", mHomeTeamSeq, mAwayTeamSeq, mHomeTeamName, mAwayTeamName), "g").commitAllowingStateLoss();
                    }
                    break;
                }
        }
    }

    /**
     * Maps the offset i (0 when expanded, down to minus the scroll range) to a collapse
     * percentage. Example with range 500 and i = -450: percentage 90, gradePct (100 - (90 - 80)) /
     * 100 = 0.9, clothObscurePct 0.1, and names and scores shift by -450 × 0.36 = -162 px.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int maxScroll;
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        maxScroll = mMaxScrollSize;

        int percentage = (Math.abs(i)) * 100 / maxScroll;


        // 임계치
        int threshold = 80;
        float aliasPct = ( 100.f - (percentage - threshold));
        float gradePct = aliasPct / 100.f;
        float clothObscurePct = (100.f - percentage) / 100.f;
        float moveYPos = i * mMultiplier;

        // Logos shrink only past the 80% threshold, from 1 down to 0.8 at full collapse; below it
        // they return to full size. At exactly 80% neither branch runs and the last scale stays.
        if (percentage > threshold && gradePct <= 1.) {
            homeLogo.setScaleX(gradePct);
            homeLogo.setScaleY(gradePct);
            awayLogo.setScaleX(gradePct);
            awayLogo.setScaleY(gradePct);

        } else if (percentage < threshold && gradePct >= 1.){
            homeLogo.setScaleX(1.f);
            homeLogo.setScaleY(1.f);
            awayLogo.setScaleX(1.f);
            awayLogo.setScaleY(1.f);

        }


        // Logo alpha follows the expanded fraction down to 0.2; between 0.2 and just above 0 it
        // keeps its last value, and at full collapse it is set to 0.2.
        if (clothObscurePct > .2f) {
            homeLogo.setAlpha(clothObscurePct);
            awayLogo.setAlpha(clothObscurePct);
        }
        else if (clothObscurePct == 0.f) {
            homeLogo.setAlpha(.2f);
            awayLogo.setAlpha(.2f);
        }

        // Base, weather and slide rows fade out as the bar collapses while the dash fades in: in
        // the example above the dash gets |0.1 - 1| = 0.9.
        targetBaseContainer.setAlpha(clothObscurePct);
        slideBaseContainer.setAlpha(clothObscurePct);
        stadiumWeather.setAlpha(clothObscurePct);
        slideDash.setAlpha  (Math.abs(clothObscurePct - 1.f));
        
        slideHomeTeam.setTranslationY(moveYPos);
        slideAwayTeam.setTranslationY(moveYPos);
        slideDash.setTranslationY(moveYPos);
        slideHomeScore.setTranslationY(moveYPos);
        slideAwayScore.setTranslationY(moveYPos);

        // State "c" also fades the score views, which hold empty text in that state.
        if (mGameState.equals("c")) {
            slideHomeScore.setAlpha(clothObscurePct);
            slideAwayScore.setAlpha(clothObscurePct);
        }
    }



    /**
     * Loads the stream URLs for the current game. Errors with a body and network failures show the
     * retry dialog, whose retry calls this again.
     */
    private void scheduleLiveUrl() {
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<LiveTVResponse> call = api.scheduleLiveUrl(mScheduleInfoSeq);
        call.enqueue(new Callback<LiveTVResponse>() {
            @Override
            public void onResponse(Call<LiveTVResponse> call, Response<LiveTVResponse> response) {
                if (response.isSuccessful()) {
                    LiveTVResponse body = response.body();
                    if (body != null) {
                        if (body.getData() != null && body.getData().getLive_data() != null) {
                            String kakao = body.getData().getLive_data().getKako_url();
                            String naver = body.getData().getLive_data().getNaver_url();
                            String uplus = body.getData().getLive_data().getUplus_url();

                            // One non-empty URL of the three is enough to open the live screen;
                            // otherwise, and when the data or live block is missing, a not-ready
                            // toast is shown.
                            if ((kakao != null && kakao.length() != 0) || (naver != null && naver.length() != 0) || (uplus != null && uplus.length() != 0)) {
                                logFirebaseClick("게임상세_중계");
                                showLiveActivity(body);
                            } else {
                                Toast.makeText(GameDetailActivity.this, R.string.ready_message, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(GameDetailActivity.this, R.string.ready_message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(GameDetailActivity.this, R.string.ready_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (response.errorBody() != null && mScheduleErrorDialog != null && !mScheduleErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mScheduleErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LiveTVResponse> call, Throwable t) {
                if (mScheduleErrorDialog != null && !mScheduleErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mScheduleErrorDialog, "error").commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the provider name from the detail response plus all three URLs, empty or null ones
     * included.
     */
    private void showLiveActivity(LiveTVResponse body) {
        Intent intent = new Intent(GameDetailActivity.this, LiveActivity.class);
        intent.putExtra("TvName", mLiveTvName);
        intent.putExtra("kakao", body.getData().getLive_data().getKako_url());
        intent.putExtra("naver", body.getData().getLive_data().getNaver_url());
        intent.putExtra("uplus", body.getData().getLive_data().getUplus_url());
        startActivity(intent);
    }
    /**
     * Sends every alert flag as "n" for the current game to the push base URL, with device ids,
     * user key, team and messaging token; it is called from the turn-off branch and from its own
     * retry. On "00" it clears the game's five stored push flags, redraws the alarm icon and flags
     * the home list for refresh; the server message is shown for any body.
     */
    private void setGamePush(final String token) {
        // Rebuilt on each call so the retry repeats the request with this same token.
        mGamePushErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(final String tag) {
            }

            @Override
            public void onRightClicked(final String tag) {
                mGamePushErrorDialog.dismiss();
                setGamePush(token);
            }
        });

        indicator.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getPushURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        String DevId = Utils.getDevIdFromMD5(this);
        String SSAId = Utils.getSSAIDFromMD5(this);
        String user_key = Preferences.getUserKey(this);
        String teamSeq = Preferences.getMyTeamSeq(this);

        Map<String, String> map = new HashMap<>();

        map.put("schedule_info_seq", mScheduleInfoSeq);
        map.put("device_id", DevId);
        map.put("ssa_id", SSAId);
        map.put("user_key", user_key);
        map.put("team_info_seq", teamSeq);
        map.put("push_token", token);
        map.put("os_type", "a");
        map.put("app_version", Constants.VERSION);
        map.put("a_push", "n");
        map.put("s_push", "n");
        map.put("e_push", "n");
        map.put("p_push", "n");

        API api = retrofit.create(API.class);
        Call<CommonResponse> call = api.setGamePush(map);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse body = response.body();
                    if (body != null) {
                        if (body.getCode().equals("00")) {
                            supportInvalidateOptionsMenu();
                            HomeFragment.simpleRefresh = true;

                            // The plain seq key plus the _a, _s, _e and _p keys pair with the four
                            // flags sent above.
                            Preferences.setPushEnable(GameDetailActivity.this, mScheduleInfoSeq, false);
                            Preferences.setPushEnable(GameDetailActivity.this, mScheduleInfoSeq + "_a", false);
                            Preferences.setPushEnable(GameDetailActivity.this, mScheduleInfoSeq + "_s", false);
                            Preferences.setPushEnable(GameDetailActivity.this, mScheduleInfoSeq + "_e", false);
                            Preferences.setPushEnable(GameDetailActivity.this, mScheduleInfoSeq + "_p", false);
                        }

                        Toast.makeText(GameDetailActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (response.errorBody() != null && mGamePushErrorDialog != null && !mGamePushErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mGamePushErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (mGamePushErrorDialog != null && !mGamePushErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mGamePushErrorDialog, "error").commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Taps on an action view do not reach onOptionsItemSelected by themselves, so each view
     * forwards its click. The alarm icon is on when the user's team plays here and team push is
     * on; for other games the per-game flag and the global game push setting must both be on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_game_detail, menu);


        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            View actionView = menu.findItem(item.getItemId()).getActionView();

            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });

                ImageView button = actionView.findViewById(R.id.btn_top_alarm);
                if (button != null) {
                    String teamSeq = Preferences.getMyTeamSeq(this);
                    if (teamSeq.equals(mHomeTeamSeq) || teamSeq.equals(mAwayTeamSeq)) {
                        if (Preferences.getMyTeamPushEnable(this)) {
                            button.setImageResource(R.drawable.btn_top_alarm_on);
                        }
                        else {
                            button.setImageResource(R.drawable.btn_top_alarm_off);
                        }
                    }
                    else {
                        if (Preferences.getPushEnable(this, mScheduleInfoSeq) && Preferences.getGamePushEnable(this)) {
                            button.setImageResource(R.drawable.btn_top_alarm_on);
                        }
                        else {
                            button.setImageResource(R.drawable.btn_top_alarm_off);
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_alarm) {
            // Games in state "e" or "c" cannot change alerts.
            if (mGameState.equals("e") || mGameState.equals("c")) {
                Toast.makeText(this, R.string.end_game_message, Toast.LENGTH_SHORT).show();
            } else {
                String teamSeq = Preferences.getMyTeamSeq(this);
                // For the user's own team the alerts follow the team settings, so this dialog's
                // left button only opens the push settings screen.
                if (teamSeq.equals(mHomeTeamSeq) || teamSeq.equals(mAwayTeamSeq)) {
                    String leftString = getString(R.string.ok);
                    String rightString = getString(R.string.permission_guide_button);

                    ConfirmDialogFragment dlg = ConfirmDialogFragment.newInstance(getString(R.string.my_tema_push_message), rightString, leftString, true);
                    dlg.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(final String tag) {
                            Intent intent = new Intent(GameDetailActivity.this, PushConfigActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onRightClicked(final String tag) {

                        }
                    });
                    dlg.setCancelable(false);
                    GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(dlg, "push").commit();
                } else {
                    // With global game push off the dialog only informs; both handlers are empty.
                    if (!Preferences.getGamePushEnable(this)) {
                        String leftString = getString(R.string.ok);
                        String rightString = getString(R.string.permission_guide_button);

                        ConfirmDialogFragment dlg = ConfirmDialogFragment.newInstance(getString(R.string.msg_game_push_not_config), rightString, leftString, false);
                        dlg.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                            @Override
                            public void onLeftClicked(final String tag) {
                            }

                            @Override
                            public void onRightClicked(final String tag) {

                            }
                        });
                        dlg.setCancelable(false);
                        GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(dlg, "push").commit();
                    } else if (Preferences.getPushEnable(this, mScheduleInfoSeq)) {
                        //해제
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                                @Override
                                public void onSuccess(InstanceIdResult instanceIdResult) {
                                    // Turning off needs the current messaging token, which arrives
                                    // asynchronously; the listener is tied to this activity, so it
                                    // is dropped if the activity stops first.
                                    String newToken = instanceIdResult.getToken();
                                    setGamePush(newToken);
                                }
                            });
                    } else {
                        //설정
                        PushConfigDialogFragment dlg = PushConfigDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.ok), mScheduleInfoSeq, mGameState);
                        dlg.setOnClickListener(new PushConfigDialogFragment.OnClickListener() {
                            @Override
                            public void onLeftClicked(final String tag) {

                            }

                            @Override
                            public void onRightClicked(final String tag) {
                                // On confirm the alarm icon is redrawn and the home list is
                                // flagged to refresh.
                                supportInvalidateOptionsMenu();
                                HomeFragment.simpleRefresh = true;
                            }
                        });
                        dlg.setCancelable(true);
                        GameDetailActivity.this.getSupportFragmentManager().beginTransaction().add(dlg, "push").commitAllowingStateLoss();
                    }
                }
            }
            logFirebaseClick("게임상세_알람");
        } else if (item.getItemId() == R.id.action_ticket) {
            // A null link does nothing; otherwise the URL goes to whatever app handles
            // ACTION_VIEW, and startActivity throws if there is none.
            if (mTicketLink != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mTicketLink));
                startActivity(intent);
            }
            logFirebaseClick("게임상세_티켓");
        } else if (item.getItemId() == R.id.action_live) {
            // Not logged here; scheduleLiveUrl logs only when a stream URL is found.
            scheduleLiveUrl();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (requestCode) {
            case GALLERY_WRITE:
                if (resultCode == RESULT_OK) {
                    // Reloads the gallery only when a post succeeded and the gallery tab fragment
                    // is on screen.
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.detail_container);
                    if (f instanceof GalleryBestFragmentList) {
                        ((GalleryBestFragmentList) f).refreshCheer();
                    }
                }
                break;


            // 9000 is the login request from showLoginDialog; the cheer controls are reset only
            // when the cheer tab fragment is on screen.
            case 9000:
                if (resultCode == RESULT_OK) {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.detail_container);
                    if (f instanceof MatchCheerFragmentList) {
                        // After login the cheer team is reset to the user's team if that team
                        // plays. Otherwise it is cleared and the picker shows its default look.
                        String teamSeq = Preferences.getMyTeamSeq(this);
                        if (!teamSeq.equals("") && (teamSeq.equals(mHomeTeamSeq) || teamSeq.equals(mAwayTeamSeq))) {
                            Preferences.setCheerMyTeamSeq(this, teamSeq);
                            btnCheerTeamSelect.setText(Preferences.getMyTeamName(this));
                            btnCheerTeamSelect.setBackgroundColor(ResourcesCompat.getColor(getResources(), Utils.getTeamColor(Preferences.getCheerMyTeamSeq(this)), null));
                            btnCheerTeamSelect.setTextColor(Color.WHITE);
                        } else {
                            Preferences.setCheerMyTeamSeq(this, "");
                            btnCheerTeamSelect.setText(R.string.team_select);
                            btnCheerTeamSelect.setBackgroundColor(Color.WHITE);
                            btnCheerTeamSelect.setTextColor(Color.parseColor("#FFC1C1C1"));
                        }

                        ((MatchCheerFragmentList) f).refreshCheer(false);
                    }

                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Skips when a DO step is already queued; that is how onResume, the minute check and
     * settingDetailInfo avoid a second live chain.
     */
    private void startPollingMessage() {
        if (mPollingHandler.hasMessages(POLLING_DO)) {
            return;
        }
        mPollingHandler.sendEmptyMessage(POLLING_START);
    }

    /**
     * The stop goes through the queue instead of removing DO messages at once.
     */
    private void stopPollingMessage() {
        mPollingHandler.sendEmptyMessage(POLLING_STOP);
    }


    /**
     * Skips when a start-time check is already queued, so only one minute chain runs.
     */
    private void startTimePollingMessage() {
        if (mPollingHandler.hasMessages(POLLING_TIME)) {
            return;
        }
        mPollingHandler.sendEmptyMessage(POLLING_TIME_START);
    }

    private void stopTimePollingMessage() {
        mPollingHandler.sendEmptyMessage(POLLING_TIME_STOP);
    }

    /**
     * Draws the divider at the left edge of each visible child but the first, so it sits between
     * neighbouring items. It spans the list height minus its vertical padding and mPadding at each
     * end, with the drawable's minimum width. Example: a 100 px list without padding and mPadding
     * 30 draws from y 30 to 70.
     */
    public class HoriDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mPadding;

        private HoriDividerItemDecoration(Context context, int padding) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.top_divider, null);
            mPadding = padding;
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int top = parent.getPaddingTop() + mPadding;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - mPadding;

            int childCount = parent.getChildCount();
            for (int i = 1; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() + params.leftMargin;
                int right = left + mDivider.getMinimumWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }
}
