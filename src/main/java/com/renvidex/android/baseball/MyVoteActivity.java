/*
 * Shows the user's vote summary and per-day vote history for the day held in `cal`. onCreate binds
 * the views, takes the user key from the launching intent and starts voteMyList, whose Retrofit
 * callback fills the summary text views and the adapter, or else shows an error dialog whose retry
 * button calls voteMyList again. The previous and next buttons move `cal` by one day and fetch
 * again. Only the response of the latest request, tracked in mVoteCall, is applied.
 * DividerItemDecoration draws a divider below each visible row.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.MyVoteAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.MyVoteHistory;
import com.renvidex.android.baseball.model.MyVoteRankResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyVoteActivity extends UpBaseActivity implements View.OnClickListener {

    private static final String TAG = "MyVoteActivity";

    private Toolbar mToolbar;
    private ProgressBar indicator;
    private TextView rank;
    private TextView nick;
    private TextView hit_count;
    private TextView hit_percent;
    private TextView point;

    private LinearLayout btnDatePrev;
    private LinearLayout btnDateNext;
    private TextView btnCalendar;
    private RecyclerView mRecyclerView;
    private ImageView allKill;
    private TextView mEmptyView;

    private MyVoteAdapter mAdapter;
    private ConfirmDialogFragment mVoteErrorDialog;
    /**
     * Formats the date header text: year, month and day followed by the short weekday name in the
     * default locale.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy년 MM월 dd일 (E)");
    /**
     * The selected day, starting at the current time. onClick shifts it, and both the header and
     * the request date are read from it.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Set from the intent extra, or on the first request from Preferences if the extra was absent.
     */
    private String userKey;
    private String userRank;
    /**
     * The most recently enqueued request; both callbacks compare their call with it and ignore
     * responses from older requests.
     */
    private Call<MyVoteRankResponse> mVoteCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vote);

        mToolbar = findViewById(R.id.toolbar);
        indicator = findViewById(R.id.indicator);
        rank = findViewById(R.id.rank);
        nick = findViewById(R.id.nick);
        hit_count = findViewById(R.id.hit_count);
        hit_percent = findViewById(R.id.hit_percent);
        point = findViewById(R.id.point);
        btnDatePrev = findViewById(R.id.btn_prev);
        btnDateNext = findViewById(R.id.btn_next);
        btnCalendar = findViewById(R.id.btn_calendar);
        mRecyclerView = findViewById(R.id.recycler_view);
        allKill = findViewById(R.id.all_kill);
        mEmptyView = findViewById(R.id.empty_view);

        btnDatePrev.setOnClickListener(this);
        btnDateNext.setOnClickListener(this);
        initToolbar();
        // Runs before voteMyList so an intent-supplied user key takes precedence over the
        // Preferences fallback.
        checkIntent(getIntent());
        // Shows the starting day in the header before the first response arrives; after that the
        // header is only updated on a successful response.
        btnCalendar.setText(formatter.format(cal.getTime()));
        // Must run before any request can fail, because both failure paths show mVoteErrorDialog
        // only when it is non-null.
        initDialog();
        // Must run before voteMyList, since the response handler fills nothing unless mAdapter is
        // non-null.
        initRecycler();
        voteMyList();
        loadBanner();

        logFirebasePage("적중내역");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A null intent, or missing extras, leaves the fields null, so voteMyList falls back to the
     * stored user key.
     */
    private void checkIntent(Intent data) {
        if (data == null) {
            return;
        }

        userKey = data.getStringExtra("user_key");
        userRank = data.getStringExtra("rank");
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new MyVoteAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_vote_title);
        }
    }

    private void initDialog() {
        // The left button closes the screen; the right button dismisses the dialog and retries the
        // request for the same day.
        mVoteErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
                finish();
            }

            @Override
            public void onRightClicked(String tag) {
                mVoteErrorDialog.dismiss();
                voteMyList();
            }
        });
    }

    /**
     * Builds a new OkHttp client and Retrofit instance for every request, with a 10 s connect
     * timeout, a 30 s read timeout and the `logging` interceptor. It then sends the selected day
     * as an eight-digit year-month-day string.
     */
    private void voteMyList() {
        indicator.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging).build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String now = sdf.format(cal.getTime());

        // Once the stored key has been read, later calls reuse it through the field.
        if (userKey == null) {
            userKey = Preferences.getUserKey(this);
        }

        Call<MyVoteRankResponse> call = api.voteMyList("a", Constants.VERSION, userKey, now, null);
        // Recorded before enqueueing so the callbacks can recognise this as the current request.
        mVoteCall = call;
        call.enqueue(new Callback<MyVoteRankResponse>() {
            @Override
            public void onResponse(Call<MyVoteRankResponse> call, Response<MyVoteRankResponse> response) {
                // For example, tapping next twice quickly enqueues two requests; the first one's
                // response fails this check and is dropped, leaving the indicator to the second.
                if (call != mVoteCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    MyVoteRankResponse data = response.body();

                    // If the body, its data or the adapter is null, the summary and list keep
                    // their previous contents and only the header and indicator change.
                    if (data != null && data.getData() != null && mAdapter != null) {
                        if (data.getData().getVot_MyPage() != null) {
                            rank.setText(data.getData().getVot_MyPage().getRank());
                            nick.setText(data.getData().getVot_MyPage().getMember_name());
                            hit_count.setText(data.getData().getVot_MyPage().getVot_acertar_cnt());
                            hit_percent.setText(data.getData().getVot_MyPage().getVot_acertar_per() + "%");
                            point.setText(data.getData().getVot_MyPage().getPoint());
                        } else {
                            rank.setText(R.string.dash);
                            nick.setText(R.string.dash);
                            hit_count.setText(R.string.dash);
                            hit_percent.setText(R.string.dash);
                            point.setText(R.string.dash);
                        }

                        // Cleared first so rows from the previously shown day never mix with the
                        // new ones.
                        mAdapter.clearItem();

                        if (data.getData().getVot_Mylist() != null && data.getData().getVot_Mylist().size() > 0) {
                            mEmptyView.setVisibility(View.GONE);

                            // Counts the items whose result is "Y"; a null result counts as a
                            // miss. With 3 items all "Y", count 3 equals size 3, so the badge is
                            // shown. With 2 of 3, it is hidden.
                            int count = 0;
                            for (MyVoteHistory item : data.getData().getVot_Mylist()) {
                                if (item.getResult() != null && item.getResult().equals("Y")) {
                                    count++;
                                }
                            }

                            if (count == data.getData().getVot_Mylist().size()) {
                                mAdapter.setAllKill(true);
                                mAdapter.addAllItem(data.getData().getVot_Mylist());
                                allKill.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.setAllKill(false);
                                mAdapter.addAllItem(data.getData().getVot_Mylist());
                                allKill.setVisibility(View.GONE);
                            }

                        } else {
                            // The list was already cleared above, so this only shows the empty
                            // view, drops the badge and refreshes the now-empty list.
                            mEmptyView.setVisibility(View.VISIBLE);
                            mAdapter.setAllKill(false);
                            allKill.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    btnCalendar.setText(formatter.format(cal.getTime()));
                } else {
                    // An error dialog is shown only when the failed response has an error body.
                    // The isAdded check keeps the same fragment from being added twice, and
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // state has been saved.
                    if (response.errorBody() != null) {
                        if (mVoteErrorDialog != null && !mVoteErrorDialog.isAdded()) {
                            getSupportFragmentManager().beginTransaction().add(mVoteErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MyVoteRankResponse> call, Throwable t) {
                if (call != mVoteCall) {
                    return;
                }
                if (mVoteErrorDialog != null && !mVoteErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mVoteErrorDialog, "error").commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both registered buttons reset the badge flag before the date changes. voteMyList runs for
     * any clicked view, including ids the switch does not match.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev:
                mAdapter.setAllKill(false);
                cal.add(Calendar.DATE, -1);
                break;
            case R.id.btn_next:
                mAdapter.setAllKill(false);
                cal.add(Calendar.DATE, 1);
                break;
        }

        voteMyList();
    }

    /**
     * Draws over the list, not between items: each divider spans the full list width and starts
     * just below a child's bottom margin. Its height is the drawable's intrinsic height.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = 0;
            int right = parent.getWidth();

            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                // For example, a child with bottom 200, bottom margin 0 and a 2 px drawable gets a
                // divider from y=200 to y=202.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
