/*
 * Binds ranking sections to a RecyclerView, one card for each inner list of PlayerRank entries.
 * Each card shows entry 0 as the section leader, with a photo sized from the screen width, a team
 * logo, the rank and the name, then fills the LinearLayout rows of the left container from entry 1
 * onward. onBindViewHolder runs settingMainSection before settingSubList: the first stores the
 * leader's record in rankOneRecord, and the second bolds every row whose record equals it. Clicks
 * on the more button, the leader block and each row go to an optional OnClickedListener, along
 * with the adapter position of the card.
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
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.PlayerRank;

import java.util.ArrayList;
import java.util.List;

public class PlayerRankAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Each element is one section, and element 0 of a section is its leader. Lists passed to
     * addValues are stored as given, so the padding entries that settingSubList appends end up in
     * the caller's list too.
     */
    private List<List<PlayerRank>> mValues;
    private OnClickedListener mOnClickedListener;
    public static final int TYPE_ITEM = 1;
    /**
     * Never read during binding; it is only handed unchanged to onMoreClicked.
     */
    private String rankSection = "";
    /**
     * Holds the record of the leader of the section being bound. settingMainSection overwrites it
     * on every bind, and settingSubList reads it straight after.
     */
    private String rankOneRecord = "";
    /**
     * Read once in the constructor, so a later change to the stored team is not seen by this
     * adapter instance. Rows whose team_info_seq equals it get the my-team background.
     */
    private String mMyTeamSeq = "";

    /**
     * The context must be an Activity, because getScreenWidth casts it to one each time a card is
     * bound.
     */
    public PlayerRankAdapter(Context context) {
        mContext = context;
        mValues = new ArrayList<>();
        mMyTeamSeq = Preferences.getMyTeamSeq(mContext);
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    /**
     * Removes every section but sends no change notification to the RecyclerView.
     */
    public void clearItem() {
        mValues.clear();
    }

    public List<PlayerRank> getValueAt(int position) {
        return mValues.get(position);
    }

    public void addValues(List<PlayerRank> player) {
        mValues.add(player);
    }

    public String getRankSection() {
        return rankSection;
    }

    public void setRankSection(String rankSection) {
        this.rankSection = rankSection;
    }

    public interface OnClickedListener {
        /**
         * sectorCode is taken from the section's leader, and this adapter always passes null for
         * pointF.
         */
        void onMoreClicked(String sectionTitle, String rankSection, String sectorCode, PointF pointF, int position);

        /**
         * Id receives the player's player_info_seq, and this adapter always passes null for
         * pointF.
         */
        void onPlayerClicked(String title, String Id, PointF pointF, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView sectionTitle;
        public final TextView btnMore;
        public final FrameLayout playerOneContainer;
        public final ImageView playerOneProfile;
        public final ImageView playerOneTeamLogo;
        public final TextView playerOneRank;
        public final TextView playerOneTeamName;
        public final TextView playerOneName;
        public final LinearLayout leftPlayerContainer;
        public final LinearLayout rightPlayerContainer;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            sectionTitle = view.findViewById(R.id.section_title);
            btnMore = view.findViewById(R.id.btn_more);
            playerOneContainer = view.findViewById(R.id.player_one_container);
            playerOneProfile = view.findViewById(R.id.player_one_profile);
            playerOneTeamLogo = view.findViewById(R.id.player_one_team_logo);
            playerOneRank = view.findViewById(R.id.player_one_rank);
            playerOneTeamName = view.findViewById(R.id.player_one_team_name);
            playerOneName = view.findViewById(R.id.player_one_name);
            leftPlayerContainer = view.findViewById(R.id.left_player_container);
            rightPlayerContainer = view.findViewById(R.id.right_player_container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v;
        ViewHolder viewHolder;

        // getItemViewType always returns TYPE_ITEM, so this adapter never reaches the exception
        // branch.
        switch (viewType) {
            case TYPE_ITEM:
                v = LayoutInflater.from(context).inflate(R.layout.fragment_player_rank_list_item, parent, false);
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
        // An empty section binds nothing, because both helpers read entry 0 or later entries.
        if(getValueAt(position).size() > 0) {
            settingMainSection(position, holder);

            // CASE SUB LIST SECTION.
            settingSubList(position, holder);
        }
    }

    private void settingSubList(final int position, final ViewHolder holder) {
        int subRankCount = getValueAt(position).size();
        int childCount = holder.leftPlayerContainer.getChildCount();

        // Pad the list with empty entries so there are at least five rows
        for(int i = 0; i < 5 - subRankCount; i++) {
            // Appends to the stored section list itself, so padding happens at most once per
            // section. For example, a section of 3 gets 2 new entries to reach 5, and later binds
            // see 5 and add none. A section of 5 or more is left unchanged.
            getValueAt(position).add(new PlayerRank());
        }

        // Index into the section list, advanced only for LinearLayout children so that other child
        // views do not use up an entry.
        int playerPosition = 1;
        for(int i = 0; i < childCount; i++) {
            View view = holder.leftPlayerContainer.getChildAt(i);
            if(view instanceof LinearLayout) {
                // Rows are filled from index 1, since the leader at index 0 is shown above. If the
                // container holds more LinearLayout rows than list entries, get throws
                // IndexOutOfBoundsException.
                final PlayerRank player = getValueAt(position).get(playerPosition);
                LinearLayout linearLayout = (LinearLayout) holder.leftPlayerContainer.getChildAt(i);
                // The listener captures the player and position of this bind and is replaced on
                // each rebind, so a recycled row never reports an older entry.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnClickedListener != null) {
                            // Entries without a player_info_seq ignore clicks.
                            if(player != null && player.getPlayer_info_seq() != null) {
                                mOnClickedListener.onPlayerClicked(player.getName(), player.getPlayer_info_seq(), null, position);
                            }
                        }
                    }
                });

                // The else branch resets the background to white, so a recycled row does not keep
                // the highlight of an earlier section.
                if(mMyTeamSeq.equals(player.getTeam_info_seq())) {
                    linearLayout.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_my_team_bacground, null));
                } else {
                    linearLayout.setBackgroundColor(Color.WHITE);
                }

                // Text views are matched by child index: 0 gets the rank, 1 the name, 2 the team's
                // simple name and 3 the record. Children at those indexes that are not TextViews
                // are skipped, and indexes above 3 are left untouched.
                for(int j = 0; j < linearLayout.getChildCount(); j++) {
                    View v = linearLayout.getChildAt(j);
                    if(v instanceof TextView) {
                        switch (j) {
                            case 0:
                                ((TextView) v).setText(player.getRank());
                                break;
                            case 1:
                                ((TextView) v).setText(player.getName());
                                break;
                            case 2:
                                ((TextView) v).setText(player.getSimple_name());
                                break;
                            case 3:
                                // A row whose record ties the leader's is bold. The else branch
                                // sets NORMAL again because a recycled row may still be bold from
                                // an earlier section.
                                if(rankOneRecord.equals(player.getRecord())) {
                                    ((TextView) v).setTypeface(null, Typeface.BOLD);
                                } else {
                                    ((TextView) v).setTypeface(null, Typeface.NORMAL);
                                }
                                ((TextView) v).setText(player.getRecord());
                                break;
                        }
                    }
                }

                playerPosition++;
            }
        }
    }

    private void settingMainSection(final int position, final ViewHolder holder) {
        // CASE MAIN LIST SECTION.
        holder.sectionTitle.setText(mContext.getResources().getString(R.string.section_title,
                getValueAt(position).get(0).getSector()));
        // The title is read from the TextView when the button is clicked, so it passes the
        // formatted text that is shown, not the raw sector.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickedListener != null) {
                    mOnClickedListener.onMoreClicked(holder.sectionTitle.getText().toString(), getRankSection(),
                            getValueAt(position).get(0).getSector_code(), null, position);
                }
            }
        });

        // Must be set before settingSubList runs, since that method compares every row's record
        // against this value.
        rankOneRecord = getValueAt(position).get(0).getRecord();
        // The photo takes a third of the screen width, with height in a 320:423 ratio. For
        // example, a 1080 px screen gives a width of 360 and a height of 360 * 423 / 320 = 475
        // after integer division.
        int profileWidth = getScreenWidth(mContext)/3;
        int profileHeight = profileWidth * 423 / 320;
        holder.playerOneProfile.getLayoutParams().width = profileWidth;
        holder.playerOneProfile.getLayoutParams().height = profileHeight;
        Picasso.with(holder.playerOneProfile.getContext())
                .load(getValueAt(position).get(0).getPlayer_photo())
                .into(holder.playerOneProfile);

        holder.playerOneName.setText(getValueAt(position).get(0).getName());
        holder.playerOneTeamName.setText(getValueAt(position).get(0).getSimple_name());
        holder.playerOneRank.setText(mContext.getResources().getString(R.string.section_rank,
                getValueAt(position).get(0).getRank()));

        // The logo source is derived from the leader's team_info_seq by Utils.getTeamLogoImage.
        Picasso.with(holder.playerOneTeamLogo.getContext())
                .load(Utils.getTeamLogoImage(getValueAt(position).get(0).getTeam_info_seq()))
                .into(holder.playerOneTeamLogo);

        holder.playerOneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickedListener != null) {
                    // The leader is looked up again when clicked, so the call reflects the list
                    // contents at that moment rather than at bind time.
                    if(getValueAt(position).get(0) != null) {
                        mOnClickedListener.onPlayerClicked(getValueAt(position).get(0).getName(),
                                getValueAt(position).get(0).getPlayer_info_seq(), null, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One card per section, empty sections included; those leave their views as they were.
        return mValues.size();
    }

    /**
     * Throws ClassCastException if the context is not an Activity. The result is the width of the
     * default display in pixels.
     */
    public static int getScreenWidth(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
