/*
 * Shows one player's profile header and, under a two-way segmented switch, either a season record
 * list or a profile detail list, both built in one RecyclerView adapter. onCreate reads the title
 * and player sequence from the launching intent, wires the views, then requests the player detail
 * through Retrofit. A usable response is cached in mPlayerInfo, so flipping the switch rebuilds
 * the list from that cache without a new request. isPlayerSeasonView is the shared flag that tells
 * settingBottomInfo which list to build. A failed request shows a network error dialog whose right
 * button repeats the same fetch.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.adapter.PlayerSeasonRecordAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.PlayerDetail;
import com.renvidex.android.baseball.model.PlayerDetailResponse;
import com.renvidex.android.baseball.model.PlayerRecordMonth;
import com.renvidex.android.baseball.model.PlayerRecordPrevious;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayerDetailActivity extends UpBaseActivity {

    private Toolbar mToolbar;
    private ImageView profile;
    private TextView name, position, birth, tall, weight, no, emptyView;
    private RecyclerView mRecyclerView;
    private ProgressBar indicator;
    private String mTitle;
    private String mPlayerSeq;
    /**
     * One adapter serves both views; settingBottomInfo clears it before every rebuild, so it only
     * ever holds the rows of the current segment.
     */
    private PlayerSeasonRecordAdapter mAdapter;
    /**
     * Holds the divider created most recently; only the profile view adds it to the list and
     * settingRecord removes it again, so season rows are drawn without dividers.
     */
    private DividerItemDecoration mDividerItemDecoration;
    private ConfirmDialogFragment mPlayerErrorDialog;
    private SegmentedGroup mSegmentedGroup;
    /**
     * Starts true and is changed only by the segment listener; settingBottomInfo reads it to
     * choose season record rows or profile rows.
     */
    private boolean isPlayerSeasonView = true;
    public static final String TAG = "PlayerDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        profile = (ImageView) findViewById(R.id.profile);
        name = (TextView) findViewById(R.id.name);
        position = (TextView) findViewById(R.id.position);
        birth = (TextView) findViewById(R.id.birth);
        tall = (TextView) findViewById(R.id.tall);
        weight = (TextView) findViewById(R.id.weight);
        no = (TextView) findViewById(R.id.no);

        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.segment_group);
        emptyView = (TextView) findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        indicator = (ProgressBar) findViewById(R.id.indicator);

        // The extras are read before initToolbar, which shows mTitle, and before playerDetail,
        // which sends mPlayerSeq.
        checkIntent(getIntent());
        initToolbar();
        // initRecycler has to run before initSegmentedGroup, because checking the first segment
        // can reach checkEmptyData, which reads mAdapter.
        initRecycler();
        initDialog();
        initSegmentedGroup();

        // The request is asynchronous; until it returns, mPlayerInfo stays null and the list stays
        // empty.
        playerDetail();
        logFirebasePage("선수_소개");
    }

    private void initSegmentedGroup() {
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both cases rebuild from the cached mPlayerInfo; before the first usable response
                // it is null, so settingBottomInfo returns at once and only the empty text
                // appears.
                switch (checkedId) {
                    case R.id.current_season:
                        isPlayerSeasonView = true;
                        settingBottomInfo(mPlayerInfo);
                        checkEmptyData();
                        break;
                    case R.id.current_profile:
                        isPlayerSeasonView = false;
                        settingBottomInfo(mPlayerInfo);
                        checkEmptyData();
                        break;
                }
            }
        });

        // The listener is attached before the first child is checked, so the initial selection can
        // go through onCheckedChanged just like a tap.
        RadioButton button = (RadioButton) mSegmentedGroup.getChildAt(0);
        button.setChecked(true);
    }

    private void initDialog() {
        mPlayerErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String btnId) {
                // The dialog is dismissed before the retry so that the isAdded check lets a later
                // failure show it again.
                mPlayerErrorDialog.dismiss();
                playerDetail();
            }

            @Override
            public void onLeftClicked(String btnId) {

            }
        });
    }

    private void initRecycler() {
        mDividerItemDecoration = new DividerItemDecoration(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PlayerSeasonRecordAdapter(this);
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
        // With no intent, the title and player sequence stay null and are passed on as they are.
        if (intent == null) return;
        mTitle = intent.getStringExtra("title");
        mPlayerSeq = intent.getStringExtra("player_seq");
    }

    /**
     * Set only by settingPlayerInfo, once a response carries player detail; the segment listener
     * rebuilds the list from it.
     */
    private PlayerDetailResponse.PlayerInfo mPlayerInfo = null;
    private void playerDetail() {
        indicator.setVisibility(View.VISIBLE);
        // A new client and Retrofit instance are built on every call, retries included, with a 10
        // second connect timeout and a 30 second read timeout.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS).
                addInterceptor(logging).build();

        API api = new Retrofit.Builder().
                client(client).
                baseUrl(getApiURL()).
                addConverterFactory(GsonConverterFactory.create()).build().
                create(API.class);

        Call<PlayerDetailResponse> call = api.playerDetail(mPlayerSeq, "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<PlayerDetailResponse>() {
            @Override
            public void onResponse(Call<PlayerDetailResponse> call, Response<PlayerDetailResponse> response) {
                // A successful response with a null body is ignored, and the screen keeps whatever
                // it already showed.
                if (response.isSuccessful()) {
                    PlayerDetailResponse data = response.body();
                    if (data != null)
                        settingData(data.getData());
                } else {
                    // An unsuccessful response shows the dialog only when an error body is
                    // present; isAdded stops the same fragment from being added twice, and
                    // commitAllowingStateLoss lets the transaction run even if the activity state
                    // was already saved.
                    if (response.errorBody() != null) {
                        if (mPlayerErrorDialog != null && !mPlayerErrorDialog.isAdded())
                            getSupportFragmentManager().beginTransaction().add(mPlayerErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                // The indicator is hidden on every response path, ignored bodies included.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PlayerDetailResponse> call, Throwable t) {
                if (mPlayerErrorDialog != null && !mPlayerErrorDialog.isAdded())
                    getSupportFragmentManager().beginTransaction().add(mPlayerErrorDialog, "error").commitAllowingStateLoss();
                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void settingData(PlayerDetailResponse.Data data) {
        if (data == null) return;
        settingPlayerInfo(data.getPlayer_info());
    }

    private void settingPlayerInfo(PlayerDetailResponse.PlayerInfo playerInfo) {
        // A response without player detail is dropped entirely, so the cache and the views keep
        // their earlier values.
        if (playerInfo == null || playerInfo.getPlayer_detail() == null) return;
        mPlayerInfo = playerInfo;

        settingPlayerProfile(playerInfo.getPlayer_detail());
        settingBottomInfo(playerInfo);
        // The empty check must follow settingBottomInfo because it reads the adapter's new item
        // count.
        checkEmptyData();
    }

    private void settingBottomInfo(PlayerDetailResponse.PlayerInfo playerInfo) {
        if (playerInfo == null) return;
        mAdapter.clearItem();

        if (isPlayerSeasonView)
            settingRecord(playerInfo.getRecord());
        else
            settingDetailProfile(playerInfo.getPlayer_detail());
        mAdapter.notifyDataSetChanged();
    }

    private void checkEmptyData() {
        // The text is set on each check, so the empty view always shows player_data_empty when it
        // is visible.
        if (mAdapter.getItemCount() == 0) {
            emptyView.setText(R.string.player_data_empty);
            emptyView.setVisibility(View.VISIBLE);
        } else
            emptyView.setVisibility(View.GONE);
    }

    private void settingDetailProfile(PlayerDetail player_detail) {
        // The profile view sets the section position to -10, while settingRecord sets it to the
        // number of month rows.
        mAdapter.setSectionPosition(-10);
        // The field is replaced before the decoration is added, so it always refers to the
        // decoration that settingRecord will remove.
        mDividerItemDecoration = new DividerItemDecoration(this);
        // Seven rows are added in this fixed order, one for each detail field, with each getter's
        // value passed as it is.
        mAdapter.addItem(player_detail.getNational());
        mAdapter.addItem(player_detail.getSchool());
        mAdapter.addItem(player_detail.getP_position());
        mAdapter.addItem(player_detail.getJoin_year());
        mAdapter.addItem(player_detail.getJoin_down_payment());
        mAdapter.addItem(player_detail.getIncome());
        mAdapter.addItem(player_detail.getN_ranking());
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
    }

    private void settingRecord(PlayerDetailResponse.PlayerRecord record) {
        // Month entries that are null or hold the literal "null" are skipped; month "13" is
        // inserted at the top and the rest keep response order, so months "4", "5", "13" become
        // 13, 4, 5.
        for (PlayerRecordMonth month : record.getMonth()) {
            if (month.getMonth() == null) continue;
            if ("null".equals(month.getMonth())) continue;
            if ("13".equals(month.getMonth()))
                mAdapter.addItem(0, month);
            else
                mAdapter.addItem(month);
        }

        // The section position marks where the previous rows begin: with three month rows it is 3,
        // and the previous5 entries fill index 3 onward.
        mAdapter.setSectionPosition(mAdapter.getItemCount());
        for (PlayerRecordPrevious previous : record.getPrevious5())
            mAdapter.addItem(previous);

        mRecyclerView.removeItemDecoration(mDividerItemDecoration);
    }

    private void settingPlayerProfile(PlayerDetail player) {
        // Picasso loads the small image asynchronously and shows icn_list_noimg if loading fails.
        Picasso.with(profile.getContext())
                .load(player.getImg_s())
                .error(R.drawable.icn_list_noimg)
                .into(profile);

        no.setText(player.getC_number());
        name.setText(player.getName());
        position.setText(player.getC_position());
        birth.setText(player.getBirth_day());

        // Height and weight are written only when non-empty, with a unit suffix, so "183" shows as
        // "183cm"; an empty value leaves the view's existing text.
        if (!player.getHeight().equals(""))
            tall.setText(String.format("%scm", player.getHeight()));

        if (!player.getWeight().equals(""))
            weight.setText(String.format("%skg", player.getWeight()));

        // The adapter's pitcher flag is set only when the position text is exactly "투수".
        mAdapter.setPitcherData("투수".equals(player.getC_position()));
    }

    /**
     * Draws the more_divider drawable across the full list width under every visible row, without
     * reserving any space for it.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = 0;
            int right = parent.getWidth();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider starts at the row's bottom plus its bottom margin and is as tall as
                // the drawable's intrinsic height, so it is painted over whatever lies below.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
