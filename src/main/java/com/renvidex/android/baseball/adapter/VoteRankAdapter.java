/*
 * Binds VoteRank entries to ranking rows that show member name, hit count, hit percentage, points
 * and rank. The row whose member key equals Preferences.getUserKey gets a highlight background,
 * and ranks 1 to 3 show gold, silver or bronze icons in place of the number. Row taps go to the
 * registered OnClickedListener with the item and its index, passing null for the PointF argument.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.model.VoteRank;

import java.util.ArrayList;
import java.util.List;

public class VoteRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final static int TYPE_RANK_ITEM = 1;
    private Context mContext;
    /**
     * Backing list for all positions. setValues swaps the reference and getValues exposes it
     * directly, so edits made through either one skip notification.
     */
    private List<VoteRank> mValues = new ArrayList<>();

    private OnClickedListener mOnClickedListener;

    public VoteRankAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    public VoteRank getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Appends and redraws the whole list; addItem and clearItem below do not notify.
     */
    public void addAllItem(List<VoteRank> items) {
        mValues.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(VoteRank item) {
        mValues.add(item);
    }

    public void clearItem() {
        mValues.clear();
    }

    public List<VoteRank> getValues() {
        return mValues;
    }

    public void setValues(List<VoteRank> mValues) {
        this.mValues = mValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        switch (viewType) {
            case TYPE_RANK_ITEM: {
                View view = LayoutInflater.from(context).inflate(R.layout.rank_list_item, parent, false);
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
        // Always true, since getItemViewType returns only TYPE_RANK_ITEM.
        if (getItemViewType(position) == TYPE_RANK_ITEM) {
            final ViewHolder _holder = (ViewHolder) holder;

            _holder.nick.setText(getValueAt(position).getMember_name());
            _holder.hit_count.setText(getValueAt(position).getVot_acertar_cnt());
            // Formats with the default locale to two decimals, so 66.666 shows as "66.67%".
            _holder.hit_percent.setText(String.format("%.2f", getValueAt(position).getVot_acertar_per()) + "%");
            _holder.point.setText(getValueAt(position).getPoint());

            // equals is called on the member key, so it must not be null.
            if (getValueAt(position).getMember_key().equals(Preferences.getUserKey(mContext))) {
                _holder.listBg.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            } else {
                // Non-user rows are reset to white because a recycled holder may keep the
                // highlight.
                _holder.listBg.setBackgroundColor(Color.WHITE);
            }

            // A null or empty rank leaves the icon and number views exactly as a recycled holder
            // left them.
            if (getValueAt(position).getRank() != null && getValueAt(position).getRank().length() > 0) {
                // A non-numeric rank makes parseInt throw NumberFormatException. A rank such as
                // "4" falls to the default case and shows as text.
                switch (Integer.parseInt(getValueAt(position).getRank())) {
                    case 1: {
                        _holder.rankIcon.setImageResource(R.drawable.icn_rank_gold);
                        _holder.rankIcon.setVisibility(View.VISIBLE);
                        _holder.rank.setVisibility(View.GONE);
                    }
                    break;
                    case 2: {
                        _holder.rankIcon.setImageResource(R.drawable.icn_rank_silver);
                        _holder.rankIcon.setVisibility(View.VISIBLE);
                        _holder.rank.setVisibility(View.GONE);
                    }
                    break;
                    case 3: {
                        _holder.rankIcon.setImageResource(R.drawable.icn_rank_bronze);
                        _holder.rankIcon.setVisibility(View.VISIBLE);
                        _holder.rank.setVisibility(View.GONE);
                    }
                    break;
                    default: {
                        // Resource 0 clears any medal image left over from an earlier bind.
                        _holder.rankIcon.setImageResource(0);
                        _holder.rankIcon.setVisibility(View.GONE);
                        _holder.rank.setVisibility(View.VISIBLE);
                        _holder.rank.setText(getValueAt(position).getRank());
                    }
                }
            }

            _holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so it must be set before rows
                    // can be tapped.
                    mOnClickedListener.onClicked(getValueAt(position), null, position);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_RANK_ITEM;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the items before it shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;

        public final LinearLayout listBg;

        public final ImageView rankIcon;
        public final TextView rank;
        public final TextView nick;
        public final TextView hit_count;
        public final TextView hit_percent;
        public final TextView point;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            listBg = view.findViewById(R.id.list_bg);
            rankIcon = view.findViewById(R.id.rank_icon);
            rank = view.findViewById(R.id.rank);
            nick = view.findViewById(R.id.nick);
            hit_count = view.findViewById(R.id.hit_count);
            hit_percent = view.findViewById(R.id.hit_percent);
            point = view.findViewById(R.id.point);
        }
    }

    public interface OnClickedListener {
        /**
         * Called with the tapped rank entry and its index; this adapter always passes null for the
         * PointF.
         */
        void onClicked(VoteRank item, PointF position, int index);
    }
}
