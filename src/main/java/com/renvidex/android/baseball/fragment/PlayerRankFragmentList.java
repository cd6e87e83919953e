/*
 * A fragment that lists one season's player rankings in a RecyclerView and lets the user switch
 * between pitcher and batter categories. The year and a serialized Rank arrive through the
 * fragment arguments and are kept for the fragment's lifetime. onViewCreated finds the views,
 * builds the filter popup, creates the adapter and fills it through showRankData. Choosing a popup
 * entry changes mPlayerSection and refills the list from the same stored Rank, so no new data is
 * fetched. Scroll callbacks slide a scroll-to-top button in and out, and row taps open player or
 * category activities.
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
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.PlayerDetailActivity;
import com.renvidex.android.baseball.PlayerRankMoreActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.FilterPopupAdapter;
import com.renvidex.android.baseball.adapter.PlayerRankAdapter;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.model.PlayerRank;
import com.renvidex.android.baseball.model.PlayerRankResponse;

public class PlayerRankFragmentList extends BaseFragment implements View.OnClickListener {
    private String mYear;
    /**
     * The whole ranking from the arguments; it is never replaced, and each filter change rebuilds
     * the list from it.
     */
    private PlayerRankResponse.Rank mTotalList;
    private RecyclerView mRecyclerView;
    private TextView dataEmpty;
    private PlayerRankAdapter mAdapter;
    private PopupWindow mTeamPopup;
    private FilterPopupAdapter mFilterAdapter;
    private LinearLayout btnFilter;
    private ImageView btnTop;
    private TextView filterState;
    /**
     * Holds "pitcher" or "batter"; showRankData also treats an empty string as pitcher.
     */
    private String mPlayerSection;

    /**
     * Stores the year and the ranking under the keys "year" and "rank_list", which onCreate reads
     * back; putSerializable needs Rank to be Serializable.
     */
    public static PlayerRankFragmentList newInstance(String year, PlayerRankResponse.Rank rankList) {
        PlayerRankFragmentList fragment = new PlayerRankFragmentList();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putSerializable("rank_list", rankList);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mYear = getArguments().getString("year");
            // Without arguments both fields stay null, and showRankData then shows only the
            // empty-data label.
            mTotalList = (PlayerRankResponse.Rank) getArguments().get("rank_list");
        }
        // Every time the fragment is created the section resets to pitcher, the choice the
        // layout's filter label shows until another is made.
        mPlayerSection = "pitcher";
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_player_rank_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        dataEmpty = (TextView)view.findViewById(R.id.data_empty);
        btnFilter = (LinearLayout) view.findViewById(R.id.btn_filter);
        filterState = (TextView) view.findViewById(R.id.filter_state);
        btnTop = (ImageView) view.findViewById(R.id.btn_top);

        btnFilter.setOnClickListener(this);
        btnTop.setOnClickListener(this);

        // The order matters: initFilterPopup posts work on btnFilter, so btnFilter must already be
        // assigned, and showRankData uses mAdapter, which exists only after initRecycler.
        initFilterPopup();
        initRecycler();
        showRankData(mTotalList);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // The RecyclerView's own size does not depend on the adapter contents, so content changes
        // need no relayout of the view itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PlayerRankAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // The reported scroll states drive the top button: onTop and onHide slide it away, and
        // onShow and onBottom bring it back.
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

        mAdapter.setOnClickedListener(new PlayerRankAdapter.OnClickedListener() {
            @Override
            public void onMoreClicked(String title, String rankType, String section, PointF point, int price) {
                // The adapter's rankType goes out under the extra "section" and its section under
                // "key", with the fragment's year added so the next screen can load that season.
                Intent intent = new Intent(getActivity(), PlayerRankMoreActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("section", rankType);
                intent.putExtra("key", section);
                intent.putExtra("year", mYear);
                getActivity().startActivity(intent);
            }

            @Override
            public void onPlayerClicked(String team, String playerSeq, PointF point, int price) {
                // The team name goes out as the detail screen's title, together with the player's
                // sequence id.
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("title", team);
                intent.putExtra("player_seq", playerSeq);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initFilterPopup() {
        // The same white drawable serves as both the list divider and the popup background.
        Drawable emptyDrawable = new ColorDrawable(Color.WHITE);

        ListView listView = new ListView(getActivity());
        listView.setDivider(emptyDrawable);

        mTeamPopup = new PopupWindow(getActivity());
        mTeamPopup.setContentView(listView);
        mTeamPopup.setBackgroundDrawable(emptyDrawable);
        mTeamPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Because the popup has a background and touches outside it are allowed, a tap outside the
        // popup closes it.
        mTeamPopup.setOutsideTouchable(true);
        mTeamPopup.setElevation(Utils.dpToPx(getActivity(), 2));

        mFilterAdapter = new FilterPopupAdapter(getActivity());
        listView.setAdapter(mFilterAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped text is compared against the localized pitcher and batter strings.
                // Any other entry falls back to pitcher. The popup is closed before the list is
                // rebuilt for the new section.
                String filterName = mFilterAdapter.getItem(position);
                if(filterName.equals(getResources().getString(R.string.pitcher))) {
                    mPlayerSection = "pitcher";
                    filterState.setText(R.string.pitcher);
                } else if (filterName.equals(getResources().getString(R.string.batter))) {
                    mPlayerSection = "batter";
                    filterState.setText(R.string.batter);
                } else {
                    mPlayerSection = "pitcher";
                    filterState.setText(R.string.pitcher);
                }

                mTeamPopup.dismiss();
                showRankData(mTotalList);
            }
        });
        // The width is set in a posted runnable because the button's measured width is still 0
        // until its first layout pass; this makes the popup match the button's width.
        btnFilter.post(new Runnable() {
            @Override
            public void run() {
                mTeamPopup.setWidth(btnFilter.getMeasuredWidth());
            }
        });
    }

    /**
     * Inner decoration that, through getItemOffsets, only adds spacing above each row; the divider
     * drawable is loaded in the constructor.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.league_rank_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int offset = Utils.dpToPx(parent.getContext(), 2);
            // Every row gets the same 2 dp top gap, including the first row; the other sides of
            // outRect are not changed.
            outRect.top = offset;
        }
    }

    /**
     * Rebuilds the adapter for the current section. A null ranking clears the list and shows the
     * empty label. Otherwise it expects non-null section objects and category lists from the
     * getters. Categories are appended in a fixed order, and that order is the order shown on
     * screen.
     */
    private void showRankData(PlayerRankResponse.Rank mRankList) {
        if (mRankList == null) {
            mAdapter.clearItem();
            mAdapter.notifyDataSetChanged();
            dataEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // The adapter is told the section before any items are added.
        mAdapter.setRankSection(mPlayerSection);
        if (mPlayerSection.equals("") || mPlayerSection.equals("pitcher")) {
            mAdapter.clearItem();
            // Each item is tagged with its category key before it is appended, so rows keep their
            // category once all categories share one list. Empty categories add nothing: with 3
            // era items, no hold items and 2 strikeout items, the list holds 3 era rows followed
            // by 2 strikeout rows.
            for(PlayerRank item : mRankList.getPitcher().getEra()) item.setSector_code("era");
            if (mRankList.getPitcher().getEra().size() > 0) mAdapter.addValues(mRankList.getPitcher().getEra());
            for(PlayerRank item : mRankList.getPitcher().getHold()) item.setSector_code("hold");
            if (mRankList.getPitcher().getHold().size() > 0) mAdapter.addValues(mRankList.getPitcher().getHold());
            for(PlayerRank item : mRankList.getPitcher().getSo()) item.setSector_code("so");
            if (mRankList.getPitcher().getSo().size() > 0) mAdapter.addValues(mRankList.getPitcher().getSo());
            for(PlayerRank item : mRankList.getPitcher().getSave()) item.setSector_code("save");
            if (mRankList.getPitcher().getSave().size() > 0) mAdapter.addValues(mRankList.getPitcher().getSave());
            for(PlayerRank item : mRankList.getPitcher().getWin()) item.setSector_code("win");
            if (mRankList.getPitcher().getWin().size() > 0) mAdapter.addValues(mRankList.getPitcher().getWin());
            for(PlayerRank item : mRankList.getPitcher().getWinavg()) item.setSector_code("winavg");
            if (mRankList.getPitcher().getWinavg().size() > 0) mAdapter.addValues(mRankList.getPitcher().getWinavg());
        } else if (mPlayerSection.equals("batter")) {
            // The batter branch clears first in the same way, so switching sections never mixes
            // pitcher and batter rows.
            mAdapter.clearItem();
            for(PlayerRank item : mRankList.getBatter().getHit())   item.setSector_code("hit");
            if (mRankList.getBatter().getHit().size() > 0) mAdapter.addValues(mRankList.getBatter().getHit());
            for(PlayerRank item : mRankList.getBatter().getHr())    item.setSector_code("hr");
            if (mRankList.getBatter().getHr().size() > 0) mAdapter.addValues(mRankList.getBatter().getHr());
            for(PlayerRank item : mRankList.getBatter().getAvg())   item.setSector_code("avg");
            if (mRankList.getBatter().getAvg().size() > 0) mAdapter.addValues(mRankList.getBatter().getAvg());
            for(PlayerRank item : mRankList.getBatter().getObp())   item.setSector_code("obp");
            if (mRankList.getBatter().getObp().size() > 0) mAdapter.addValues(mRankList.getBatter().getObp());
            for(PlayerRank item : mRankList.getBatter().getRib())   item.setSector_code("rib");
            if (mRankList.getBatter().getRib().size() > 0) mAdapter.addValues(mRankList.getBatter().getRib());
            for(PlayerRank item : mRankList.getBatter().getR())     item.setSector_code("r");
            if (mRankList.getBatter().getR().size() > 0) mAdapter.addValues(mRankList.getBatter().getR());
            for(PlayerRank item : mRankList.getBatter().getSb())    item.setSector_code("sb");
            if (mRankList.getBatter().getSb().size() > 0) mAdapter.addValues(mRankList.getBatter().getSb());
            for(PlayerRank item : mRankList.getBatter().getSlg())   item.setSector_code("slg");
            if (mRankList.getBatter().getSlg().size() > 0) mAdapter.addValues(mRankList.getBatter().getSlg());
        }

        // A single full refresh after all appends. The empty label is then decided by the total
        // row count: 5 rows hide it, and 0 rows (every category empty) show it.
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() == 0) dataEmpty.setVisibility(View.VISIBLE);
        else dataEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_filter: {
                // The popup entries are rebuilt from the string array each time it opens, so they
                // follow the current section.
                String[] teams = getResources().getStringArray(R.array.player_filter_list);

                mFilterAdapter.clearItem();
                String rankTitle = null;
                // The currently selected filter is moved to the top of the popup list
                for (String item : teams) {
                    // A pitcher section matches the pitcher string and a batter section matches
                    // the batter string; that entry is held back while every other entry is
                    // appended in array order.
                    if ((mPlayerSection.equals("pitcher") && item.equals(getResources().getString(R.string.pitcher)) ||
                            mPlayerSection.equals("batter") && item.equals(getResources().getString(R.string.batter)))) {
                        rankTitle = item;
                    } else {
                        mFilterAdapter.addItem(item);
                    }
                }
                // rankTitle stays null when no array entry matches the section, and in that case
                // null is what gets inserted at the top.
                mFilterAdapter.addItem(0, rankTitle);
                mFilterAdapter.notifyDataSetChanged();

                // With overlapAnchor set, the dropdown opens over the filter button itself rather
                // than below it.
                PopupWindowCompat.setOverlapAnchor(mTeamPopup, true);
                mTeamPopup.showAsDropDown(btnFilter);
            }
            break;

            case R.id.btn_top: {
                // Stopping any fling first keeps a running scroll from carrying the list away
                // again after the jump to the first row.
                mRecyclerView.stopScroll();
                ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
            break;
        }
    }

    private void hideViews() {
        // Moves the button down by its own height, speeding up as it goes; ViewPropertyAnimator
        // starts this on its own without a start call.
        btnTop.animate().translationY(btnTop.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    private void showViews() {
        // Returns the button to its laid-out position, slowing down as it arrives, which reverses
        // hideViews.
        btnTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }
}
