/*
 * Shows one month of games for the team stored in preferences as a scrolling list, with a popup
 * filter for home, away or all games and a button that jumps back to the top. onViewCreated binds
 * the views and runs initData, initDialog, initRecycler and initPopup before the first
 * scheduleMonthList request, because that request reads mToday, mTeamSeq and mHomeAway, and its
 * callback needs the adapter and the error dialog. Each response rebuilds the adapter from the
 * sorted games and numbers a header for each distinct game date. It then scrolls to today's first
 * game, or else to the item after the last one in state "e" or "c". Picking a filter entry stores
 * the new code and fetches again, and tapping a game opens its detail screen.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.GameDetailActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.FilterPopupAdapter;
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
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScheduleMyTeamFragmentList extends BaseFragment implements View.OnClickListener {
    private static final String TAG = ScheduleMyTeamFragmentList.class.getSimpleName();

    private ProgressBar indicator;
    private RecyclerView mRecyclerView;
    private TextView dataEmpty;
    private ScheduleAdapter mAdapter;
    private FilterPopupAdapter mFilterAdapter;
    private LinearLayout btnFilter;
    private ImageView btnTop;
    private TextView filterState;
    /**
     * Filter code sent to the API: "h", "a" or an empty string for all. It starts from the "sort"
     * argument and is replaced by each popup choice.
     */
    private String mHomeAway;
    private ListView mTeamPopupList;
    private PopupWindow mTeamPopup;
    private ConfirmDialogFragment mMonthListErrorDialog;
    /**
     * Passed unchanged as the month parameter of every request; nothing here changes it after
     * onCreate.
     */
    private String mMonth;
    /**
     * Today's date as yyyy-MM-dd, compared as a string with each game's date reformatted in the
     * same pattern.
     */
    private String mToday;
    private String mTeamSeq;

    /**
     * The home/away code is stored under the key "sort" and read back into mHomeAway by
     * checkArguments.
     */
    public static ScheduleMyTeamFragmentList newInstance(String month, String homeaway) {
        ScheduleMyTeamFragmentList f = new ScheduleMyTeamFragmentList();

        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        bundle.putString("sort", homeaway);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that mMonth and mHomeAway are set before onViewCreated and initData
        // read them.
        checkArguments(getArguments());
        setHasOptionsMenu(true);
    }

    private void checkArguments(Bundle arguments) {
        // Without arguments both fields stay null.
        if (arguments != null) {
            mMonth = arguments.getString("month");
            mHomeAway = arguments.getString("sort");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_my_team_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        dataEmpty = view.findViewById(R.id.data_empty);
        btnFilter = view.findViewById(R.id.btn_filter);
        filterState = view.findViewById(R.id.filter_state);
        btnTop = view.findViewById(R.id.btn_top);
        btnFilter.setOnClickListener(this);
        btnTop.setOnClickListener(this);

        // initData must run before scheduleMonthList so that mToday and mTeamSeq are filled.
        // initRecycler and initDialog must also come first, because the response callback uses
        // mAdapter and mMonthListErrorDialog.
        initData();
        initDialog();
        initRecycler();
        initPopup();
        scheduleMonthList();
    }

    private void initData() {
        // Any code other than "h" or "a", including the empty string, shows the "all" label.
        switch (mHomeAway) {
            case "h":
                filterState.setText(R.string.home);
                break;
            case "a":
                filterState.setText(R.string.away);
                break;
            default:
                filterState.setText(R.string.all);
                break;
        }

        // Uses the same pattern and locale as the parser in the response callback, so the equality
        // check there compares matching text.
        mToday = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN).format(Calendar.getInstance().getTime());
        mTeamSeq = Preferences.getMyTeamSeq(getActivity());
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ScheduleAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        ScheduleHeaderDecoration decoration = new ScheduleHeaderDecoration(mAdapter, true);
        mRecyclerView.addItemDecoration(decoration);

        // onTop and onHide slide the top button away; onShow and onBottom bring it back.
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
            public void onClicked(MonthGame item, PointF p, int position) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                try {
                    // The full timestamp is parsed and reformatted as "MM.dd(E) HH:mm", with a
                    // Korean day name, for the detail screen title. If parsing fails, the raw
                    // game_date string becomes the title instead.
                    SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("MM.dd(E) HH:mm", Locale.KOREAN);
                    intent.putExtra("title", dateFormatter.format(dateParser.parse(item.getGame_date()).getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    intent.putExtra("title", item.getGame_date());
                }
                intent.putExtra("game_seq", item.getSeq());
                intent.putExtra("game_state", item.getState());
                intent.putExtra("home_team_score", item.getHome_score());
                intent.putExtra("home_team_seq", item.getHome_team_info_seq());
                intent.putExtra("home_team_name", item.getHome_team_name());
                intent.putExtra("away_team_score", item.getAway_score());
                intent.putExtra("away_team_seq", item.getAway_team_info_seq());
                intent.putExtra("away_team_name", item.getAway_team_name());
                getActivity().startActivity(intent);
            }
        });
    }

    private void initPopup() {
        // One white drawable serves as both the list divider and the popup background.
        ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);

        // ListView
        mTeamPopupList = new ListView(getActivity());
        mTeamPopupList.setDivider(backgroundDrawable);

        // PopupWindow
        mTeamPopup = new PopupWindow(getActivity());
        mTeamPopup.setContentView(mTeamPopupList);
        mTeamPopup.setBackgroundDrawable(backgroundDrawable);
        mTeamPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, a touch outside the popup dismisses it.
        mTeamPopup.setOutsideTouchable(true);
        mTeamPopup.setElevation(Utils.dpToPx(getActivity(), 2));

        mFilterAdapter = new FilterPopupAdapter(getActivity());
        mTeamPopupList.setAdapter(mFilterAdapter);
        mTeamPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped label is mapped back to a code by comparing it with the string
                // resources. Any label that matches none of them falls back to all, with an empty
                // code.
                String value = mFilterAdapter.getItem(position);
                if (value.equals(getResources().getString(R.string.all))) {
                    mHomeAway = "";
                    filterState.setText(R.string.all);
                } else if (value.equals(getResources().getString(R.string.home))) {
                    mHomeAway = "h";
                    filterState.setText(R.string.home);
                } else if (value.equals(getResources().getString(R.string.away))) {
                    mHomeAway = "a";
                    filterState.setText(R.string.away);
                } else {
                    mHomeAway = "";
                    filterState.setText(R.string.all);
                }
                // The chosen code is saved through Preferences.setRankSortType before the refetch.
                Preferences.setRankSortType(getActivity(), mHomeAway);

                mTeamPopup.dismiss();
                // The list is fetched again with the new mHomeAway, and the response replaces the
                // whole adapter contents.
                scheduleMonthList();
            }
        });

        // The width is copied inside post() because the button's measured width is still 0 until
        // layout has run.
        btnFilter.post(new Runnable() {
            @Override
            public void run() {
                mTeamPopup.setWidth(btnFilter.getMeasuredWidth());
            }
        });
    }

    private void initDialog() {
        mMonthListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                // The right button retries the same request with the current month, filter and
                // team.
                mMonthListErrorDialog.dismiss();
                scheduleMonthList();
            }
        });
    }

    /**
     * Shows the indicator and builds a new OkHttpClient and Retrofit instance on every call, with
     * a 10 s connect timeout and a 30 s read timeout. Every path through both callbacks hides the
     * indicator again.
     */
    private void scheduleMonthList() {
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create()).build();
        API api = retrofit.create(API.class);
        // Sends the month, the filter code, the team seq, a fixed "a", and the app version and
        // language constants.
        Call<ScheduleResponse> call = api.scheduleMonthList(mMonth, mHomeAway, mTeamSeq, "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                if (response.isSuccessful()) {
                    ScheduleResponse result = response.body();
                    // If the body, its data or the month list is null, the current list is left as
                    // it is, and only the indicator is hidden.
                    if (result != null && result.getData() != null && result.getData().getSchedule_Month() != null) {
                        if (mAdapter != null) {
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            mAdapter.clearItem();
                            // The games are ordered by MonthGame's own compareTo before positions
                            // and headers are assigned.
                            Collections.sort(result.getData().getSchedule_Month());
                            // index counts distinct dates and headerPosition is the current date's
                            // number. todayIndex and finalIndex are the scroll targets, and
                            // prevState and prevDate hold the previous item's values.
                            int index = 0;
                            String prevState = "";
                            int todayIndex = 0;
                            int finalIndex = 0;
                            int headerPosition = 0;
                            String prevDate = "";
                            for (int i = 0; i < result.getData().getSchedule_Month().size(); i++) {
                                // Using parse(String) with "yyyy-MM-dd" reads only the leading
                                // date, so any time text after it in game_date is ignored.
                                SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);
                                MonthGame item = result.getData().getSchedule_Month().get(i);
                                try {
                                    Date d = dateParser.parse(item.getGame_date());
                                    // Only the first game dated today is recorded. For example, if
                                    // today's games sit at indexes 3 and 4, todayIndex becomes 3.
                                    // Index 4 then falls through to the state check.
                                    if (mToday.equals(dateParser.format(d)) && todayIndex == 0) {
                                        todayIndex = i;
                                    } else if (prevState.equals("e") || prevState.equals("c")) {
                                        finalIndex = i;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The full game_date strings are compared. Dates A, A, B give
                                // header positions 1, 1, 2, and the adapter records one position
                                // per item.
                                if (!prevDate.equals(item.getGame_date())) {
                                    index++;
                                    headerPosition = index;
                                }
                                mAdapter.addHeaderPostion(headerPosition);
                                mAdapter.addItem(result.getData().getSchedule_Month().get(i));
                                prevDate = item.getGame_date();
                                prevState = item.getState();
                            }
                            mAdapter.notifyDataSetChanged();
                            // A todayIndex of 0 counts as "no game today", so the list scrolls to
                            // finalIndex. finalIndex is also 0 when no item follows an "e" or "c"
                            // state.
                            if (todayIndex == 0) {
                                mRecyclerView.scrollToPosition(finalIndex);
                            } else {
                                mRecyclerView.scrollToPosition(todayIndex);
                            }

                            // An empty month list shows the empty message instead of the list.
                            if (mAdapter.getItemCount() == 0) {
                                dataEmpty.setVisibility(View.VISIBLE);
                            } else {
                                dataEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // For an HTTP error status, the dialog is added only while the fragment still
                    // has a context and the dialog is not already added, so repeated errors do not
                    // stack. commitAllowingStateLoss lets the transaction go through even after
                    // the state has been saved.
                    if (response.errorBody() != null && getContext() != null && mMonthListErrorDialog != null && !mMonthListErrorDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().add(mMonthListErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // Network or conversion failures show the same retry dialog, under the same guards
                // as an HTTP error.
                if (getContext() != null && mMonthListErrorDialog != null && !mMonthListErrorDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction().add(mMonthListErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The popup list is rebuilt on every open so that the entry for the current filter comes
        // first. The rest follow in resource order.
        if (v.getId() == R.id.btn_filter) {
            String[] temp = getResources().getStringArray(R.array.filter_list);
            mFilterAdapter.clearItem();
            String compValue = null;
            for (String data : temp) {
                if ((mHomeAway.equals("h") && data.equals(getResources().getString(R.string.home)))
                        || (mHomeAway.equals("a") && data.equals(getResources().getString(R.string.away)))
                        || (mHomeAway.equals("") && data.equals(getResources().getString(R.string.all)))) {
                    compValue = data;
                } else {
                    mFilterAdapter.addItem(data);
                }
            }
            // The current selection is inserted at index 0 after the loop has added the other
            // entries.
            mFilterAdapter.addItem(0, compValue);
            mFilterAdapter.notifyDataSetChanged();

            // Overlapping the anchor makes the popup open over the filter button rather than below
            // it.
            PopupWindowCompat.setOverlapAnchor(mTeamPopup, true);
            mTeamPopup.showAsDropDown(btnFilter);
        } else if (v.getId() == R.id.btn_top) {
            // The fling is stopped first; otherwise it would keep moving the list after the jump
            // to the first row.
            mRecyclerView.stopScroll();
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Moves the button down by its own height with an accelerating motion; showViews returns it to
     * 0 with a decelerating one.
     */
    private void hideViews() {
        btnTop.animate().translationY(btnTop.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    private void showViews() {
        btnTop.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.schedule_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Spacing depends only on header ids. For example, ids 1, 1, 2 give top offsets of 3
            // dp, 0 and 2 dp.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.top = Utils.dpToPx(parent.getContext(), 3);
            } else {
                // 날짜가 다를때만 위에 padding을 직접 삽입
                long headerId = ((ScheduleAdapter) parent.getAdapter()).getHeaderId(position);
                long prevHeaderId = ((ScheduleAdapter) parent.getAdapter()).getHeaderId(position - 1);
                if (headerId == prevHeaderId) {
                    outRect.top = 0;
                } else {
                    outRect.top = Utils.dpToPx(parent.getContext(), 2);
                }
            }
        }
    }
}
