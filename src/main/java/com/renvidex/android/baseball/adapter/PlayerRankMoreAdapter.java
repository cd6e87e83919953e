/*
 * Shows a full ranking as rows of two columns, filling row i from left entry i and right entry i.
 * The row count is the size of the longer list, and a row past the end of the right list hides its
 * right half. Records equal to the record of left entry 0, which is saved when row 0 is bound, are
 * drawn bold in the graph_vote_color accent. Rows whose team matches the stored my-team sequence
 * get a highlight background, and every bind first resets that background so recycled rows start
 * plain.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.model.PlayerRank;

import java.util.ArrayList;
import java.util.List;

public class PlayerRankMoreAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Must be at least as long as mRightValues, because each bind reads the left entry at its
     * position without a bounds check.
     */
    private List<PlayerRank> mLeftValues;
    private List<PlayerRank> mRightValues;
    public static final int TYPE_ITEM = 1;
    /**
     * Set only when row 0 is bound. Any row bound before that compares against the initial value.
     */
    private String rankOneRecord = "";

    public PlayerRankMoreAdapter(Context context) {
        mContext = context;
        mLeftValues = new ArrayList<>();
        mRightValues = new ArrayList<>();
    }

    public PlayerRank getLeftValueAt(int position) {
        return mLeftValues.get(position);
    }

    public PlayerRank getRightValueAt(int position) {
        return mRightValues.get(position);
    }

    public void addLeftValues(PlayerRank player) {
        mLeftValues.add(player);
    }

    public void addRightValues(PlayerRank player) {
        mRightValues.add(player);
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<PlayerRank> getLeftValues() {
        return mLeftValues;
    }

    public List<PlayerRank> getRightValues() {
        return mRightValues;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView leftPlayerNo;
        public final TextView leftPlayerName;
        public final TextView leftPlayerTeam;
        public final TextView leftPlayerRecord;
        public final TextView rightPlayerNo;
        public final TextView rightPlayerName;
        public final TextView rightPlayerTeam;
        public final TextView rightPlayerRecord;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            leftPlayerNo = view.findViewById(R.id.l_player_no);
            leftPlayerName = view.findViewById(R.id.l_player_name);
            leftPlayerTeam = view.findViewById(R.id.l_player_team);
            leftPlayerRecord = view.findViewById(R.id.l_player_record);
            rightPlayerNo = view.findViewById(R.id.r_player_no);
            rightPlayerName = view.findViewById(R.id.r_player_name);
            rightPlayerTeam = view.findViewById(R.id.r_player_team);
            rightPlayerRecord = view.findViewById(R.id.r_player_record);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v;
        ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_ITEM:
                v = LayoutInflater.from(context).inflate(R.layout.player_rank_more_list_item, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            default:
                throw new RuntimeException("There is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        ((LinearLayout)(holder.leftPlayerNo.getParent())).setBackgroundColor(Color.WHITE);
        ((LinearLayout)(holder.rightPlayerNo.getParent())).setBackgroundColor(Color.WHITE);

        // The typeface is reset here because the else branch below resets only the text color.
        holder.leftPlayerRecord.setTypeface(null, Typeface.NORMAL);
        holder.leftPlayerNo.setText(getLeftValueAt(position).getRank());
        holder.leftPlayerName.setText(getLeftValueAt(position).getName());
        holder.leftPlayerTeam.setText(getLeftValueAt(position).getSimple_name());
        holder.leftPlayerRecord.setText(getLeftValueAt(position).getRecord());

        // Row 0 defines the record that every later row is compared against.
        if(position == 0) {
            rankOneRecord = getLeftValueAt(position).getRecord();
            holder.leftPlayerRecord.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.graph_vote_color, null));
            holder.leftPlayerRecord.setTypeface(null, Typeface.BOLD);
        }
        // getRecord() is called with equals, so a null record here throws NullPointerException.
        if(getLeftValueAt(position).getRecord().equals(rankOneRecord)) {
            holder.leftPlayerRecord.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.graph_vote_color, null));
            holder.leftPlayerRecord.setTypeface(null, Typeface.BOLD);
        } else {
            holder.leftPlayerRecord.setTextColor(Color.BLACK);
        }

        // The preference is read again on every bind, so a change to the stored team shows on the
        // next rebind.
        if(Preferences.getMyTeamSeq(mContext).equals(getLeftValueAt(position).getTeam_info_seq())) {
            ((LinearLayout)(holder.leftPlayerNo.getParent())).setBackgroundColor(
                    ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
        }

        // Rows past the end of the right list use INVISIBLE rather than GONE, which keeps the
        // right half's space so the left column keeps the same width in every row.
        if(position < getRightValues().size()) {
            holder.rightPlayerNo.setText(getRightValueAt(position).getRank());
            holder.rightPlayerName.setText(getRightValueAt(position).getName());
            holder.rightPlayerTeam.setText(getRightValueAt(position).getSimple_name());
            holder.rightPlayerRecord.setText(getRightValueAt(position).getRecord());
            ((LinearLayout)(holder.rightPlayerNo.getParent())).setVisibility(View.VISIBLE);

            if(getRightValueAt(position).getRecord().equals(rankOneRecord)) {
                holder.rightPlayerRecord.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.graph_vote_color, null));
                holder.rightPlayerRecord.setTypeface(null, Typeface.BOLD);
            } else {
                holder.rightPlayerRecord.setTextColor(Color.BLACK);
            }

            if(Preferences.getMyTeamSeq(mContext).equals(getRightValueAt(position).getTeam_info_seq())) {
                ((LinearLayout)(holder.rightPlayerNo.getParent())).setBackgroundColor(
                        ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            }
        } else {
            ((LinearLayout)(holder.rightPlayerNo.getParent())).setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, 10 left and 7 right entries give 10 rows, and rows 7 to 9 hide their right
        // half.
        if (getLeftValues().size() > getRightValues().size()) {
            return getLeftValues().size();
        }

        return getRightValues().size();
    }
}
