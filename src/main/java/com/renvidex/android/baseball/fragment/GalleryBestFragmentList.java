/*
 * Shows a three-column grid of gallery posts loaded page by page from the server, in a mode picked
 * by the "type" argument: "all" (also used by "detail", which is only remembered in a flag) with a
 * team filter popup and a write button, or "week"/"month" with a date bar that steps a start/end
 * range backward and forward. Every reload goes through galleryList, which reads the shared fields
 * mTeamSeq, mPage, mStartDate and mEndDate, so callers set those first and then call it. Responses
 * pass through settingGalleryResopnse, settingData and settingGalleryList into the adapter, where
 * page 1 replaces the grid and later pages append. The scroll listener raises mPage for the next
 * page, and the static simpleRefresh flag lets other code ask for a page-1 reload on the next
 * resume.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.GalleryDetailActivity;
import com.renvidex.android.baseball.GallerySelectActivity;
import com.renvidex.android.baseball.LoginActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.GalleryBestAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.PageScrollListener;
import com.renvidex.android.baseball.model.Gallery;
import com.renvidex.android.baseball.model.GalleryResponse;
import com.renvidex.android.baseball.model.Team;
import com.renvidex.android.baseball.model.TeamResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener only for the previous and next buttons of the date bar; every
 * other view gets its own anonymous listener.
 */
public class GalleryBestFragmentList extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "GalleryBestFragmentList";

    private ProgressBar indicator;
    private LinearLayout mFilterContainer;
    private LinearLayout btnWrite;
    private TextView btnFilter;
    /**
     * mTeamSeq is the team filter sent with every list request; the empty string means all teams
     * and is also the id of the "all" row in the popup. The home and away values come from the
     * arguments and default to empty, which addTeam reads as no game, so every team is listed.
     */
    private String mTeamSeq = "", mHomeSeq, mAwaySeq, mHomeName, mAwayName;
    private boolean mRunning = false;
    private Call<GalleryResponse> mGalleryCall;

    private PopupWindow mTeamPopup;
    private ListView mTeamPopupList;
    private FilterAdapter mFilterAdapter;
    private RecyclerView mRecyclerView;
    private GalleryBestAdapter mAdapter;
    private ConstraintLayout mConstDateController;
    private LinearLayout mLinearPrev;
    private LinearLayout mLinearNext;
    private TextView mTvCurrentDate;
    private String mGalleryType;
    /**
     * 1-based page number; each filter change, date step or refresh resets it to 1 so the response
     * replaces the grid instead of being appended.
     */
    private int mPage = 1;
    /**
     * Taken from the server's is_more flag and kept between responses when the flag is absent; it
     * decides whether the scroll listener may ask for another page.
     */
    private boolean isMore;
    private ConstraintLayout mEmptyGalleryMsg;

    /**
     * Range sent as s_date and e_date in yyyyMMdd form; both stay empty outside week and month
     * mode.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * In week and month mode mCalendarToday is moved to the start of the current period and never
     * stepped, so it marks the newest period the next button may reach. mCalendarMonday and
     * mCalendarSunday hold the first and last day of the shown period, which in month mode are the
     * first and last day of the month.
     */
    private Calendar mCalendarToday = Calendar.getInstance();
    private Calendar mCalendarMonday = Calendar.getInstance();
    private Calendar mCalendarSunday = Calendar.getInstance();
    private SimpleDateFormat mYearMonthFormat = new SimpleDateFormat("yy년 MM월", Locale.KOREA);
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yy년", Locale.KOREA);
    private SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
    private SimpleDateFormat mPeriodFormat = new SimpleDateFormat("MM/dd", Locale.KOREA);
    /**
     * Round label from the server's this_week value, shown in the week title; it stays "-" until a
     * response carries one.
     */
    private String mWeekRound = "-";
    /**
     * Calendar field and amount that prevCalendar and nextCalendar step by: DATE and 7 for a week,
     * MONTH and 1 for a month.
     */
    private int mBestType;
    private int mAmount;

    /**
     * When the listener asks for the next page, paging is switched off so the same page is not
     * requested twice; settingData switches it back on from is_more once that page arrives.
     */
    private PageScrollListener mScrollListener = new PageScrollListener() {
        @Override
        public void onNextPaging() {
            Log.d(TAG, "kch onNextPaging()");
            setPagingEnable(false);
            indicator.setVisibility(View.VISIBLE);
            mPage++;
            galleryList();
        }

        @Override
        public void onTop(boolean isFirst) {

        }
    };

    /**
     * Shown when a list request fails or is rejected; its right button reruns galleryList with the
     * current page and filters.
     */
    private ConfirmDialogFragment mGalleryListErrorDialog;

    private boolean mIsDetail = false;
    private String mLeagueSeq;

    public GalleryBestFragmentList() {
    }

    /**
     * Builds the fragment for a type of "all", "detail", "week" or "month" plus the game's teams;
     * with no league_info_seq, checkArguments falls back to "39".
     */
    public static GalleryBestFragmentList newInstance(String type, String home_seq, String away_seq, String home_name, String away_name) {
        GalleryBestFragmentList list = new GalleryBestFragmentList();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("home_seq", home_seq);
        args.putString("away_seq", away_seq);
        args.putString("home_name", home_name);
        args.putString("away_name", away_name);
        list.setArguments(args);
        return list;
    }

    /**
     * Same as the other factory but also passes league_info_seq, which initGallery compares in
     * detail mode to decide whether the team filter is shown.
     */
    public static GalleryBestFragmentList newInstance(String type, String home_seq, String away_seq, String home_name, String away_name, String league_info_seq) {
        GalleryBestFragmentList list = new GalleryBestFragmentList();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("home_seq", home_seq);
        args.putString("away_seq", away_seq);
        args.putString("home_name", home_name);
        args.putString("away_name", away_name);
        args.putString("league_info_seq", league_info_seq);
        list.setArguments(args);
        return list;
    }

    /**
     * Static, so it is shared by all instances: other code sets it, and whichever instance resumes
     * first clears it and reloads page 1.
     */
    public static boolean simpleRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        checkArguments(getArguments());
        // "detail" is turned into "all" for the request's date option and the adapter, and is only
        // kept in mIsDetail, which picks the initGallery branch and is passed to the write screen.
        if (mGalleryType.equals("detail")) {
            mIsDetail = true;
            mGalleryType = "all";
        }
        logFirebasePage("게임상세_갤러리");
    }

    /**
     * Home and away default to empty, also when the factory stored null for them, so the equals
     * checks in addTeam work on them.
     */
    private void checkArguments(Bundle args) {
        if (args == null)
            return;

        mGalleryType = args.getString("type");
        mHomeSeq = args.getString("home_seq", "");
        mAwaySeq = args.getString("away_seq", "");
        mHomeName = args.getString("home_name");
        mAwayName = args.getString("away_name");
        mLeagueSeq = args.getString("league_info_seq", "39");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gallery_best_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views are bound before initGallery uses them, initGallery fills the date
        // range before the first request reads it, and initRecycler creates mAdapter before
        // galleryList's response is written into it.
        super.onViewCreated(view, savedInstanceState);

        indicator = (ProgressBar) view.findViewById(R.id.indicator);
        mFilterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        btnFilter = (TextView) view.findViewById(R.id.btn_filter);
        btnWrite = (LinearLayout) view.findViewById(R.id.btn_write);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mConstDateController = (ConstraintLayout) view.findViewById(R.id.mConstDateController);
        mLinearPrev = (LinearLayout) view.findViewById(R.id.btn_prev);
        mLinearNext = (LinearLayout) view.findViewById(R.id.btn_next);
        mTvCurrentDate = (TextView) view.findViewById(R.id.current_date);
        mEmptyGalleryMsg = (ConstraintLayout) view.findViewById(R.id.mEmptyGalleryMsg);

        mLinearPrev.setOnClickListener(this);
        mLinearNext.setOnClickListener(this);
        initGallery();

        mGalleryListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mGalleryListErrorDialog.dismiss();
                galleryList();
            }
        });
        initRecycler();
        galleryList();
    }

    /**
     * Detail mode gets the write button and, unless its league value is "237", the team filter;
     * "all" gets both; week and month hide the filter row, show the date bar and compute the
     * current period. Any other type leaves these controls untouched.
     */
    private void initGallery() {
         if (mIsDetail) {
            initWirteGallery();
            if (mLeagueSeq.equalsIgnoreCase("237"))
                btnFilter.setVisibility(View.GONE);
            else
                initPopup();
        } else {
             if (mGalleryType.equalsIgnoreCase("all")) {
                 initWirteGallery();
                 initPopup();
             } else if (mGalleryType.equalsIgnoreCase("week")) {
                 mFilterContainer.setVisibility(View.GONE);
                 mConstDateController.setVisibility(View.VISIBLE);
                 initWeekDate();
             } else if (mGalleryType.equalsIgnoreCase("month")) {
                 mFilterContainer.setVisibility(View.GONE);
                 mConstDateController.setVisibility(View.VISIBLE);
                 initMonthDate();
             }
         }
    }

    /**
     * All three calendars go to day 1 and the end moves by the month's length minus one: for
     * February of a non-leap year, getActualMaximum is 28, so the end becomes 1 + 27 = the 28th.
     */
    private void initMonthDate() {
        mBestType = Calendar.MONTH;
        mAmount = 1;
        mCalendarToday.set(Calendar.DAY_OF_MONTH, 1);
        mCalendarMonday.set(Calendar.DAY_OF_MONTH, 1);
        mCalendarSunday.set(Calendar.DAY_OF_MONTH, 1);
        mCalendarSunday.add(Calendar.DATE, mCalendarMonday.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        mTvCurrentDate.setText(String.format("%s %s", mYearMonthFormat.format(mCalendarMonday.getTime()), getPeriod(mCalendarMonday, mCalendarSunday)));
        mStartDate = mInputFormat.format(mCalendarMonday.getTime());
        mEndDate = mInputFormat.format(mCalendarSunday.getTime());
    }

    private void initWeekDate() {
        mBestType = Calendar.DATE;
        mAmount = 7;
        // Setting DAY_OF_WEEK stays within the calendar's current week, so where that week starts
        // on Sunday a Sunday would jump forward to the next day's Monday. Stepping back one day
        // first keeps Sunday in the Monday-to-Sunday week it ends: Sunday the 14th becomes
        // Saturday the 13th, then Monday the 8th, and the end is the 8th + 6 = the 14th.
        if (mCalendarToday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            mCalendarToday.add(Calendar.DATE, -1);
            mCalendarMonday.add(Calendar.DATE, -1);
            mCalendarSunday.add(Calendar.DATE, -1);
        }
        mCalendarToday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mCalendarMonday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mCalendarSunday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mCalendarSunday.add(Calendar.DATE, 6);
        // This first label has no round; settingData replaces it with getTitlePeriod once a
        // response arrives.
        mTvCurrentDate.setText(String.format("%s %s", mYearFormat.format(mCalendarMonday.getTime()), getPeriod(mCalendarMonday, mCalendarSunday)));
        mStartDate = mInputFormat.format(mCalendarMonday.getTime());
        mEndDate = mInputFormat.format(mCalendarSunday.getTime());
    }


    /**
     * Logged-in users open the picker with the game's team data and the detail flag; others get a
     * dialog offering the login screen. The click is logged in both cases.
     */
    private void initWirteGallery() {
        btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Preferences.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), GallerySelectActivity.class);
                    intent.putExtra("is_detail", mIsDetail);
                    intent.putExtra("home_team_seq", mHomeSeq);
                    intent.putExtra("home_team_name", mHomeName);
                    intent.putExtra("away_team_seq", mAwaySeq);
                    intent.putExtra("away_team_name", mAwayName);

                    // Started through the activity, so the result for request code 7000 reaches
                    // the activity's onActivityResult, not this fragment.
                    getActivity().startActivityForResult(intent, 7000);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.log_in_message).setCancelable(false).setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                logFirebaseClick("게임상세_갤러리_작성");
            }
        });
    }


    private void initRecycler() {
        //set grid layout
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager);

        // GridSpacingItemDecoration sets offsets for exactly three span indexes, matching the span
        // count of 3 above.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dpToPx(getContext(), 2.0F), true));

        //init adapter
        mAdapter = new GalleryBestAdapter(getActivity());
        mAdapter.setGalleryType(mGalleryType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        mScrollListener.setPreLoading(30);
        mRecyclerView.addOnScrollListener(mScrollListener);
        // Opens the tapped post by seq; isLike is true only when the list type is "all", which
        // includes detail mode, and the result again goes to the activity.
        mAdapter.setOnClickedListener(new GalleryBestAdapter.OnClickedListener() {
            @Override
            public void onClicked(Gallery gallery, PointF center, int type) {
                Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("seq", gallery.getSeq());
                intent.putExtra("isLike", mGalleryType.equals("all"));
                getActivity().startActivityForResult(intent, 7000);
            }
        });
    }


    /**
     * Builds the team dropdown once; its rows are refilled by teamSelect each time the filter
     * button is tapped.
     */
    private void initPopup() {
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        mTeamPopupList = new ListView(getActivity());
        mTeamPopupList.setDivider(colorDrawable);
        mTeamPopup = new PopupWindow(getActivity());
        mTeamPopup.setContentView(mTeamPopupList);
        mTeamPopup.setBackgroundDrawable(colorDrawable);
        mTeamPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTeamPopup.setOutsideTouchable(true);
        mTeamPopup.setElevation(Utils.dpToPx(getActivity(), 2.0F));

        mFilterAdapter = new FilterAdapter(getActivity());
        mTeamPopupList.setAdapter(mFilterAdapter);

        mTeamPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only a different team resets to page 1, updates the button label and reloads;
                // tapping the current team just closes the popup.
                if (!mTeamSeq.equals(mFilterAdapter.getItem(position).getTeam_ifno_seq())) {
                    mPage = 1;
                    mTeamSeq = mFilterAdapter.getItem(position).getTeam_ifno_seq();
                    btnFilter.setText(mFilterAdapter.getItem(position).getShort_name());
                    galleryList();
                }
                mTeamPopup.dismiss();
            }
        });

        // Posted so the width is read after layout has measured the button; before that the
        // measured width is still 0.
        btnFilter.post(new Runnable() {
            @Override
            public void run() {
                mTeamPopup.setWidth(btnFilter.getMeasuredWidth());
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamSelect();
            }
        });

    }

    /**
     * Formats a range as "(MM/dd ~ MM/dd)" for the week and month titles.
     */
    private String getPeriod(Calendar prev, Calendar next) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(mPeriodFormat.format(prev.getTime()));
        builder.append(" ~ ");
        builder.append(mPeriodFormat.format(next.getTime()));
        builder.append(")");
        return builder.toString();
    }

    /**
     * Reloads from page 1 with the current filter and range; onResume calls it when simpleRefresh
     * is set.
     */
    public void refreshCheer() {
        mPage = 1;
        galleryList();
    }

    /**
     * A new client and Retrofit instance are built per request, with 10 s connect and 30 s read
     * timeouts. The "date" option carries the list type, and s_date/e_date are empty outside week
     * and month mode.
     */
    private void galleryList() {
        mRunning = true;
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getApiURL()).addConverterFactory(GsonConverterFactory.create()).build();
        String user_key = Preferences.getUserKey(getActivity());
        String token = Utils.getDevId(getActivity());
        String ssa_id = Utils.getSSAIDFromMD5(getContext());

        Map<String, String> option = new HashMap<>();
        option.put("home_team_info_seq", mHomeSeq);
        option.put("away_team_info_seq", mAwaySeq);
        option.put("date", mGalleryType);
        option.put("user_key", user_key);
        option.put("device_id", token);
        option.put("ssa_id", ssa_id);
        option.put("page", String.valueOf(mPage));
        option.put("os", "a");
        option.put("version", Constants.VERSION);
        option.put("s_date", mStartDate);
        option.put("e_date", mEndDate);
        // Cancelling the previous call keeps only the newest request alive, so a quick filter or
        // date change cannot let an older page land after a newer one.
        if (mGalleryCall != null) {
            mGalleryCall.cancel();
        }
        mGalleryCall = retrofit.create(API.class).galleryList(mTeamSeq, option);
        mGalleryCall.enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                // Responses from a superseded call are dropped. A cancelled call reaches
                // onFailure, where the same check stops it from showing the error dialog or hiding
                // the indicator of the call that replaced it.
                if (call != mGalleryCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    GalleryResponse data = response.body();
                    settingGalleryResopnse(data);
                } else {
                    // The dialog is added only while the fragment has a context and is not already
                    // showing it; commitAllowingStateLoss avoids an exception if state was already
                    // saved.
                    if (response.errorBody() != null && getContext() != null && mGalleryListErrorDialog != null) {
                        if (!mGalleryListErrorDialog.isAdded()) {
                            getChildFragmentManager().beginTransaction().add(mGalleryListErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }
                mRunning = false;
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                if (call != mGalleryCall) {
                    return;
                }
                if (getContext() != null && mGalleryListErrorDialog != null) {
                    if (!mGalleryListErrorDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().add(mGalleryListErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                mRunning = false;
                indicator.setVisibility(View.GONE);
                // A failed request shows the empty message even when rows from earlier pages are
                // on screen.
                mEmptyGalleryMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    private void settingGalleryResopnse(GalleryResponse response) {
        // A missing body leaves the grid and paging as they are.
        if (response == null)
            return;
        settingData(response.getData());
    }

    /**
     * Updates the round and title first, then the paging flag, then the rows. is_more counts only
     * when it is exactly "TRUE", and a missing flag keeps the last value.
     */
    private void settingData(GalleryResponse.Data data) {
        if (data == null)
            return;

        if (data.getThis_week() != null) {
            mWeekRound = data.getThis_week();
        }
        mTvCurrentDate.setText(getTitlePeriod());
        if (data.getIs_more() != null)
            isMore = data.getIs_more().equals("TRUE");
        mScrollListener.setPagingEnable(isMore);
        settingGalleryList(data.getList());
    }


    private void settingGalleryList(List<Gallery> list) {
        // An empty first page clears the grid and shows the empty message. An empty later page
        // keeps the rows already loaded.
        if (list == null || list.isEmpty()) {
            if (mPage == 1) {
                mAdapter.clearItem();
                mEmptyGalleryMsg.setVisibility(View.VISIBLE);
            }
        } else {
            mEmptyGalleryMsg.setVisibility(View.GONE);
            if (mPage == 1) {
                // A first page, after a new filter, range or refresh, replaces all rows and
                // scrolls back to the top; later pages are appended below.
                mAdapter.replaceAllItem(list);
                ((GridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else
                mAdapter.insertItem(list);
        }
    }

    /**
     * Fetches the team list on every tap of the filter button, rebuilds the popup rows and shows
     * the popup over the button only when a body arrives. On failure or a rejected response only
     * the indicator is hidden.
     */
    private void teamSelect() {
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getApiURL()).addConverterFactory(GsonConverterFactory.create()).build();
        API api = retrofit.create(API.class);
        String os = "a";
        String version = Constants.VERSION;
        String lang = Constants.LANG;
        api.teamSelect(os, version, lang).enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {
                if (response.isSuccessful()) {
                    TeamResponse data = response.body();
                    if (data != null) {
                        mFilterAdapter.clearItem();
                        addTeam(data.getData());
                        mFilterAdapter.notifyDataSetChanged();

                        PopupWindowCompat.setOverlapAnchor(mTeamPopup, true);
                        mTeamPopup.showAsDropDown(btnFilter);
                    }
                } else {
                    response.errorBody();
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TeamResponse> call, Throwable t) {
                indicator.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Keeps every team when no game teams were passed, otherwise only the home and away teams. The
     * selected team is held back and put first, above the "all" row: with team X selected the rows
     * read X, all, then the rest; with nothing selected they start with all. Row 0 is the one
     * FilterAdapter marks with a drawable.
     */
    private void addTeam(TeamResponse.Data data) {
        if (data == null || data.getTeam_info() == null)
            return;

        Team filterTeam = null;
        for (Team team : data.getTeam_info()) {
            if ((mHomeSeq.equals("") && mAwaySeq.equals("")) || team.getTeam_ifno_seq().equals(mHomeSeq) || team.getTeam_ifno_seq().equals(mAwaySeq) ) {
                if (team.getTeam_ifno_seq().equals(mTeamSeq)) {
                    filterTeam = team;
                    continue;
                }
                mFilterAdapter.addItem(team);
            }
        }

        Team allTeam = new Team();
        // getResources needs an attached fragment, so the literal label is used when detached.
        allTeam.setShort_name(isAdded() ? getResources().getString(R.string.all) : "전체");
        allTeam.setTeam_ifno_seq("");
        mFilterAdapter.addItem(0, allTeam);
        if (!(mTeamSeq.equals("") && filterTeam == null))
            mFilterAdapter.addItem(0, filterTeam);
    }

    @Override
    public void onClick(View v) {
        // Next is allowed only while the shown period starts before mCalendarToday, the start of
        // the current week or month, so the bar never moves past the current period; previous has
        // no limit.
        switch (v.getId()) {
            case R.id.btn_prev:
                prevCalendar();
                break;
            case R.id.btn_next:
                if (mCalendarMonday.compareTo(mCalendarToday) < 0)
                    nextCalendar();
                break;
        }
    }

    /**
     * Moves back one week or month and reloads page 1. In month mode the end is reset to the
     * month's last day, because adding months keeps or clamps the day: from the 28th of February,
     * one month back gives the 28th of January, which the reset turns into the 31st.
     */
    private void prevCalendar() {
        mCalendarMonday.add(mBestType, -mAmount);
        mCalendarSunday.add(mBestType, -mAmount);
        if (mGalleryType.equalsIgnoreCase("month")) {
            mCalendarSunday.set(Calendar.DAY_OF_MONTH, mCalendarSunday.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        mTvCurrentDate.setText(getTitlePeriod());
        mStartDate = mInputFormat.format(mCalendarMonday.getTime());
        mEndDate = mInputFormat.format(mCalendarSunday.getTime());
        mPage = 1;
        galleryList();
    }

    /**
     * Same as prevCalendar in the other direction: from the 30th of April, one month forward gives
     * the 30th of May, which the month reset turns into the 31st.
     */
    private void nextCalendar() {
        mCalendarMonday.add(mBestType, mAmount);
        mCalendarSunday.add(mBestType, mAmount);
        if (mGalleryType.equalsIgnoreCase("month")) {
            mCalendarSunday.set(Calendar.DAY_OF_MONTH, mCalendarSunday.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        mTvCurrentDate.setText(getTitlePeriod());
        mStartDate = mInputFormat.format(mCalendarMonday.getTime());
        mEndDate = mInputFormat.format(mCalendarSunday.getTime());
        mPage = 1;
        galleryList();
    }

    /**
     * Week titles read year, round and range; month titles read year-month and range; any other
     * type gets only a leading space and the range. The round is left out while detached because
     * getResources needs a host.
     */
    private String getTitlePeriod() {
        StringBuilder builder = new StringBuilder();
        if (mGalleryType.equalsIgnoreCase("week")) {
            builder.append(mYearFormat.format(mCalendarMonday.getTime()));
            builder.append(" ");
            if (isAdded()) builder.append(getResources().getString(R.string.round, mWeekRound));
        } else if (mGalleryType.equalsIgnoreCase("month")) {
            builder.append(mYearMonthFormat.format(mCalendarMonday.getTime()));
        }
        builder.append(" ");
        builder.append(getPeriod(mCalendarMonday, mCalendarSunday));
        return builder.toString();
    }

    /**
     * Backs the team dropdown; its list is kept across openings and refilled by addTeam.
     */
    public class FilterAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<Team> mData = new ArrayList<>();

        /**
         * Used by the fragment; the public constructor keeps the passed list itself, so later add
         * and clear calls change that list.
         */
        private FilterAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public FilterAdapter(Context context, List<Team> items) {
            mInflater = LayoutInflater.from(context);
            mData = items;
        }

        public List<Team> getData() {
            return mData;
        }

        public void setData(List<Team> data) {
            this.mData = data;
        }

        public void clearItem() {
            mData.clear();
        }

        public void addItem(int position, Team team) {
            mData.add(position, team);
        }

        public void addItem(Team team) {
            mData.add(team);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Team getItem(int position) {
            return mData.get(position);
        }

        /**
         * Item ids are just positions.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row 0 gets a trailing drawable to mark the current choice; other rows clear it because a
         * recycled view may still carry it from row 0.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.best_gallery_filter_list_item, parent, false);
                holder.text = (TextView) view.findViewById(R.id.filter_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (position == 0) {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_myteam_more, 0);
            } else {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.text.setText(mData.get(position).getShort_name());
            return view;
        }

        class ViewHolder {
            TextView text;
        }
    }

    /**
     * Offsets for the three-column grid: outer edges get the full spacing and inner sides half, so
     * edges and gaps match. With spacing 4 px, columns get left/right of 4/2, 2/2 and 2/4, giving
     * 4 px at both edges and 2 + 2 between tiles. Any span index above 1 is treated as the last
     * column.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        private GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position

            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = lp.getSpanIndex();

            // With includeEdge false no offset is set here.
            if (includeEdge) {
                if (column == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else if (column == 1){
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                }

                // Items in the first row get no top offset; every item gets spacing below it,
                // which also spaces the rows apart.
                if (position < spanCount) // top edge
                    outRect.top = 0;

                outRect.bottom = spacing; // item bottom
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes do not reload again.
        if (simpleRefresh) {
            simpleRefresh = false;
            refreshCheer();
        }
    }
}
