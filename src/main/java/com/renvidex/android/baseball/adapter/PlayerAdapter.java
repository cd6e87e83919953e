/*
 * Shows a list of PlayerTeam items, each with a photo, a number and a name. The photo width is not
 * measured here but comes from setWidth, so setWidth must be called before rows are bound; the
 * height is derived at a 240:317 ratio, and Picasso loads the image resized to that size. Only
 * addAllItem notifies the view; clearItem and addItem leave that to the caller. A click on a row
 * passes its PlayerTeam and position to the OnClickedListener.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.model.PlayerTeam;
import com.renvidex.android.baseball.widget.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlayerTeam> mItems = new ArrayList<>();
    private Context context;

    private OnClickedListener mOnClickedListener;
    /**
     * Image width in pixels for every row; it stays 0 until setWidth is called, which would give a
     * 0 x 0 image.
     */
    private int width;

    public PlayerAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickedListener(OnClickedListener listener) {
        mOnClickedListener = listener;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void addAllItem(List<PlayerTeam> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the caller must call a notify method.
     */
    public void clearItem() {
        mItems.clear();
    }

    /**
     * Does not notify; the caller must call a notify method.
     */
    public void addItem(PlayerTeam item) {
        mItems.add(item);
    }

    public PlayerTeam getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        int newsImageWidth = getWidth();
        // The height keeps a 240:317 portrait ratio with integer division, so a width of 240 gives
        // 317 and a width of 300 gives 396.
        int newsImageHeight = (newsImageWidth * 317) / 240;

        viewHolder.playerImg.getLayoutParams().width = newsImageWidth;
        viewHolder.playerImg.getLayoutParams().height = newsImageHeight;
        // The image is decoded at exactly the view's size, so its pixels match the params set
        // above.
        Picasso.with(viewHolder.playerImg.getContext())
                .load(getItem(position).getImg())
                .resize(newsImageWidth, newsImageHeight)
                .into(viewHolder.playerImg);

        viewHolder.playerNum.setText(getItem(position).getC_number());
        viewHolder.playerName.setText(getItem(position).getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    // Looks up the item at click time using the position captured at bind time.
                    mOnClickedListener.onClicked(mItems.get(position), null, position);
                }
            }
        });
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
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
     * Caches the photo, name and outlined number views of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ScaleImageView playerImg;
        public final TextView playerName;
        public final CompatOutlinedTextView playerNum;

        public ViewHolder(View view) {
            super(view);
            playerImg = view.findViewById(R.id.player_img);
            playerName = view.findViewById(R.id.player_name);
            playerNum = view.findViewById(R.id.player_num);
        }
    }

    public interface OnClickedListener {
        void onClicked(PlayerTeam playerTeam, PointF point, int position);
    }
}
