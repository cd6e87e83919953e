/*
 * Shows gallery images in a three-column grid of square cells. Each cell has a team logo, a like
 * count with a liked or unliked icon, and rank badges on the first three cells unless the gallery
 * type is "all". Items are replaced, appended or cleared through methods that notify the
 * RecyclerView. Clicks are forwarded to the listener with the item and its position. The context
 * must be an Activity, and setGalleryType must be called before binding.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.Gallery;

import java.util.ArrayList;
import java.util.List;

public class GalleryBestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnClickedListener mOnClickedListener;

    private List<Gallery> mItems;
    private Context context;
    /**
     * Read in every bind, where it is compared to "all", so it must not be null by then.
     */
    private String galleryType;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView galleryImg;
        public final ImageView teamLogo;
        public final TextView likeCount;
        public final ImageView badge;



        public ViewHolder(View view) {
            super(view);
            galleryImg = (ImageView) view.findViewById(R.id.gallery_img);
            teamLogo = (ImageView) view.findViewById(R.id.team_logo);
            likeCount = (TextView) view.findViewById(R.id.like_count);
            badge = (ImageView) view.findViewById(R.id.badge);
        }
    }

    public interface OnClickedListener {
        void onClicked(Gallery gallery, PointF Point, int position);
    }

    public GalleryBestAdapter(Context context) {
        this.context = context;
        mItems = new ArrayList<>();
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    public String getGalleryType() {
        return this.galleryType;
    }

    public void setGalleryType(String galleryType) {
        this.galleryType = galleryType;
    }

    public void replaceAllItem(List<Gallery> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new range. For example, with 12 items, adding 6 reports an insert at
     * position 12 with a count of 6.
     */
    public void insertItem(List<Gallery> items) {
        int start = this.getItemCount();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItem() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the adapter, unlike the other mutators.
     */
    public void addItem(Gallery item) {
        mItems.add(item);
    }

    public Gallery getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_gallery_best_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Three cells share the screen width minus 4dp. For example, 1080px wide at density 3
        // gives (1080 - 12) / 3 = 356, and the height equals the width, so the cell is square.
        int width = (getScreenWidth(context) - Utils.dpToPx(context, 4)) / 3;
        int height = width * 120/ 120;

        viewHolder.galleryImg.getLayoutParams().width = width;
        viewHolder.galleryImg.getLayoutParams().height = height;

        Picasso.with(viewHolder.teamLogo.getContext())
                .load(Utils.getTeamLogoImage(getItem(position).getTeam_info_seq()))
                .into(viewHolder.teamLogo);

        Picasso.with(viewHolder.galleryImg.getContext())
                .load(getItem(position).getImg_url())
                .into(viewHolder.galleryImg);

        // Only an exact "Y" counts as liked. A null or any other value shows the unliked icon.
        if (getItem(position).getLike_yn() != null && getItem(position).getLike_yn().equals("Y")) {
            viewHolder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_gallery_like_sel, 0, 0, 0);
        } else {
            viewHolder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_gallery_like_nor, 0, 0, 0);
        }
        viewHolder.likeCount.setText(getItem(position).getLike_cnt());

        // The gold, silver and bronze style badges go on positions 0 to 2 when the type is not
        // "all". Every other case hides the badge, so a recycled holder loses it.
        if (!getGalleryType().equals("all")) {
            if (position < 3) {
                viewHolder.badge.setVisibility(View.VISIBLE);

                switch (position) {
                    case 0:
                        viewHolder.badge.setImageResource(R.drawable.icn_gallerybest_01);
                        break;
                    case 1:
                        viewHolder.badge.setImageResource(R.drawable.icn_gallerybest_02);
                        break;
                    case 2:
                        viewHolder.badge.setImageResource(R.drawable.icn_gallerybest_03);
                        break;
                }
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }
        } else {
            viewHolder.badge.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickedListener != null) {
                    // Uses the bind-time position, and the point is always null.
                    mOnClickedListener.onClicked(mItems.get(position), null, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Casts the context to Activity, so an application context would throw a ClassCastException
     * here.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
