/*
 * Shows a list of Cheer comments in a RecyclerView, with one row layout per entry. Callers fill
 * mValues through addAllItem, addItem or setValues, and onBindViewHolder reads each entry by
 * position. For each row it loads a round profile image with Picasso, marks the current user's own
 * comments, formats the posted time and tints rows that belong to the user's cheered team. A tap
 * on the action icon goes to the caller's OnClickedListener, and a tap on the profile opens
 * GalleryZoomActivity. addItem and clearItem do not notify the adapter, so refreshing the view
 * after them is left to the caller.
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.GalleryZoomActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.Cheer;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchCheerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    private Context mContext;


    /**
     * Backs every position; setValues swaps in the caller's list reference, so later changes to
     * that list show up here.
     */
    private List<Cheer> mValues = new ArrayList<>();

    /**
     * Stays null until setOnClickedListener is called; the action click checks for null before
     * using it.
     */
    private OnClickedListener mOnClickedListener;

    public void setOnClickedListener(OnClickedListener listener) {
        mOnClickedListener = listener;
    }

    public MatchCheerAdapter(Context context) {
        mContext = context;
    }

    public Cheer getValueAt(int position){
        return mValues.get(position);
    }

    /**
     * Unlike addItem and clearItem, this one redraws the whole list.
     */
    public void addAllItem(List<Cheer> values){
        mValues.addAll(values);
        notifyDataSetChanged();
    }
    public void addItem(Cheer values){
        mValues.add(values);
    }

    public void clearItem(){
        mValues.clear();
    }
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Returns the live backing list, so edits to it change what the adapter shows.
     */
    public List<Cheer> getValues() {
        return mValues;
    }
    public void setValues(List<Cheer> mValues) {
        this.mValues = mValues;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // getItemViewType only ever returns TYPE_ITEM, so any other viewType falls through to the
        // exception below.
        switch(viewType) {
            case TYPE_ITEM:
                View view3 = LayoutInflater.from(context).inflate(R.layout.match_cheer_list_item, parent, false);
                return new ViewHolder(view3);
        }

        throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder hd = (ViewHolder) holder;

        // Built on every bind: an oval crop with a 1dp light grey border, applied to both the
        // remote image and the placeholder.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#FFCCCCCC"))
                .borderWidthDp(1)
                .cornerRadiusDp(30)
                .oval(true)
                .build();
        // Resets the image before loading so a recycled row does not show the previous row's
        // picture while the new load runs.
        hd.commentProfile.setImageResource(R.drawable.profile_noimg_2);
        // A null or empty thumbnail URL takes the else branch, which loads the placeholder
        // drawable at 28dp square so the same oval transformation applies to it.
        if(getValueAt(position).getProfile_thumb() != null && getValueAt(position).getProfile_thumb().length()>0){
            Picasso.with(hd.commentProfile.getContext())
                    .load(getValueAt(position).getProfile_thumb())
                    .error(R.drawable.profile_noimg_2)
                    .transform(transformation)
                    .fit()
                    .into(hd.commentProfile);
        }else{
            Picasso.with(hd.commentProfile.getContext())
                    .load(R.drawable.profile_noimg_2)
                    .resize(Utils.dpToPx(mContext, 28), Utils.dpToPx(mContext, 28))
                    .transform(transformation)
                    .into(hd.commentProfile);

        }
        // Own comments show the "me" label and a delete icon; all others hide the label and show
        // the more icon.
        if(Preferences.getUserKey(mContext).equals(getValueAt(position).getUser_key())){
            hd.commentMe.setVisibility(View.VISIBLE);
            hd.commentAction.setImageResource(R.drawable.btn_chat_delete);
        }else{
            hd.commentMe.setVisibility(View.GONE);
            hd.commentAction.setImageResource(R.drawable.btn_more);
        }
        hd.commentNick.setText(getValueAt(position).getNickname());
        hd.commentText.setText(getValueAt(position).getComment());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
        // getDate is in seconds and Timestamp takes milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000; the formatted string then goes to Utils.PeriodTimeGenerator for
        // display.
        long time = getValueAt(position).getDate();
        Timestamp ts = new Timestamp(time * 1000);
        hd.commentDate.setText(Utils.PeriodTimeGenerator(mContext, sdf.format(ts)));
        // Rows from the user's cheered team get that team's colour; all other rows are set to
        // white explicitly so a recycled row does not keep a team colour.
        if(Preferences.getCheerMyTeamSeq(mContext).equals(getValueAt(position).getTeam_info_seq())){
            hd.itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), Utils.getTeamColor(Preferences.getCheerMyTeamSeq(mContext)),null));
        }else{
            hd.itemView.setBackgroundColor(Color.WHITE);
        }
        // The click reads the item at the position captured during this bind, and it passes null
        // as the location to either callback.
        hd.commentAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(mOnClickedListener != null) {
                        if(Preferences.getUserKey(mContext).equals(getValueAt(position).getUser_key())) {
                            mOnClickedListener.onDeleteClicked(getValueAt(position), null, position);
                        }else{
                            mOnClickedListener.onMoreClicked(getValueAt(position), null, position);
                        }
                    }
            }
        });
        hd.commentProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cheer item = getValueAt(position);
                Intent intent  = new Intent(mContext, GalleryZoomActivity.class);
                intent.putExtra("nick", item.getNickname());
                // Opens the full profile image, not the thumbnail shown in the row.
                intent.putExtra("image_link", item.getProfile());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        private ImageView commentProfile;
        private TextView commentMe;
        private TextView commentNick;
        private TextView commentDot;
        private TextView commentText;
        private TextView commentDate;

        private ImageView commentAction;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            commentProfile = (ImageView) view.findViewById(R.id.comment_profile);
            commentMe = (TextView) view.findViewById(R.id.comment_me);
            commentNick = (TextView) view.findViewById(R.id.comment_nick);
            commentDot = (TextView) view.findViewById(R.id.dot);
            commentText = (TextView) view.findViewById(R.id.comment_text);
            commentDate = (TextView) view.findViewById(R.id.comment_date);
            commentAction = (ImageView) view.findViewById(R.id.comment_action);
        }
    }

    /**
     * Both callbacks get a null location from this adapter, because it never computes one.
     */
    public interface OnClickedListener{
        void onDeleteClicked(Cheer item, PointF location, int position);
        void onMoreClicked(Cheer item, PointF location, int position);
    }
}
