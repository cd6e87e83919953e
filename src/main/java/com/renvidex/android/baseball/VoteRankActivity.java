/*
 * Loads the prediction ranking and shows it. onCreate sets up the toolbar, the list and one
 * network-error dialog, then calls voteRankList(), whose callback fills the user's own rank line
 * and the adapter. Both failure paths show the same dialog. Its right button dismisses it and
 * calls voteRankList() again, and its left button closes the screen. A tapped row opens
 * MyVoteActivity for that row's member.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.VoteRankAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.VoteRank;
import com.renvidex.android.baseball.model.VoteRankResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The prediction ranking: the user's own row and everyone's. A row opens that member's prediction
 * record (MyVoteActivity with user_key and rank).
 */
public class VoteRankActivity extends UpBaseActivity {

    /**
     * Made visible at the start of every request and hidden first thing in both callbacks, so it
     * stays up only while a request is pending.
     */
    private ProgressBar indicator;
    private TextView myRank;
    private VoteRankAdapter mAdapter;
    /**
     * Built once in onCreate and reused for every failed load, so a single isAdded() check keeps
     * it from being added twice.
     */
    private ConfirmDialogFragment mVoteRankErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_rank);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.option_text_2_1);
        }
        indicator = findViewById(R.id.indicator);
        myRank = findViewById(R.id.my_rank);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VoteRankAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The member key and rank of the tapped row go into the user_key and rank extras, the
        // names MyVoteActivity is started with.
        mAdapter.setOnClickedListener(new VoteRankAdapter.OnClickedListener() {
            @Override
            public void onClicked(VoteRank item, PointF position, int index) {
                Intent intent = new Intent(VoteRankActivity.this, MyVoteActivity.class);
                intent.putExtra("user_key", item.getMember_key());
                intent.putExtra("rank", item.getRank());
                startActivity(intent);
            }
        });

        // The left button ends the screen. The right button dismisses the dialog before retrying,
        // so a second failure can add it again.
        mVoteRankErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
                finish();
            }

            @Override
            public void onRightClicked(String tag) {
                mVoteRankErrorDialog.dismiss();
                voteRankList();
            }
        });
        // The request runs on every onCreate, so a recreated screen loads the ranking again
        // instead of keeping the old rows.
        voteRankList();
        loadBanner();
        logFirebasePage("승부예측_랭킹");
    }

    private void voteRankList() {
        indicator.setVisibility(View.VISIBLE);
        // A new client and Retrofit instance are built on every call, with 10 seconds to connect
        // and 30 seconds to read, and the logging interceptor that this class inherits.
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
        // The query sends os "a", Constants.VERSION and the stored user key.
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("user_key", Preferences.getUserKey(this));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views directly.
        retrofit.create(API.class).voteRankList(params).enqueue(new Callback<VoteRankResponse>() {
            @Override
            public void onResponse(@NonNull Call<VoteRankResponse> call, @NonNull Response<VoteRankResponse> response) {
                indicator.setVisibility(View.GONE);
                VoteRankResponse body = response.body();
                // A non-2xx reply or an empty data block is handled like a network failure.
                // commitAllowingStateLoss lets the dialog be added even when the reply arrives
                // after the activity has saved its state.
                if (body == null || body.getData() == null) {
                    if (!mVoteRankErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mVoteRankErrorDialog, "error").commitAllowingStateLoss();
                    }
                    return;
                }
                VoteRank mine = body.getData().getGetVotMyRank();
                // The own-rank text appears only when rank is a non-empty string, and vote_my_rank
                // is filled with rank and then point. A missing or empty rank shows
                // vote_my_rank_none.
                if (mine != null && mine.getRank() != null && !mine.getRank().isEmpty()) {
                    myRank.setText(getString(R.string.vote_my_rank, mine.getRank(), mine.getPoint()));
                } else {
                    myRank.setText(R.string.vote_my_rank_none);
                }
                // Clearing first makes a retry replace the rows instead of appending to them. A
                // null rank list leaves the list empty.
                mAdapter.clearItem();
                if (body.getData().getGetVotRank() != null) {
                    mAdapter.addAllItem(body.getData().getGetVotRank());
                }
            }

            // Covers connection errors and replies that could not be converted. It shows the same
            // dialog as an empty body does.
            @Override
            public void onFailure(@NonNull Call<VoteRankResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                if (!mVoteRankErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mVoteRankErrorDialog, "error").commitAllowingStateLoss();
                }
            }
        });
    }
}
