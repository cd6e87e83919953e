/*
 * Binds the rows of a baseball match-detail screen inside a RecyclerView. Each entry in the value
 * list is a model object, and its runtime class picks the row: box score, field view (a HashMap),
 * starting-pitcher preview, current batter and pitcher, final summary, final stat bars, or a
 * Taboola ad slot. getItemViewType chooses the type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder sends the holder to one setting* method. Those methods also read
 * adapter state the host must set first: game state, inning, attacking side, team names and seqs,
 * the live comment and the click listener. The adapter also acts as a sticky-header adapter whose
 * header ids come from a separate list of positions.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.RequestManager;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.renvidex.android.baseball.common.ValueFormatter;
import com.renvidex.android.baseball.model.BoxScore;
import com.renvidex.android.baseball.model.GameDetailResponse;
import com.renvidex.android.baseball.model.MatchDetail;
import com.renvidex.android.baseball.model.MatchEndStats;
import com.renvidex.android.baseball.model.MatchSummary;
import com.renvidex.android.baseball.model.StartPitcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

/**
 * One adapter serves every row type of the match screen and also supplies sticky headers. Rows are
 * bound from mValues plus the shared game fields below, so those fields must be set before the
 * list is shown or refreshed.
 */
public class MatchMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Table indices used by settingBoxScore. BOX_SCORE_* are child indices of rows in the
     * box-score TableLayout. LOW_TEAM_TITLE and LOW_FINAL_SCORE are cell (column) indices within a
     * row: column 0 holds the team name and column 16 holds the final-score cell.
     */
    private static final int LOW_TEAM_TITLE = 0;
    private static final int BOX_SCORE_TOP_TITLE_INFO = 1;
    private static final int BOX_SCORE_AWAY_INFO = 3;
    private static final int BOX_SCORE_HOME_INFO = 4;
    private static final int LOW_FINAL_SCORE = 16;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Each id must stay unique and must match in all three places.
     */
    private static final int TYPE_ITEM_BOX_SCORE = 1;
    private static final int TYPE_ITEM_GROUND = 2;
    private static final int TYPE_ITEM_PLAYER_PRE = 3;
    private static final int TYPE_ITEM_PLAYER_ING = 4;
    private static final int TYPE_ITEM_FINAL_SUMMARY = 5;
    private static final int TYPE_ITEM_FINAL_GRAPH = 6;

    /**
     * Ad rows use an id far from the item ids so it cannot collide with them. No bind branch
     * exists for it, so the ad holder only gets set up when it is created.
     */
    private static final int TYPE_TABOOLA = 100;

    /**
     * Row models in display order. The class of each element decides its view type, and the list
     * is read by position in every bind.
     */
    private List<Object> mValues = new ArrayList<>();
    /**
     * Sticky-header ids indexed by adapter position, filled through addHeaderPostion. It needs one
     * entry for every position the header decoration asks for.
     */
    private List<Integer> mHeaderPostion = new ArrayList<>();
    /**
     * Records which stat charts have already played their long intro animation, keyed by the chart
     * index passed to makeBarData. Missing keys read as false, so each chart animates slowly only
     * once for the adapter's lifetime.
     */
    private AnimatedHashMap<String, Boolean> mAnimatedData = new AnimatedHashMap<>(false);

    private Context mContext;
    /**
     * Game-state code compared with "e" while binding the box score. It must be non-null before a
     * box-score row is bound, because equals is called on it directly.
     */
    private String gameState;
    /**
     * Inning number compared against box-score column indices to find the cell to highlight.
     * Inning 3 highlights column 3.
     */
    private int inning;
    /**
     * Attacking side for the highlight: 1 marks the away row, 2 marks the home row.
     */
    private int attack;
    private String homeName;
    private String awayName;
    private String homeSeq;
    private String awaySeq;
    private TBLClassicUnit tblClassicUnitMiddle;
    /**
     * Latest live comment shown at the top of the box-score and field rows. It stays null until
     * the host supplies one, and the rows hide the comment strip while it is null.
     */
    private GameDetailResponse.LiveComment liveCommentData = null;

    private OnClickedListener mOnClickedListener;

    private RequestManager mRequestManager;

    // Suggest implementing the item click listener in the Activity or Fragment that is hosting the RecyclerView.
    public interface OnClickedListener {
        void onLiveCommentClicked();
        /**
         * Called with a player seq, the player's name and the bound adapter position. Every call
         * site in this adapter passes null for the point.
         */
        void onPlayerClicked(String userSeq, String userName, PointF point, int pos);
    }

    /**
     * Optional for most rows, but the field row's live-comment click calls the listener without a
     * null check, so it must be set before that strip can be tapped.
     */
    public void setOnClickedListener(OnClickedListener OnClickedListener) {
        this.mOnClickedListener = OnClickedListener;
    }

    /**
     * The RequestManager is used for every image load (logos, player photos), so image requests
     * follow that manager's lifecycle.
     */
    public MatchMainAdapter(Context context, RequestManager requestManager){
        this.mContext = context;
        this.mRequestManager = requestManager;
    }

    /**
     * The ad unit must be set before a TaboolaMidView item is laid out, because onCreateViewHolder
     * builds the ad holder from it.
     */
    public void setTBLClassicUnit(TBLClassicUnit tblClassicUnit) {
        this.tblClassicUnitMiddle = tblClassicUnit;
    }

    private TBLClassicUnit getTBLClassicUnit() {
        return tblClassicUnitMiddle;
    }

    /**
     * Appends rather than sets, so the call order must match adapter positions: the n-th call
     * gives the header id for position n.
     */
    public void addHeaderPostion(int postion) {
        this.mHeaderPostion.add(postion);
    }

    public String getGameState() {
        return gameState;
    }

    public void setGameState(String gameState) {
        this.gameState = gameState;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeSeq() {
        return homeSeq;
    }

    public void setHomeSeq(String homeSeq) {
        this.homeSeq = homeSeq;
    }

    public String getAwaySeq() {
        return awaySeq;
    }

    public void setAwaySeq(String awaySeq) {
        this.awaySeq = awaySeq;
    }

    /**
     * The only setter here that refreshes the list. A full notifyDataSetChanged rebinds both the
     * box-score and the field rows, which both show this comment.
     */
    public void setLiveCommentData(GameDetailResponse.LiveComment liveCommentData) {
        this.liveCommentData = liveCommentData;
        notifyDataSetChanged();
    }

    // STICKY HEADER

    @Override
    public long getHeaderId(int position) {
        // Uses the stored value for the position as its header id. Positions with equal values
        // share one sticky header, and a position with no stored entry throws
        // IndexOutOfBoundsException.
        return mHeaderPostion.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every sticky header inflates the same layout. Headers differ only in what
        // onBindHeaderViewHolder toggles.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_analysis_header_list_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderHolder holder = (HeaderHolder) viewHolder;
        // The first header hides its summary block. All later headers show it again, because
        // header holders can be reused.
        if(position == 0) {
            holder.summaryContainer.setVisibility(View.GONE);
        } else {
            holder.summaryContainer.setVisibility(View.VISIBLE);
        }
        holder.title.setText("2018 시즌");
    }

    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Neither addItem nor clearItem notifies the RecyclerView, so callers must call a notify
     * method after changing the list.
     */
    public void addItem(Object object) {
        mValues.add(object);
    }

    public void clearItem() {
        mValues.clear();
    }

    public List<Object> getValues() {
        return mValues;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up in the adapter without notifying it.
     */
    public void setValues(List<Object> newValues) {
        this.mValues = newValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its layout and holder class. The ad type has no layout of its own
        // and wraps the stored ad unit instead.
        final Context context = parent.getContext();
        View view;
        if (viewType == TYPE_ITEM_BOX_SCORE) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_box_score_list_item, parent, false);
            return new ViewHolderBoxScore(view);
        } else if (viewType == TYPE_ITEM_GROUND) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_ground_list_item, parent, false);
            return new ViewHolderGround(view);
        } else if (viewType == TYPE_ITEM_PLAYER_PRE) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_player_pre_list_item, parent, false);
            return new ViewHolderMatchPre(view);
        } else if (viewType == TYPE_ITEM_PLAYER_ING) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_player_ing_list_item, parent, false);
            return new ViewHolderMatchIng(view);
        } else if(viewType == TYPE_ITEM_FINAL_SUMMARY) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_final_summary_list_item, parent, false);
            return new ViewHolderMatchSummary(view);
        } else if(viewType == TYPE_ITEM_FINAL_GRAPH) {
            view = LayoutInflater.from(context).inflate(R.layout.detail_final_graph_list_item, parent, false);
            return new ViewHolderMatchGraph(view);
        } else if(viewType == TYPE_TABOOLA) {
            // Uses whatever unit setTBLClassicUnit stored. The same unit object goes to every ad
            // holder this method creates.
            return new ViewHolderTaboola(getTBLClassicUnit());
        }
        else{
            // Reached only if getItemViewType returns an id that none of these branches handles.
            throw new RuntimeException("There is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Sends each holder to the setter for its type. The cast is valid only because the view
        // type was computed from the same object the setter reads. Ad rows have no branch and are
        // left as created.
        if (getItemViewType(position) == TYPE_ITEM_BOX_SCORE) {
            settingBoxScore(((ViewHolderBoxScore) holder), position);
        } else if (getItemViewType(position) == TYPE_ITEM_GROUND) {
            settingGround(((ViewHolderGround) holder), position);
        } else if (getItemViewType(position) == TYPE_ITEM_PLAYER_PRE) {
            settingPlayerPre(((ViewHolderMatchPre) holder), position);
        } else if (getItemViewType(position) == TYPE_ITEM_PLAYER_ING) {
            settingPlayerIng(((ViewHolderMatchIng) holder), position);
        } else if(getItemViewType(position) == TYPE_ITEM_FINAL_SUMMARY) {
            settingFinalSummary(((ViewHolderMatchSummary) holder), position);
        } else if(getItemViewType(position) == TYPE_ITEM_FINAL_GRAPH) {
            settingFinalGraph(((ViewHolderMatchGraph) holder), position);
        }
    }

    /**
     * Draws six away-versus-home stat bars (hits, home runs, strikeouts, errors, steals, double
     * plays). All charts share one scale so bar lengths can be compared across charts.
     */
    private void settingFinalGraph(ViewHolderMatchGraph holder, int position) {
        MatchEndStats data = (MatchEndStats) getValueAt(position);
        // The empty branch is taken when either side's stats are null, since the else branch
        // reads both sides.
        if(data.getHome_stats() == null || data.getAway_stats() == null) {
            holder.dataContainer.setVisibility(View.GONE);
            holder.emptyData.setVisibility(View.VISIBLE);
        } else {
            holder.dataContainer.setVisibility(View.VISIBLE);
            holder.emptyData.setVisibility(View.GONE);

            // Logos come from the adapter's home and away seqs, not from the stats object, so
            // setHomeSeq and setAwaySeq must be set first.
            mRequestManager.load(Utils.getTeamLogoImage(getHomeSeq())).into(holder.homeLogo);
            mRequestManager.load(Utils.getTeamLogoImage(getAwaySeq())).into(holder.awayLogo);

            // 그래프의 가장 긴막대 기준으로 전체 x, 백분율 설정.
            float maxH = Math.max(data.getHome_stats().getH() + 2, data.getAway_stats().getH() + 2);
            float maxHr = Math.max(data.getHome_stats().getHr() + 2, data.getAway_stats().getHr() + 2);
            float maxSo = Math.max(data.getHome_stats().getSo() + 2, data.getAway_stats().getSo() + 2);
            float maxError = Math.max(data.getHome_stats().getE() + 2, data.getAway_stats().getE() + 2);
            float maxStealbase = Math.max(data.getHome_stats().getSb() + 2, data.getAway_stats().getSb() + 2);
            float maxDoubleplay = Math.max(data.getHome_stats().getGidp() + 2, data.getAway_stats().getGidp() + 2);

            // Each count is shifted by +2 so a zero count still draws a short bar, and
            // CustomFormatter takes the 2 back off in the label. maxValue is the longest shifted
            // bar over all six stats. Example: home hits 8 and away hits 5 become 10 and 7; if no
            // other shifted stat exceeds 10, maxValue is 10.
            float maxValue = Math.max(maxH, maxHr);
            maxValue = Math.max(maxValue, maxSo);
            maxValue = Math.max(maxValue, maxError);
            maxValue = Math.max(maxValue, maxStealbase);
            maxValue = Math.max(maxValue, maxDoubleplay);

            // The fourth argument is a distinct index per chart and becomes the key in
            // mAnimatedData. The indices are not in display order, but each one must stay unique
            // per chart and stable across binds.
            makeBarData(holder.chartH, data.getAway_stats().getH() + 2, data.getHome_stats().getH() + 2, 0, 14, maxValue);
            makeBarData(holder.chartHr, data.getAway_stats().getHr() + 2, data.getHome_stats().getHr() + 2, 1, 14, maxValue);
            makeBarData(holder.chartSo, data.getAway_stats().getSo() + 2, data.getHome_stats().getSo() + 2, 3, 14, maxValue);
            makeBarData(holder.chartError, data.getAway_stats().getE() + 2, data.getHome_stats().getE() + 2, 5, 14, maxValue);
            makeBarData(holder.chartStealbase, data.getAway_stats().getSb() + 2, data.getHome_stats().getSb() + 2, 2, 14, maxValue);
            makeBarData(holder.chartDoubleplay, data.getAway_stats().getGidp() + 2, data.getHome_stats().getGidp() + 2, 4, 14, maxValue);
        }
    }

    /**
     * Fills the game-result record rows (winning, losing, save and hold pitcher, key hits, errors,
     * steals, double plays, umpire). The whole block switches to the empty message when all eleven
     * fields are null.
     */
    private void settingFinalSummary(ViewHolderMatchSummary holder, int position) {
        MatchSummary data = (MatchSummary) getValueAt(position);

        // The empty view is chosen only if every one of the eleven fields is null. A single
        // non-null field shows the block, and setVisibleView then hides the rows that are still
        // empty.
        if(data.getPitcher_batter_record().getWin_pitcher() == null &&
                data.getPitcher_batter_record().getLose_pitcher() == null &&
                data.getPitcher_batter_record().getSave_pitcher() == null &&
                data.getPitcher_batter_record().getWinning_hit() == null &&
                data.getPitcher_batter_record().getHomerun_hit() == null &&
                data.getPitcher_batter_record().getTwobase_hit() == null &&
                data.getPitcher_batter_record().getError() == null &&
                data.getPitcher_batter_record().getStealbase() == null &&
                data.getPitcher_batter_record().getDoubleplay() == null &&
                data.getPitcher_batter_record().getReferee() == null &&
                data.getPitcher_batter_record().getHold_pitcher() == null) {
            holder.dataContainer.setVisibility(View.GONE);
            holder.emptyData.setVisibility(View.VISIBLE);

        } else {
            holder.dataContainer.setVisibility(View.VISIBLE);
            holder.emptyData.setVisibility(View.GONE);

            // A null field sets empty text, and setVisibleView relies on that to hide the field's
            // row.
            holder.winPitcherText.setText(data.getPitcher_batter_record().getWin_pitcher());
            holder.savePitcherText.setText(data.getPitcher_batter_record().getSave_pitcher());
            holder.holdPitcherText.setText(data.getPitcher_batter_record().getHold_pitcher());
            holder.losePitcherText.setText(data.getPitcher_batter_record().getLose_pitcher());
            holder.winningHitText.setText(data.getPitcher_batter_record().getWinning_hit());
            holder.homerunHitText.setText(data.getPitcher_batter_record().getHomerun_hit());
            holder.twobaseHitText.setText(data.getPitcher_batter_record().getTwobase_hit());
            holder.errorText.setText(data.getPitcher_batter_record().getError());
            holder.stealbaseText.setText(data.getPitcher_batter_record().getStealbase());
            holder.doubleplayHitText.setText(data.getPitcher_batter_record().getDoubleplay());
            holder.refereeText.setText(data.getPitcher_batter_record().getReferee());

            // Must run after the setText calls above, because each row's visibility is decided
            // from the text just set.
            setVisibleView( holder.winPitcherText, holder.mLinearWinPitcher);
            setVisibleView( holder.savePitcherText, holder.mLinearSavePitcher);
            setVisibleView( holder.holdPitcherText, holder.mLinearHoldPitcher);
            setVisibleView( holder.losePitcherText, holder.mLinearLosePitcher);
            setVisibleView( holder.winningHitText, holder.mLinearWinningHit);
            setVisibleView( holder.homerunHitText, holder.mLinearHomerunHit);
            setVisibleView( holder.twobaseHitText, holder.mLinearTwoBaseHit);
            setVisibleView( holder.errorText, holder.mLinearError);
            setVisibleView( holder.stealbaseText, holder.mLinearStealBase);
            setVisibleView( holder.doubleplayHitText, holder.mLinearDoublePlay);
            setVisibleView( holder.refereeText, holder.mLinearReferee);
        }
    }

    /**
     * Shows the batter at the plate and the current pitcher side by side, with photos, team logos
     * and stat lines. Tapping either card reports that player's seq and name to the listener.
     */
    private void settingPlayerIng(ViewHolderMatchIng holder, int position) {
        final MatchDetail pitcherData = (MatchDetail) getValueAt(position);

        // Team seqs may arrive as the literal string "null" as well as a real null. Both cases
        // skip the logo load, so a recycled holder keeps its previous logo in those cases.
        if(pitcherData.getCurrent_batter_team_info_seq()!= null && !pitcherData.getCurrent_batter_team_info_seq().equals("null")) {
            mRequestManager.load(Utils.getTeamLogoImage(pitcherData.getCurrent_batter_team_info_seq())).into(holder.batterTeamLogo);
        }

        if(pitcherData.getCurrent_pitcher_team_info_seq()!= null && !pitcherData.getCurrent_pitcher_team_info_seq().equals("null")) {
            mRequestManager.load(Utils.getTeamLogoImage(pitcherData.getCurrent_pitcher_team_info_seq())).into(holder.pitcherTeamLogo);
        }
        // 썸네일 2개 분으로 사이즈 재설정
        int wid = ((getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2);
        // Two photo cards share the screen width after 45dp of margins, and the height keeps a
        // 317:240 ratio. Example: at 1080px width and 3x density, 45dp is 135px, so wid =
        // (1080-135)/2 = 472 and hei = 472*317/240 = 623 after integer division.
        int hei = wid * 317 / 240;

        holder.batterPic.getLayoutParams().width = wid;
        holder.batterPic.getLayoutParams().height = hei;

        holder.pitcherPic.getLayoutParams().width = wid;
        holder.pitcherPic.getLayoutParams().height = hei;

        // An empty photo URL becomes null, which Glide treats as a null model, so the error
        // drawable is shown instead of a request for an empty string.
        mRequestManager.load("".equals(pitcherData.getCurrent_batter_photo()) ? null : pitcherData.getCurrent_batter_photo())
                .error(R.drawable.icn_list_noimg).into(holder.batterPic);

        mRequestManager.load("".equals(pitcherData.getCurrent_pitcher_photo()) ? null : pitcherData.getCurrent_pitcher_photo())
                .error(R.drawable.icn_list_noimg).into(holder.pitcherPic);

        // Shows "-" in the batting-order template when the batting order is missing.
        if(pitcherData.getBo() == null){
            holder.batterBo.setText(mContext.getResources().getString(R.string.batter_bo, "-"));
        }else {
            holder.batterBo.setText(mContext.getResources().getString(R.string.batter_bo, pitcherData.getBo()));
        }

        holder.batterNum.setText(pitcherData.getCurrent_batter_c_number());
        holder.batterStat.setText(pitcherData.getAvg());           //타율
        holder.batterName.setText(pitcherData.getCurrent_batter_name());

        try{
            // The history string is '|'-separated with a trailing '|'. The text up to the last '|'
            // is kept and the remaining separators become '/'. Example: "H|K|BB|" becomes
            // "H/K/BB". When there is no '|' or the only '|' is at index 0, the string is shown
            // unchanged.
            if(pitcherData.getBatter_history() == null || pitcherData.getBatter_history().lastIndexOf("|") <= 0){
                holder.batterHistory.setText(pitcherData.getBatter_history());
            }else {
                holder.batterHistory.setText(pitcherData.getBatter_history().substring(0, pitcherData.getBatter_history().lastIndexOf("|")).replace("|", "/"));
            }
        }catch (StringIndexOutOfBoundsException e){
            // If cutting the string fails, the raw history is shown instead and the exception is
            // only logged.
            holder.batterHistory.setText(pitcherData.getBatter_history());
            e.printStackTrace();
        }
         holder.batterAb.setText(pitcherData.getAb());
         holder.batterH.setText(pitcherData.getB_h());
         holder.batterRbi.setText(pitcherData.getRbi());
         holder.batterHr.setText(pitcherData.getB_hr());

         holder.pitcherNum.setText(pitcherData.getCurrent_pitcher_c_number());
         holder.pitcherStat.setText(pitcherData.getEra());          //방어율
         holder.pitcherName.setText(pitcherData.getCurrent_pitcher_name());
         holder.pitcherInning.setText(pitcherData.getIp());
         holder.pitcherNp.setText(pitcherData.getNp());
         holder.pitcherSo.setText(pitcherData.getSo());
         holder.pitcherH.setText(pitcherData.getP_h());
         holder.pitcherHbp.setText(pitcherData.getHbp());
         holder.pitcherHr.setText(pitcherData.getP_hr());

        // A TextView only runs a marquee while it is selected, so this lets a long history scroll.
        holder.batterHistory.setSelected(true);

        // Both listeners capture the model and position from this bind. A tap after a rebind to
        // another row uses the new listener, because each bind replaces them.
        holder.batterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnClickedListener != null) {
                    mOnClickedListener.onPlayerClicked(pitcherData.getCurrent_batter_info_seq(), pitcherData.getCurrent_batter_name(), null, position);
                }
            }
        });
        holder.pitcherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnClickedListener != null) {
                    mOnClickedListener.onPlayerClicked(pitcherData.getCurrent_pitcher_info_seq(), pitcherData.getCurrent_pitcher_name(), null, position);
                }
            }
        });
    }

    /**
     * Fills the pre-game comparison of the two starting pitchers: a photo card and season line for
     * each side, plus each pitcher's record against the opposing team. Every block is skipped when
     * its record object is null, and the views then keep whatever the holder showed before.
     */
    private void settingPlayerPre(ViewHolderMatchPre holder, int position) {
        final StartPitcher pitcherData = (StartPitcher) getValueAt(position);

        // Same two-thumbnail sizing as settingPlayerIng. Applied only when the home starter is
        // known, so without one the image keeps its layout size.
        if (pitcherData.getHome_start_pitcher_record() != null) {
            // 썸네일 2개 분으로 사이즈 재설정
            int wid = ((getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2);
            int hei = wid * 317 / 240;

            holder.homePitcherPic.getLayoutParams().width = wid;
            holder.homePitcherPic.getLayoutParams().height = hei;

            mRequestManager.load("".equals(pitcherData.getHome_start_pitcher_record().getImg_s()) ? null : pitcherData.getHome_start_pitcher_record().getImg_s())
                    .error(R.drawable.icn_list_noimg).into(holder.homePitcherPic);
        }

        // The win-loss line is formatted only when both counts are present. Otherwise the text is
        // left as it was, which on a recycled holder can be another game's value.
        if (pitcherData.getHome_start_pitcher_record() != null) {
            mRequestManager.load(Utils.getTeamLogoImage(pitcherData.getHome_start_pitcher_record().getTeam_info_seq())).into(holder.homePitcherTeamLogo);

            holder.homePitcherNum.setText(pitcherData.getHome_start_pitcher_record().getC_number());
            holder.homePitcherStat.setText(pitcherData.getHome_start_pitcher_record().getP_position());
            holder.homePitcherName.setText(pitcherData.getHome_start_pitcher_record().getName());
            holder.homePitcherEra.setText(pitcherData.getHome_start_pitcher_record().getEra());           //방어율
            holder.homePitcherPlayCount.setText(pitcherData.getHome_start_pitcher_record().getG());       //출전

            if(pitcherData.getHome_start_pitcher_record().getWcnt() != null && pitcherData.getHome_start_pitcher_record().getLcnt() != null) {
                holder.homePitcherWinLose.setText(mContext.getResources().getString(R.string.player_record,
                        pitcherData.getHome_start_pitcher_record().getWcnt(),
                        pitcherData.getHome_start_pitcher_record().getLcnt()));
            }
            holder.homePitcherAvgInning.setText(pitcherData.getHome_start_pitcher_record().getIp());
            holder.homePitcherSo.setText(pitcherData.getHome_start_pitcher_record().getSo());
            holder.homePitcherH.setText(pitcherData.getHome_start_pitcher_record().getH());
            holder.homePitcherHr.setText(pitcherData.getHome_start_pitcher_record().getHr());
            holder.homePitcherBb.setText(pitcherData.getHome_start_pitcher_record().getBb());

            // Re-checks the record inside the click because the listener reads the model at tap
            // time, not at bind time.
            holder.homePitcherContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickedListener != null) {
                        if(pitcherData.getHome_start_pitcher_record() != null) {
                            mOnClickedListener.onPlayerClicked(pitcherData.getHome_start_pitcher_record().getPlayer_info_seq(), pitcherData.getHome_start_pitcher_record().getName(), null, position);
                        }
                    }
                }
            });
        }

        // Mirrors the home block for the away starter: sizing, photo, stats, win-loss line and
        // click target.
        if (pitcherData.getAway_start_pitcher_record() != null) {
            // 썸네일 2개 분으로 사이즈 재설정
            int wid = ((getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2);
            int hei = wid * 317 / 240;

            holder.awayPitcherPic.getLayoutParams().width = wid;
            holder.awayPitcherPic.getLayoutParams().height = hei;

            mRequestManager.load("".equals(pitcherData.getAway_start_pitcher_record().getImg_s()) ? null : pitcherData.getAway_start_pitcher_record().getImg_s())
                    .error(R.drawable.icn_list_noimg).into(holder.awayPitcherPic);
        }

        if (pitcherData.getAway_start_pitcher_record() != null) {
            mRequestManager.load(Utils.getTeamLogoImage(pitcherData.getAway_start_pitcher_record().getTeam_info_seq())).into(holder.awayPitcherTeamLogo);

            holder.awayPitcherNum.setText(pitcherData.getAway_start_pitcher_record().getC_number());
            holder.awayPitcherStat.setText(pitcherData.getAway_start_pitcher_record().getP_position());
            holder.awayPitcherName.setText(pitcherData.getAway_start_pitcher_record().getName());
            holder.awayPitcherEra.setText(pitcherData.getAway_start_pitcher_record().getEra());
            holder.awayPitcherPlayCount.setText(pitcherData.getAway_start_pitcher_record().getG());
            if(pitcherData.getAway_start_pitcher_record().getWcnt() != null && pitcherData.getAway_start_pitcher_record().getLcnt() != null) {
                holder.awayPitcherWinLose.setText(mContext.getResources().getString(R.string.player_record,
                        pitcherData.getAway_start_pitcher_record().getWcnt(),
                        pitcherData.getAway_start_pitcher_record().getLcnt()));
            }
            holder.awayPitcherAvgInning.setText(pitcherData.getAway_start_pitcher_record().getIp());
            holder.awayPitcherSo.setText(pitcherData.getAway_start_pitcher_record().getSo());
            holder.awayPitcherH.setText(pitcherData.getAway_start_pitcher_record().getH());
            holder.awayPitcherHr.setText(pitcherData.getAway_start_pitcher_record().getHr());
            holder.awayPitcherBb.setText(pitcherData.getAway_start_pitcher_record().getBb());

            holder.awayPitcherContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickedListener != null) {
                        if(pitcherData.getAway_start_pitcher_record() != null) {
                            mOnClickedListener.onPlayerClicked(pitcherData.getAway_start_pitcher_record().getPlayer_info_seq(), pitcherData.getAway_start_pitcher_record().getName(), null, position);
                        }
                    }
                }
            });
        }

        // Head-to-head record against the opposing team. Unlike the season line, the win-loss text
        // here is formatted without checking the two counts for null.
        if (pitcherData.getAway_start_pitcher_compare_record() != null) {
            holder.awayVsName.setText(pitcherData.getAway_start_pitcher_compare_record().getOpposite_team_name());
            holder.awayPlayEra.setText(pitcherData.getAway_start_pitcher_compare_record().getEra());
            holder.awayPlayCnt.setText(pitcherData.getAway_start_pitcher_compare_record().getPlay_cnt());
            holder.awayWinLose.setText(mContext.getResources().getString(R.string.player_record,
                    pitcherData.getAway_start_pitcher_compare_record().getWcnt(),
                    pitcherData.getAway_start_pitcher_compare_record().getLcnt()));
            holder.awayAvgInning.setText(pitcherData.getAway_start_pitcher_compare_record().getIp());
            holder.awaySo.setText(pitcherData.getAway_start_pitcher_compare_record().getSo());
            holder.awayH.setText(pitcherData.getAway_start_pitcher_compare_record().getH());
            holder.awayHr.setText(pitcherData.getAway_start_pitcher_compare_record().getHr());
            holder.awayBb.setText(pitcherData.getAway_start_pitcher_compare_record().getBb());
        }

        if (pitcherData.getHome_start_pitcher_compare_record() != null) {
            holder.homeVsName.setText(pitcherData.getHome_start_pitcher_compare_record().getOpposite_team_name());
            holder.homePlayEra.setText(pitcherData.getHome_start_pitcher_compare_record().getEra());
            holder.homePlayCnt.setText(pitcherData.getHome_start_pitcher_compare_record().getPlay_cnt());
            holder.homeWinLose.setText(mContext.getResources().getString(R.string.player_record,
                    pitcherData.getHome_start_pitcher_compare_record().getWcnt(),
                    pitcherData.getHome_start_pitcher_compare_record().getLcnt()));
            holder.homeAvgInning.setText(pitcherData.getHome_start_pitcher_compare_record().getIp());
            holder.homeSo.setText(pitcherData.getHome_start_pitcher_compare_record().getSo());
            holder.homeH.setText(pitcherData.getHome_start_pitcher_compare_record().getH());
            holder.homeHr.setText(pitcherData.getHome_start_pitcher_compare_record().getHr());
            holder.homeBb.setText(pitcherData.getHome_start_pitcher_compare_record().getBb());
        }
    }

    /**
     * Fills the field diagram: defenders by position, runners on each base, the next three
     * batters, and ball, strike and out counts. Above them sits the same live-comment strip as the
     * box score. The row model is a raw HashMap of String values keyed by fixed names.
     */
    private void settingGround(ViewHolderGround holder, int position) {
        final HashMap matchAnalysisPitcherData = (HashMap) getValueAt(position);
        // The strip appears whenever comment text exists. Its color is picked in order: a scoring
        // event code, then "OUT" in the text, else white. Both comment_type and comment_status
        // must be non-null here because they are dereferenced.
        if (liveCommentData != null && liveCommentData.getComment_content() != null){
            holder.layoutLiveComment.setVisibility(View.VISIBLE);
            if(isScoreTypeBs(liveCommentData.getComment_type())){
                holder.liveComment.setTextColor(ContextCompat.getColor(holder.liveComment.getContext() ,R.color.live_comment_board_point));
            }else if(liveCommentData.getComment_content().contains("OUT")){
                holder.liveComment.setTextColor(ContextCompat.getColor(holder.liveComment.getContext() ,R.color.live_comment_board));
            }else {
                holder.liveComment.setTextColor(ContextCompat.getColor(holder.liveComment.getContext() ,R.color.color_white));
            }
            String comment_content = liveCommentData.getComment_content();
            // convertStatus adds an inning prefix when it can parse one. The text always ends with
            // a down marker.
            String comment = convertStatus(liveCommentData.getComment_status()) + comment_content + " ▼";
            holder.liveComment.setText(comment);

            // Calls the listener without a null check, so tapping this strip needs
            // setOnClickedListener to have been called.
            holder.layoutLiveComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickedListener.onLiveCommentClicked();
                }
            });
        }else{
            holder.layoutLiveComment.setVisibility(View.GONE);
        }

        // Keys "1" to "9" hold defender names by fielding position. A missing key sets empty text.
        holder.defence1.setText((CharSequence)matchAnalysisPitcherData.get("1"));
        holder.defence2.setText((CharSequence)matchAnalysisPitcherData.get("2"));
        holder.defence3.setText((CharSequence)matchAnalysisPitcherData.get("3"));
        holder.defence4.setText((CharSequence)matchAnalysisPitcherData.get("4"));
        holder.defence5.setText((CharSequence)matchAnalysisPitcherData.get("5"));
        holder.defence6.setText((CharSequence)matchAnalysisPitcherData.get("6"));
        holder.defence7.setText((CharSequence)matchAnalysisPitcherData.get("7"));
        holder.defence8.setText((CharSequence)matchAnalysisPitcherData.get("8"));
        holder.defence9.setText((CharSequence)matchAnalysisPitcherData.get("9"));

        // A value of "0" means the base is empty. The keys base_0 to base_3 must be present and
        // non-null, because the cast value is compared with equals directly.
        if(!((String)matchAnalysisPitcherData.get("base_0")).equals("0")){
            holder.attack0.setVisibility(View.VISIBLE);
            holder.attack0.setText((CharSequence)matchAnalysisPitcherData.get("base_0"));
        }else {
            holder.attack0.setVisibility(View.INVISIBLE);
        }

        // Empty first and third bases use GONE, while base_0 and base_2 use INVISIBLE, which still
        // reserves their space in the layout.
        if(!((String)matchAnalysisPitcherData.get("base_1")).equals("0")){
            holder.attack1.setVisibility(View.VISIBLE);
            holder.attack1.setText((CharSequence)matchAnalysisPitcherData.get("base_1"));
        }else {
            holder.attack1.setVisibility(View.GONE);
        }

        if(!((String)matchAnalysisPitcherData.get("base_2")).equals("0")){
            holder.attack2.setVisibility(View.VISIBLE);
            holder.attack2.setText((CharSequence)matchAnalysisPitcherData.get("base_2"));
        }else {
            holder.attack2.setVisibility(View.INVISIBLE);
        }

        if(!((String)matchAnalysisPitcherData.get("base_3")).equals("0")){
            holder.attack3.setVisibility(View.VISIBLE);
            holder.attack3.setText((CharSequence)matchAnalysisPitcherData.get("base_3"));
        }else {
            holder.attack3.setVisibility(View.GONE);
        }

        // The next-up block shows if any of the three names exists. The missing names then show as
        // empty text.
        if(matchAnalysisPitcherData.get("next_up_batter") != null || matchAnalysisPitcherData.get("next_up_batter_two") != null ||
                matchAnalysisPitcherData.get("next_up_batter_three") != null) {
            holder.nextUpBatterContainer.setVisibility(View.VISIBLE);
            holder.nextUpBatter.setText((CharSequence)matchAnalysisPitcherData.get("next_up_batter"));
            holder.nextUpBatterTwo.setText((CharSequence)matchAnalysisPitcherData.get("next_up_batter_two"));
            holder.nextUpBatterThree.setText((CharSequence)matchAnalysisPitcherData.get("next_up_batter_three"));
        } else {
            holder.nextUpBatterContainer.setVisibility(View.GONE);
        }

        // Counts arrive as numeric strings and are parsed here, so a non-numeric value throws
        // NumberFormatException. Missing counts fall back to the zero-count images.
        if(matchAnalysisPitcherData.get("balls") != null){
            int b = Integer.parseInt((String)matchAnalysisPitcherData.get("balls"));
            Utils.setDetailBallCount(holder.ballCount, b);
        }else{
            holder.ballCount.setImageResource(R.drawable.icn_detail_base_b_0);
        }

        if(matchAnalysisPitcherData.get("strikes") != null){
            int s = Integer.parseInt((String)matchAnalysisPitcherData.get("strikes"));
            Utils.setDetailStrikeCount(holder.strileCount, s);
        }else{
            holder.strileCount.setImageResource(R.drawable.icn_detail_base_s_0);
        }

        if(matchAnalysisPitcherData.get("outs") != null){
            int o = Integer.parseInt((String)matchAnalysisPitcherData.get("outs"));
            Utils.setDetailOutCount(holder.outCount, o);
        }else{
            holder.outCount.setImageResource(R.drawable.icn_detail_base_o_0);
        }
    }

    /**
     * Rewrites the away and home line-score rows of the table. For each inning it shows the runs,
     * highlights the inning in progress, bolds the side that scored more that inning, and marks
     * the winner's final-score cell. Table columns are made visible as the away row finds values.
     */
    private void settingBoxScore(ViewHolderBoxScore holder, int getPosition) {

        BoxScore data = (BoxScore) getValueAt(getPosition);

        // The box score hides the comment when state is "i", unlike the field row, which only
        // needs text to be present.
        if (liveCommentData != null && liveCommentData.getState() != null && !liveCommentData.getState().equals("i") && liveCommentData.getComment_content() != null){
            holder.layoutLiveComment.setVisibility(View.VISIBLE);
            String comment = liveCommentData.getComment_content();
            // The game-over text is replaced with a longer prompt to open the play-by-play record.
            if (comment.equals("경기종료")) {
                comment = "[경기종료] 문자중계 기록보기 ▼";
            }
            holder.liveComment.setText(comment);
            holder.layoutLiveComment.setOnClickListener(view -> {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onLiveCommentClicked();
                }
            });
        } else {
            holder.layoutLiveComment.setVisibility(View.GONE);
        }

        // Holds the title row once the loop reaches it. The score rows then use it to show header
        // cells for columns that have data.
        TableRow lastRow = null;
        // Children are visited in index order, so the title row (index 1) is seen before the away
        // (3) and home (4) rows that use lastRow. Index 2 and any other non-row child are ignored.
        for (int i = 0; i < holder.boxScoreContainer.getChildCount(); i++) {
            if (holder.boxScoreContainer.getChildAt(i) instanceof TableRow) {
                final List<String> awayScore = data.getAway_score();
                final List<String> homeScore = data.getHome_score();
                switch (i) {
                    case BOX_SCORE_TOP_TITLE_INFO:
                        lastRow = (TableRow) holder.boxScoreContainer.getChildAt(i);
                        break;
                    case BOX_SCORE_AWAY_INFO:
                        TableRow awayScoreRow = (TableRow) holder.boxScoreContainer.getChildAt(i);
                        for (int j = 0; j < awayScoreRow.getChildCount(); j++) {
                            TextView textView = ((TextView) awayScoreRow.getChildAt(j));
                            // Column 0 holds the team name. Every other column j shows score list
                            // entry j-1, so each list must have at least as many entries as the
                            // row has score cells.
                            if(j == LOW_TEAM_TITLE) {
                                textView.setText(getAwayName());
                            } else {
                                // Default text for a cell with no score: "-" when gameState is
                                // "e", otherwise blank.
                                if(gameState.equals("e")) {
                                    textView.setText("-");
                                } else {
                                    textView.setText("");
                                }
                                // Resets background, color and weight before styling, so highlight
                                // and bold from an earlier bind of this recycled holder do not
                                // carry over.
                                textView.setBackgroundColor(Color.WHITE);
                                textView.setTextColor(Color.parseColor("#FF989898"));
                                textView.setTypeface(null, Typeface.NORMAL);

                                // Scores can be null or the literal "null", and both count as no
                                // score. Only a real value makes the column and its header
                                // visible.
                                if (awayScore.get(j - 1) != null && !awayScore.get(j - 1).equals("null")) {
                                    textView.setText(String.valueOf(awayScore.get(j - 1)));
                                    // Highlights the cell whose column equals the current inning
                                    // while the away side is batting. This never applies when
                                    // gameState is "e".
                                    if(inning == j && attack == 1 && !gameState.equals("e")) {
                                        textView.setBackgroundColor(Color.parseColor("#FFFFE612"));
                                        textView.setTextColor(Color.parseColor("#FF5E5E5E"));
                                    }

                                    // In the final-score column the away total is highlighted when
                                    // the first RHEB entry (runs) beats the home one. Both lists
                                    // must be non-empty, not "null", and numeric, or
                                    // Integer.parseInt throws.
                                    if(j == LOW_FINAL_SCORE && data.getAway_RHEB().size() > 0 && data.getHome_RHEB().size() > 0 &&
                                            !data.getAway_RHEB().get(0).equals("null") && !data.getHome_RHEB().get(0).equals("null") &&
                                            Integer.parseInt(data.getAway_RHEB().get(0)) > Integer.parseInt(data.getHome_RHEB().get(0))) {
                                        textView.setTextColor(Color.parseColor("#FFFF5A00"));
                                        textView.setTypeface(null, Typeface.BOLD);
                                    }

                                    // This only makes cells visible and never hides them, so a
                                    // column shown by an earlier bind stays visible.
                                    holder.boxScoreContainer.setColumnStretchable(j, true);
                                    if(lastRow != null) {
                                        lastRow.getChildAt(j).setVisibility(View.VISIBLE);
                                    }
                                    textView.setVisibility(View.VISIBLE);

                                }

                                // For inning columns with both scores present, the side that
                                // scored more that inning is drawn bold and dark. This runs after
                                // the inning highlight, so its text color replaces the highlight's
                                // text color.
                                if(j != LOW_FINAL_SCORE && awayScore.get(j-1) != null && !awayScore.get(j-1).equals("null") &&
                                        homeScore.get(j-1) != null && !homeScore.get(j-1).equals("null")) {
                                    int awayTempScore = Integer.parseInt(awayScore.get(j-1));
                                    int homeTempScore = Integer.parseInt(homeScore.get(j-1));
                                    if(awayTempScore > homeTempScore) {
                                        textView.setTextColor(Color.parseColor("#FF5E5E5E"));
                                        textView.setTypeface(null, Typeface.BOLD);
                                    } else {
                                        textView.setTextColor(Color.parseColor("#FF989898"));
                                    }
                                }
                            }
                        }
                        break;
                    case BOX_SCORE_HOME_INFO:
                        // Mirrors the away row for the home team, with attack 2 marking the home
                        // side batting and the final-score check reversed. Column visibility here
                        // follows the title row instead of this row's own values.
                        TableRow homeScoreRow = (TableRow) holder.boxScoreContainer.getChildAt(i);
                        for (int j = 0; j < homeScoreRow.getChildCount(); j++) {
                            TextView textView = ((TextView) homeScoreRow.getChildAt(j));
                            if(j == LOW_TEAM_TITLE) {
                                textView.setText(getHomeName());
                            } else {
                                if(gameState.equals("e")) {
                                    textView.setText("-");
                                } else {
                                    textView.setText("");
                                }
                                textView.setBackgroundColor(Color.WHITE);
                                textView.setTextColor(Color.parseColor("#FF989898"));
                                textView.setTypeface(null, Typeface.NORMAL);

                                if (homeScore.get(j - 1) != null && !homeScore.get(j - 1).equals("null")) {
                                    textView.setText(String.valueOf(homeScore.get(j - 1)));
                                    if(inning == j && attack == 2 && !gameState.equals("e")) {
                                        textView.setBackgroundColor(Color.parseColor("#FFFFE612"));
                                        textView.setTextColor(Color.parseColor("#FF5E5E5E"));
                                    }

                                    if(j == LOW_FINAL_SCORE && data.getAway_RHEB().size() > 0 && data.getHome_RHEB().size() > 0 &&
                                            !data.getAway_RHEB().get(0).equals("null") && !data.getHome_RHEB().get(0).equals("null") &&
                                            Integer.parseInt(data.getAway_RHEB().get(0)) < Integer.parseInt(data.getHome_RHEB().get(0))) {
                                        textView.setTextColor(Color.parseColor("#FFFF5A00"));
                                        textView.setTypeface(null, Typeface.BOLD);
                                    }
                                }

                                // A home cell becomes visible only where the away row already
                                // showed the title cell. The away row alone therefore decides
                                // which inning columns appear.
                                if(lastRow != null && lastRow.getChildAt(j).getVisibility() == View.VISIBLE) {
                                    holder.boxScoreContainer.setColumnStretchable(j, true);
                                    textView.setVisibility(View.VISIBLE);
                                }

                                if(j != LOW_FINAL_SCORE && homeScore.get(j-1) != null && !homeScore.get(j-1).equals("null") &&
                                        awayScore.get(j-1) != null && !awayScore.get(j-1).equals("null")) {
                                    int awayTempScore = Integer.parseInt(awayScore.get(j-1));
                                    int homeTempScore = Integer.parseInt(homeScore.get(j-1));
                                    if(homeTempScore > awayTempScore) {
                                        textView.setTextColor(Color.parseColor("#FF5E5E5E"));
                                        textView.setTypeface(null, Typeface.BOLD);
                                    } else {
                                        textView.setTextColor(Color.parseColor("#FF989898"));
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Hides the whole row when its value text is empty and shows it otherwise. Both branches are
     * needed because summary holders are recycled.
     */
    private void setVisibleView( final TextView view, final LinearLayout linearLayout){
        // Rows with empty text are hidden, and the others are shown again, so a recycled holder
        // does not keep hidden rows.
        if(view.getText().length() <= 0){
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching class wins. The field row is recognised by any HashMap, so another
        // HashMap subclass placed in mValues would also bind as a field row.
        if (getValueAt(position) instanceof BoxScore) {
            return TYPE_ITEM_BOX_SCORE;
        } else if (getValueAt(position) instanceof HashMap) {
            return TYPE_ITEM_GROUND;
        } else if (getValueAt(position) instanceof  StartPitcher) {
            return TYPE_ITEM_PLAYER_PRE;
        }  else if (getValueAt(position) instanceof  MatchDetail) {
            return TYPE_ITEM_PLAYER_ING;
        }  else if(getValueAt(position) instanceof  MatchSummary) {
            return TYPE_ITEM_FINAL_SUMMARY;
        }  else if(getValueAt(position) instanceof  MatchEndStats) {
            return TYPE_ITEM_FINAL_GRAPH;
        } else if(getValueAt(position) instanceof  TaboolaMidView) {
            return TYPE_TABOOLA;
        }
        // Objects of any other class fall back to the box-score type and are then cast to BoxScore
        // during binding.
        return TYPE_ITEM_BOX_SCORE;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the live-comment strip and the line-score table. settingBoxScore looks up the cells by
     * child index rather than by id.
     */
    public class ViewHolderBoxScore extends RecyclerView.ViewHolder {
        public RelativeLayout layoutLiveComment;
        public TextView liveComment;
        public TableLayout boxScoreContainer;

        public ViewHolderBoxScore(View view) {
            super(view);
            layoutLiveComment = (RelativeLayout) view.findViewById(R.id.layout_live_comment);
            liveComment = (TextView) view.findViewById(R.id.tv_live_comment);
            boxScoreContainer = (TableLayout) view.findViewById(R.id.box_score_container);
        }
    }

    /**
     * Views of the field diagram. The defenceN and attackN fields line up with the map keys "N"
     * and "base_N" in settingGround.
     */
    public class ViewHolderGround extends RecyclerView.ViewHolder {
        public TextView liveComment;
        public ConstraintLayout layoutLiveComment;
        public TextView defence1;
        public TextView defence2;
        public TextView defence3;
        public TextView defence4;
        public TextView defence5;
        public TextView defence6;
        public TextView defence7;
        public TextView defence8;
        public TextView defence9;
        public TextView attack0;
        public TextView attack1;
        public TextView attack2;
        public TextView attack3;
        public ImageView ballCount;
        /**
         * Strike-count image, filled by Utils.setDetailStrikeCount or reset to the zero image.
         */
        public ImageView strileCount;
        public ImageView outCount;
        public LinearLayout nextUpBatterContainer;
        public TextView nextUpBatter;
        public TextView nextUpBatterTwo;
        public TextView nextUpBatterThree;

        public ViewHolderGround(View view) {
            super(view);
            liveComment = (TextView) view.findViewById(R.id.tv_live_comment);
            layoutLiveComment = (ConstraintLayout) view.findViewById(R.id.ground_0);
            defence1 = (TextView) view.findViewById(R.id.d_1);
            defence2 = (TextView) view.findViewById(R.id.d_2);
            defence3 = (TextView) view.findViewById(R.id.d_3);
            defence4 = (TextView) view.findViewById(R.id.d_4);
            defence5 = (TextView) view.findViewById(R.id.d_5);
            defence6 = (TextView) view.findViewById(R.id.d_6);
            defence7 = (TextView) view.findViewById(R.id.d_7);
            defence8 = (TextView) view.findViewById(R.id.d_8);
            defence9 = (TextView) view.findViewById(R.id.d_9);
            attack0 = (TextView) view.findViewById(R.id.a_0);
            attack1 = (TextView) view.findViewById(R.id.a_1);
            attack2 = (TextView) view.findViewById(R.id.a_2);
            attack3 = (TextView) view.findViewById(R.id.a_3);
            ballCount = (ImageView) view.findViewById(R.id.ball_count);
            strileCount = (ImageView) view.findViewById(R.id.strike_count);
            outCount = (ImageView) view.findViewById(R.id.out_count);
            nextUpBatterContainer = (LinearLayout) view.findViewById(R.id.next_up_batter_container);
            nextUpBatter = (TextView) view.findViewById(R.id.next_up_batter);
            nextUpBatterTwo = (TextView) view.findViewById(R.id.next_up_batter_two);
            nextUpBatterThree = (TextView) view.findViewById(R.id.next_up_batter_three);
        }
    }

    /**
     * Holds the two starter cards plus the two head-to-head record blocks. The head-to-head views
     * are looked up by their long detail_player_pre_list_* ids.
     */
    public class ViewHolderMatchPre extends RecyclerView.ViewHolder {
        public final LinearLayout detailView;
        public final FrameLayout awayPitcherContainer;
        public final ImageView awayPitcherTeamLogo;
        public final ImageView awayPitcherPic;
        public final CompatOutlinedTextView awayPitcherNum;
        public final TextView awayPitcherStat;
        public final TextView awayPitcherName;
        public final TextView awayPitcherEra;
        public final TextView awayPitcherPlayCount;
        public final TextView awayPitcherWinLose;
        public final TextView awayPitcherAvgInning;
        public final TextView awayPitcherSo;
        public final TextView awayPitcherH;
        public final TextView awayPitcherHr;
        public final TextView awayPitcherBb;
        public final FrameLayout homePitcherContainer;
        public final ImageView homePitcherTeamLogo;
        public final ImageView homePitcherPic;
        public final CompatOutlinedTextView homePitcherNum;
        public final TextView homePitcherStat;
        public final TextView homePitcherName;
        public final TextView homePitcherEra;
        public final TextView homePitcherPlayCount;
        public final TextView homePitcherWinLose;
        public final TextView homePitcherAvgInning;
        public final TextView homePitcherSo;
        public final TextView homePitcherH;
        public final TextView homePitcherHr;
        public final TextView homePitcherBb;
        private TextView awayVsName;
        private TextView awayPlayEra;
        private TextView awayPlayCnt;
        private TextView awayWinLose;
        private TextView awayAvgInning;
        private TextView awaySo;
        private TextView awayH;
        private TextView awayHr;
        private TextView awayBb;
        private TextView homeVsName;
        private TextView homePlayEra;
        private TextView homePlayCnt;
        private TextView homeWinLose;
        private TextView homeAvgInning;
        private TextView homeSo;
        private TextView homeH;
        private TextView homeHr;
        private TextView homeBb;

        public ViewHolderMatchPre(View view) {
            super(view);
            detailView = (LinearLayout) view.findViewById(R.id.detail_view);
            awayPitcherContainer = (FrameLayout) view.findViewById(R.id.away_pitcher_container);
            awayPitcherTeamLogo = (ImageView) view.findViewById(R.id.away_pitcher_team_logo);
            awayPitcherPic = (ImageView) view.findViewById(R.id.away_pitcher_pic);
            awayPitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher_num);
            awayPitcherStat = (TextView) view.findViewById(R.id.away_pitcher_stat);
            awayPitcherName = (TextView) view.findViewById(R.id.away_pitcher_name);
            awayPitcherEra = (TextView) view.findViewById(R.id.away_pitcher_era);
            awayPitcherPlayCount = (TextView) view.findViewById(R.id.away_pitcher_play_count);
            awayPitcherWinLose = (TextView) view.findViewById(R.id.away_pitcher_win_lose);
            awayPitcherAvgInning = (TextView) view.findViewById(R.id.away_pitcher_avg_inning);
            awayPitcherSo = (TextView) view.findViewById(R.id.away_pitcher_so);
            awayPitcherH = (TextView) view.findViewById(R.id.away_pitcher_h);
            awayPitcherHr = (TextView) view.findViewById(R.id.away_pitcher_hr);
            awayPitcherBb = (TextView) view.findViewById(R.id.away_pitcher_bb);
            homePitcherContainer = (FrameLayout) view.findViewById(R.id.home_pitcher_container);
            homePitcherTeamLogo = (ImageView) view.findViewById(R.id.home_pitcher_team_logo);
            homePitcherPic = (ImageView) view.findViewById(R.id.home_pitcher_pic);
            homePitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher_num);
            homePitcherStat = (TextView) view.findViewById(R.id.home_pitcher_stat);
            homePitcherName = (TextView) view.findViewById(R.id.home_pitcher_name);
            homePitcherEra = (TextView) view.findViewById(R.id.home_pitcher_era);
            homePitcherPlayCount = (TextView) view.findViewById(R.id.home_pitcher_play_count);
            homePitcherWinLose = (TextView) view.findViewById(R.id.home_pitcher_win_lose);
            homePitcherAvgInning = (TextView) view.findViewById(R.id.home_pitcher_avg_inning);
            homePitcherSo = (TextView) view.findViewById(R.id.home_pitcher_so);
            homePitcherH = (TextView) view.findViewById(R.id.home_pitcher_h);
            homePitcherHr = (TextView) view.findViewById(R.id.home_pitcher_hr);
            homePitcherBb = (TextView) view.findViewById(R.id.home_pitcher_bb);

            awayVsName = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_vs_name);
            awayPlayEra = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_era);
            awayPlayCnt = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_play_count);
            awayWinLose = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_win_lose);
            awayAvgInning = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_avg_inning);
            awaySo = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_so);
            awayH = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_h);
            awayHr = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_hr);
            awayBb = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_bb);

            homeVsName = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_vs_name);
            homePlayEra = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_era);
            homePlayCnt = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_play_count);
            homeWinLose = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_win_lose);
            homeAvgInning = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_avg_inning);
            homeSo = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_so);
            homeH = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_h);
            homeHr = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_hr);
            homeBb = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_bb);
        }
    }

    /**
     * Holds the batter and pitcher cards for the row in progress. The two container frames are the
     * click targets that report a player.
     */
    public class ViewHolderMatchIng extends RecyclerView.ViewHolder {
        public final TextView batterBo;
        public final FrameLayout batterContainer;
        public final ImageView batterTeamLogo;
        public final ImageView batterPic;
        public final CompatOutlinedTextView batterNum;
        public final TextView batterStat;
        public final TextView batterName;
        public final TextView batterHistory;
        public final TextView batterAb;
        public final TextView batterH;
        public final TextView batterRbi;
        public final TextView batterHr;
        public final FrameLayout pitcherContainer;
        public final ImageView pitcherTeamLogo;
        public final ImageView pitcherPic;
        public final CompatOutlinedTextView pitcherNum;
        public final TextView pitcherStat;
        public final TextView pitcherName;
        public final TextView pitcherInning;
        public final TextView pitcherNp;
        public final TextView pitcherSo;
        public final TextView pitcherH;
        public final TextView pitcherHbp;
        public final TextView pitcherHr;

        public ViewHolderMatchIng(View view) {
            super(view);
            batterBo = (TextView) view.findViewById(R.id.batter_bo);
            batterContainer = (FrameLayout) view.findViewById(R.id.batter_container);
            batterTeamLogo = (ImageView) view.findViewById(R.id.batter_team_logo);
            batterPic = (ImageView) view.findViewById(R.id.batter_pic);
            batterNum = (CompatOutlinedTextView) view.findViewById(R.id.batter_num);
            batterStat = (TextView) view.findViewById(R.id.batter_stat);
            batterName = (TextView) view.findViewById(R.id.batter_name);
            batterHistory = (TextView) view.findViewById(R.id.batter_history);
            batterAb = (TextView) view.findViewById(R.id.batter_ab);
            batterH = (TextView) view.findViewById(R.id.batter_h);
            batterRbi = (TextView) view.findViewById(R.id.batter_rbi);
            batterHr = (TextView) view.findViewById(R.id.batter_hr);
            pitcherContainer = (FrameLayout) view.findViewById(R.id.pitcher_container);
            pitcherTeamLogo = (ImageView) view.findViewById(R.id.pitcher_team_logo);
            pitcherPic = (ImageView) view.findViewById(R.id.pitcher_pic);
            pitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.pitcher_num);
            pitcherStat = (TextView) view.findViewById(R.id.pitcher_stat);
            pitcherName = (TextView) view.findViewById(R.id.pitcher_name);
            pitcherInning = (TextView) view.findViewById(R.id.inning);
            pitcherNp = (TextView) view.findViewById(R.id.pitcher_np);
            pitcherSo = (TextView) view.findViewById(R.id.pitcher_so);
            pitcherH = (TextView) view.findViewById(R.id.pitcher_h);
            pitcherHbp = (TextView) view.findViewById(R.id.pitcher_hbp);
            pitcherHr = (TextView) view.findViewById(R.id.pitcher_hr);
        }
    }

    /**
     * The data container and empty message switch as a pair, and each mLinear* layout wraps one
     * text field that setVisibleView shows or hides.
     */
    public class ViewHolderMatchSummary extends RecyclerView.ViewHolder {
        public final LinearLayout dataContainer;
        public final TextView winPitcherText;
        public final TextView savePitcherText;
        public final TextView holdPitcherText;
        public final TextView losePitcherText;
        public final TextView winningHitText;
        public final TextView homerunHitText;
        public final TextView twobaseHitText;
        public final TextView errorText;
        public final TextView stealbaseText;
        public final TextView doubleplayHitText;
        public final TextView refereeText;
        public final TextView emptyData;
        public LinearLayout mLinearWinPitcher, mLinearSavePitcher, mLinearHoldPitcher, mLinearLosePitcher, mLinearWinningHit,
                mLinearHomerunHit, mLinearTwoBaseHit, mLinearError, mLinearStealBase, mLinearDoublePlay, mLinearReferee;

        public ViewHolderMatchSummary(View view) {
            super(view);
            dataContainer = (LinearLayout) view.findViewById(R.id.data_container);
            winPitcherText = (TextView) view.findViewById(R.id.win_pitcher_text);
            savePitcherText = (TextView) view.findViewById(R.id.save_pitcher_text);
            holdPitcherText = (TextView) view.findViewById(R.id.hold_pitcher_text);
            losePitcherText = (TextView) view.findViewById(R.id.lose_pitcher_text);
            winningHitText = (TextView) view.findViewById(R.id.winning_hit_text);
            homerunHitText = (TextView) view.findViewById(R.id.homerun_hit_text);
            twobaseHitText = (TextView) view.findViewById(R.id.twobase_hit_text);
            errorText = (TextView) view.findViewById(R.id.error_text);
            stealbaseText = (TextView) view.findViewById(R.id.stealbase_text);
            doubleplayHitText = (TextView) view.findViewById(R.id.doubleplay_hit_text);
            refereeText = (TextView) view.findViewById(R.id.referee_text);
            emptyData = (TextView) view.findViewById(R.id.empty_data);

            mLinearWinPitcher = (LinearLayout) view.findViewById(R.id.mLinearWinPitcher);
            mLinearSavePitcher = (LinearLayout) view.findViewById(R.id.mLinearSavePitcher);
            mLinearHoldPitcher = (LinearLayout) view.findViewById(R.id.mLinearHoldPitcher);
            mLinearLosePitcher = (LinearLayout) view.findViewById(R.id.mLinearLosePitcher);
            mLinearWinningHit = (LinearLayout) view.findViewById(R.id.mLinearWinningHit);
            mLinearHomerunHit = (LinearLayout) view.findViewById(R.id.mLinearHomerunHit);
            mLinearTwoBaseHit = (LinearLayout) view.findViewById(R.id.mLinearTwoBaseHit);
            mLinearError = (LinearLayout) view.findViewById(R.id.mLinearError);
            mLinearStealBase = (LinearLayout) view.findViewById(R.id.mLinearStealBase);
            mLinearDoublePlay = (LinearLayout) view.findViewById(R.id.mLinearDoublePlay);
            mLinearReferee = (LinearLayout) view.findViewById(R.id.mLinearReferee);
        }
    }

    /**
     * Turns bar segment values back into displayed counts. It takes off the +2 shift and hides the
     * labels of the two spacer segments.
     */
    private class CustomFormatter extends ValueFormatter {
        private final DecimalFormat mFormat;
        private final HorizontalBarChart mChart;

        private CustomFormatter(HorizontalBarChart chart) {
            mChart = chart;
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value) {
            // The spacer segments are exactly ±maxValue*0.13, which setupChart stores as the chart
            // tag. Matching that size blanks their labels. The tag is read on every call, so a
            // rebind with a new scale is picked up. Example: with maxValue 10, the tag is 1.3 and
            // values ±1.3 print nothing.
            if (Math.abs(value) == (float) mChart.getTag()) {
                return "";
            }
            // Takes the magnitude so away bars (stored negative) print positive, then removes the
            // +2 shift. Example: the away hits segment -7 prints 5.
            return mFormat.format((int) Math.abs(value) - 2);
        }
    }

    /**
     * A HashMap that returns a fixed default for absent keys. A key stored with an explicit null
     * still returns null, because containsKey is true for it.
     */
    public class AnimatedHashMap<K, V> extends HashMap<K, V> {
        protected V defaultValue;

        public AnimatedHashMap(V defaultValue) {
            super();
            this.defaultValue = defaultValue;
        }

        @Override
        public V get(Object k) {
            // containsKey decides between the stored value and the default.
            return containsKey(k) ? super.get(k) : defaultValue;
        }
    }

    /**
     * One HorizontalBarChart per stat with the two team logos. dataContainer and emptyData switch
     * as a pair in settingFinalGraph.
     */
    public class ViewHolderMatchGraph extends RecyclerView.ViewHolder {
        public final RelativeLayout dataContainer;
        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final HorizontalBarChart chartH;
        public final HorizontalBarChart chartHr;
        public final HorizontalBarChart chartStealbase;
        public final HorizontalBarChart chartSo;
        public final HorizontalBarChart chartDoubleplay;
        public final HorizontalBarChart chartError;
        public final TextView emptyData;

        public ViewHolderMatchGraph(View view) {
            super(view);
            dataContainer = (RelativeLayout) view.findViewById(R.id.data_container);
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            chartH = (HorizontalBarChart) view.findViewById(R.id.chart_h);
            chartHr = (HorizontalBarChart) view.findViewById(R.id.chart_hr);
            chartStealbase = (HorizontalBarChart) view.findViewById(R.id.chart_stealbase);
            chartSo = (HorizontalBarChart) view.findViewById(R.id.chart_so);
            chartDoubleplay = (HorizontalBarChart) view.findViewById(R.id.chart_doubleplay);
            chartError = (HorizontalBarChart) view.findViewById(R.id.chart_error);
            emptyData = (TextView) view.findViewById(R.id.empty_data);
        }
    }

    /**
     * Builds one stacked bar: away extends left, home extends right, and two equal spacer segments
     * leave a gap in the middle. It reuses the chart's existing data set when there is one, and
     * uses mAnimatedData to play the slow animation only the first time each chart index is bound.
     */
    private void makeBarData(HorizontalBarChart chart, float away, float home, int resid, int widthDp, float maxValue) {
        setupChart(chart, maxValue);

        // The bar is a single entry at x=5, centred on the 0..10 x-axis set in setupChart. Its
        // stack order is away (negative), left spacer, right spacer, home. Example: away 7, home
        // 10 and maxValue 10 give [-7, -1.3, 1.3, 10].
        ArrayList<BarEntry> values = new ArrayList<>();

        // 그래프의 가장 긴막대 기준으로 전체 x, 백분율 설정.
        values.add(new BarEntry(5, new float[]{-away, -maxValue * 0.13f, maxValue * 0.13f, home}));
        Boolean isAnimated = true;
        // A recycled chart already has a data set, so only its values and style are replaced. Bar
        // width, text size and formatter from the first build stay.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            // chart.getData() 차트에 데이터가 설정 되어 있고 데이터 갯수가 있다면 갯수 변경 및 애니매이션 만 적용
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setBarShadowColor(ResourcesCompat.getColor(mContext.getResources(), android.R.color.transparent, null));
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // Colors are given per stack segment. Color 0 is fully transparent in ARGB, so the two
            // spacer segments draw nothing.
            set1.setColors(
                    Color.parseColor("#FF091729"), 0, 0,
                    Color.parseColor("#FF0C6DAC"));
            set1.setValueTextColor(Color.parseColor("#FF091729"));
            set1.setValues(values);
            // Charts that have already animated only refresh, with a near-instant 10ms animation.
            // Otherwise the 400ms animation plays and the flag is stored.
            if (mAnimatedData.get(String.valueOf(resid))) {
                chart.getData().notifyDataChanged();
                chart.invalidate();
                chart.animateY(10);
            } else {
                chart.animateY(400);
                mAnimatedData.put(String.valueOf(resid), isAnimated);
            }
        } else {
            // chart.getData() 차트에 데이터가 없거나 데이터 갯수가 없다면 신규 값 설정 및 애니매이션 적용
            BarDataSet set1;
            // First build for this chart view: creates the data set, bar width, value size and
            // formatter, then attaches them.
            set1 = new BarDataSet(values, "DataSet" + resid);
            set1.setBarShadowColor(ResourcesCompat.getColor(mContext.getResources(), android.R.color.transparent, null));
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.setColors(
                    Color.parseColor("#FF091729"), 0, 0,
                    Color.parseColor("#FF0C6DAC"));
            set1.setValueTextColor(Color.parseColor("#FF091729"));
            // One label per stack segment, in the same order as the entry's values.
            set1.setStackLabels(new String[]{"away", "blank", "blank", "home"});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setBarWidth(Utils.dpToPx(mContext, widthDp));
            data.setValueTextSize(10f);
            // Each formatter is bound to its own chart so it reads that chart's tag.
            data.setValueFormatter(new CustomFormatter(chart));
            chart.setData(data);

            if (mAnimatedData.get(String.valueOf(resid))) {
                chart.animateY(10);
            } else {
                chart.animateY(400);
                mAnimatedData.put(String.valueOf(resid), isAnimated);
            }
        }
    }

    /**
     * Sets a chart to a bare, non-interactive bar with no axes, labels, legend or offsets. It also
     * fixes the chart's scale from maxValue, so it must run before the data is set and formatted.
     */
    private void setupChart(HorizontalBarChart chart, float maxValue) {
        chart.setDrawBarShadow(true);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPadding(0, 0, 0, 0);
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setExtraTopOffset(0f);
        chart.setExtraRightOffset(0f);
        chart.setExtraLeftOffset(0f);
        chart.setExtraBottomOffset(0f);
        chart.setHighlightFullBarEnabled(false);
        chart.setTouchEnabled(false);
        chart.setNoDataText("");
        // Stores the spacer size used in makeBarData so CustomFormatter can recognise and blank
        // those segments.
        chart.setTag(maxValue * 0.13f);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setSelected(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawTopYLabelEntry(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        // A symmetric ±1.3*maxValue range keeps zero centred, so away and home bars in every chart
        // share one scale. Example: maxValue 10 gives -13 to 13, which leaves room beside the
        // longest bar for its value label.
        rightAxis.setAxisMaximum(maxValue * 1.3f);
        rightAxis.setAxisMinimum(-maxValue * 1.3f);
        rightAxis.setLabelCount(0);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawTopYLabelEntry(false);

        XAxis xLabels = chart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xLabels.setDrawAxisLine(false);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(0f);
        xLabels.setEnabled(false);
        xLabels.setDrawLabels(false);
        // The fixed 0..10 x-range places the single entry at x=5 in the middle.
        xLabels.setAxisMinimum(0f);
        xLabels.setAxisMaximum(10f);

        xLabels.setLabelCount(0);
        xLabels.setCenterAxisLabels(false);
        xLabels.setDrawLabels(false);

        chart.setFitBars(true);
        chart.setDrawingCacheEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout summaryContainer;

        public HeaderHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            summaryContainer = (LinearLayout) itemView.findViewById(R.id.summary_container);
        }
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager. The width
     * comes from the default display's metrics in pixels.
     */
    public static int getScreenWidth(Context mContext){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // 스코어 타입 (대문자 포함)
    private boolean isScoreTypeBs(String type) {
        // Matches six event codes exactly, with case-sensitive equals. The argument must be
        // non-null.
        return type.equals("aHr")
                || type.equals("eRN")
                || type.equals("ERN")
                || type.equals("uRN")
                || type.equals("URN")
                || type.equals("SB4");
    }

    // 라이브중계에서 아웃상태 확인 (대문자 포함)
    private boolean isOutTypeBs(String type) {
        // Accepts exactly the same six codes as isScoreTypeBs.
        return type.equals("aHr")
                || type.equals("eRN")
                || type.equals("ERN")
                || type.equals("uRN")
                || type.equals("URN")
                || type.equals("SB4");
    }

    /**
     * Builds an inning prefix from a status code: the first two characters are skipped, and the
     * rest splits at '_' into the inning number and a half marker. Example: "xx12_2" gives inning
     * 12 followed by the second-half marker. The status must be non-null.
     */
    private String convertStatus(String comment) {
        String status = "";
        String commentState;
        // Codes shorter than five characters give an empty prefix.
        if (comment.length() < 5) {
            return status;
        }

        // Without a '_' in the remainder the prefix stays empty. If the part after '_' contains
        // neither '1' nor '2', the prefix is also empty even though an inning was parsed.
        commentState = comment.substring(2);
        if (commentState.contains("_")) {
            String inningText = commentState.substring(0, commentState.indexOf("_")) + "회 ";
            String progress = commentState.substring(commentState.indexOf("_"));
            // '1' is checked first, so a part after '_' containing both digits gets the first-half
            // marker.
            if (progress.contains("1")) {
                status = inningText + "초 ";
            } else if (progress.contains("2")) {
                status = inningText + "말 ";
            }
        }
        return status;
    }
}
