/*
 * Lets the user choose a team from a two-column grid filled by the API server's team list, confirm
 * it in a dialog, and store it. teamList loads the grid and, on failure, shows an error dialog
 * that retries or closes. A tap opens TeamSelectDialogFragment and records the team's seq in
 * mPickedTeamSeq. The dialog's OK reaches onRightClicked, which finds that team in the adapter;
 * for a logged-in user, changeMyTeam first has the auth server accept it. saveMyTeam then writes
 * the team to Preferences and, unless the "child" extra is set, opens MainActivity before closing.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.MyTeamAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.fragment.TeamSelectDialogFragment;
import com.renvidex.android.baseball.model.MemberCommonResponse;
import com.renvidex.android.baseball.model.Team;
import com.renvidex.android.baseball.model.TeamResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Picks and saves the user's team: a grid of the teams the server lists, a confirm dialog, then
 * the team is saved (on the server too when logged in). From the start chain it goes on to the
 * main screen; opened from the More tab ("child" extra true) it only closes.
 */
public class MyTeamActivity extends UpBaseActivity implements TeamSelectDialogFragment.OnClickListener {

    private ProgressBar indicator;
    private RecyclerView mRecyclerView;
    private MyTeamAdapter mAdapter;
    /**
     * Created once in initDialog and reused; the isAdded checks keep repeated load failures from
     * adding it twice.
     */
    private ConfirmDialogFragment mTeamListErrorDialog;
    /**
     * From the "child" extra, false when absent; it decides whether the toolbar offers a close
     * button and whether saving opens MainActivity.
     */
    private boolean isChild;
    /** The team whose confirm dialog is open; kept across recreation, as the dialog is. */
    private String mPickedTeamSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);

        isChild = getIntent().getBooleanExtra("child", false);
        // Restored so onRightClicked can still find the picked team when a dialog that survived
        // recreation is confirmed.
        if (savedInstanceState != null) {
            mPickedTeamSeq = savedInstanceState.getString("picked_team");
        }
        indicator = findViewById(R.id.indicator);
        mRecyclerView = findViewById(R.id.recycler_view);

        initToolbar();
        // initDialog must run before teamList, because teamList's callbacks show
        // mTeamListErrorDialog.
        initDialog();
        initRecyclerView();
        teamList();
        logFirebasePage("마이팀_설정");
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            // the start chain has no screen to go back to
            ac.setDisplayHomeAsUpEnabled(isChild);
            if (isChild) {
                ac.setHomeAsUpIndicator(R.drawable.btn_close);
            }
            ac.setTitle(R.string.my_team_title);
        }
    }

    private void initDialog() {
        mTeamListErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
                // Close gives up on choosing and leaves the screen.
                finish();
            }

            @Override
            public void onRightClicked(String tag) {
                // Retry dismisses the dialog before reloading, so a second failure can add it
                // again.
                mTeamListErrorDialog.dismiss();
                teamList();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MyTeamAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // the adapter fits five rows into the list's height, known once it is laid out
        mRecyclerView.post(() -> {
            mAdapter.setScreenHeight(mRecyclerView.getHeight());
            mAdapter.notifyDataSetChanged();
        });
        mAdapter.setOnClickedListener(new MyTeamAdapter.OnClickedListener() {
            @Override
            public void onListClicked(final Team team, RecyclerView.ViewHolder holder, PointF point, int position) {
                // The dialog only shows the tapped team's logo; the seq is kept in this activity
                // instead, and onRightClicked matches on it.
                TeamSelectDialogFragment dlg = TeamSelectDialogFragment.newInstance(Utils.getTeamLogoImage(team.getTeam_ifno_seq()),
                        getString(R.string.cancel), getString(R.string.ok), true);
                mPickedTeamSeq = team.getTeam_ifno_seq();
                dlg.setCancelable(true);
                // commitAllowingStateLoss keeps a tap made just after the state was saved from
                // throwing.
                getSupportFragmentManager().beginTransaction().add(dlg, "team").commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picked_team", mPickedTeamSeq);
    }

    @Override
    public void onLeftClicked(String number) {
    }

    /** The dialog finds this screen as its listener when it is attached, a restored one too. */
    @Override
    public void onRightClicked(String number) {
        // Matches on seq against the loaded list, so a null mPickedTeamSeq, or a list not yet
        // reloaded after recreation, does nothing; every team with that seq is handled.
        for (Team team : mAdapter.getValues()) {
            if (team.getTeam_ifno_seq().equals(mPickedTeamSeq)) {
                // Logged-in users save only after the server accepts; guests save locally at once.
                if (Preferences.isLogin(this)) {
                    changeMyTeam(team);
                } else {
                    saveMyTeam(team);
                }
            }
        }
    }

    /**
     * One builder serves both servers: teamList passes the API base URL and changeMyTeam the auth
     * one, each with 10 s connect and 30 s read timeouts.
     */
    private API createService(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(API.class);
    }

    private void teamList() {
        indicator.setVisibility(View.VISIBLE);
        Call<TeamResponse> call = createService(getApiURL()).teamSelect("a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(@NonNull Call<TeamResponse> call, @NonNull Response<TeamResponse> response) {
                TeamResponse body = response.body();
                // Success status, body, data and team_info must all be present; the old items are
                // cleared first so a retry replaces the list rather than appending to it.
                if (response.isSuccessful() && body != null && body.getData() != null && body.getData().getTeam_info() != null) {
                    mAdapter.clearItem();
                    mAdapter.addAllItem(body.getData().getTeam_info());
                } else if (!mTeamListErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mTeamListErrorDialog, "error").commitAllowingStateLoss();
                }
                // Hidden after either branch, including when the error dialog is shown.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<TeamResponse> call, @NonNull Throwable t) {
                if (!mTeamListErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mTeamListErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /** A member's team is kept by the server too; it is saved here once the server took it. */
    private void changeMyTeam(final Team team) {
        indicator.setVisibility(View.VISIBLE);
        Call<MemberCommonResponse> call = createService(getAuthURL()).memberMyTeamChange(Preferences.getUserKey(this), team.getTeam_ifno_seq());
        call.enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<MemberCommonResponse> call, @NonNull Response<MemberCommonResponse> response) {
                indicator.setVisibility(View.GONE);
                MemberCommonResponse body = response.body();
                // Only code "00" reaches saveMyTeam; any other reply keeps the screen open with a
                // toast so another team can be picked.
                if (body != null && body.getData() != null && "00".equals(body.getData().getCode())) {
                    saveMyTeam(team);
                } else {
                    Toast.makeText(MyTeamActivity.this, body != null && body.getData() != null ? body.getData().getMsg()
                            : getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MemberCommonResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(MyTeamActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveMyTeam(Team team) {
        // Seq, short name and full name are all taken from the same Team and written together.
        Preferences.setMyTeamSeq(this, team.getTeam_ifno_seq());
        Preferences.setMyTeamName(this, team.getShort_name());
        Preferences.setMyTeamFullName(this, team.getName());
        // Example: opened from the More tab with "child" true, saving only closes; from the start
        // chain ("child" false), MainActivity is started first, then this screen finishes so back
        // does not return to it.
        if (!isChild) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
