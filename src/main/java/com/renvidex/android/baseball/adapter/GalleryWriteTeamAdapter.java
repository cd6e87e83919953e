/*
 * Lists the teams that can be picked when writing a gallery post, padded by an empty spacer row at
 * each end. Adapter positions are shifted by one against the data: position 0 and position size+1
 * are spacers, and position p shows team p-1, so three teams give five rows. Each team row shows
 * its logo through the supplied Glide RequestManager, along with its name. A tap reports the
 * team's data index to the ItemClickListener.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.GalleryWriteTeamItem;

import java.util.ArrayList;

/**
 * 글쓰기 팀 선택 뷰 어댑터
 */
public class GalleryWriteTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Spacer rows at both ends use this type. onBindViewHolder returns early for them, so they
     * never touch mData.
     */
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DEFAULT = 0;

    private Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<GalleryWriteTeamItem> mData;
    private ItemClickListener mClickListener;

    public GalleryWriteTeamAdapter(Context context, ArrayList<GalleryWriteTeamItem> data,
                                   RequestManager requestManager) {
        this.mContext = context;
        // Keeps the caller's list reference, so the spacer positions follow that list's current
        // size whenever the counts are recomputed.
        this.mData = data;
        this.mRequestManager = requestManager;
    }

    public void setmClickListener(ItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // mData.size() + 1 is the last row, because getItemCount adds two. With three teams, that
        // is position 4.
        if (position == 0 || position == mData.size() + 1) {
            return TYPE_EMPTY;
        }

        return TYPE_DEFAULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_write_team_empty, parent, false);
            return new EmptyHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_write_team, parent, false);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) return;

        TeamHolder teamHolder = (TeamHolder) holder;
        // Captured at bind time for the click handler, where subtracting one gives the same data
        // index as dataPosition. For example, adapter position 1 maps to team 0.
        final int HolderPosition = teamHolder.getAdapterPosition();
        int dataPosition = position - 1;

        // A failed logo load leaves a transparent image instead of a broken-image placeholder.
        mRequestManager.load(Utils.getTeamLogoImage(mData.get(dataPosition).getLogoSeq()))
                .fitCenter()
                .error(android.R.color.transparent)
                .into(teamHolder.logo);

        teamHolder.teamName.setText(mData.get(dataPosition).getTeamName());
        // The overlap image and the name color are reset on every bind, so a recycled row starts
        // with the default look.
        teamHolder.logoOverlap.setVisibility(View.GONE);
        teamHolder.teamName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.gallery_write_team_default_color, null));

        teamHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setmClickListener must be called before a team
                // can be tapped.
                mClickListener.OnItemClick(view, HolderPosition - 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one spacer before the teams and one after, so an empty list still yields two spacer
        // rows.
        return mData.size() + 2;
    }

    private static class EmptyHolder extends RecyclerView.ViewHolder {

        private EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TeamHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public RoundedImageView logo;
        public RoundedImageView logoOverlap;
        public TextView teamName;

        private TeamHolder(@NonNull View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(R.id.item_gallery_write_team_container);
            logo = (RoundedImageView) itemView.findViewById(R.id.item_gallery_write_team_logo);
            logoOverlap = (RoundedImageView) itemView.findViewById(R.id.item_gallery_write_team_container_logo_overlap);
            teamName = (TextView) itemView.findViewById(R.id.item_gallery_write_team_container_team_name);
        }
    }

    public interface ItemClickListener {
        void OnItemClick(View view, int position);

    }
}
