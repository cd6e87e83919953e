/*
 * Turns a mixed list of match-analysis objects into RecyclerView rows and draws sticky section
 * headers above them. getItemViewType picks a row type from each item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in; most row types show mirrored
 * pairs of one-bar horizontal charts built by makeBarData and styled by setupChart. Header
 * grouping works through two parallel lists: for each item position, mHeaderPostion holds an index
 * into mHeaderData, and that index is also the sticky header id. mAnimatedData is shared across
 * binds and records which chart slots have already played their long intro animation, so rebinding
 * a slot replays only a short one.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.taboola.android.TBLClassicUnit;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.ad.ViewHolderTaboola;
import com.renvidex.android.baseball.model.AnalysisGraphBest;
import com.renvidex.android.baseball.model.AnalysisGraphResult;
import com.renvidex.android.baseball.model.AnalysisGraphScore;
import com.renvidex.android.baseball.model.AnalysisGraphZero;
import com.renvidex.android.baseball.model.AnalysisHeader;
import com.renvidex.android.baseball.model.GameRecord;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The StickyHeaderAdapter methods (getHeaderId, onCreateHeaderViewHolder, onBindHeaderViewHolder)
 * use the same item positions as the RecyclerView methods, so the header lists must stay in step
 * with mValues.
 */
public class MatchAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Row view types returned by getItemViewType. TYPE_ITEM is the fallback for any item whose
     * class matches none of the checks there.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_GAME_RESULT_ITEM = 2;
    public static final int TYPE_GAME_SCORE_ITEM = 3;
    public static final int TYPE_GAME_ZERO_ITEM = 4;
    public static final int TYPE_GAME_RECORD_ITEM = 5;
    public static final int TYPE_GAME_BEST_ITEM = 6;

    /**
     * Kept well apart from the 1–6 range used by the public types so the ad row can never collide
     * with an analysis row type.
     */
    private static final int TYPE_TABOOLA    = 100;

    /**
     * Ad unit handed to every Taboola row holder. It must be set through setTBLClassicUnit before
     * a TaboolaMidView item is first laid out, or the holder is built from null.
     */
    private TBLClassicUnit tblClassicUnitMiddle;
    /**
     * Row items of mixed classes. The class of each element alone decides its row type.
     */
    private List<Object> mValues;
    /**
     * One entry per item position, holding the index into mHeaderData of the header that position
     * belongs to. Equal consecutive values form one sticky section.
     */
    private List<Integer> mHeaderPostion;
    /**
     * Header models, addressed by the indices stored in mHeaderPostion, not by item position.
     */
    private List<AnalysisHeader> mHeaderData;
    /**
     * Keys have the form position followed by chart slot, such as "3TL". Missing keys read as
     * false, so the first bind of a slot plays the 800 ms animation.
     */
    private AnimatedHashMap<String,Boolean> mAnimatedData;
    private Context mContext;

    /**
     * Caches the views of the zero-graph row: two mirrored blue charts on top and two red ones
     * below, each with a value label and a text result.
     */
    public class ViewHolderGameZero extends RecyclerView.ViewHolder {
        public View mView;
        public TextView homePlusAvg;
        public HorizontalBarChart homeChartTop;
        public HorizontalBarChart awayChartTop;
        public TextView awayPlusAvg;
        public TextView homePlusTextResult;
        public TextView awayPlusTextResult;
        public TextView graphType;
        public TextView homeMinusAvg;
        public HorizontalBarChart homeChartBottom;
        public HorizontalBarChart awayChartBottom;
        public TextView awayMinusAvg;
        public TextView homeMinusTextResult;
        public TextView awayMinusTextResult;
        public ViewHolderGameZero(View view) {
            super(view);
            mView = view;
            homePlusAvg = (TextView) view.findViewById(R.id.home_plus_avg);
            homeChartTop = (HorizontalBarChart) view.findViewById(R.id.home_chart_top);
            awayChartTop = (HorizontalBarChart) view.findViewById(R.id.away_chart_top);
            awayPlusAvg = (TextView) view.findViewById(R.id.away_plus_avg);
            homePlusTextResult= (TextView) view.findViewById(R.id.home_plus_text_result);
            awayPlusTextResult = (TextView) view.findViewById(R.id.away_plus_text_result);
            graphType = (TextView) view.findViewById(R.id.graph_type);
            homeMinusAvg = (TextView) view.findViewById(R.id.home_minus_avg);
            homeChartBottom = (HorizontalBarChart) view.findViewById(R.id.home_chart_bottom);
            awayChartBottom = (HorizontalBarChart) view.findViewById(R.id.away_chart_bottom);
            awayMinusAvg = (TextView) view.findViewById(R.id.away_minus_avg);
            homeMinusTextResult = (TextView) view.findViewById(R.id.home_minus_text_result);
            awayMinusTextResult = (TextView) view.findViewById(R.id.away_minus_text_result);
        }
    }

    /**
     * Caches the views of the best-score row. It has the same chart grid as the zero row but no
     * text-result views.
     */
    public class ViewHolderGameBest extends RecyclerView.ViewHolder {
        public View mView;
        public TextView homePlusAvg;
        public HorizontalBarChart homeChartTop;
        public HorizontalBarChart awayChartTop;
        public TextView awayPlusAvg;
        public TextView graphType;
        public TextView homeMinusAvg;
        public HorizontalBarChart homeChartBottom;
        public HorizontalBarChart awayChartBottom;
        public TextView awayMinusAvg;
        public ViewHolderGameBest(View view) {
            super(view);
            mView = view;
            homePlusAvg = (TextView) view.findViewById(R.id.home_plus_avg);
            homeChartTop = (HorizontalBarChart) view.findViewById(R.id.home_chart_top);
            awayChartTop = (HorizontalBarChart) view.findViewById(R.id.away_chart_top);
            awayPlusAvg = (TextView) view.findViewById(R.id.away_plus_avg);
            graphType = (TextView) view.findViewById(R.id.graph_type);
            homeMinusAvg = (TextView) view.findViewById(R.id.home_minus_avg);
            homeChartBottom = (HorizontalBarChart) view.findViewById(R.id.home_chart_bottom);
            awayChartBottom = (HorizontalBarChart) view.findViewById(R.id.away_chart_bottom);
            awayMinusAvg = (TextView) view.findViewById(R.id.away_minus_avg);

        }
    }
    /**
     * Caches the views of the score row. It is also used for TYPE_ITEM rows, so that layout's
     * charts are found through these same ids.
     */
    public class ViewHolderGameScore extends RecyclerView.ViewHolder {
        public View mView;
        public TextView homePlusAvg;
        public HorizontalBarChart homeChartTop;
        public HorizontalBarChart awayChartTop;
        public TextView awayPlusAvg;
        public TextView homePlusTextResult;
        public TextView awayPlusTextResult;
        public TextView graphType;
        public TextView homeMinusAvg;
        public HorizontalBarChart homeChartBottom;
        public HorizontalBarChart awayChartBottom;
        public TextView awayMinusAvg;
        public TextView homeMinusTextResult;
        public TextView awayMinusTextResult;
        public ViewHolderGameScore(View view) {
            super(view);
            mView = view;
            homePlusAvg = (TextView) view.findViewById(R.id.home_plus_avg);
            homeChartTop = (HorizontalBarChart) view.findViewById(R.id.home_chart_top);
            awayChartTop = (HorizontalBarChart) view.findViewById(R.id.away_chart_top);
            awayPlusAvg = (TextView) view.findViewById(R.id.away_plus_avg);
            homePlusTextResult = (TextView) view.findViewById(R.id.home_plus_text_result);
            awayPlusTextResult = (TextView) view.findViewById(R.id.away_plus_text_result);
            graphType = (TextView) view.findViewById(R.id.graph_type);
            homeMinusAvg = (TextView) view.findViewById(R.id.home_minus_avg);
            homeChartBottom = (HorizontalBarChart) view.findViewById(R.id.home_chart_bottom);
            awayChartBottom = (HorizontalBarChart) view.findViewById(R.id.away_chart_bottom);
            awayMinusAvg = (TextView) view.findViewById(R.id.away_minus_avg);
            homeMinusTextResult = (TextView) view.findViewById(R.id.home_minus_text_result);
            awayMinusTextResult = (TextView) view.findViewById(R.id.away_minus_text_result);
        }
    }

    /**
     * Caches the views of the result row: one home and one away chart with percent labels, plus
     * the container whose bottom margin depends on the graph type.
     */
    public class ViewHolderGameResult extends RecyclerView.ViewHolder {
        public View mView;
        public LinearLayout graphContainer;
        public HorizontalBarChart homeChart;
        public HorizontalBarChart awayChart;
        public TextView homeTextResult;
        public TextView awayTextResult;
        public TextView graphType;
        public TextView homePercent;
        public TextView awayPercent;
        public ViewHolderGameResult(View view) {
            super(view);
            mView = view;
            graphContainer = (LinearLayout) view.findViewById(R.id.graph_container);
            homeChart = (HorizontalBarChart) view.findViewById(R.id.home_chart);
            awayChart = (HorizontalBarChart) view.findViewById(R.id.away_chart);
            homeTextResult= (TextView) view.findViewById(R.id.home_text_result);
            awayTextResult = (TextView) view.findViewById(R.id.away_text_result);
            graphType = (TextView) view.findViewById(R.id.graph_type);
            homePercent = (TextView) view.findViewById(R.id.home_percent);
            awayPercent = (TextView) view.findViewById(R.id.away_percent);
        }
    }

    /**
     * Caches the views of one past-game line: date, league, both teams and scores, and an icon for
     * the outcome.
     */
    public class ViewHolderGameRecord extends RecyclerView.ViewHolder {
        public View mView;
        public TextView gameDate;
        public TextView gameLeague;
        public ImageView gameResult;
        public TextView homeTeam;
        public TextView awayTeam;
        public TextView homeScore;
        public TextView awayScore;
        public ViewHolderGameRecord(View view) {
            super(view);
            mView = view;
            gameDate = (TextView) view.findViewById(R.id.game_date);
            gameLeague = (TextView) view.findViewById(R.id.game_league);
            gameResult= (ImageView) view.findViewById(R.id.game_result);
            homeTeam = (TextView) view.findViewById(R.id.home_team);
            awayTeam = (TextView) view.findViewById(R.id.away_team);
            homeScore = (TextView) view.findViewById(R.id.home_score);
            awayScore = (TextView) view.findViewById(R.id.away_score);
        }
    }
    /**
     * Caches the views of the sticky header. onBindHeaderViewHolder shows or hides the title and
     * summary containers depending on the header type.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout analysisRoot;
        public LinearLayout titleTeamNameContainer;
        public TextView titleTeamName;
        public TextView title;
        public LinearLayout summaryContainer;
        public TextView teamName;
        public TextView win;
        public TextView draw;
        public TextView lose;
        public HeaderHolder(View view) {
            super(view);
            analysisRoot = (RelativeLayout) view.findViewById(R.id.analysisRoot);
            titleTeamNameContainer = (LinearLayout) view.findViewById(R.id.title_team_name_container);
            titleTeamName= (TextView) view.findViewById(R.id.title_team_name);
            title = (TextView) view.findViewById(R.id.title);
            summaryContainer = (LinearLayout) view.findViewById(R.id.summary_container);
            teamName= (TextView) view.findViewById(R.id.team_name);
            win= (TextView) view.findViewById(R.id.win);
            draw= (TextView) view.findViewById(R.id.draw);
            lose= (TextView) view.findViewById(R.id.lose);
        }
    }

    public MatchAnalysisAdapter(Context context) {
        this.mContext = context;
        mValues = new ArrayList<>();
        mHeaderPostion = new ArrayList<>();
        mHeaderData = new ArrayList<>();
        // Created with false as its default, so unknown slots read as not yet animated instead of
        // returning null, which the Boolean checks in makeBarData would fail to unbox.
        mAnimatedData = new AnimatedHashMap<>(false);
    }

    /**
     * Only stores the reference. Taboola holders created after this call receive this unit.
     */
    public void setTBLClassicUnit(TBLClassicUnit tblClassicUnitMiddle) {
        this.tblClassicUnitMiddle = tblClassicUnitMiddle;
    }

    private TBLClassicUnit getTBLClassicUnit() {
        return this.tblClassicUnitMiddle;
    }

    /**
     * Call once per item, in the same order as addItem. The argument is an index into mHeaderData.
     * For example, items 0–2 under the first header and items 3–4 under the second are recorded as
     * 0,0,0,1,1.
     */
    public void addHeaderPostion(int postion){
        mHeaderPostion.add(postion);
    }

    /**
     * Appends a header. Its index in this list is the value to pass to addHeaderPostion for the
     * items below it.
     */
    public void addHeaderData(AnalysisHeader data){
        mHeaderData.add(data);
    }

    /**
     * Resolves in two steps, position to header index to header. It throws
     * IndexOutOfBoundsException if the position was never registered or the index was never added.
     */
    public AnalysisHeader getHeaderData(int position){
        return mHeaderData.get(mHeaderPostion.get(position));
    }

    /**
     * Returns the header index itself. Adjacent positions that return the same id share one sticky
     * header, and a change in the id starts a new section.
     */
    @Override
    public long getHeaderId(int position) {
        return mHeaderPostion.get(position);
    }

    /**
     * Every section uses the same header layout. Its content is decided per header in
     * onBindHeaderViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_analysis_header_list_item, parent, false);
        return new HeaderHolder(view);

    }

    /**
     * Header holders are reused across sections, so each type branch sets the visibility of both
     * containers itself rather than trusting what a previous bind left behind.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        AnalysisHeader header = getHeaderData(position);
        // Restores the root first, because a holder last used for a "taboola" header had it set to
        // GONE.
        headerHolder.analysisRoot.setVisibility(View.VISIBLE);
        if(header.getHeaderType().equals("season_graph")){
            headerHolder.titleTeamNameContainer.setVisibility(View.GONE);
            headerHolder.summaryContainer.setVisibility(View.GONE);
            headerHolder.title.setText(header.getHeaderTitle());
        }
        else if(header.getHeaderType().equals("match_graph")){
            headerHolder.titleTeamNameContainer.setVisibility(View.GONE);
            headerHolder.summaryContainer.setVisibility(View.VISIBLE);
            // Each count gets a short Korean suffix for win, draw or loss. For example, 5 wins, 1
            // draw and 3 losses read "5승", "1무", "3패".
            headerHolder.win.setText(header.getWin()+"승");
            headerHolder.draw.setText(header.getDraw()+"무");
            headerHolder.lose.setText(header.getLose()+"패");
            headerHolder.teamName.setText(header.getTeamName()+" 기준");
            headerHolder.title.setText(header.getHeaderTitle());
        }
        else if(header.getHeaderType().equals("home")
                || header.getHeaderType().equals("away")){
            // Home and away headers show the team name in the title row and clear the title and
            // the basis label, since the team name takes their place.
            headerHolder.titleTeamNameContainer.setVisibility(View.VISIBLE);
            headerHolder.summaryContainer.setVisibility(View.VISIBLE);

            headerHolder.titleTeamName.setText(header.getTeamName());
            headerHolder.win.setText(header.getWin()+"승");
            headerHolder.draw.setText(header.getDraw()+"무");
            headerHolder.lose.setText(header.getLose()+"패");
            headerHolder.teamName.setText("");
            headerHolder.title.setText("");
        }
        else if(header.getHeaderType().equals("match")){
            headerHolder.titleTeamNameContainer.setVisibility(View.GONE);
            headerHolder.summaryContainer.setVisibility(View.VISIBLE);
            headerHolder.win.setText(header.getWin()+"승");
            headerHolder.draw.setText(header.getDraw()+"무");
            headerHolder.lose.setText(header.getLose()+"패");
            headerHolder.teamName.setText(header.getTeamName()+" 기준");
            headerHolder.title.setText(header.getHeaderTitle());
        }
        else if(header.getHeaderType().equals("taboola")){
            // An ad section keeps its header slot but hides the whole header content.
            headerHolder.analysisRoot.setVisibility(View.GONE);
            headerHolder.titleTeamNameContainer.setVisibility(View.GONE);
            headerHolder.summaryContainer.setVisibility(View.GONE);
        }
        else{
            // Any other type shows only the title.
            headerHolder.title.setText(header.getHeaderTitle());
            headerHolder.titleTeamNameContainer.setVisibility(View.GONE);
            headerHolder.summaryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1. getItemViewType and every bind branch
     * read items through here.
     */
    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Only appends. Notifying the RecyclerView, and adding the matching header position, is left
     * to the caller.
     */
    public void addItem(Object item) {
        this.mValues.add(item);
    }

    public void clearItem() {
        this.mValues.clear();
    }

    /**
     * Returns the live list, so changes made by the caller affect the adapter directly.
     */
    public List<Object> getValues() {
        return mValues;
    }

    /**
     * Replaces the list reference instead of copying it. The header lists are left as they are and
     * must already match the new items.
     */
    public void setValues(List<Object> teams) {
        mValues = teams;
    }

    /**
     * Maps each view type to its layout and holder. TYPE_ITEM reuses ViewHolderGameScore on its
     * own layout, and the ad type builds a holder around the stored Taboola unit instead of
     * inflating anything.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if(viewType == TYPE_GAME_BEST_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_graph_best_item, parent, false);
            return new ViewHolderGameBest(view);
        }
        else if(viewType == TYPE_GAME_ZERO_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_graph_zero_item, parent, false);
            return new ViewHolderGameZero(view);
        }
        else if(viewType == TYPE_GAME_SCORE_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_graph_score_item, parent, false);
            return new ViewHolderGameScore(view);
        }
        else if(viewType == TYPE_GAME_RESULT_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_graph_result_item, parent, false);
            return new ViewHolderGameResult(view);
        }
        else if(viewType == TYPE_GAME_RECORD_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_game_item, parent, false);
            return new ViewHolderGameRecord(view);
        }
        else if(viewType == TYPE_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.match_analysis_list_item, parent, false);
            return new ViewHolderGameScore(view);
        }
        else if (viewType == TYPE_TABOOLA) {
            return new ViewHolderTaboola(getTBLClassicUnit());
        }
        else {
            // Reached only for a type that getItemViewType does not produce.
            throw new RuntimeException("There is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Branches on getItemViewType again and casts both the holder and the item. This stays valid
     * only while the item class at a position still matches the holder created for its type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == TYPE_GAME_BEST_ITEM){
            final ViewHolderGameBest scoreHolder = (ViewHolderGameBest) holder;
            AnalysisGraphBest graphBest= (AnalysisGraphBest) getValueAt(position);
            // All four bars of a best row use the row's maximum score as the axis end. TL/TR and
            // BL/BR each form a mirrored home/away pair, blue for the top pair and red for the
            // bottom pair.
            makeBarData(scoreHolder.homeChartTop, graphBest.getHomePlusPercent(), position, "TL", 13, R.color.graph_blue_color, graphBest.getMaxScore());
            makeBarData(scoreHolder.awayChartTop, graphBest.getAwayPlusPercent(), position, "TR", 13, R.color.graph_blue_color, graphBest.getMaxScore());
            makeBarData(scoreHolder.homeChartBottom, graphBest.getHomeMinusPercent(), position, "BL", 13, R.color.graph_red_color, graphBest.getMaxScore());
            makeBarData(scoreHolder.awayChartBottom, graphBest.getAwayMinusPercent(), position, "BR", 13, R.color.graph_red_color, graphBest.getMaxScore());
            // The cast truncates instead of rounding, so a value of 7.8 is shown as "7득점".
            scoreHolder.homePlusAvg.setText((int) graphBest.getHomePlusPercent() + "득점");
            scoreHolder.awayPlusAvg.setText((int) graphBest.getAwayPlusPercent()+ "득점");
            scoreHolder.homeMinusAvg.setText((int) graphBest.getHomeMinusPercent()+ "득점");
            scoreHolder.awayMinusAvg.setText((int) graphBest.getAwayMinusPercent()+ "득점");

        }
        else if(getItemViewType(position) == TYPE_GAME_ZERO_ITEM){
            final ViewHolderGameZero scoreHolder = (ViewHolderGameZero) holder;
            AnalysisGraphZero graphZero = (AnalysisGraphZero) getValueAt(position);
            // Zero rows hold percentages, so the axis is fixed at 0–100.
            makeBarData(scoreHolder.homeChartTop, graphZero.getHomePlusPercent(), position, "TL", 13, R.color.graph_blue_color, 100);
            makeBarData(scoreHolder.awayChartTop, graphZero.getAwayPlusPercent(), position, "TR", 13, R.color.graph_blue_color, 100);
            makeBarData(scoreHolder.homeChartBottom, graphZero.getHomeMinusPercent(), position, "BL", 13, R.color.graph_red_color, 100);
            makeBarData(scoreHolder.awayChartBottom, graphZero.getAwayMinusPercent(), position, "BR", 13, R.color.graph_red_color, 100);
            // Truncated as well: 45.9 is shown as "45%".
            scoreHolder.homePlusAvg.setText((int) graphZero.getHomePlusPercent() + "%");
            scoreHolder.awayPlusAvg.setText((int) graphZero.getAwayPlusPercent()+ "%");
            scoreHolder.homeMinusAvg.setText((int) graphZero.getHomeMinusPercent()+ "%");
            scoreHolder.awayMinusAvg.setText((int) graphZero.getAwayMinusPercent()+ "%");
            scoreHolder.homePlusTextResult.setText(graphZero.getHomePlusTextResult());
            scoreHolder.awayPlusTextResult.setText(graphZero.getAwayPlusTextResult());
            scoreHolder.homeMinusTextResult.setText(graphZero.getHomeMinusTextResult());
            scoreHolder.awayMinusTextResult.setText(graphZero.getAwayMinusTextResult());

        }
        else if(getItemViewType(position) == TYPE_GAME_SCORE_ITEM){
            final ViewHolderGameScore scoreHolder = (ViewHolderGameScore) holder;
            AnalysisGraphScore graphScore= (AnalysisGraphScore) getValueAt(position);
            // Score averages are drawn against the row's own maximum score. For example, an
            // average of 4.5 with a maximum of 9 fills half the chart.
            makeBarData(scoreHolder.homeChartTop, graphScore.getHomePlusAvg(), position, "TL", 13, R.color.graph_blue_color, graphScore.getMaxScore());
            makeBarData(scoreHolder.awayChartTop, graphScore.getAwayPlusAvg(), position, "TR", 13, R.color.graph_blue_color, graphScore.getMaxScore());
            makeBarData(scoreHolder.homeChartBottom, graphScore.getHomeMinusAvg(), position, "BL", 13, R.color.graph_red_color, graphScore.getMaxScore());
            makeBarData(scoreHolder.awayChartBottom, graphScore.getAwayMinusAvg(), position, "BR", 13, R.color.graph_red_color, graphScore.getMaxScore());
            scoreHolder.graphType.setText(graphScore.getGraphType());
            // Rounds to two decimals using the default locale, so 3.456 shows as "3.46", or as
            // "3,46" where the locale uses a decimal comma.
            scoreHolder.homePlusAvg.setText(String.format("%.02f", graphScore.getHomePlusAvg()));
            scoreHolder.awayPlusAvg.setText(String.format("%.02f", graphScore.getAwayPlusAvg()));
            scoreHolder.homeMinusAvg.setText(String.format("%.02f", graphScore.getHomeMinusAvg()));
            scoreHolder.awayMinusAvg.setText(String.format("%.02f", graphScore.getAwayMinusAvg()));
            scoreHolder.homePlusTextResult.setText(graphScore.getHomePlusTextResult());
            scoreHolder.awayPlusTextResult.setText(graphScore.getAwayPlusTextResult());
            scoreHolder.homeMinusTextResult.setText(graphScore.getHomeMinusTextResult());
            scoreHolder.awayMinusTextResult.setText(graphScore.getAwayMinusTextResult());
        }
        else if(getItemViewType(position) == TYPE_GAME_RECORD_ITEM){
            ViewHolderGameRecord recordHolder = (ViewHolderGameRecord) holder;
            GameRecord record= (GameRecord) getValueAt(position);
            // A new formatter is created on every bind. It uses two-digit year, month and day.
            SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
            // The stored date is treated as seconds and scaled to milliseconds. The long literal
            // makes the multiplication run in long, so it cannot overflow for present-day epoch
            // seconds.
            recordHolder.gameDate.setText(sdf.format(new Timestamp(record.getGame_date() * 1000L)));
            recordHolder.homeTeam.setText(record.getHome_team_name());
            recordHolder.awayTeam.setText(record.getAway_team_name());
            recordHolder.homeScore.setText(String.valueOf(record.getHome_score()));
            recordHolder.awayScore.setText(String.valueOf(record.getAway_score()));
            // Resets every text to normal first, because a recycled holder may still carry bold
            // text from an earlier game.
            recordHolder.homeTeam.setTypeface(null, Typeface.NORMAL);
            recordHolder.awayTeam.setTypeface(null, Typeface.NORMAL);
            recordHolder.homeScore.setTypeface(null, Typeface.NORMAL);
            recordHolder.awayScore.setTypeface(null, Typeface.NORMAL);
            recordHolder.gameLeague.setText(record.getLeague_name());
            // True when the team this section's header is about played this game as the away side.
            // That is decided by comparing the home team name with the header's team name.
            boolean away = false;
            if(record.getHome_team_name().equals(getHeaderData(position).getTeamName())){
                away = false;
            }
            else{
                away = true;
            }
            // The winning side's name and score turn bold, and the icon is shown from the header
            // team's point of view. For header team A playing at home and winning 5–3, away is
            // false and the win icon shows. If A is the visitor in the same 5–3 game, the lose
            // icon shows. A tie always shows the draw icon.
            if(record.getHome_score() > record.getAway_score() ) {
                recordHolder.homeScore.setTypeface(null, Typeface.BOLD);
                recordHolder.homeTeam.setTypeface(null, Typeface.BOLD);
                recordHolder.gameResult.setImageResource((away)?R.drawable.icn_detail_anal_lose:R.drawable.icn_detail_anal_win);
            }
            else if(record.getHome_score() < record.getAway_score()){
                recordHolder.awayScore.setTypeface(null, Typeface.BOLD);
                recordHolder.awayTeam.setTypeface(null, Typeface.BOLD);
                recordHolder.gameResult.setImageResource((away)?R.drawable.icn_detail_anal_win:R.drawable.icn_detail_anal_lose);
            }
            else
                recordHolder.gameResult.setImageResource(R.drawable.icn_detail_anal_save);
        }
        else if(getItemViewType(position) == TYPE_GAME_RESULT_ITEM){
            // Used for the overall win-percentage rows: black home and away bars on a 0–100 axis.
            ViewHolderGameResult resultHolder= (ViewHolderGameResult) holder;
            AnalysisGraphResult graphResult= (AnalysisGraphResult) getValueAt(position);
            makeBarData(resultHolder.homeChart, graphResult.getHomePercent(), position, "TL", 13, R.color.graph_black_color, 100);
            makeBarData(resultHolder.awayChart, graphResult.getAwayPercent(), position, "TR", 13, R.color.graph_black_color, 100);
            resultHolder.homePercent.setText((int) graphResult.getHomePercent()+"%");
            resultHolder.graphType.setText(graphResult.getGraphType());
            resultHolder.awayPercent.setText((int) graphResult.getAwayPercent()+"%");
            resultHolder.homeTextResult.setText(graphResult.getHomeTextResult());
            resultHolder.awayTextResult.setText(graphResult.getAwayTextResult());
            // The away row gets a 2 dp bottom gap. Every other row sets the margin back to 0,
            // since holders are recycled across graph types.
            if(graphResult.getGraphType().equals(mContext.getResources().getString(R.string.away))){
                ((LinearLayout.LayoutParams)resultHolder.graphContainer.getLayoutParams()).bottomMargin = Utils.dpToPx(mContext,2);
            } else {
                ((LinearLayout.LayoutParams)resultHolder.graphContainer.getLayoutParams()).bottomMargin = 0;
            }
        }
        else if (getItemViewType(position) == TYPE_TABOOLA) {
            // Nothing to bind. The holder already wraps the ad unit it was created with.
            return;
        }
        else{
            // The TYPE_ITEM fallback does not read its item. It draws four fixed values on a 0–100
            // axis.
            final ViewHolderGameScore scoreHolder = (ViewHolderGameScore) holder;
            makeBarData(scoreHolder.homeChartTop, 30, position,"TL", 13, R.color.graph_blue_color, 100);
            makeBarData(scoreHolder.awayChartTop, 20, position,"TR", 13, R.color.graph_blue_color, 100);
            makeBarData(scoreHolder.homeChartBottom, 80, position,"BL", 13, R.color.graph_red_color, 100);
            makeBarData(scoreHolder.awayChartBottom, 98, position,"BR", 13, R.color.graph_red_color, 100);
        }

    }

    /**
     * The first instanceof check that matches wins. Any other object, including null, becomes
     * TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (getValueAt(position) instanceof AnalysisGraphBest) {
            return TYPE_GAME_BEST_ITEM;
        } else if (getValueAt(position) instanceof AnalysisGraphZero) {
            return TYPE_GAME_ZERO_ITEM;
        } else if (getValueAt(position) instanceof AnalysisGraphScore) {
            return TYPE_GAME_SCORE_ITEM;
        } else if (getValueAt(position) instanceof AnalysisGraphResult) {
            return TYPE_GAME_RESULT_ITEM;
        } else if (getValueAt(position) instanceof GameRecord) {
            return TYPE_GAME_RECORD_ITEM;
        } else if (getValueAt(position) instanceof TaboolaMidView) {
            return TYPE_TABOOLA;
        }
        return TYPE_ITEM;
    }

    /**
     * The id is simply the position, so an item's id changes whenever items are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts only mValues. The header lists are not checked against this size.
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Draws a single bar holding value on an axis from 0 to maxValue. The chart is reused if a
     * recycled holder already gave it data. The type code both chooses the bar's direction and,
     * together with position, names the animation slot.
     */
    private void makeBarData(final HorizontalBarChart chart, float value, final int position, String type, int width, int color, float maxValue){
        // left-side bars grow normally, right-side bars are drawn inverted
        if(type.equals("TL") || type.equals("BL"))
            setupChart(chart,false, maxValue);
        else
            setupChart(chart,true, maxValue);

        BarData data = null;

        ArrayList<BarEntry> values = new ArrayList<>();
        // Runs once, producing a single entry at x = 0. Each chart has exactly one bar.
        for(int i = 0 ; i < 1 ;i++){
            float val = value;
            values.add(new BarEntry(i, val));
        }

        // The bar colour comes from the resource id passed in. The grey-looking track behind the
        // bar is drawn as its shadow in a separate background colour.
        int startColor = ResourcesCompat.getColor(mContext.getResources(), color, null);
        int shadowColor = ResourcesCompat.getColor(mContext.getResources(), R.color.graph_bacground_color, null);
        // A chart already holding a data set is updated in place: colours and values are swapped
        // on the existing set, so bar width and the set stay as first built.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet barset = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barset.setColors(new int[]{startColor});
            barset.setBarShadowColor(shadowColor);
            barset.setValues(values);

            // A slot that has already animated gets only a 50 ms refresh. That refresh is posted,
            // so it runs after the current layout pass rather than while the RecyclerView is still
            // binding.
            if(mAnimatedData.get(String.valueOf(position+type))){
                chart.post(new Runnable()
                {
                    @Override
                    public void run() {
                        chart.getData().notifyDataChanged();
                        chart.invalidate();
                        chart.animateY(50);
                    }
                });
            }
            else{
                // On the first show of this slot, the chart is told its data changed and then
                // plays the full 800 ms grow animation. The slot is marked animated afterwards.
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
                chart.animateY(800);
                mAnimatedData.put(String.valueOf(position+type),true);
            }
        } else {
            // First use of this chart: a fresh set is built whose label includes the position.
            // Nothing else reads that label, because the legend is disabled.
            BarDataSet barset = new BarDataSet(values, "DataSet"+position);
            barset.setColors(new int[]{startColor});
            barset.setBarShadowColor(shadowColor);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barset);

            data = new BarData(barset);
            // The bar width of 13 is given in dp and converted to pixels here, so bars keep the
            // same physical thickness on every screen density.
            data.setBarWidth(Utils.dpToPx(mContext,width));
            chart.setData(data);

            // A new chart in a slot that has already animated, for example a row scrolled off and
            // rebound with a fresh holder, still gets only the short posted refresh.
            if(mAnimatedData.get(String.valueOf(position+type))){
                chart.post(new Runnable()
                {
                    @Override
                    public void run() {
                        chart.getData().notifyDataChanged();
                        chart.invalidate();
                        chart.animateY(50);
                    }
                });
            }
            else{
                chart.animateY(800);
            }
            // Marked animated on both paths, so only the first bind of a given position and slot
            // plays the 800 ms animation.
            mAnimatedData.put(String.valueOf(position+type),true);
        }
    }

    /**
     * Called on every bind, because a recycled chart may have been set up last time for a
     * different maximum or direction. needRigthText is passed to the left axis's inverted flag, so
     * true makes the bar grow from the opposite edge.
     */
    public void setupChart(HorizontalBarChart chart, boolean needRigthText, float maxValue) {
        chart.setDrawBarShadow(true);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.setPadding(0,0,0,0);
        // All offsets and padding are zero, so the bar track fills the whole view with no room
        // kept for labels.
        chart.setViewPortOffsets(0, 0, 0, 0);
        chart.setExtraTopOffset(0);
        chart.setExtraRightOffset(0);
        chart.setExtraLeftOffset(0);
        chart.setExtraBottomOffset(0);

        // Touch, zoom and selection are off. The chart is display-only inside a scrolling list.
        chart.setTouchEnabled(false);
        chart.setNoDataText("");
        chart.setMaxVisibleValueCount(1);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(true);
        chart.setDrawGridBackground(false);
        chart.setSelected(false);
        // The category axis is fully hidden. Since there is only one bar at x = 0, its granularity
        // setting has no visible effect.
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);

        xl.setGranularity(10f);
        xl.setEnabled(false);
        xl.setDrawLabels(false);

        // The left axis sets the scale: the bar's length is value divided by maxValue of the
        // chart's length. For example, 30 against 100 fills 30%.
        YAxis yl = chart.getAxisLeft();
        yl.setEnabled(false);
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(false);
        yl.setAxisMinimum(0f);
        // A value above maxValue runs past the end of the axis, and maxValue must be above zero
        // for the bar to have any length.
        yl.setAxisMaximum(maxValue);
        yl.setInverted(needRigthText);

        // Hidden, with its minimum also pinned at 0 to match the left axis.
        YAxis yr = chart.getAxisRight();
        yr.setEnabled(false);
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);

        Legend l = chart.getLegend();
        // Fits the bar inside the x range so the single bar is not cut off at the edges.
        chart.setFitBars(true);
        chart.setDrawingCacheEnabled(false);
        l.setEnabled(false);

    }

    /**
     * A HashMap whose get returns a fixed default for absent keys. It is an inner class, so each
     * instance holds a reference to its adapter.
     */
    public class AnimatedHashMap<K,V> extends HashMap<K,V> {
        protected V defaultValue;

        public AnimatedHashMap(V defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public V get(Object k) {
            // Checks containsKey first, so a key that is absent gives the default instead of null.
            return containsKey(k) ? super.get(k) : defaultValue;
        }
    }


}
