/*
 * Shows a list of News items, one image per row, with each image sized to half the screen width
 * minus a margin. Even positions align their image to the right and odd positions to the left.
 * Items come in through addAllItem, which notifies the view, or through addItem and clearItem,
 * which do not, so callers of those two must notify themselves. A click on a row passes its News
 * and position to the OnClickedListener.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.News;
import com.renvidex.android.baseball.widget.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<News> mItems = new ArrayList<>();
    private Context context;

    private OnClickedListener mOnClickedListener;

    public NewsPicAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickedListener(OnClickedListener listener) {
        mOnClickedListener = listener;
    }

    /**
     * Appends the items and refreshes the whole list.
     */
    public void addAllItem(List<News> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the caller must call a notify method before the next layout.
     */
    public void clearItem() {
        mItems.clear();
    }

    /**
     * Does not notify; the caller must call a notify method.
     */
    public void addItem(News item) {
        mItems.add(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_pic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final News data = mItems.get(position);

        // A 22dp margin is shared between two columns at a 170:100 ratio. For example, on a 1080
        // px screen where dpToPx returns 66, the width is (1080 - 66) / 2 = 507 and the height is
        // 50700 / 170 = 298 after integer division.
        final int newsImageWidth = (getScreenWidth(context) - Utils.dpToPx(context, 22)) / 2; //news image width
        final int newsImageHeight = (newsImageWidth * 100) / 170;

        viewHolder.newsPic.getLayoutParams().width = newsImageWidth;
        viewHolder.newsPic.getLayoutParams().height = newsImageHeight;

        // The first two rows get the divider and a 9dp top padding; the else branch resets both
        // because holders are recycled.
        if (position == 0 || position == 1) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.picContainer.setPadding(0, Utils.dpToPx(context, 9), 0, 0);
        } else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.picContainer.setPadding(0, 0, 0, 0);
        }

        // Parity sets the horizontal alignment: 0, 2 and 4 align right, 1, 3 and 5 align left.
        if (position % 2 == 0) {
            viewHolder.picContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            viewHolder.picContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // Posting runs the load on the view's message queue, after the size set above is in place.
        viewHolder.newsPic.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(viewHolder.newsPic.getContext())
                        .load(data.getDoc_image())
                        .into(viewHolder.newsPic);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onClicked(data, null, position);
                }
            }
        });
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the result is the
     * default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Caches the container, divider and image views of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public final LinearLayout picContainer;
        public final View line;
        public final TopCropImageView newsPic;

        public ViewHolder(View view) {
            super(view);
            picContainer = view.findViewById(R.id.pic_container);
            line = view.findViewById(R.id.line);
            newsPic = view.findViewById(R.id.news_img);
        }
    }

    public interface OnClickedListener {
        void onClicked(News news, PointF point, int position);
    }
}
