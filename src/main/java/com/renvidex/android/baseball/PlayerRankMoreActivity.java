/*
 * Shows one ranking category as a two-column list. onCreate reads the title, section, ranking key
 * and year from the intent and requests that year's rankings. The response carries every category,
 * and the section and key choose the single list that is shown. makeGridPlayerData splits that
 * list between a left and a right column in the adapter. A missing section or key shows a toast
 * and sends nothing; a failed request shows a network error dialog whose right button repeats the
 * same request.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.PlayerRankMoreAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.PlayerRank;
import com.renvidex.android.baseball.model.PlayerRankResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayerRankMoreActivity extends UpBaseActivity {

    private Toolbar mToolbar;
    private String mTitle;

    private RecyclerView mRecyclerView;
    private PlayerRankMoreAdapter mAdapter;
    private String mRankSection;
    /**
     * Matched only against the names in makeGridPlayerData; it is never sent with the request.
     */
    private String mRankKey;
    /**
     * The only intent value the request sends.
     */
    private String mYear;
    private ProgressBar mIndicator;
    private ConfirmDialogFragment mPlayerRankErrorDialog;
    private static final String TAG = "PlayerRankMoreActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_rank_more);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mIndicator = (ProgressBar) findViewById(R.id.indicator);

        // Extras are read first because both the toolbar title and the request use them;
        // initDialog and initRecycler run before the request because its callback uses the dialog
        // and mAdapter.
        checkIntent(getIntent());
        initToolbar();
        initDialog();
        initRecycler();
        playerRankList(mRankSection, mRankKey);
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initDialog() {
        mPlayerRankErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String btnId) {
                // Dismissing before repeating with the same section and key lets a later failure
                // show the dialog again.
                mPlayerRankErrorDialog.dismiss();
                playerRankList(mRankSection, mRankKey);
            }

            @Override
            public void onLeftClicked(String btnId) {

            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The decoration is added once here and stays for the life of the activity.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new PlayerRankMoreAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(mTitle);
        }
    }

    private void checkIntent(Intent intent) {
        // With no intent, every extra stays null and playerRankList stops at its null check.
        if (intent == null) return;
        mTitle = intent.getStringExtra("title");
        mRankSection = intent.getStringExtra("section");
        mRankKey = intent.getStringExtra("key");
        mYear = intent.getStringExtra("year");
    }

    private void playerRankList(final String section, final String key) {
        // Without both values no list could be picked from the response, so the user gets a long
        // toast and no request is sent.
        if (section == null || key == null) {
            Toast.makeText(this, R.string.msg_do_not_rank_history, Toast.LENGTH_LONG).show();
            return;
        }
        mIndicator.setVisibility(View.VISIBLE);
        // Client and Retrofit are rebuilt on each call, with a 10 second connect timeout and a 30
        // second read timeout.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS).
                addInterceptor(logging).build();

        API api = new Retrofit.Builder().
                client(client).
                baseUrl(getApiURL()).
                addConverterFactory(GsonConverterFactory.create()).build().
                create(API.class);

        // Only mYear and fixed values are sent, so every category comes back and section and key
        // pick a list on the client side.
        Call<PlayerRankResponse> call = api.playerRankList(mYear, "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<PlayerRankResponse>() {
            @Override
            public void onResponse(Call<PlayerRankResponse> call, Response<PlayerRankResponse> response) {
                if (response.isSuccessful()) {
                    PlayerRankResponse data = response.body();
                    // A null body, data or rank skips the fill without showing the error dialog;
                    // the indicator is still hidden below.
                    if (data != null && data.getData() != null && data.getData().getRank() != null)
                        makeGridPlayerData(section, key, data.getData().getRank());
                } else {
                    // An unsuccessful response shows the dialog only when an error body is
                    // present; isAdded stops the same fragment from being added twice.
                    if (response.errorBody() != null) {
                        if (mPlayerRankErrorDialog != null && !mPlayerRankErrorDialog.isAdded())
                            getSupportFragmentManager().beginTransaction().add(mPlayerRankErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                mIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PlayerRankResponse> call, Throwable t) {
                if (mPlayerRankErrorDialog != null && !mPlayerRankErrorDialog.isAdded())
                    getSupportFragmentManager().beginTransaction().add(mPlayerRankErrorDialog, "error").commitAllowingStateLoss();
                mIndicator.setVisibility(View.GONE);
            }
        });
    }

    private void makeGridPlayerData(String section, String rankKey, PlayerRankResponse.Rank rank) {
        List<PlayerRank> data = null;
        // A section or key not listed below leaves data null, and the method returns without
        // adding rows.
        if (section.equals("batter")) {
            switch (rankKey) {
                case "avg":
                    data = rank.getBatter().getAvg();
                    break;
                case "obp":
                    data = rank.getBatter().getObp();
                    break;
                case "slg":
                    data = rank.getBatter().getSlg();
                    break;
                case "hr":
                    data = rank.getBatter().getHr();
                    break;
                case "rib":
                    data = rank.getBatter().getRib();
                    break;
                case "hit":
                    data = rank.getBatter().getHit();
                    break;
                case "sb":
                    data = rank.getBatter().getSb();
                    break;
                case "r":
                    data = rank.getBatter().getR();
                    break;
            }
        } else if (section.equals("pitcher")) {
            switch (rankKey) {
                case "era":
                    data = rank.getPitcher().getEra();
                    break;
                case "winavg":
                    data = rank.getPitcher().getWinavg();
                    break;
                case "so":
                    data = rank.getPitcher().getSo();
                    break;
                case "hold":
                    data = rank.getPitcher().getHold();
                    break;
                case "save":
                    data = rank.getPitcher().getSave();
                    break;
                case "win":
                    data = rank.getPitcher().getWin();
                    break;
            }
        }

        if (data == null) return;

        // left column takes the first half (rounded up), right column the rest
        int value = (data.size() / 2) + (data.size() % 2);
        // For 5 players, value is 3 and i runs from 0 to 2: the left column gets players 0, 1 and
        // 2, and the right column gets 3 and 4.
        for (int i=0; i < value; i++) {
            mAdapter.addLeftValues(data.get(i));

            // This check skips the right cell on the last pass when the count is odd; for 5
            // players, i = 2 would reach index 5.
            if (data.size() > i + value) {
                mAdapter.addRightValues(data.get(i + value));
            }
        }
        // A single full refresh runs once both columns are filled, and it also runs when the list
        // was empty.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 랭킹정보를 구분하기 위해 선언한 DividerItemDecoration 클래스
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Loaded from more_divider and drawn below each visible row in onDrawOver.
         */
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every row gets a side margin of dpToPx(10); only the first row also gets that margin
            // on top and only the last row at the bottom, so the list is padded as one block.
            int pos = parent.getChildAdapterPosition(view);
            int margin = Utils.dpToPx(parent.getContext(), 10);

            if (pos == 0)
                outRect.top = margin;

            outRect.left = margin;
            outRect.right = margin;

            if (pos == parent.getAdapter().getItemCount() - 1)
                outRect.bottom = Utils.dpToPx(parent.getContext(), 10);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider runs from 0 to the full width, so it spans the whole list and ignores
            // the side margins set in getItemOffsets.
            int left = 0;
            int right = parent.getWidth();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider sits just below its row's bottom margin and is as tall as the
                // drawable; no offset is reserved for it, so it is painted over whatever lies
                // beneath.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
