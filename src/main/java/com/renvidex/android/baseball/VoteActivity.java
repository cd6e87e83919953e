/*
 * Shows the current day's list of games to predict and submits the user's picks. onCreate reads
 * the "vot_posible" extra, prepares two network-error dialogs that retry their request, and sets
 * up the list; voteList then fetches today's games for the current year and fills the adapter,
 * placing games that involve the stored team first. Picks live on the adapter items: each check
 * recolours the send button, and pressing send confirms and then lets votePut post every pick as a
 * JSON array. A success code from the server reloads the list, and a failure of either request
 * shows that request's dialog, whose right button repeats it. The extra is shared state: an empty
 * value allows voting, and any other value is shown as a message while picks are reset.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.VoteListAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.VoteGame;
import com.renvidex.android.baseball.model.VoteListResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VoteActivity extends UpBaseActivity implements View.OnClickListener {

    public static final String TAG = VoteActivity.class.getSimpleName();

    private Toolbar mToolbar;
    private LinearLayout headerContainer;
    private ImageView btnVoteInfo;
    private RecyclerView mRecyclerView;
    private LinearLayout footerContainer;
    private TextView emptyGame;
    private TextView btnSend;
    private ProgressBar indicator;

    private PopupWindow mInfoPopup;

    /**
     * Holds the games and the user's current picks; onChecked, onClick and votePut all read the
     * picks back through getValueAt.
     */
    private VoteListAdapter mAdapter;
    /**
     * Built once in initDialog and reused; the isAdded checks before showing keep the same
     * instance from being added twice while it is visible.
     */
    private ConfirmDialogFragment mVoteListErrorDialog;
    private ConfirmDialogFragment mVotePutErrorDialog;
    /**
     * Set from the "vot_posible" intent extra. An empty string means voting is allowed, and any
     * other value, including null when the extra is absent, is shown as the text of a
     * non-cancelable dialog instead.
     */
    private String mVotPosible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);

        mToolbar = findViewById(R.id.toolbar);
        headerContainer = findViewById(R.id.header_container);
        btnVoteInfo = findViewById(R.id.btn_vote_info);
        mRecyclerView = findViewById(R.id.recycler_view);
        footerContainer = findViewById(R.id.footer_container);
        emptyGame = findViewById(R.id.empty_game);
        btnSend = findViewById(R.id.btn_send);
        indicator = findViewById(R.id.indicator);

        btnVoteInfo.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        initToolbar();
        checkIntent(getIntent());

        // Runs before voteList so that a failing first load can show the retry dialog; the
        // callbacks skip the dialog while it is still null.
        initDialog();

        initRecycler();

        voteList();

        // Relies on the content view set above, because the base class looks up R.id.banner.
        loadBanner();

        logFirebasePage("승부예측");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new VoteListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnClickedListener(new VoteListAdapter.OnClickedListener() {
            @Override
            public void onChecked(VoteGame vg, VoteListAdapter.ViewHolder viewHolder, int position) {
                // When voting is allowed, counts the items whose pick is exactly "a" or "h". The
                // send button is highlighted only when that count equals the item count, so 3
                // picks out of 5 games keep it grey and 5 of 5 colour it.
                if("".equals(mVotPosible)) {
                    int count = 0;
                    for (int i = 0 ; i < mAdapter.getItemCount() ; i++) {
                        if(mAdapter.getValueAt(i).getMyChoice() != null &&
                                (mAdapter.getValueAt(i).getMyChoice().equals("a") ||
                                        mAdapter.getValueAt(i).getMyChoice().equals("h"))) {
                            count++;
                        }
                    }

                    if(count == mAdapter.getItemCount()) {
                        btnSend.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.graph_vote_color, null));
                        btnSend.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSubAccent, null));
                    } else {
                        btnSend.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
                        btnSend.setTextColor(Color.BLACK);
                    }
                }
                else {
                    // Voting is closed here: both boxes are cleared and the item's pick is reset
                    // to "" so that votePut would refuse it, then the intent's message is shown
                    // with only an OK button.
                    viewHolder.homeCheck.setChecked(false);
                    viewHolder.awayCheck.setChecked(false);
                    mAdapter.getValueAt(position).setMyChoice("");

                    final String yes = getString(R.string.ok);

                    final ConfirmDialogFragment errorDialog = ConfirmDialogFragment.newInstance(mVotPosible, "", yes, false);
                    errorDialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(String tag) {

                        }
                        @Override
                        public void onRightClicked(String tag) {

                        }
                    });
                    errorDialog.setCancelable(false);
                    getSupportFragmentManager().beginTransaction().add(errorDialog, "error").commit();
                }
            }
        });
    }

    private void initDialog() {
        // The right button dismisses the dialog and reruns voteList; the left button does nothing.
        mVoteListErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {

            }

            @Override
            public void onRightClicked(String tag) {
                mVoteListErrorDialog.dismiss();
                voteList();
            }
        });
        // Same pattern, but it retries votePut, which rebuilds the payload from the adapter's
        // current picks.
        mVotePutErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {

            }

            @Override
            public void onRightClicked(String tag) {
                mVotePutErrorDialog.dismiss();
                votePut();
            }
        });
    }

    private void checkIntent(Intent intent) {
        if(null == intent) {
            return;
        }
        mVotPosible = intent.getStringExtra("vot_posible");
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is replaced by a close icon; the base class handles home by popping a
            // fragment or finishing.
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.option_text_2);
        }
        mToolbar.setTitleTextColor(Color.WHITE);
    }

    private void showInfoPopup () {
        // Inflated without a parent, so the bubble's own layout decides its size; tapping anywhere
        // in it dismisses it and clears mInfoPopup so the info button toggle sees it as closed.
        View popupView = LayoutInflater.from(this).inflate(R.layout.buble_layout, null, false);

        LinearLayout rootContainer = popupView.findViewById(R.id.root_container);
        TextView bubbleTitle = popupView.findViewById(R.id.mTvBubleTitle);
        TextView bubbleDescFirst = popupView.findViewById(R.id.mTvBubleTextF);
        TextView bubbleDescSecond = popupView.findViewById(R.id.mTvBubleTextS);

        bubbleTitle.setText(R.string.vote_how_to_play);
        bubbleDescFirst.setText(R.string.vote_how_to_play_desc_1);
        bubbleDescSecond.setText(R.string.vote_how_to_play_desc_2);

        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInfoPopup.dismiss();
                // Clearing the field lets the next tap on the info button open a new popup instead
                // of trying to dismiss this one.
                mInfoPopup = null;
            }
        });

        mInfoPopup = new PopupWindow(VoteActivity.this);
        mInfoPopup.setContentView(popupView);
        mInfoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInfoPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mInfoPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mInfoPopup.setOutsideTouchable(true);
        mInfoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the info icon however the popup closes; the icon is switched to the
                // close version right after the popup is shown below.
                btnVoteInfo.setImageResource(R.drawable.btn_vote_info);
            }
        });
        // Elevation and the vertical offset are given in dp and converted to pixels through
        // Utils.dpToPx.
        mInfoPopup.setElevation(Utils.dpToPx(this, 2.0f));

        // Anchored under the info button and moved up by 8 dp, so the bubble slightly overlaps the
        // button.
        mInfoPopup.showAsDropDown(btnVoteInfo, 0, -Utils.dpToPx(this, 8.0f));
        btnVoteInfo.setImageResource(R.drawable.btn_info_x);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Uses the same "a"/"h" count as onChecked. The confirm dialog appears only when
                // every item has a pick; otherwise a toast asks the user to choose a winner. An
                // empty list would pass with 0 equal to 0, but voteList shows the button only when
                // games exist.
                if("".equals(mVotPosible)) {
                    int count = 0;
                    for (int i = 0 ; i < mAdapter.getItemCount() ; i++) {
                        if(mAdapter.getValueAt(i).getMyChoice() != null &&
                                (mAdapter.getValueAt(i).getMyChoice().equals("a") ||
                                        mAdapter.getValueAt(i).getMyChoice().equals("h"))) {
                            count++;
                        }
                    }

                    if(count == mAdapter.getItemCount()) {
                        final String cancel = getString(R.string.cancel);
                        final String yes = getString(R.string.ok);

                        final String confirm = getString(R.string.vote_confirm_message);

                        final ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(confirm, cancel, yes, true);
                        confirmDialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                            @Override
                            public void onLeftClicked(String tag) {

                            }

                            @Override
                            public void onRightClicked(String tag) {
                                // Confirming sends the picks; cancelling, by the left button or by
                                // back since the dialog is cancelable, does nothing.
                                votePut();
                            }
                        });
                        confirmDialog.setCancelable(true);
                        getSupportFragmentManager().beginTransaction().add(confirmDialog, "vote").commit();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.select_win_team, Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // When voting is closed, the intent's message is shown in place of the submit
                    // flow.
                    final String yes = getString(R.string.ok);

                    final ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(mVotPosible, "", yes, false);
                    confirmDialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(String tag) {

                        }
                        @Override
                        public void onRightClicked(String tag) {

                        }
                    });
                    confirmDialog.setCancelable(false);
                    getSupportFragmentManager().beginTransaction().add(confirmDialog, "error").commit();
                }
                break;
            case R.id.btn_vote_info:
                // The info button toggles: an open popup is closed, otherwise a new one is built.
                if(mInfoPopup != null) {
                    mInfoPopup.dismiss();
                    mInfoPopup = null;
                } else {
                    showInfoPopup();
                }
                break;
        }
    }

    private void voteList() {
        // Hidden until a non-empty list arrives, so it cannot be pressed while loading or when
        // there are no games.
        btnSend.setVisibility(View.GONE);
        indicator.setVisibility(View.VISIBLE);

        // A new client and Retrofit instance are built for each call, with a 10 s connect timeout,
        // a 30 s read timeout and the base class's logging interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API service = retrofit.create(API.class);

        // The day key uses the pattern yyyyMMdd and the year uses yyyy, both taken from the device
        // clock in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String now = format.format(new Date());
        String syear = yearFormat.format(new Date());
        String userSeq = Preferences.getUserKey(VoteActivity.this);
        // a : 안드로이드
        Call<VoteListResponse> call = service.voteList(now, userSeq, syear, "a", Constants.VERSION);

        call.enqueue(new Callback<VoteListResponse>() {
            @Override
            public void onResponse(Call<VoteListResponse> call, Response<VoteListResponse> response) {
                // A response that is not successful shows the retry dialog only when it carries an
                // error body. The indicator is hidden on every path through onResponse.
                if(response.isSuccessful()) {
                    final VoteListResponse voteListResponse = response.body();
                    if(voteListResponse != null) {
                        if(voteListResponse.getData() != null && voteListResponse.getData().getVot_list() != null) {
                            // Items are cleared before the refill, so the reload after a
                            // successful vote replaces the list instead of appending to it.
                            mAdapter.clearItem();
                            if (voteListResponse.getData().getVot_list().size() == 0) {
                                emptyGame.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                btnSend.setVisibility(View.VISIBLE);
                                // Any game with a non-null choice from the server counts as
                                // already voted. A single such game disables send and relabels it,
                                // so 0 of 5 keeps it enabled and 1 of 5 disables it.
                                int voted = 0;
                                for (int i = 0 ; i < voteListResponse.getData().getVot_list().size() ; i++) {
                                    if(voteListResponse.getData().getVot_list().get(i).getChoice() != null) {
                                        voted++;
                                    }
                                }

                                if (voted == 0) {
                                    btnSend.setEnabled(true);
                                } else {
                                    btnSend.setEnabled(false);
                                    btnSend.setText(R.string.vote_complete);
                                }

                                // Games are sorted first. Each game involving the stored team seq
                                // is then inserted at index 0, so those games end up at the top in
                                // reverse sorted order, while the rest keep sorted order. Sorted
                                // [A, B, C], with B and C involving the team, gives [C, B, A].
                                Collections.sort(voteListResponse.getData().getVot_list());
                                String myTeamSeq = Preferences.getMyTeamSeq(VoteActivity.this);
                                for (VoteGame game : voteListResponse.getData().getVot_list()) {
                                    if (myTeamSeq.equals(game.getAway_team_info_seq()) ||
                                            myTeamSeq.equals(game.getHome_team_info_seq())) {
                                        mAdapter.addItem(0, game);
                                    } else {
                                        mAdapter.addItem(game);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response without data or without a list shows the empty message;
                            // the adapter is not cleared on this path.
                            emptyGame.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    // Error
                    if(response.errorBody() != null && mVoteListErrorDialog != null && !mVoteListErrorDialog.isAdded()) {
                        // commitAllowingStateLoss lets the dialog be added even when the response
                        // arrives after the activity has saved its state, where commit would
                        // throw.
                        getSupportFragmentManager().beginTransaction()
                                .add(mVoteListErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<VoteListResponse> call, Throwable t) {
                // Network errors and response conversion errors end here, and they offer the retry
                // dialog whenever it is not already showing.
                if(mVoteListErrorDialog != null && !mVoteListErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(mVoteListErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void votePut() {
        // Unlike voteList, the send button stays visible here; only the progress indicator is
        // shown.
        indicator.setVisibility(View.VISIBLE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API service = retrofit.create(API.class);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String now = format.format(new Date());
        // The user key, the device id and the SSAID from Utils are sent along with the picks.
        String user_key = Preferences.getUserKey(VoteActivity.this);
        String devId = Utils.getDevId(VoteActivity.this);
        String ssaId = Utils.getSSAIDFromMD5(VoteActivity.this);
        JSONArray voteData = new JSONArray();
        try {
            // Each item becomes an object with "schedule_info_seq" and "vot". If any item has a
            // null or empty pick, a toast is shown and the method returns before any request is
            // made.
            for (int i = 0 ; i < mAdapter.getItemCount() ; i++) {
                JSONObject voteObj = new JSONObject();
                voteObj.put("schedule_info_seq", mAdapter.getValueAt(i).getSchedule_info_seq());
                if(mAdapter.getValueAt(i).getMyChoice() != null && !mAdapter.getValueAt(i).getMyChoice().equals("")) {
                    voteObj.put("vot", mAdapter.getValueAt(i).getMyChoice());
                } else {
                    Toast.makeText(getApplicationContext(), R.string.select_win_team, Toast.LENGTH_SHORT).show();
                    return;
                }
                voteData.put(voteObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> vote = new HashMap<>();
        vote.put("os", "a");
        vote.put("version", Constants.VERSION);
        // The picks travel as one JSON array string inside the form map, next to os "a" and the
        // version from Constants; two games give a single value like [{…},{…}].
        vote.put("vot_data", voteData.toString());
        vote.put("user_key", user_key);
        vote.put("device_id", devId);
        vote.put("ssa_id", ssaId);

        Call<CommonResponse> call = service.votePut(now, vote);

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.isSuccessful()) {
                    final CommonResponse commonResponse = response.body();
                    if(commonResponse != null) {
                        // Only code "00" reloads the list, which then disables send because the
                        // server reports the choices. The server's message is shown as a toast for
                        // any non-null body, whether or not the vote succeeded.
                        if(commonResponse.getCode() != null && commonResponse.getCode().equals("00")) {
                            voteList();
                        }
                        Toast.makeText(getApplicationContext(), commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Error
                    if(response.errorBody() != null && mVotePutErrorDialog != null && !mVotePutErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction()
                                .add(mVotePutErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Same as the list call: on failure, the retry dialog for the vote is added only
                // when it is not already showing.
                if(mVotePutErrorDialog != null && !mVotePutErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(mVotePutErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vote, menu);

        // Items with a custom action view do not send clicks to onOptionsItemSelected on their
        // own, so each action view's click is forwarded with its menu item.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            View actionView = menu.findItem(item.getItemId()).getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // History and rank open new screens, and every item still reaches the base implementation,
        // which handles home by popping a fragment or finishing.
        if(item.getItemId() == R.id.action_vote_history) {
            startActivity(new Intent(this, MyVoteActivity.class));
        } else if(item.getItemId() == R.id.action_vote_rank) {
            startActivity(new Intent(this, VoteRankActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the more_divider drawable across the full list width under each visible child.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int dividerLeft = 0;
            int dividerRight = parent.getWidth();

            // Only attached children are visited, so the dividers move with the items as they
            // scroll.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. A child with bottom 200, bottom margin 0 and
                // intrinsic height 1 gets bounds from 200 to 201. onDrawOver paints on top of the
                // items, so no item offsets are reserved.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                mDivider.draw(c);
            }
        }
    }
}
