/*
 * onViewCreated wires the error dialog, the day strip and both game lists, then loads the selected
 * day with daySchedule. Picking a day, pulling to refresh and retrying from the error dialog all
 * call daySchedule again. Each load builds a fresh HTTP client, splits the returned games between
 * mFavoriteAdapter and mAdapter by the user's team seq, and keeps vot_posible for the vote screen.
 * Network callbacks return early once the fragment is detached.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.renvidex.android.baseball.GameDetailActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.VoteActivity;
import com.renvidex.android.baseball.adapter.CalendarAdapter;
import com.renvidex.android.baseball.adapter.HomeListAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.CalendarDay;
import com.renvidex.android.baseball.model.DayGame;
import com.renvidex.android.baseball.model.DayScheduleResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 홈: the games of one day, today first. A strip of days around today picks the day; the games of
 * the user's team are shown in detail on top (HomeListAdapter in favorite mode), the other games
 * below. A tap opens the game, the alarm icon its push settings, and the vote button the day's win
 * prediction.
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Days on each side of today in the strip: 7 gives 15 days, indices 0 to 14, with today at 7.
     */
    private static final int DAYS_AROUND_TODAY = 7;

    /**
     * Set when a game's push setting changed elsewhere (GameDetailActivity): the list is redrawn
     * when this screen is shown next.
     */
    public static boolean simpleRefresh = false;

    /**
     * Formats the selected day as eight digits, year then month then day, for the schedule
     * request.
     */
    private final SimpleDateFormat mPathFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);

    private CalendarAdapter mCalendarAdapter;
    private HomeListAdapter mFavoriteAdapter;
    private HomeListAdapter mAdapter;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar indicator;
    private TextView dataEmpty;
    private TextView btnVote;

    /**
     * vot_posible from the last good response, passed unchanged to VoteActivity; null until a load
     * has succeeded.
     */
    private String mVotPosible;
    /**
     * One dialog instance is reused for every load error; showError adds it only if it isn't
     * already added.
     */
    private ConfirmDialogFragment mDayListErrorDialog;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logFirebasePage("메인_홈");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);
        dataEmpty = view.findViewById(R.id.data_empty);
        swipeLayout = view.findViewById(R.id.swipe_container);
        btnVote = view.findViewById(R.id.btn_vote);

        mDayListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                // The right button retries: dismiss first, then reload the selected day.
                mDayListErrorDialog.dismiss();
                daySchedule();
            }
        });

        // The calendar must be set up before daySchedule, which reads the selected position from
        // mCalendarAdapter.
        initCalendar(view.findViewById(R.id.calendar_view));
        mFavoriteAdapter = initGameList(view.findViewById(R.id.favorite_recycler_view), true);
        mAdapter = initGameList(view.findViewById(R.id.recycler_view), false);

        swipeLayout.setOnRefreshListener(this::daySchedule);
        btnVote.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VoteActivity.class);
            intent.putExtra("vot_posible", mVotPosible);
            startActivity(intent);
        });

        // First load, for today, since initCalendar selected the middle entry.
        daySchedule();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before redrawing so one change causes one redraw; the existing items
        // are redrawn and nothing is fetched.
        if (simpleRefresh) {
            simpleRefresh = false;
            mFavoriteAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initCalendar(RecyclerView calendarView) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        for (int i = -DAYS_AROUND_TODAY; i <= DAYS_AROUND_TODAY; i++) {
            // A fresh Calendar per day keeps the current time of day and adds i days; i = -7 gives
            // a week ago and i = 7 a week ahead.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i);
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.setDate(day.getTime());
            days.add(calendarDay);
        }
        mCalendarAdapter = new CalendarAdapter();
        mCalendarAdapter.setData(days);
        mCalendarAdapter.setSelectedPosition(DAYS_AROUND_TODAY);
        // Tapping a day selects it, redraws the whole strip so the old highlight goes away, and
        // loads that day's games.
        mCalendarAdapter.setOnClickedListener((data, holder, point, position) -> {
            mCalendarAdapter.setSelectedPosition(position);
            mCalendarAdapter.notifyDataSetChanged();
            daySchedule();
        });
        calendarView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        calendarView.setAdapter(mCalendarAdapter);
        // Scrolls to index 4 (7 - 3), so today shows with the days just before it in view;
        // Math.max keeps the index at 0 or more if DAYS_AROUND_TODAY is set below 3.
        calendarView.scrollToPosition(Math.max(0, DAYS_AROUND_TODAY - 3));
    }

    private HomeListAdapter initGameList(RecyclerView recyclerView, boolean favorite) {
        // Glide.with(this) ties image loads to this fragment's lifecycle.
        HomeListAdapter adapter = new HomeListAdapter(getActivity(), Glide.with(this));
        // true makes this the detailed list for the user's team; apart from that, both lists share
        // the same click handling.
        adapter.setFavorite(favorite);
        adapter.setOnClickedListener(new HomeListAdapter.OnClickedListener() {
            @Override
            public void onListClicked(DayGame item, RecyclerView.ViewHolder viewHolder, PointF viewPoint, int position) {
                openGame(item);
            }

            @Override
            public void onAlarmClicked(DayGame item, RecyclerView.ViewHolder viewHolder, PointF viewPoint, int position) {
                // Passes the cancel and OK labels plus the game's seq and state; only OK redraws
                // this adapter's rows, and cancel changes nothing here.
                PushConfigDialogFragment dialog = PushConfigDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.ok), item.getSeq(), item.getState());
                dialog.setOnClickListener(new PushConfigDialogFragment.OnClickListener() {
                    @Override
                    public void onLeftClicked(String text) {
                    }

                    @Override
                    public void onRightClicked(String text) {
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show(getChildFragmentManager(), PushConfigDialogFragment.TAG);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void openGame(DayGame game) {
        Intent intent = new Intent(getActivity(), GameDetailActivity.class);
        try {
            // Turns the game date from yyyy-MM-dd HH:mm:ss into MM.dd(E) HH:mm, with a Korean
            // weekday name, for the detail title; if parsing fails the raw string is used.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM.dd(E) HH:mm", Locale.KOREAN);
            intent.putExtra("title", outputFormat.format(inputFormat.parse(game.getGame_date())));
        } catch (ParseException e) {
            intent.putExtra("title", game.getGame_date());
        }
        intent.putExtra("game_seq", game.getSeq());
        intent.putExtra("game_state", game.getState());
        intent.putExtra("home_team_score", game.getHome_score());
        intent.putExtra("home_team_seq", game.getHome_team_info_seq());
        intent.putExtra("home_team_name", game.getHome_team_name());
        intent.putExtra("away_team_score", game.getAway_score());
        intent.putExtra("away_team_seq", game.getAway_team_info_seq());
        intent.putExtra("away_team_name", game.getAway_team_name());
        startActivity(intent);
    }

    /**
     * GET /live/Schedule_Day/{yyyyMMdd} for the selected day; the user's team's games go to the
     * detailed list on top.
     */
    private void daySchedule() {
        // Shown for every load; both callbacks hide it, along with the pull-to-refresh spinner.
        indicator.setVisibility(View.VISIBLE);

        // A new client per call, with 10 s to connect, 30 s to read and BaseFragment's logging
        // interceptor, so onCreate must have run first.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final String myTeamSeq = Preferences.getMyTeamSeq(getActivity());
        // The request day is whichever strip entry is selected when the request is made.
        String date = mPathFormat.format(mCalendarAdapter.getValueAt(mCalendarAdapter.getSelectedPosition()).getDate());
        API api = retrofit.create(API.class);
        api.homeSchedule(date, myTeamSeq, "a", Constants.VERSION, Constants.LANG).enqueue(new Callback<DayScheduleResponse>() {
            @Override
            public void onResponse(Call<DayScheduleResponse> call, Response<DayScheduleResponse> response) {
                // A response that arrives after the fragment is detached is dropped, because its
                // views and child fragment manager can no longer be used.
                if (!isAdded()) {
                    return;
                }
                indicator.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                DayScheduleResponse body = response.body();
                // On a failed status, a missing body or missing data, the error dialog opens and
                // the lists keep the previous games.
                if (!response.isSuccessful() || body == null || body.getData() == null) {
                    showError();
                    return;
                }
                mVotPosible = body.getData().getVot_posible();
                // Both lists are emptied before refilling, so nothing from the previously selected
                // day remains.
                mFavoriteAdapter.clearItem();
                mAdapter.clearItem();
                if (body.getData().getSchedule_Day() != null) {
                    for (DayGame game : body.getData().getSchedule_Day()) {
                        // A game goes to the top list when the user's team plays home or away and
                        // below otherwise; for example, a game with the user's team as the away
                        // side lands in mFavoriteAdapter.
                        if (myTeamSeq.equals(game.getHome_team_info_seq()) || myTeamSeq.equals(game.getAway_team_info_seq())) {
                            mFavoriteAdapter.addItem(game);
                        } else {
                            mAdapter.addItem(game);
                        }
                    }
                }
                mFavoriteAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                // The empty text shows only when both lists are empty, including when the schedule
                // list was null.
                dataEmpty.setVisibility(mFavoriteAdapter.getItemCount() + mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<DayScheduleResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                indicator.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // On a network failure or timeout the same error dialog opens and the lists stay
                // unchanged.
                showError();
            }
        });
    }

    private void showError() {
        if (mDayListErrorDialog != null && !mDayListErrorDialog.isAdded()) {
            // Committed allowing state loss, so an error that arrives after the host saved its
            // state is still shown instead of throwing.
            getChildFragmentManager().beginTransaction().add(mDayListErrorDialog, "error").commitAllowingStateLoss();
        }
    }
}
