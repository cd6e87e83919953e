/*
 * Shows one month's game schedule as a scrolling list. The month arrives in the fragment arguments
 * and is sent to the schedule API once the view exists; each returned game is added to
 * ScheduleAdapter along with a section header index that changes whenever the calendar day
 * changes. After loading, the list jumps to today's first game or, if there is none, to the game
 * just after the last finished one. Tapping a row opens GameDetailActivity with the game's fields
 * as extras. A floating button scrolls back to the top and slides away while scrolling, and a
 * request error shows a dialog whose confirm button repeats the request.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.GameDetailActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.ScheduleAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.common.ScheduleHeaderDecoration;
import com.renvidex.android.baseball.model.MonthGame;
import com.renvidex.android.baseball.model.ScheduleResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScheduleFragmentList extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ScheduleFragmentList";

    private String mMonth;
    /**
     * Sent as a filter argument of the schedule request; initData sets it to an empty string
     * before the first request.
     */
    private String mHomeAway;
    /**
     * Held in yyyy-MM-dd form, the same pattern as GroupFormat in the response handler, so each
     * game's day can be matched with a plain string comparison.
     */
    private String mToday;

    private ImageView btnTop;
    private TextView dataEmpty;

    private ProgressBar indicator;

    private ScheduleAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private ConfirmDialogFragment mMonthListErrorDialog;

    /**
     * The month is stored under the "month" key, which checkArguments reads back in onCreate.
     */
    public static ScheduleFragmentList newInstance(String month) {
        ScheduleFragmentList f = new ScheduleFragmentList();

        Bundle args = new Bundle();
        args.putString("month", month);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkArguments(getArguments());
        setHasOptionsMenu(true);
    }

    /**
     * With no arguments, mMonth stays null and that null is what scheduleMonthList passes to the
     * API.
     */
    private void checkArguments(Bundle args) {
        if(args != null) {
            mMonth = args.getString("month");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_month_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        dataEmpty = view.findViewById(R.id.data_empty);
        btnTop = view.findViewById(R.id.btn_top);
        btnTop.setOnClickListener(this);

        // The order matters: the dialog and adapter must exist before scheduleMonthList, because
        // its callbacks use both, and initData must set mToday and mHomeAway before the request is
        // built.
        initDialog();
        initRecycler();
        initData();
        scheduleMonthList();
    }

    private void initData() {
        // 오늘 날짜 확인, 가져온 데이터중 오늘과 같은 날짜의 데이터가 있으면 화면이동시 해당위치로 이동한다.
        mToday = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN).format(Calendar.getInstance().getTime());
        mHomeAway = "";
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a 2dp top gap on the first row and wherever a new day's section begins.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ScheduleAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        ScheduleHeaderDecoration headerDecor = new ScheduleHeaderDecoration(mAdapter, true);
        mRecyclerView.addItemDecoration(headerDecor);

        // Scrolling toward the top or hiding slides the top button out of view; showing or
        // reaching the bottom brings it back.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onTop() {
                hideViews();
            }

            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }

            @Override
            public void onBottom() {
                showViews();
            }
        });

        mAdapter.setOnClickedListener(new ScheduleAdapter.OnClickedListener() {
            @Override
            public void onClicked(MonthGame game, PointF rowPosition, int adapterPosition) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);

                // yyyy-MM-dd HH:mm:ss 20:00:00
                // MM.dd(E) HH:mm 20:00
                try {
                    // Converts a server timestamp such as "yyyy-MM-dd 20:00:00" into the screen
                    // title "MM.dd(E) 20:00", with the weekday written in Korean.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MM.dd(E) HH:mm", Locale.KOREAN);
                    intent.putExtra("title", outputFormat.format(inputFormat.parse(game.getGame_date()).getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // If the timestamp cannot be parsed, the raw server string becomes the title,
                    // so the detail screen always gets one.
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

                getActivity().startActivity(intent);

            }
        });
    }

    private void initDialog() {
        // The right button dismisses the dialog and sends the same month request again; the
        // left-button handler is empty.
        mMonthListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String tag) {
                mMonthListErrorDialog.dismiss();
                scheduleMonthList();
            }

            @Override
            public void onLeftClicked(String tag) {

            }
        });
    }

    private void scheduleMonthList() {
        indicator.setVisibility(View.VISIBLE);

        // A new OkHttp client and Retrofit instance are built on every call, with a 10 second
        // connect timeout and a 30 second read timeout.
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

        API api = retrofit.create(API.class);
        Call<ScheduleResponse> jsonCall = api.scheduleMonthList(mMonth, mHomeAway, "", "a", Constants.VERSION, Constants.LANG);
        jsonCall.enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                if(response.isSuccessful()) {
                    ScheduleResponse scheduleResponse = response.body();

                    // NullPointException 방지.
                    if(scheduleResponse == null || scheduleResponse.getData() == null || scheduleResponse.getData().getSchedule_Month() == null || mAdapter == null) {
                        indicator.setVisibility(View.GONE);
                        return;
                    }

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat GroupFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);

                    String pre_date = "";
                    String pre_state = "";
                    // Starts at 0, so the first parsed game always opens header 1 because pre_date
                    // begins empty; for example, days A, A, B get header indexes 1, 1, 2.
                    int headerIndex = 0;
                    int todayPosition = 0;
                    int lastfinishPosition = 0;

                    for(int i=0; i < scheduleResponse.getData().getSchedule_Month().size(); i++) {
                        MonthGame game = scheduleResponse.getData().getSchedule_Month().get(i);

                        try {
                            Date schedule = inputFormat.parse(game.getGame_date());
                            // Only the first game dated today is kept, because todayPosition stops
                            // being 0 once it is set.
                            if(mToday.equals(GroupFormat.format(schedule)) && todayPosition == 0) {
                                // 리스트에 오늘 날짜와 같은 데이터가 있으면 스크롤할 위치를 지정한다
                                todayPosition = i;
                            }
                            // 오늘 데이터가 없을 경우 종료된 마지막 데이터 위치를 지정한다
                            else if(pre_state.equals("e") || pre_state.equals("c")) {
                                // Set to the index after each game whose state is "e" or "c"; for
                                // example, states e, e, s give 1 and then 2, so the list lands on
                                // the first game after the finished ones.
                                lastfinishPosition = i;
                            }

                            // 섹션 헤더 추가
                            if(!pre_date.equals(GroupFormat.format(schedule))) {
                                headerIndex++;
                            }
                            // A header index is recorded for every added item, so header positions
                            // stay aligned one-to-one with the adapter's items.
                            mAdapter.addHeaderPostion(headerIndex);

                            // 아이템 추가
                            mAdapter.addItem(scheduleResponse.getData().getSchedule_Month().get(i));

                            pre_date = GroupFormat.format(schedule);
                            pre_state = game.getState();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    // 오늘 포지션이 있으면 오늘위치로, 아니면 저장된 종료마지막데이터 위치로 스크롤한다.
                    if(todayPosition == 0) {
                        mRecyclerView.scrollToPosition(lastfinishPosition);
                    }
                    else {
                        mRecyclerView.scrollToPosition(todayPosition);
                    }

                    // 데이터가 없을 경우
                    if(mAdapter.getItemCount() == 0) dataEmpty.setVisibility(View.VISIBLE);
                    else dataEmpty.setVisibility(View.GONE);
                }
                else {
                    // A failed response without an error body only hides the indicator.
                    if (response.errorBody() != null) {
                        // The isAdded check keeps the same dialog instance from being added twice.
                        // commitAllowingStateLoss lets the dialog show even if the callback
                        // arrives after the fragment's state was saved.
                        if (getContext() != null && mMonthListErrorDialog != null && !mMonthListErrorDialog.isAdded()) {
                            getChildFragmentManager().beginTransaction().add(mMonthListErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // Network failures such as timeouts show the same retry dialog as HTTP errors.
                if(getContext() != null && mMonthListErrorDialog != null && !mMonthListErrorDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction().add(mMonthListErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top:
                // Stopping the fling first keeps an ongoing scroll from carrying the list away
                // from the top again.
                mRecyclerView.stopScroll();
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            break;
        }
    }

    private void hideViews() {
        // Moves the button down by its own height so it slides out past its resting edge, speeding
        // up as it goes.
        btnTop.animate().translationY(btnTop.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    private void showViews() {
        // Returns the button to its laid-out position, slowing down as it arrives.
        btnTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.schedule_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            if (position == 0) {
                outRect.top = Utils.dpToPx(parent.getContext(), 2);
            } else {
                long id = ((ScheduleAdapter)parent.getAdapter()).getHeaderId(position);
                if (id == ((ScheduleAdapter)parent.getAdapter()).getHeaderId(position - 1)) {
                    outRect.top = 0;
                } else {
                    outRect.top = Utils.dpToPx(parent.getContext(), 2);
                }
            }
        }
    }
}
