/*
 * Shows the batting and pitching line-up of one team in a single game, with a segmented toggle
 * that switches between the home and away team. onCreate reads the arguments that newInstance
 * stored, onCreateView creates the ad unit, and onViewCreated binds the views, builds the list and
 * starts the first request after a short delay. Every request goes through gameLineUp, whose
 * callback rebuilds the adapter's rows and header types for whichever team isHome selects. The
 * toggle, the callback and showLoadError all read or reset the same shared state: isHome, the
 * adapter's team name and the header decoration's cache.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.adapter.MatchLineUpAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.MatchAnalysisHeaderDecoration;
import com.renvidex.android.baseball.model.LineUpResponse;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MatchLineUpFragmentList extends BaseFragment {

    /**
     * Debug Log Tag
     */
    private static final String TAG = "MatchLineUpFragmentList";
    private TBLClassicUnit tblClassicUnitMiddle;
    private Context mContext;
    private ProgressBar indicator;
    private TextView dataEmpty;
    private SegmentedGroup mSegmentedGroup;
    private RadioButton mHomeButton, mAwayButton;
    private RecyclerView mRecyclerView;
    private MatchAnalysisHeaderDecoration decor;
    private MatchLineUpAdapter mAdapter;
    /**
     * Starts false, so the first request shows the away team until the home button is chosen.
     */
    private boolean isHome;

    /**
     * These stay null if the fragment was created without an arguments Bundle.
     */
    private String scheduleInfoSeq = null;
    private String mHomeTeamName = null;
    private String mAwayTeamName = null;
    private String mGameState = null;

    public MatchLineUpFragmentList() {}

    /**
     * The Bundle keys written here must match the ones checkArguments reads, or the fields stay
     * null.
     */
    public static MatchLineUpFragmentList newInstance(String schedule_seq, String home_team, String away_team, String game_state) {
        MatchLineUpFragmentList f = new MatchLineUpFragmentList();
        Bundle args = new Bundle();
        args.putString("schedule_seq", schedule_seq);
        args.putString("home_team_name", home_team);
        args.putString("away_team_name", away_team);
        args.putString("game_state", game_state);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkArguments(getArguments());
        logFirebasePage("게임상세_라인업");
    }

    private void checkArguments(Bundle args) {
        if (args != null) {
            scheduleInfoSeq = args.getString("schedule_seq");
            mHomeTeamName = args.getString("home_team_name");
            mAwayTeamName = args.getString("away_team_name");
            mGameState = args.getString("game_state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ad unit is created and starts fetching on every onCreateView. It is stored in an
        // instance field, so it lives no longer than this fragment.
        tblClassicUnitMiddle = initTaboola();
        return inflater.inflate(R.layout.fragment_match_lineup_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = view.findViewById(R.id.indicator);
        mSegmentedGroup = view.findViewById(R.id.segment_group);
        mAwayButton = view.findViewById(R.id.away);
        mHomeButton = view.findViewById(R.id.home);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        dataEmpty = view.findViewById(R.id.data_empty);

        // initData must run before initRecycler, because it sets mContext, which the response
        // callback checks. initRecycler hands the adapter the ad unit that onCreateView has
        // already created.
        initData();
        initRecycler();

        ((RadioButton) mSegmentedGroup.getChildAt(0)).setChecked(true);
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Both cases fetch the whole line-up again for the same schedule. The callback
                // keeps only the team chosen by isHome.
                switch (checkId) {
                    case R.id.away:
                        isHome = false;
                        gameLineUp(scheduleInfoSeq, true);
                        break;
                    case R.id.home:
                        isHome = true;
                        gameLineUp(scheduleInfoSeq, true);
                        break;
                }
            }
        });

        indicator.setVisibility(View.VISIBLE);
        // The Handler posts to the thread that runs onViewCreated, which is the main thread, and
        // fires the first request 200 ms later.
        new Handler().postDelayed(() -> {
            gameLineUp(scheduleInfoSeq, true);
        }, 200);
    }

    private void initData() {
        mAwayButton.setText(mAwayTeamName);
        mHomeButton.setText(mHomeTeamName);
        mContext = getActivity();
    }

    private void initRecycler() {
        // The divider decoration is added before the header decoration, so the header decoration
        // draws after it.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.ItemAnimator anim = mRecyclerView.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }

        mAdapter = new MatchLineUpAdapter(getActivity());
        // isHome is still false here, so the adapter starts out tagged with the away team name.
        // showLoadError compares against this tag.
        mAdapter.setTeamName(isHome ? mHomeTeamName : mAwayTeamName);
        mAdapter.setTBLClassicUnit(tblClassicUnitMiddle);
        decor = new MatchAnalysisHeaderDecoration(mAdapter, true);
        mRecyclerView.addItemDecoration(decor);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Lets the caller switch the schedule and reload. With isViewRecord false the indicator is not
     * shown, but the callback still hides it.
     */
    public void refreshData(String scheduleSeq, boolean isViewRecord) {
        scheduleInfoSeq = scheduleSeq;
        gameLineUp(scheduleSeq, isViewRecord);
    }

    /**
     * Inner class, so each instance keeps a reference to the enclosing fragment.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        /**
         * The divider is drawn in onDrawOver, on top of the item content, and getItemOffsets
         * reserves no space for it. It therefore covers the top pixels of whatever lies below each
         * child.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = 0;
            int right = parent.getWidth();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // For example, a child whose bottom is 300 with no bottom margin and a 2 px
                // drawable gets a divider from y 300 to 302, spanning the full list width.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * A new OkHttp client and Retrofit instance are built on every call, and the interceptor comes
     * from the logging field of BaseFragment. Responses arrive on the main thread, where Retrofit
     * on Android delivers them, so the callback can touch views directly.
     */
    private void gameLineUp(String seq, boolean isViewRecord) {
        if (isViewRecord) {
            indicator.setVisibility(View.VISIBLE);
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API service = retrofit.create(API.class);
        Call<LineUpResponse> lineupCall = service.gameLineUp(seq, "a", Constants.VERSION, Constants.LANG);
        lineupCall.enqueue(new Callback<LineUpResponse>() {
            @Override
            public void onResponse(Call<LineUpResponse> call, Response<LineUpResponse> response) {
                if (response.isSuccessful()) {
                    LineUpResponse body = response.body();

                    if (body != null) {
                        // When there is no line-up, or the fragment has no context, the empty
                        // label is shown but the rows already in the list are kept.
                        if (body.getData().getLineup() == null || mContext == null) {
                            dataEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // The header cache is cleared together with the items, so the
                            // decoration does not reuse headers computed for the old rows.
                            decor.clearHeaderCache();
                            mAdapter.clearItem();

                            // Header types: 2 = pitcher, 1 = batter, 0 = native ad
                            if (isHome) {
                                mAdapter.setTeamName(mHomeTeamName);

                                // Each addHeaderPostion call is paired with one addItem call, so
                                // header types and rows grow in step. For example, 1 pitcher and 9
                                // batters give types 2, nine 1s and then 0 for the ad: 11 rows in
                                // all.
                                int pitcherSize = body.getData().getLineup().getHome().getPitcher().size();
                                for (int i = 0; i < pitcherSize; i++) {
                                    mAdapter.addHeaderPostion(2);
                                    mAdapter.addItem(body.getData().getLineup().getHome().getPitcher().get(i));
                                }

                                for (int i = 0; i < body.getData().getLineup().getHome().getBatter().size(); i++) {
                                    mAdapter.addHeaderPostion(1);
                                    mAdapter.addItem(body.getData().getLineup().getHome().getBatter().get(i));
                                }

                                // The ad row is appended only when there is at least one pitcher.
                                // A line-up with batters only gets no ad.
                                if (pitcherSize > 0) {
                                    addTaboolaNative();
                                }
                            } else {
                                mAdapter.setTeamName(mAwayTeamName);

                                int pitcherSize = body.getData().getLineup().getAway().getPitcher().size();
                                for (int i = 0; i < pitcherSize; i++) {
                                    mAdapter.addHeaderPostion(2);
                                    mAdapter.addItem(body.getData().getLineup().getAway().getPitcher().get(i));
                                }

                                for (int i = 0; i < body.getData().getLineup().getAway().getBatter().size(); i++) {
                                    mAdapter.addHeaderPostion(1);
                                    mAdapter.addItem(body.getData().getLineup().getAway().getBatter().get(i));
                                }

                                if (pitcherSize > 0) {
                                    addTaboolaNative();
                                }
                            }

                            // When there is at least one pitcher, the count includes the ad row,
                            // so it is above zero.
                            int itemCount = mAdapter.getItemCount();
                            // Only in game state "c" can a zero count show the empty label. In any
                            // other state the label is hidden even when the list has no rows.
                            if (mGameState.equalsIgnoreCase("c")) {
                                if (itemCount == 0) {
                                    dataEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    dataEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                dataEmpty.setVisibility(View.GONE);
                            }

                            // The whole list is rebuilt, so a full refresh is used. Change
                            // animations were turned off in initRecycler.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The error body is read but ignored; a failed HTTP response clears the other
                    // team's rows, if shown, and hides the progress indicator.
                    response.errorBody();
                    showLoadError();
                }
                // The indicator is hidden after every response, whether it succeeded, failed or
                // had a null body.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LineUpResponse> call, Throwable t) {
                // A network or parsing failure takes the same path as an unsuccessful HTTP status.
                showLoadError();
                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void showLoadError() {
        // A failed refresh of the team already shown keeps its rows.
        if (TextUtils.equals(mAdapter.getTeamName(), isHome ? mHomeTeamName : mAwayTeamName)) return;
        // Reached only after the toggle has switched teams, so the other team's rows are removed
        // rather than shown under the wrong button.
        decor.clearHeaderCache();
        mAdapter.clearItem();
        mAdapter.notifyDataSetChanged();
        dataEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The placement, mode and page type strings choose which ad layout the SDK serves for this
     * screen.
     */
    private TBLClassicUnit initTaboola() {
        final String placement = "Match_Lineup";
        final String mode = "thumbnails-c";
        final String pageType = "article";
        final String pageUrl = "https://play.google.com/store/apps/details?id=com.renvidex.android.baseball";

        // The listener overrides none of its callbacks, so load events from the unit are not
        // handled. requireActivity throws if the fragment is not attached, which cannot happen
        // during onCreateView.
        TBLClassicUnit tblClassicUnitMiddle1 = Taboola.getClassicPage(pageUrl, pageType)
                .build(requireActivity(), placement, mode, 0, new TBLClassicListener() {
                });

        tblClassicUnitMiddle1.setTargetType("mix");
        // Fetching starts here, before the list exists, so the content can be ready by the time
        // the adapter shows the ad row.
        tblClassicUnitMiddle1.fetchContent();

        return tblClassicUnitMiddle1;
    }

    private void addTaboolaNative() {
        // Header type 0 marks the ad row. The TaboolaMidView item carries no content of its own,
        // and the adapter shows it using the unit passed in through setTBLClassicUnit.
        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(new TaboolaMidView());
    }
}
