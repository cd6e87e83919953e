/*
 * Binds a list of VoteGame entries to vote cards in a RecyclerView, each showing both teams,
 * pitchers, logos and vote percentages. onBindViewHolder lays out each card one of two ways. A
 * game with a submitted choice gets locked checkboxes and a bar chart built by makeBarData and
 * setupChart. A game without one gets live checkboxes that store a pending pick on the VoteGame
 * and report it to the OnClickedListener, plus a detail link that opens GameDetailActivity.
 * isOverlapClick keeps one shared timestamp across all rows to drop repeated taps, and the
 * listener must be set before any checkbox is toggled because the callbacks call it without a null
 * check.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.GameDetailActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.VoteGame;

import java.util.ArrayList;
import java.util.List;

public class VoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type this adapter produces; getItemViewType returns it for every position.
     */
    public final static int TYPE_ITEM = 1;

    /**
     * Minimum gap in milliseconds that isOverlapClick requires between two accepted detail taps.
     */
    public static final int CLICK_MIM_TIME = 500;

    /**
     * Uptime of the last accepted tap. It starts at 0, so the first tap is accepted once device
     * uptime exceeds CLICK_MIM_TIME.
     */
    private long mLastTime = 0;

    private Context mContext;

    /**
     * Backing list that every adapter position indexes into.
     */
    private List<VoteGame> mValues = new ArrayList<>();

    private OnClickedListener mOnClickedListener;

    public VoteListAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    public VoteGame getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Does not notify the RecyclerView, so the caller must send the matching notify call itself.
     */
    public void addItem(int position, VoteGame item) {
        mValues.add(position, item);
    }

    /**
     * Like the positional overload, this appends without notifying.
     */
    public void addItem(VoteGame item) {
        mValues.add(item);
    }

    /**
     * Appends and then redraws the whole list with a full data-set change.
     */
    public void addAllItem(List<VoteGame> items) {
        mValues.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying; a notify call must follow before the next layout pass.
     */
    public void clearItem() {
        mValues.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Unknown view types throw, so any new type needs its own case here and in
        // getItemViewType.
        switch (viewType) {
            case TYPE_ITEM: {
                View view = LayoutInflater.from(context).inflate(R.layout.vote_list_item, parent, false);
                return new ViewHolder(view);
            }

            default: {
                throw new RuntimeException("There is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder _holder = (ViewHolder) holder;

        // bind
        _holder.homeTeamName.setText(getValueAt(position).getHome_team_name());
        _holder.homeTeamPitcher.setText(getValueAt(position).getHome_pitcher());
        _holder.awayTeamName.setText(getValueAt(position).getAway_team_name());
        _holder.awayTeamPitcher.setText(getValueAt(position).getAway_pitcher());
        // Math.round on a float gives an int, so a 62.5 share shows as "63%".
        _holder.homePercent.setText(Math.round(getValueAt(position).getHome_choice_per()) + "%");
        _holder.awayPercent.setText(Math.round(getValueAt(position).getAway_choice_per()) + "%");

        // Listeners from an earlier bind of this holder are removed first. Otherwise the
        // setChecked calls below would fire them with an old position and a stale VoteGame.
        _holder.awayCheck.setOnCheckedChangeListener(null);
        _holder.homeCheck.setOnCheckedChangeListener(null);

        // A non-null choice marks a submitted vote, where "a" is away and "h" is home. Any other
        // non-null value leaves the checkboxes as they were and still draws the away chart below.
        if(getValueAt(position).getChoice() != null) {
            if (getValueAt(position).getChoice().equals("a")) {
                _holder.awayCheck.setChecked(true);
                _holder.homeCheck.setChecked(false);
            } else if (getValueAt(position).getChoice().equals("h")) {
                _holder.awayCheck.setChecked(false);
                _holder.homeCheck.setChecked(true);
            }

            _holder.awayLogo.setMinimumHeight(Utils.dpToPx(mContext,110));
            _holder.homeLogo.setMinimumHeight(Utils.dpToPx(mContext,110));

            _holder.graphContainer.setVisibility(View.VISIBLE);
            _holder.detailButton.setVisibility(View.GONE);
            // Submitted votes are read-only, so both boxes are locked.
            _holder.awayCheck.setEnabled(false);
            _holder.homeCheck.setEnabled(false);

            // The chart shows the chosen side's share against an axis that ends at 100, so a home
            // pick at 70 fills 70% of the bar. Home picks pass reversed=true, which inverts the
            // axis. The losing side's labels take the wild-card color.
            if(getValueAt(position).getChoice().equals("h")) {
                makeBarData(_holder.resultChart, getValueAt(position).getHome_choice_per(), position, true, 13, R.color.graph_vote_color, 100);
                _holder.awayTeamName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
                _holder.awayTeamPitcher.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
                _holder.homeTeamName.setTextColor(Color.BLACK);
                _holder.homeTeamPitcher.setTextColor(Color.BLACK);
            }else{
                makeBarData(_holder.resultChart, getValueAt(position).getAway_choice_per(), position, false,13, R.color.graph_vote_color, 100);
                _holder.homeTeamName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
                _holder.homeTeamPitcher.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
                _holder.awayTeamName.setTextColor(Color.BLACK);
                _holder.awayTeamPitcher.setTextColor(Color.BLACK);
            }
        }else{

            // Text colors are reset because a recycled holder may still carry the grey tint from a
            // voted row.
            _holder.homeTeamName.setTextColor(Color.BLACK);
            _holder.homeTeamPitcher.setTextColor(Color.BLACK);
            _holder.awayTeamName.setTextColor(Color.BLACK);
            _holder.awayTeamPitcher.setTextColor(Color.BLACK);

            _holder.awayLogo.setMinimumHeight(Utils.dpToPx(mContext,100));
            _holder.homeLogo.setMinimumHeight(Utils.dpToPx(mContext,100));

            _holder.graphContainer.setVisibility(View.GONE);
            _holder.detailButton.setVisibility(View.VISIBLE);
            // a recycled holder may still be disabled from a game already voted on
            _holder.awayCheck.setEnabled(true);
            _holder.homeCheck.setEnabled(true);

            _holder.detailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops taps that arrive within CLICK_MIM_TIME of the last accepted one, so a
                    // double tap does not open two detail screens.
                    if (isOverlapClick()) {
                        return;
                    }

                    Intent intent = new Intent(mContext, GameDetailActivity.class);
                    // The detail screen reads the game's schedule sequence from the "game_seq"
                    // extra.
                    intent.putExtra("game_seq", getValueAt(position).getSchedule_info_seq());
                    mContext.startActivity(intent);
                }
            });

            // Restores the user's pending pick. Listeners from a previous bind were cleared above,
            // so none of them fires here.
            if(getValueAt(position).getMyChoice() != null) {
                _holder.awayCheck.setChecked(getValueAt(position).getMyChoice().equals("a"));
                _holder.homeCheck.setChecked(getValueAt(position).getMyChoice().equals("h"));
            }else{
                _holder.awayCheck.setChecked(false);
                _holder.homeCheck.setChecked(false);
            }

            // Checking away unchecks home, which fires home's listener with false. That call sets
            // the pick to "" and notifies, and then this call sets "a" and notifies again, so the
            // listener can see two calls for one tap.
            _holder.awayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        _holder.homeCheck.setChecked(false);
                        getValueAt(position).setMyChoice("a");
                    } else {
                        // Unchecking stores "" rather than null, so a later bind still takes the
                        // non-null path above and checks neither box.
                        getValueAt(position).setMyChoice("");
                    }
                    // Called on every change, including unchecks, with the position captured at
                    // bind time.
                    mOnClickedListener.onChecked(getValueAt(position), _holder, position);
                }
            });

            _holder.homeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        _holder.awayCheck.setChecked(false);
                        getValueAt(position).setMyChoice("h");
                    } else {
                        getValueAt(position).setMyChoice("");
                    }
                    mOnClickedListener.onChecked(getValueAt(position), _holder, position);
                }
            });
        }

        // Logos load in both branches; each team sequence is mapped to an image source by
        // Utils.getTeamLogoImage.
        Picasso.with(_holder.homeLogo.getContext())
                .load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq()))
                .into(_holder.homeLogo);

        Picasso.with(_holder.awayLogo.getContext())
                .load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq()))
                .into(_holder.awayLogo);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up every child view of vote_list_item once per inflated row so binds skip repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final AppCompatCheckBox homeCheck;
        public final TextView homeTeamName;
        public final TextView homeTeamPitcher;
        public final TextView awayTeamName;
        public final TextView awayTeamPitcher;
        public final AppCompatCheckBox awayCheck;
        public final LinearLayout graphContainer;
        public final TextView awayPercent;
        public final HorizontalBarChart resultChart;
        public final TextView homePercent;
        public final TextView detailButton;
        public final ConstraintLayout detailContainer;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            homeLogo = view.findViewById(R.id.home_logo);
            awayLogo = view.findViewById(R.id.away_logo);
            homeCheck = view.findViewById(R.id.home_chk);
            homeTeamName = view.findViewById(R.id.home_team_name);
            homeTeamPitcher = view.findViewById(R.id.home_pitcher);
            awayTeamName = view.findViewById(R.id.away_team_name);
            awayTeamPitcher = view.findViewById(R.id.away_pitcher);
            awayCheck = view.findViewById(R.id.away_chk);
            graphContainer = view.findViewById(R.id.graph_container);
            awayPercent = view.findViewById(R.id.away_percent);
            resultChart = view.findViewById(R.id.result_chart);
            homePercent = view.findViewById(R.id.home_percent);
            detailButton = view.findViewById(R.id.textview_vote_list_item_detail);
            detailContainer = view.findViewById(R.id.vote_list_detail_container);
        }
    }

    /**
     * Receives the game after its pending pick changed, together with its holder and position.
     */
    public interface OnClickedListener {
        void onChecked( VoteGame item, ViewHolder holder, int position);
    }

    /**
     * Fills the chart with a single bar whose entry is (0, value); the loop runs exactly once.
     * numbers only labels a new data set, and mBarWidth becomes the axis maximum in setupChart,
     * not a bar width.
     */
    private void makeBarData(HorizontalBarChart chart, float value, int numbers, boolean reversed, int exposure, int color, float mBarWidth){
        setupChart(chart, reversed, mBarWidth);
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < 1; i++) {
            float val = value;
            yVals1.add(new BarEntry(i, val));
        }

        int[] mColors = new int[1];
        mColors[0] = ResourcesCompat.getColor(mContext.getResources(), color, null);

        // A recycled chart already holds data, so its first data set is updated in place instead
        // of building a new BarData.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setColors(mColors);
            set1.setBarShadowColor(ResourcesCompat.getColor(mContext.getResources(), R.color.graph_bacground_color, null));
            set1.setValues(yVals1);
            chart.animateY(500);
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "DataSet" + numbers);
            set1.setColors(mColors);
            set1.setBarShadowColor(ResourcesCompat.getColor(mContext.getResources(), R.color.graph_bacground_color, null));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData d = new BarData(set1);
            // The bar width is the exposure value converted through Utils.dpToPx; 13 is passed
            // from every call in onBindViewHolder.
            d.setBarWidth(Utils.dpToPx(mContext,exposure));

            chart.setData(d);
            chart.animateY(500);
        }
    }

    /**
     * Strips the chart down to one bare bar. It turns off the description, offsets, touch, legend
     * and both axes, and draws the bar shadow as a background track up to the axis maximum. It
     * runs on every bind, before data is set.
     */
    public void setupChart(HorizontalBarChart chart, boolean reversed, float mBarWidth) {
        chart.setNoDataText("");
        chart.setDrawBarShadow(true);
        chart.setDrawValueAboveBar(false);

        chart.getDescription().setEnabled(false);
        chart.setPadding(0,0,0,0);
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setExtraTopOffset(0f);
        chart.setExtraRightOffset(0f);
        chart.setExtraLeftOffset(0f);
        chart.setExtraBottomOffset(0f);
        chart.setTouchEnabled(false);
        chart.setNoDataText("");
        chart.setMaxVisibleValueCount(1);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // draw shadows for each bar that show the maximum value
        chart.setDrawBarShadow(true);

        chart.setDrawGridBackground(false);
        chart.setSelected(false);
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(10f);
        xl.setEnabled(false);
        xl.setDrawLabels(false);

        YAxis yl = chart.getAxisLeft();
        yl.setEnabled(false);
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(false);
        yl.setAxisMinimum(0f);
        // The axis spans 0 to mBarWidth, and with 100 passed in, the value reads directly as a
        // percentage.
        yl.setAxisMaximum(mBarWidth);
        yl.setInverted(reversed);

        YAxis yr = chart.getAxisRight();
        yr.setEnabled(false);
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);

        chart.setFitBars(true);

        chart.setDrawingCacheEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    // true when less than CLICK_MIM_TIME ms have passed since the last accepted click
    public boolean isOverlapClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastTime;

        // Trace: a tap at 1000 is accepted and stored. A tap at 1400 (elapsed 400) is rejected and
        // leaves mLastTime unchanged. A tap at 1501 (elapsed 501) is accepted.
        if (elapsedTime <= CLICK_MIM_TIME) {
            return true;
        }

        mLastTime = currentClickTime;
        return false;
    }
}
