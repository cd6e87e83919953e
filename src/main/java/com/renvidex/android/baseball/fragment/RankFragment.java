/*
 * Shows two ranking pages, team standings and player rankings, in a tabbed pager with a season
 * label and previous/next buttons that step the season by one year. Each page keeps its own
 * selected year (mTeamYear, mPlayerYear) and a pointer to the last year that loaded, so an error,
 * a failure or an empty past season rolls the selection back. onClick moves the year for the
 * selected tab and sends a Retrofit request. The callback stores the result in a field, updates
 * the label and calls notifyDataSetChanged, and the adapter, which returns POSITION_NONE, rebuilds
 * both pages from those fields. mIsLoading blocks further button presses until the callback clears
 * it.
 */
package com.renvidex.android.baseball.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.LeagueRankResponse;
import com.renvidex.android.baseball.model.PlayerRankResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RankFragment extends BaseFragment implements View.OnClickListener, ThisYearCallBack {
    private static final String TAG = RankFragment.class.getSimpleName();
    /**
     * Label format for btnCalendar: the four-digit year followed by the season suffix; df below
     * gives the bare year, e.g. "2024", used in the requests and the page arguments.
     */
    private SimpleDateFormat naviDf = new SimpleDateFormat("yyyy 시즌");
    private SimpleDateFormat df = new SimpleDateFormat("yyyy");
    private TabLayout mTabLayout;
    private TextView btnCalendar;
    private Adapter mAdapter;
    private Calendar mTeamYear;
    private Calendar mPlayerYear;
    /**
     * Taken once when the fragment is constructed and never moved; it is the reference the
     * callbacks compare against to decide whether an empty result is shown or rolled back.
     */
    private Calendar mThisYear = Calendar.getInstance();
    /**
     * The pointers hold the last year whose request was accepted; on an error, a failure or an
     * empty non-current season, the selected year is restored by cloning them.
     */
    private Calendar mTeamYearPointer;
    private Calendar mPlayerYearPointer;
    private PlayerRankResponse.Rank mPlayerRankInfo;
    /**
     * Set by onClick and cleared on every callback path, so only one year-step request runs at a
     * time; the initial loads and OnThisYear do not set it.
     */
    private boolean mIsLoading = false;
    private ArrayList<String> mAdapterTitleList;

    /**
     * Team rows handed to the team page; null until the first accepted league response, and an
     * empty list when the current season returns no ranks.
     */
    private ArrayList<Object> mTeamRankList;
    private ConfirmDialogFragment mLeagueRankErrorDialog;
    private ConfirmDialogFragment mPlayerRankErrorDialog;

    public static RankFragment newInstance() {
        
        Bundle args = new Bundle();
        
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RankFragment() {
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Separate clones so each year and pointer can be moved with add() without changing
        // mThisYear or one another.
        mTeamYear = (Calendar)mThisYear.clone();
        mPlayerYear = (Calendar)mThisYear.clone();
        mTeamYearPointer = (Calendar)mThisYear.clone();
        mPlayerYearPointer = (Calendar)mThisYear.clone();
        mAdapterTitleList = new ArrayList<>();
        // Title order must match the adapter positions: index 0 is the team page, index 1 the
        // player page.
        mAdapterTitleList.add(getString(R.string.tab_text_3_1));
        mAdapterTitleList.add(getString(R.string.tab_text_3_2));

        initDialog();
        logFirebasePage("메인_순위");
    }

    private void initDialog() {
        // The right button retries the league request; by then the failing callback has already
        // restored mTeamYear from its pointer, so the retry asks for the last accepted year.
        mLeagueRankErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mLeagueRankErrorDialog.dismiss();
                requestLeagueRankList();
            }
        });

        // Same retry for the player request, using mPlayerYear as restored by its failing
        // callback.
        mPlayerRankErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mPlayerRankErrorDialog.dismiss();
                requestPlayerRankList();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabLayout = (TabLayout) view.findViewById(R.id.tabs);
        ViewPager vp = (ViewPager) view.findViewById(R.id.viewpager);

        LinearLayout btnPrev = (LinearLayout) view.findViewById(R.id.btn_prev);
        btnCalendar = (TextView) view.findViewById(R.id.btn_calendar);
        LinearLayout btnNext = (LinearLayout) view.findViewById(R.id.btn_next);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        initTabLayout(vp);
        // The label starts with the team year because tab 0, the team page, is selected first.
        btnCalendar.setText(naviDf.format(mTeamYear.getTime()));
    }

    private void initTabLayout(ViewPager vp) {
        mAdapter = new Adapter(getChildFragmentManager());
        mAdapter.setYearCallBack(this);
        vp.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(vp);
        // Only unselect is handled: with two tabs, leaving tab 0 means the player page is now
        // shown, so the label switches to mPlayerYear, and leaving tab 1 switches it back to
        // mTeamYear.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        btnCalendar.setText(naviDf.format(mPlayerYear.getTime()));
                        break;
                    case 1:
                        btnCalendar.setText(naviDf.format(mTeamYear.getTime()));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both pages load for the current year at start; each callback then fills its field and
        // triggers a page rebuild.
        requestLeagueRankList();
        requestPlayerRankList();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while a year-step request is pending.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        switch (view.getId()) {
            case R.id.btn_prev:
                // Tab 0 is the team page, so the buttons move mTeamYear there and mPlayerYear
                // otherwise; e.g. mTeamYear 2024, prev gives 2023 and requests the 2023 standings,
                // and the label only changes once they arrive.
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    mTeamYear.add(Calendar.YEAR, -1);
                    requestLeagueRankList();
                } else {
                    mPlayerYear.add(Calendar.YEAR, -1);
                    requestPlayerRankList();
                }
                break;
            case R.id.btn_next:
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    mTeamYear.add(Calendar.YEAR, 1);
                    requestLeagueRankList();
                } else {
                    mPlayerYear.add(Calendar.YEAR, 1);
                    requestPlayerRankList();
                }
                break;
        }
    }

    private void requestLeagueRankList() {
        // A new client and Retrofit instance are built for each request, with a 10-second connect
        // and 30-second read timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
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
        // The year is sent as its four-digit string; the other arguments are passed as given.
        Call<LeagueRankResponse> call = api.leagueRankList(df.format(mTeamYear.getTime()), "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<LeagueRankResponse>() {
            @Override
            public void onResponse(Call<LeagueRankResponse> call, Response<LeagueRankResponse> response) {
                if (response.isSuccessful()) {
                    LeagueRankResponse body = response.body();
                    // For the team page only a non-empty rank list counts as data; a null body,
                    // data or list falls through to the empty case.
                    if (body != null && body.getData() != null && body.getData().getRank() != null && !body.getData().getRank().isEmpty()) {
                        // Accept the new year: the pointer moves to it, so later rollbacks return
                        // here.
                        mTeamYearPointer = (Calendar) mTeamYear.clone();
                        mTeamRankList = new ArrayList<>(body.getData().getRank());

                        btnCalendar.setText(naviDf.format(mTeamYear.getTime()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // compareTo compares the full instant, so this is 0 only when the year is
                        // back on the starting one. A non-current empty season reverts to the
                        // pointer and leaves list and label unchanged; e.g. at 2024, next requests
                        // 2025, it comes back empty and mTeamYear returns to 2024. The current
                        // season instead shows an empty list.
                        if (mThisYear.compareTo(mTeamYear) != 0) {
                            mTeamYear = (Calendar) mTeamYearPointer.clone();
                            mIsLoading = false;
                            return;
                        }
                        mTeamYearPointer = (Calendar) mTeamYear.clone();
                        mTeamRankList = new ArrayList<>();

                        btnCalendar.setText(naviDf.format(mTeamYear.getTime()));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // HTTP error: roll the year back; the dialog is added only with an error body,
                    // an attached context and the dialog not already added, and the list and label
                    // stay as they were.
                    mTeamYear = (Calendar) mTeamYearPointer.clone();
                    if (response.errorBody() != null && getContext() != null && mLeagueRankErrorDialog != null && !mLeagueRankErrorDialog.isAdded())
                        getChildFragmentManager().beginTransaction().add(mLeagueRankErrorDialog, "error").commitAllowingStateLoss();
                }
                // Reached on every path except the early return above, which clears the flag
                // itself.
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<LeagueRankResponse> call, Throwable t) {
                // Network or parsing failure: same rollback, and the dialog is shown without the
                // error-body check.
                mTeamYear = (Calendar) mTeamYearPointer.clone();
                if (getContext() != null && mLeagueRankErrorDialog != null && !mLeagueRankErrorDialog.isAdded())
                    getChildFragmentManager().beginTransaction().add(mLeagueRankErrorDialog, "error").commitAllowingStateLoss();
                mIsLoading = false;
            }
        });
    }

    private void requestPlayerRankList() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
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
        Call<PlayerRankResponse> call = api.playerRankList(df.format(mPlayerYear.getTime()), "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<PlayerRankResponse>() {
            @Override
            public void onResponse(Call<PlayerRankResponse> call, Response<PlayerRankResponse> response) {
                if (response.isSuccessful()) {
                    PlayerRankResponse body = response.body();
                    // Unlike the team page, any non-null rank object is accepted here, even one
                    // with no entries.
                    if (body != null && body.getData() != null && body.getData().getRank() != null) {
                        mPlayerYearPointer = (Calendar) mPlayerYear.clone();
                        mPlayerRankInfo = body.getData().getRank();

                        btnCalendar.setText(naviDf.format(mPlayerYear.getTime()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Same rule as the team page: a non-current season without data reverts to
                        // the last accepted player year.
                        if (mThisYear.compareTo(mPlayerYear) != 0) {
                            mPlayerYear = (Calendar) mPlayerYearPointer.clone();
                            mIsLoading = false;
                            return;
                        }
                        mPlayerYearPointer = (Calendar) mPlayerYear.clone();
                        // Current season without data: the player page is rebuilt with null rank
                        // info.
                        mPlayerRankInfo = null;

                        btnCalendar.setText(naviDf.format(mPlayerYear.getTime()));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mPlayerYear = (Calendar) mPlayerYearPointer.clone();
                    if (response.errorBody() != null && getContext() != null && mPlayerRankErrorDialog != null && !mPlayerRankErrorDialog.isAdded())
                        getChildFragmentManager().beginTransaction().add(mPlayerRankErrorDialog, "error").commitAllowingStateLoss();
                }
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<PlayerRankResponse> call, Throwable t) {
                mPlayerYear = (Calendar) mPlayerYearPointer.clone();
                if (getContext() != null && mPlayerRankErrorDialog != null && !mPlayerRankErrorDialog.isAdded())
                    getChildFragmentManager().beginTransaction().add(mPlayerRankErrorDialog, "error").commitAllowingStateLoss();
                mIsLoading = false;
            }
        });
    }

    /**
     * Called by the team page through the adapter's callback; resets only the team year to the
     * current season and reloads, leaving mPlayerYear and mIsLoading unchanged.
     */
    @Override
    public void OnThisYear() {
        mTeamYear = (Calendar) mThisYear.clone();
        requestLeagueRankList();
    }

    /**
     * Builds each page from the outer fields at the moment getItem is called, so the fields must
     * be updated before notifyDataSetChanged.
     */
    private class Adapter extends FragmentStatePagerAdapter {
        private ThisYearCallBack yearCallBack;

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Passes the list reference held now; a later response assigns a new list to
                    // the field instead of changing this one.
                    TeamRankFragmentList team = TeamRankFragmentList.newInstance(df.format(mTeamYear.getTime()), mTeamRankList);
                    team.setOnYearCallBack(yearCallBack);
                    return team;
                case 1:
                    return PlayerRankFragmentList.newInstance(df.format(mPlayerYear.getTime()), mPlayerRankInfo);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAdapterTitleList.get(position);
        }

        private void setYearCallBack(ThisYearCallBack callBack) {
            this.yearCallBack = callBack;
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and recreate both pages, which is
         * how a new year and its data reach them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
