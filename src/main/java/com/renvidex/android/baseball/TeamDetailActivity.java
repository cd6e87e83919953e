/*
 * Shows one team's profile (logo, names, stadium, director, uniforms, history) and a three-column
 * grid of its players, with a drop-down for switching teams and a batter/pitcher tab. onCreate
 * reads the team seq from the launching intent and wires the views. Every data load then goes
 * through teamInfo, which sends the shared fields mTeamSeq and mPlayerPosition, so the tab
 * listener, the popup's item click and the error dialog's retry each set those fields first and
 * then call it. teamSelect fetches the team list on each tap of the team button and fills the
 * popup through FilterAdapter. Tapping a player opens PlayerDetailActivity.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.adapter.PlayerAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.PlayerTeam;
import com.renvidex.android.baseball.model.Team;
import com.renvidex.android.baseball.model.TeamDetailResponse;
import com.renvidex.android.baseball.model.TeamResponse;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamDetailActivity extends UpBaseActivity {

    private static final String TAG = TeamDetailActivity.class.getSimpleName();

    private Toolbar mToolbar;

    private ImageView teamLogo;
    private TextView teamName;
    private TextView teamNameEng;
    private TextView teamStadium;
    private TextView teamDirector;
    private LinearLayout historyContainer;
    private ImageView teamHomeUniform;
    private ImageView teamAwayUniform;
    private SegmentedGroup mSegmentedGroup;

    private PlayerAdapter mAdapter;
    private FilterAdapter mFilterAdapter;

    private RecyclerView mRecyclerView;
    private ConfirmDialogFragment mTeamInfoErrorDialog;

    /**
     * Team drop-down, built once in initTeamPopup and opened by teamSelect after its list has been
     * refilled.
     */
    private PopupWindow mTeamPopup;
    private ListView mTeamPopupList;
    private TextView btnTeam;
    private ProgressBar indicator;

    /**
     * Team whose details are shown; read from the "team_seq" intent extra and replaced when a team
     * is picked in the popup. It stays null if the intent is null.
     */
    private String mTeamSeq;
    /**
     * Sent with every teamInfo request: "bs2" while the batter tab is checked, empty for the
     * pitcher tab.
     */
    private String mPlayerPosition; // 타자투수 구분자

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_detail);

        mToolbar = findViewById(R.id.toolbar);
        btnTeam = findViewById(R.id.btn_team);
        teamLogo = findViewById(R.id.team_logo);
        teamName = findViewById(R.id.team_name);
        teamNameEng = findViewById(R.id.team_name_eng);
        teamStadium = findViewById(R.id.stadium_name);
        teamDirector = findViewById(R.id.director_name);
        historyContainer = findViewById(R.id.history_container);
        teamHomeUniform = findViewById(R.id.home_uniform);
        teamAwayUniform = findViewById(R.id.away_uniform);
        mSegmentedGroup = findViewById(R.id.segment_group);
        mRecyclerView = findViewById(R.id.recycler_view);
        indicator = findViewById(R.id.indicator);

        initToolbar();

        // Must run before the button label is set and before initSegmentedGroup, since both read
        // mTeamSeq.
        checkIntent(getIntent());

        btnTeam.setText(Utils.getTeamNamefromSeq(this, mTeamSeq));
        // The error dialog and the adapter are created before initSegmentedGroup because checking
        // the first tab there starts the first teamInfo call, whose callback uses mAdapter and
        // mTeamInfoErrorDialog.
        initDialog();

        initRecycler();
        mRecyclerView.setFocusable(false);
        mToolbar.requestFocus();

        // Reset to empty here; initSegmentedGroup then overwrites it with "bs2" when it checks the
        // batter tab.
        mPlayerPosition = "";

        // 상단 팀 선택 버튼, 팝업윈도우 초기화
        initTeamPopup();
        // 중앙 타자/투수 필터
        initSegmentedGroup();

        logFirebasePage("팀_소개");
    }

    /**
     * 투수, 타자 탭 초기화.
     */
    private void initSegmentedGroup() {
        // Each tab change stores the position code and then reloads the current team, so the
        // player grid matches the checked tab.
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.batter:
                        mPlayerPosition = "bs2";
                        teamInfo(mTeamSeq);

                        break;
                    case R.id.pitcher:
                        mPlayerPosition = "";
                        teamInfo(mTeamSeq);

                        break;
                }
            }
        });

        // Checking the first child goes through the listener above, so this selects batters and
        // issues the screen's first teamInfo load; the first child must be a RadioButton for the
        // cast to hold.
        RadioButton batter = (RadioButton) mSegmentedGroup.getChildAt(0);
        batter.setChecked(true);
    }

    private void initRecycler() {
        // Three columns share the screen width minus four 15dp gaps (outer left, two inner, outer
        // right), which matches the includeEdge spacing added below. For example, with a 1080 px
        // screen and 15dp at 45 px: (1080 - 4 * 45) / 3 = 300 px per cell.
        int width = (getScreenWidth(TeamDetailActivity.this) - (Utils.dpToPx(TeamDetailActivity.this, 15) * 4)) / 3;
        StaggeredGridLayoutManager mLayoutMgr = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutMgr);
        mRecyclerView.setHasFixedSize(true); //기존 사이즈 유지하게 함
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dpToPx(TeamDetailActivity.this, 15), true));
        mAdapter = new PlayerAdapter(this);
        mAdapter.setWidth(width);
        mRecyclerView.setAdapter(mAdapter);

        // A tap opens the player screen with the name as "title" and the seq as "player_seq"; the
        // touch point and position are ignored.
        mAdapter.setOnClickedListener(new PlayerAdapter.OnClickedListener() {
            @Override
            public void onClicked(PlayerTeam item, PointF point, int position) {
                Intent i = new Intent(TeamDetailActivity.this, PlayerDetailActivity.class);
                i.putExtra("title", item.getName());
                i.putExtra("player_seq", item.getSeq());
                startActivity(i);
            }
        });
    }

    /**
     * Builds the team drop-down once: a white ListView in a PopupWindow that closes on an outside
     * touch, backed by mFilterAdapter. Its rows stay empty until teamSelect fills them on a button
     * tap.
     */
    private void initTeamPopup() {
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);

        mTeamPopupList = new ListView(this);
        mTeamPopupList.setDivider(colorDrawable);

        mTeamPopup = new PopupWindow(this);
        mTeamPopup.setContentView(mTeamPopupList);
        mTeamPopup.setBackgroundDrawable(colorDrawable);
        mTeamPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mTeamPopup.setOutsideTouchable(true);
        mTeamPopup.setElevation(Utils.dpToPx(this, 2));

        mFilterAdapter = new FilterAdapter(this);
        mTeamPopupList.setAdapter(mFilterAdapter);

        mTeamPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row switches the shown team: mTeamSeq and the button label change, the
                // current mPlayerPosition is kept, and the team is reloaded. Picking row 0, the
                // current team, reloads the same team.
                mTeamSeq = mFilterAdapter.getItem(position).getTeam_ifno_seq();
                btnTeam.setText(mFilterAdapter.getItem(position).getShort_name());
                teamInfo(mTeamSeq);
                mTeamPopup.dismiss();
            }
        });

        btnTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamSelect();
            }
        });

        // The button has no measured width until it has been laid out, so the width is set in a
        // posted runnable to make the drop-down exactly as wide as the button.
        btnTeam.post(new Runnable() {
            @Override
            public void run() {
                mTeamPopup.setWidth(btnTeam.getMeasuredWidth());
            }
        });
    }

    private void initDialog() {
        // Shared error dialog for teamInfo failures; the right button dismisses it and retries
        // with the current mTeamSeq and mPlayerPosition, and the left button does nothing here.
        mTeamInfoErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {

            @Override
            public void onRightClicked(String tag) {
                mTeamInfoErrorDialog.dismiss();

                teamInfo(mTeamSeq);
            }

            @Override
            public void onLeftClicked(String tag) {

            }
        });
    }

    private void checkIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        mTeamSeq = intent.getStringExtra("team_seq");
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.option_text_1);
        }
    }

    /**
     * Loads the details and players for the given seq with the current mPlayerPosition, building a
     * fresh OkHttpClient and Retrofit on each call. The indicator shown here is hidden again in
     * every callback path. A successful response that lacks data or team_info changes nothing on
     * screen.
     */
    private void teamInfo(String team_info_seq) {
        indicator.setVisibility(View.VISIBLE);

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

        API api = retrofit.create(API.class);
        Call<TeamDetailResponse> call = api.teamInfo(team_info_seq, mPlayerPosition, "a", Constants.VERSION, Constants.LANG);

        call.enqueue(new Callback<TeamDetailResponse>() {
            @Override
            public void onResponse(Call<TeamDetailResponse> call, Response<TeamDetailResponse> response) {

                if (response.isSuccessful()) {
                    TeamDetailResponse body = response.body();
                    if (body != null && body.getData() != null && body.getData().getTeam_info() != null) {

                        TeamDetailResponse.TeamInfo info = body.getData().getTeam_info();

                        LayoutInflater inf = (LayoutInflater) getSystemService
                                (Context.LAYOUT_INFLATER_SERVICE);

                        // Cleared first so that a reload (tab switch, team switch, retry) replaces
                        // the history rows instead of appending to them.
                        historyContainer.removeAllViews();

                        for (int i = 0; i < info.getTeam_detail().getTeam_history().size(); i++) {
                            View parent = inf.inflate(R.layout.team_history_layout, historyContainer, false);
                            final TextView year = (TextView) parent.findViewById(R.id.year);
                            final TextView history = (TextView) parent.findViewById(R.id.history_text);
                            View line = parent.findViewById(R.id.line);

                            // The separator line appears only between rows, so the first row has
                            // none.
                            if (i > 0) {
                                line.setVisibility(View.VISIBLE);
                            } else {
                                line.setVisibility(View.GONE);
                            }

                            // Each history entry is split on the letter "l": the text before the
                            // first "l" goes to the year view and the text between the first and
                            // second goes to the history view, and later tokens are dropped. Limit
                            // -1 keeps empty tokens, so "2001l" gives "2001" and "".
                            String[] token = info.getTeam_detail().getTeam_history().get(i).split("l", -1);
                            if (token.length > 0) {
                                year.setText(token[0]);
                            }

                            if (token.length > 1) {
                                history.setText(token[1]);
                            }

                            historyContainer.addView(parent);
                        }

                        // The logo and uniform images are looked up from the seq passed to this
                        // call, not from the response.
                        Picasso.with(teamLogo.getContext())
                                .load(Utils.getTeamLogoImage(team_info_seq))
                                .into(teamLogo);

                        Picasso.with(teamHomeUniform.getContext())
                                .load(Utils.getHomeUniformImage(team_info_seq))
                                .into(teamHomeUniform);

                        Picasso.with(teamAwayUniform.getContext())
                                .load(Utils.getAwayUniformImage(team_info_seq))
                                .into(teamAwayUniform);

                        teamName.setText(info.getTeam_detail().getName());
                        teamNameEng.setText(info.getTeam_detail().getEn_simple_name());
                        teamStadium.setText(info.getTeam_detail().getStadium_name());
                        teamDirector.setText(info.getTeam_detail().getDirector());

                        // The grid is replaced only when the response has a player list; a null
                        // list leaves the previous players on screen.
                        if (body.getData().getTeam_info().getPlayer_list() != null) {
                            mAdapter.clearItem();
                            mAdapter.addAllItem(body.getData().getTeam_info().getPlayer_list());
                        }
                    }
                } else {
                    // The isAdded check stops a repeated error from adding the same dialog
                    // fragment twice, and commitAllowingStateLoss lets the add go through even
                    // after the activity state has been saved.
                    if (response.errorBody() != null && mTeamInfoErrorDialog != null && !mTeamInfoErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction()
                                .add(mTeamInfoErrorDialog, "error")
                                .commitAllowingStateLoss();
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TeamDetailResponse> call, Throwable t) {
                // Network or parse failures show the same retry dialog.
                if (mTeamInfoErrorDialog != null && !mTeamInfoErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(mTeamInfoErrorDialog, "error")
                            .commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Refetches the full team list on each tap of the team button and opens the popup on it. The
     * list is rebuilt so that the first team matching mTeamSeq sits at row 0, later matches are
     * skipped, and every other team keeps the server's order.
     */
    private void teamSelect() {
        indicator.setVisibility(View.VISIBLE);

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

        API api = retrofit.create(API.class);
        Call<TeamResponse> call = api.teamSelect("a", Constants.VERSION, Constants.LANG);

        call.enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {

                if (response.isSuccessful()) {
                    TeamResponse body = response.body();
                    if (body != null) {
                        mFilterAdapter.clearItem();

                        Team first = null;

                        // Example: with teams A, B, C and mTeamSeq equal to B's seq, the loop adds
                        // A and C, and B is then inserted at 0, giving B, A, C.
                        for (Team t : body.getData().getTeam_info()) {
                            if (!t.getTeam_ifno_seq().equals(mTeamSeq)) {
                                mFilterAdapter.addItem(t);
                            } else {
                                if (first == null) {
                                    first = t;
                                }
                            }
                        }

                        // If no team matches mTeamSeq, first is null and nothing is inserted at 0.
                        if (first != null) {
                            mFilterAdapter.addItem(0, first);
                        }
                        mFilterAdapter.notifyDataSetChanged();
                        // Overlapping the anchor puts the popup over the button itself, so row 0
                        // (the current team with its drop-down arrow) sits where the button was.
                        PopupWindowCompat.setOverlapAnchor(mTeamPopup, true);
                        mTeamPopup.showAsDropDown(btnTeam);
                    }
                } else {
                    // On an unsuccessful response the popup stays closed and only the indicator is
                    // hidden.
                    response.errorBody();
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TeamResponse> call, Throwable t) {
                // A failed request likewise leaves the popup closed.
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Spaces the cells of a spanCount-column grid by splitting each gap between neighbouring
     * cells, so all cells keep the same width.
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
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With 3 columns and spacing 45: column 0 gets left 45 and right 15, column 1 gets
                // 30 and 30, column 2 gets 15 and 45, so each inner gap adds up to 45 and both
                // outer edges get 45. Only the first row gets top spacing, and every cell gets
                // bottom spacing.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, and with the same numbers, column 0 gets left 0 and right 30,
                // column 1 gets 15 and 15, column 2 gets 30 and 0, so only the inner gaps add up
                // to 45; only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Backs the team popup list. None of its mutators call notifyDataSetChanged, so the caller
     * must call it after clearItem and addItem, as teamSelect does.
     */
    public class FilterAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<Team> mData = new ArrayList<>();

        private FilterAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the given list itself, so changes made through this adapter also change the
         * caller's list.
         */
        public FilterAdapter(Context context, List<Team> list) {
            mInflater = LayoutInflater.from(context);
            mData = list;
        }

        public List<Team> getData() {
            return mData;
        }

        public void setData(List<Team> data) {
            mData = data;
        }

        public void clearItem() {
            mData.clear();
        }

        public void addItem(int index, Team item) {
            mData.add(index, item);
        }

        public void addItem(Team item) {
            mData.add(item);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Team getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final View retval;

            // Rows are recycled: a new row caches its TextView in a ViewHolder stored as the
            // view's tag, and a reused row reads that holder back.
            if (convertView == null) {
                holder = new ViewHolder();
                retval = mInflater.inflate(R.layout.team_detail_filter_list_item, parent, false);
                holder.text = retval.findViewById(R.id.filter_text);
                retval.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                retval = convertView;
            }

            // Row 0 is the current team when it is in the list (see teamSelect), so it alone gets
            // the drop-down arrow.
            if (position == 0) {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_top_dropdown_s, 0);
            } else {
                // Cleared explicitly because a recycled row may have been row 0 and may still
                // carry the arrow.
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.text.setText(mData.get(position).getShort_name());

            return retval;
        }

        class ViewHolder {
            TextView text;
        }
    }
}
