/*
 * Shows a team ranking table backed by a mixed list. LeagueRank entries become full standings
 * rows, SectorRankList entries become five-column stat rows, and one footer row is always appended
 * after the data. getItemViewType picks the layout from each object's class, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it. Standings rows are colored by
 * post-season place, while sector rows highlight the one stat column chosen through setAttr. Rows
 * for the team seq stored in Preferences get a distinct background, and tapping any data row hands
 * the team seq to the OnClickedListener if one is set.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.LeagueRank;
import com.renvidex.android.baseball.model.SectorRankResponse;

import java.util.ArrayList;
import java.util.List;

public class LeagueRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds LeagueRank and SectorRankResponse.SectorRankList objects. getItemViewType maps any
     * other object to the footer type, so it is drawn as a footer row.
     */
    private List<Object> mValues = new ArrayList<>();
    private Context mContext;
    /**
     * Stat key that picks which sector column is drawn in black. It must be set before any sector
     * row is bound, because switching on a null String throws NullPointerException.
     */
    private String mAttr;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SECTOR_ITEM = 2;
    private static final int TYPE_FOOTER_ITEM = 3;

    private OnClickedListener mOnClickedListener;

    public LeagueRankAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.mOnClickedListener = onClickedListener;
    }

    /**
     * Returns a plain Object, so callers must cast it according to the row type.
     */
    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    public void addAllItem(List<Object> data) {
        mValues.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * addItem, clearItem and setValues change the data without notifying RecyclerView, whereas
     * addAllItem does refresh the rows.
     */
    public void addItem(Object data) {
        mValues.add(data);
    }

    public void clearItem() {
        mValues.clear();
    }

    public List<Object> getValues() {
        return mValues;
    }

    public void setValues(List<Object> values) {
        // Replaces the list reference and does not notify.
        this.mValues = values;
    }

    public void setAttr(String attr) {
        this.mAttr = attr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.league_rank_list_item, parent, false);
            return new ViewHolder(view);

        } else if (viewType == TYPE_SECTOR_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_team_rank_sector, parent, false);
            return new SectorViewHolder(view);

        } else if (viewType == TYPE_FOOTER_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_team_rank_footer, parent, false);
            return new FooterHolder(view);
        } else {
            throw new RuntimeException("There is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemType = getItemViewType(position);

        if (itemType == TYPE_ITEM) {
            final ViewHolder item = (ViewHolder) holder;

            // This cast holds because getItemViewType returns TYPE_ITEM only when the object at
            // this position is a LeagueRank.
            LeagueRank value = (LeagueRank) getValueAt(position);

            Picasso.with(item.teamLogo.getContext())
                    .load(Utils.getTeamLogoImage(value.getTeam_inf_seq()))
                    .into(item.teamLogo);

            item.teamRank.setText(value.getRank());
            item.teamName.setText(value.getSimple_name());
            item.gameCount.setText(value.getPlayer_count());
            item.win.setText(value.getWin_count());
            item.draw.setText(value.getDraw_count());
            item.lose.setText(value.getLose_count());
            item.winPer.setText(value.getWin_rate());
            item.winMinus.setText(value.getWin_distinction());
            item.continuation.setText(value.getStraight());

            final String itemSeq = value.getTeam_inf_seq();
            // ViewHolder extends ParentHolder, so the cast exposes the shared rankColor bar. The
            // colors come from the adapter position rather than the rank text, so the first-placed
            // team must sit at index 0 for the bands to line up.
            settingPostSeasonRank(position, (ParentHolder) holder, itemSeq);

            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnClickedListener) {
                        // Hands the team seq to the listener. The click does nothing if no
                        // listener has been set.
                        mOnClickedListener.onClicked(itemSeq);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_SECTOR_ITEM) {
            final SectorViewHolder item = (SectorViewHolder) holder;
            // This cast holds because getItemViewType returns TYPE_SECTOR_ITEM only when the
            // object here is a SectorRankList.
            SectorRankResponse.SectorRankList value = (SectorRankResponse.SectorRankList) getValueAt(position);

            Picasso.with(item.teamLogo.getContext())
                    .load(Utils.getTeamLogoImage(value.getTeamInfSeq()))
                    .into(item.teamLogo);

            item.teamRank.setText(value.getRank());
            item.teamName.setText(value.getSimpleName());
            item.attrOne.setText(value.getOne());
            item.attrTwo.setText(value.getTwo());
            item.attrThree.setText(value.getThree());
            item.attrFour.setText(value.getFour());
            item.attrFive.setText(value.getFive());

            // All five columns are reset to gray first, because a recycled row may still carry the
            // black highlight from an earlier attribute.
            item.attrOne.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_menu_default_gray, null));
            item.attrTwo.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_menu_default_gray, null));
            item.attrThree.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_menu_default_gray, null));
            item.attrFour.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_menu_default_gray, null));
            item.attrFive.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_menu_default_gray, null));

            // Highlight the column of the selected attribute
            switch (mAttr) {
                // The keys come in pairs that share a column: era and hra use the first, b_h and
                // p_h the second, b_hr and p_hr the third, r and rbi the fourth, and sb and so the
                // fifth. Any other non-null key leaves all five columns gray.
                case "era":
                case "hra":
                    item.attrOne.setTextColor(Color.BLACK);
                    break;
                case "b_hr":
                case "p_hr":
                    item.attrThree.setTextColor(Color.BLACK);
                    break;
                case "b_h":
                case "p_h":
                    item.attrTwo.setTextColor(Color.BLACK);
                    break;
                case "r":
                case "rbi":
                    item.attrFour.setTextColor(Color.BLACK);
                    break;
                case "sb":
                case "so":
                    item.attrFive.setTextColor(Color.BLACK);
                    break;
            }

            final String sectorItemSeq = value.getTeamInfSeq();

            // Sector rows get no post-season bands. They are reset to white, and only the user's
            // own team is tinted, on both the bar and the background.
            item.rankColor.setBackgroundColor(Color.WHITE);
            item.itemView.setBackgroundColor(Color.WHITE);

            if (Preferences.getMyTeamSeq(mContext).equals(sectorItemSeq)) {
                item.rankColor.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
                item.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            }

            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnClickedListener) {
                        mOnClickedListener.onClicked(sectorItemSeq);
                    }
                }
            });

        } else if (getItemViewType(position) == TYPE_FOOTER_ITEM) {
            final FooterHolder item = (FooterHolder) holder;

            // The footer is shown only when the first row is a standings row. It is hidden for
            // sector lists and for an empty list, where position 0 is the footer itself.
            if (getItemViewType(0) == TYPE_ITEM) {
                item.footerContainer.setVisibility(View.VISIBLE);
            } else {
                item.footerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colors a standings row by position: 0 to 3 get a black bar on the post-season background, 4
     * gets the wild-card bar and background, and later positions are white. The user's team
     * replaces the background in every band but replaces the bar only from position 5 on. For
     * example, the user's team at position 2 keeps the black bar but gets the my-team background.
     */
    private void settingPostSeasonRank(int position, ParentHolder holder, String itemSeq) {
        if (position < 4) {
            holder.rankColor.setBackgroundColor(Color.BLACK);
            holder.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_post_season_background, null));

            if (Preferences.getMyTeamSeq(mContext).equals(itemSeq)) {
                holder.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            }

        } else if (position == 4) {
            holder.rankColor.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
            holder.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_background, null));

            if (Preferences.getMyTeamSeq(mContext).equals(itemSeq)) {
                holder.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            }
        } else {
            holder.rankColor.setBackgroundColor(Color.WHITE);
            holder.itemView.setBackgroundColor(Color.WHITE);

            if (Preferences.getMyTeamSeq(mContext).equals(itemSeq)) {
                holder.rankColor.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
                holder.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row counted by getItemCount sits at index mValues.size(). It must be caught
        // before mValues.get, which would throw IndexOutOfBoundsException there.
        if (position == mValues.size())
            return TYPE_FOOTER_ITEM;

        Object obj = mValues.get(position);
        if (obj instanceof LeagueRank) {
            return TYPE_ITEM;
        } else if (obj instanceof SectorRankResponse.SectorRankList) {
            return TYPE_SECTOR_ITEM;
        } else {
            return TYPE_FOOTER_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the trailing footer. An empty list therefore still has one
        // row, which is a hidden footer.
        return mValues.size() + 1;
    }

    /**
     * Base class for both data-row holders, so that settingPostSeasonRank and the sector branch
     * can color the rank bar. Each subclass looks the bar up under its own layout id.
     */
    private class ParentHolder extends RecyclerView.ViewHolder {
        View rankColor;
        ParentHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class ViewHolder extends ParentHolder {
        public final View mView;

        private final TextView teamRank;
        private final ImageView teamLogo;
        private final TextView teamName;
        private final TextView gameCount;
        private final TextView win;
        private final TextView draw;
        private final TextView lose;
        private final TextView winPer;
        private final TextView winMinus;
        private final TextView continuation;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            rankColor = view.findViewById(R.id.rank_color);
            teamRank = (TextView) view.findViewById(R.id.team_rank);
            teamLogo = (ImageView) view.findViewById(R.id.team_logo);
            teamName = (TextView) view.findViewById(R.id.team_name);
            gameCount = (TextView) view.findViewById(R.id.game_count);
            win = (TextView) view.findViewById(R.id.win);
            draw = (TextView) view.findViewById(R.id.draw);
            lose = (TextView) view.findViewById(R.id.lose);
            winPer = (TextView) view.findViewById(R.id.win_per);
            winMinus = (TextView) view.findViewById(R.id.win_minus);
            continuation = (TextView) view.findViewById(R.id.continuation);
        }
    }

    /**
     * Holds the rank, logo, name and five stat columns of item_team_rank_sector. The stat columns
     * are filled in order from getOne through getFive.
     */
    private class SectorViewHolder extends ParentHolder {
        private TextView teamRank;
        private ImageView teamLogo;
        private TextView teamName;
        private TextView attrOne;
        private TextView attrTwo;
        private TextView attrThree;
        private TextView attrFour;
        private TextView attrFive;

        private SectorViewHolder(@NonNull View itemView) {
            super(itemView);
            rankColor = itemView.findViewById(R.id.team_rank_sector_rank_color);
            teamRank = (TextView) itemView.findViewById(R.id.team_rank_sector_rank);
            teamLogo = (ImageView) itemView.findViewById(R.id.team_rank_sector_team_logo);
            teamName = (TextView) itemView.findViewById(R.id.team_rank_sector_name);
            attrOne = (TextView) itemView.findViewById(R.id.team_rank_sector_sub_attr_one);
            attrTwo = (TextView) itemView.findViewById(R.id.team_rank_sector_sub_attr_two);
            attrThree = (TextView) itemView.findViewById(R.id.team_rank_sector_sub_attr_three);
            attrFour = (TextView) itemView.findViewById(R.id.team_rank_sector_sub_attr_four);
            attrFive = (TextView) itemView.findViewById(R.id.team_rank_sector_sub_attr_five);

        }
    }

    /**
     * Wraps the footer container whose visibility onBindViewHolder sets on every bind.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        ConstraintLayout footerContainer;

        private FooterHolder(@NonNull View itemView) {
            super(itemView);
            footerContainer = (ConstraintLayout) itemView.findViewById(R.id.item_team_rank_footer_container);
        }
    }

    /**
     * Receives the tapped team's seq string from either kind of data row.
     */
    public interface OnClickedListener {
        void onClicked(String itemSeq);
    }
}
