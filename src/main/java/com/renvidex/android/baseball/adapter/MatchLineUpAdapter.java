/*
 * Shows a team's batter and pitcher lineup rows, plus an optional Taboola ad row, in a
 * RecyclerView with sticky headers supplied through StickyHeaderAdapter. mValues holds mixed
 * objects; getItemViewType maps each one to a view type by its class, onCreateViewHolder inflates
 * the matching layout or wraps the ad unit, and onBindViewHolder casts the item and fills its text
 * fields. A parallel list, mHeaderPostion, is filled through addHeaderPostion and gives each
 * position its header id: 1 selects the batter header, 2 the pitcher header, and any other value
 * hides it. clearItem empties both lists together, and neither addItem nor clearItem notifies the
 * adapter. The ad unit has to be set before an ad row is created.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.taboola.android.TBLClassicUnit;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.ad.ViewHolderTaboola;
import com.renvidex.android.baseball.model.LineUpBatter;
import com.renvidex.android.baseball.model.LineUpPitcher;

import java.util.ArrayList;
import java.util.List;

public class MatchLineUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM_BATTER = 1;
    public static final int TYPE_ITEM_PITCHER = 2;
    private static final int TYPE_TABOOLA = 100;
    private Context mContext;
    private String mTeamName;
    /**
     * Holds LineUpBatter, LineUpPitcher and TaboolaMidView objects in display order.
     */
    private List<Object> mValues = new ArrayList<>();
    /**
     * Index i holds the header id for item i, so it needs at least as many entries as mValues;
     * otherwise getHeaderId throws IndexOutOfBoundsException.
     */
    private List<Integer> mHeaderPostion = new ArrayList<>();
    /**
     * Given as-is to ViewHolderTaboola, so it stays null until setTBLClassicUnit is called.
     */
    private TBLClassicUnit tblClassicUnitMiddle;

    public MatchLineUpAdapter(Context context) {
        mContext = context;
    }

    /**
     * Call once per item, in the same order as addItem, so that header ids line up with item
     * positions.
     */
    public void addHeaderPostion(int position) {
        mHeaderPostion.add(position);
    }

    public String getTeamName() {
        return mTeamName;
    }

    public void setTeamName(String team) {
        mTeamName = team;
    }

    public void setTBLClassicUnit(TBLClassicUnit unit) {
        tblClassicUnitMiddle = unit;
    }

    private TBLClassicUnit getTBLClassicUnit() {
        return tblClassicUnitMiddle;
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same id share one header; for example, ids 1,1,1,2,2 give a
        // batter header over three rows and then a pitcher header over two.
        return mHeaderPostion.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_lineup_header_list_item, parent, false);
        return new HeaderHolder(headerView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder hd = (HeaderHolder) holder;
        // Id 1 shows the batter column titles and id 2 shows the pitcher titles; both show the
        // team name set through setTeamName.
        if (getHeaderId(position) == 1) {
            hd.teamRoot.setVisibility(View.VISIBLE);
            hd.batterHeader.setVisibility(View.VISIBLE);
            hd.pitcherHeader.setVisibility(View.GONE);
            hd.historyType.setText(R.string.batter_history);
            hd.teamName.setText(getTeamName());
        } else if (getHeaderId(position) == 2) {
            hd.teamRoot.setVisibility(View.VISIBLE);
            hd.batterHeader.setVisibility(View.GONE);
            hd.pitcherHeader.setVisibility(View.VISIBLE);
            hd.historyType.setText(R.string.pitcher_history);
            hd.teamName.setText(getTeamName());

        } else {
            // Any other id, such as 0 for ad rows, hides the whole header block.
            hd.teamRoot.setVisibility(View.GONE);
            hd.batterHeader.setVisibility(View.GONE);
            hd.pitcherHeader.setVisibility(View.GONE);
        }

    }

    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    public void addItem(Object values) {
        mValues.add(values);
    }

    /**
     * Clears both lists together so header ids never drift out of step with items.
     */
    public void clearItem() {
        mHeaderPostion.clear();
        mValues.clear();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public List<Object> getValues() {
        return mValues;
    }

    public void setValues(List<Object> mValues) {
        this.mValues = mValues;
    }

    /**
     * The id is just the position, so it tracks where a row is, not which player it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == TYPE_ITEM_BATTER) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.match_lineup_batter_list_item, parent, false);
            return new ViewHolderBatter(view1);
        } else if (viewType == TYPE_ITEM_PITCHER) {
            View view2 = LayoutInflater.from(context).inflate(R.layout.match_lineup_pitcher_list_item, parent, false);
            return new ViewHolderPitcher(view2);
        } else if (viewType == TYPE_TABOOLA) {
            // Ad rows are built from the injected unit rather than inflated from a layout.
            return new ViewHolderTaboola(getTBLClassicUnit());
        }

        throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final int viewType = getItemViewType(position);

        if (viewType == TYPE_ITEM_BATTER) {
            final ViewHolderBatter hd = (ViewHolderBatter) holder;
            LineUpBatter data = (LineUpBatter) getValueAt(position);
            // A batting order of "-" is shown as-is; any other value gets the "번" suffix, so "3"
            // becomes "3번".
            if (data.getBo().equals("-")) {
                hd.batterNo.setText(data.getBo());
            } else {
                hd.batterNo.setText(data.getBo() + "번");
            }
            // Only the first character of a position longer than one character is appended, so
            // name "Kim" with "SS" shows "Kim(S)"; a null or one-character position shows the name
            // alone.
            if (data.getPosition() != null && data.getPosition().length() > 1) {
                hd.batterName.setText(data.getName() + "(" + data.getPosition().substring(0, 1) + ")");
            } else {
                hd.batterName.setText(data.getName());
            }

            hd.batterAb.setText(data.getAb());
            hd.batterH.setText(data.getH());
            hd.batterRbi.setText(data.getRbi());
            // Runs (getR) go into the view named for game points.
            hd.batterGamePoint.setText(data.getR());
            hd.batterHomerunHit.setText(data.getHr());
            hd.batterSo.setText(data.getSo());
            hd.batterBb.setText(data.getBb());
            hd.batterStealBase.setText(data.getSb());
            hd.batterAvg.setText(data.getAvg());
        } else if (viewType == TYPE_ITEM_PITCHER) {
            final ViewHolderPitcher hd = (ViewHolderPitcher) holder;
            LineUpPitcher data = (LineUpPitcher) getValueAt(position);
            hd.pitcherName.setText(data.getName());
            hd.pitcherInning.setText(data.getIp());
            hd.pitcherNp.setText(data.getNp());
            hd.pitcherH.setText(data.getH());
            hd.pitcherHomerunHit.setText(data.getHr());
            hd.pitcherSo.setText(data.getSo());
            hd.pitcherBb.setText(data.getBb());
            hd.pitcherR.setText(data.getR());
            hd.pitcherEr.setText(data.getEr());
            hd.pitcherEra.setText(data.getEra());
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Checked in this order by class; any other object is reported as a batter row.
        if (getValueAt(position) instanceof LineUpBatter) {
            return TYPE_ITEM_BATTER;
        } else if (getValueAt(position) instanceof LineUpPitcher) {
            return TYPE_ITEM_PITCHER;
        } else if (getValueAt(position) instanceof TaboolaMidView) {
            return TYPE_TABOOLA;
        }
        return TYPE_ITEM_BATTER;
    }


    /**
     * Holds the team title row and both column-header tables; onBindHeaderViewHolder shows at most
     * one of the tables.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public LinearLayout teamRoot;
        public TableLayout batterHeader;
        public TableLayout pitcherHeader;
        public TextView teamName;
        public TextView historyType;

        public HeaderHolder(View view) {
            super(view);
            teamRoot = (LinearLayout) view.findViewById(R.id.teamRoot);
            batterHeader = (TableLayout) view.findViewById(R.id.batter_header);
            pitcherHeader = (TableLayout) view.findViewById(R.id.pitcher_header);
            teamName = (TextView) view.findViewById(R.id.team_name);
            historyType = (TextView) view.findViewById(R.id.history_type);

        }
    }

    /**
     * Caches the batter row's text views for the order, name and each stat column.
     */
    public class ViewHolderBatter extends RecyclerView.ViewHolder {

        public View mView;
        public TextView batterNo;
        public TextView batterName;
        public TextView batterAb;
        public TextView batterH;
        public TextView batterRbi;
        public TextView batterGamePoint;
        public TextView batterHomerunHit;
        public TextView batterSo;
        public TextView batterBb;
        public TextView batterStealBase;
        public TextView batterAvg;


        public ViewHolderBatter(View view) {
            super(view);
            mView = view;
            batterNo = (TextView) view.findViewById(R.id.batter_no);
            batterName = (TextView) view.findViewById(R.id.batter_name);
            batterAb = (TextView) view.findViewById(R.id.batter_ab);
            batterH = (TextView) view.findViewById(R.id.batter_h);
            batterRbi = (TextView) view.findViewById(R.id.batter_rbi);
            batterGamePoint = (TextView) view.findViewById(R.id.batter_game_point);
            batterHomerunHit = (TextView) view.findViewById(R.id.batter_homerun_hit);
            batterSo = (TextView) view.findViewById(R.id.batter_so);
            batterBb = (TextView) view.findViewById(R.id.batter_bb);
            batterStealBase = (TextView) view.findViewById(R.id.batter_stealbase);
            batterAvg = (TextView) view.findViewById(R.id.batter_avg);

        }
    }

    /**
     * Caches the pitcher row's text views for the name and each stat column.
     */
    public class ViewHolderPitcher extends RecyclerView.ViewHolder {

        public View mView;
        public TextView pitcherName;
        public TextView pitcherInning;
        public TextView pitcherNp;
        public TextView pitcherH;
        public TextView pitcherHomerunHit;
        public TextView pitcherSo;
        public TextView pitcherBb;
        public TextView pitcherR;
        public TextView pitcherEr;
        public TextView pitcherEra;


        public ViewHolderPitcher(View view) {
            super(view);
            mView = view;
            pitcherName = (TextView) view.findViewById(R.id.pitcher_name);
            pitcherInning = (TextView) view.findViewById(R.id.pitcher_inning);
            pitcherNp = (TextView) view.findViewById(R.id.pitcher_np);
            pitcherH = (TextView) view.findViewById(R.id.pitcher_h);
            pitcherHomerunHit = (TextView) view.findViewById(R.id.pitcher_homerun_hit);
            pitcherSo = (TextView) view.findViewById(R.id.pitcher_so);
            pitcherBb = (TextView) view.findViewById(R.id.pitcher_bb);
            pitcherR = (TextView) view.findViewById(R.id.pitcher_r);
            pitcherEr = (TextView) view.findViewById(R.id.pitcher_er);
            pitcherEra = (TextView) view.findViewById(R.id.pitcher_era);

        }
    }
}
