/*
 * Shows a list of gallery comments, one row per comment, with the author's profile photo,
 * nickname, text and a relative post time. Callers fill the list through addAllItem, which
 * refreshes the view, or through addItem, clearItem and setValues, which change the data without
 * notifying RecyclerView. On bind, each row's action label becomes delete or report depending on
 * whether the locally stored user key matches the comment's author. A tap on that label is
 * forwarded to the OnClickedListener with the comment and its position, and a tap on the photo
 * opens GalleryZoomActivity.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.GalleryZoomActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.Comment;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. setValues replaces it wholesale, so getValues returns whichever list is
     * current, and changes made through that reference are seen by the adapter.
     */
    private List<Comment> mValues = new ArrayList<>();
    private Context mContext;

    /**
     * The only view type this adapter produces. getItemViewType returns it for every position, and
     * onCreateViewHolder rejects anything else.
     */
    public static final int TYPE_ITEM = 1;

    private OnClickedListener mOnClickedListener;

    public GalleryCommentAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.mOnClickedListener = onClickedListener;
    }

    public Comment getValueAt(int position) {
        return mValues.get(position);
    }

    public void addAllItem(List<Comment> gallery) {
        mValues.addAll(gallery);
        notifyDataSetChanged();
    }

    /**
     * Unlike addAllItem, this method and clearItem change the list without notifying RecyclerView,
     * so call notifyDataSetChanged or a similar method afterwards to make the rows match the data.
     */
    public void addItem(Comment gallery) {
        mValues.add(gallery);
    }

    public void clearItem() {
        mValues.clear();
    }

    public List<Comment> getValues() {
        return mValues;
    }

    public void setValues(List<Comment> values) {
        // Swaps the list reference itself and does not notify. Later addItem and clearItem calls
        // then act on the caller's list.
        this.mValues = values;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.gallery_comment_list_item, parent, false);
            return new ViewHolder(view);
        } else {
            throw new RuntimeException("There is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int itemType = getItemViewType(position);

        if (itemType == TYPE_ITEM) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            // A rounded-corner Picasso transformation with a 1dp light gray border is built on
            // every bind and applied to both the remote photo and the fallback drawable.
            final Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.parseColor("#FFCCCCCC"))
                    .borderWidthDp(1f)
                    .cornerRadiusDp(30f)
                    .oval(false)
                    .build();

            // Resetting to the placeholder first keeps a recycled row from showing the previous
            // comment's photo while the new load is pending.
            itemHolder.commentProfile.setImageResource(R.drawable.profile_noimg_2);

            // A null or empty photo URL falls through to loading the bundled placeholder at a
            // fixed 28dp square. A non-empty URL is fitted to the view and falls back to the same
            // placeholder if the load fails.
            if (getValueAt(position).getMember_photo() != null && getValueAt(position).getMember_photo().length() > 0) {
                Picasso.with(itemHolder.commentProfile.getContext())
                        .load(getValueAt(position).getMember_photo())
                        .error(R.drawable.profile_noimg_2)
                        .transform(transformation)
                        .fit()
                        .into(itemHolder.commentProfile);
            } else {
                Picasso.with(itemHolder.commentProfile.getContext())
                        .load(R.drawable.profile_noimg_2)
                        .resize(Utils.dpToPx(mContext, 28f), Utils.dpToPx(mContext, 28f))
                        .transform(transformation)
                        .into(itemHolder.commentProfile);
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
            // r_date is taken as seconds and scaled to milliseconds, so 1,500,000,000 becomes
            // 1,500,000,000,000 ms. The Korean-locale string is then passed to
            // Utils.PeriodTimeGenerator for the displayed text.
            Timestamp timestamp = new Timestamp(getValueAt(position).getR_date() * 1000);

            itemHolder.commentDate.setText(Utils.PeriodTimeGenerator(mContext, format.format(timestamp)));
            itemHolder.commentNick.setText(getValueAt(position).getMember_nick());
            itemHolder.commentText.setText(getValueAt(position).getComment());

            // When the author matches the stored user key, the action offers deletion, and every
            // other comment offers a report. The listener gets the same callback either way and
            // must tell the cases apart itself.
            if (Preferences.getUserKey(mContext).equals(getValueAt(position).getUser_key())) {
                itemHolder.commentAction.setText(R.string.comment_delete);
            } else {
                itemHolder.commentAction.setText(R.string.comment_report);
            }

            itemHolder.commentAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check here, so setOnClickedListener must be called before
                    // the action can be tapped. The PointF argument is always null from this
                    // adapter.
                    mOnClickedListener.onClicked(getValueAt(position), null, position);
                }
            });

            itemHolder.commentProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Comment comment = getValueAt(position);
                    Intent intent = new Intent(mContext, GalleryZoomActivity.class);
                    intent.putExtra("nick", comment.getMember_nick());
                    // Passes the large-size photo link rather than the thumbnail shown in the row,
                    // together with the nickname.
                    intent.putExtra("image_link", comment.getMember_photo_L());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Caches the five child views of gallery_comment_list_item so that binding does not search the
     * layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private ImageView commentProfile;
        private TextView commentNick;
        private TextView commentText;
        private TextView commentDate;
        private TextView commentAction;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            commentProfile = (ImageView) view.findViewById(R.id.comment_profile);
            commentNick = (TextView) view.findViewById(R.id.comment_nick);
            commentText = (TextView) view.findViewById(R.id.comment_text);
            commentDate = (TextView) view.findViewById(R.id.comment_date);
            commentAction = (TextView) view.findViewById(R.id.comment_action);
        }
    }

    public interface OnClickedListener {
        void onClicked(Comment comment, PointF point, int position);
    }
}
