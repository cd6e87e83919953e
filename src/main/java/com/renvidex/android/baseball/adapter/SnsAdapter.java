/*
 * Binds Sns posts to rows of sns_list_item in a RecyclerView. Each row shows the team logo in a
 * bordered rounded shape, the team name, an optional picture and message, and the creation time.
 * addAllItem appends and refreshes the list, while addItem, clearItem and setValues change the
 * backing list without notifying.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.Sns;
import com.renvidex.android.baseball.widget.ScaleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    /**
     * This is the backing list for every row; getValueAt indexes it directly, so a position past
     * its end throws.
     */
    private List<Sns> mValues = new ArrayList<>();
    private Context mContext;

    public SnsAdapter(Context context) {
        mContext = context;
    }

    public Sns getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Appends the whole batch and redraws every row with one notifyDataSetChanged call.
     */
    public void addAllItem(List<Sns> objs){
        mValues.addAll(objs);
        notifyDataSetChanged();
    }

    public void addItem(Sns obj){
        mValues.add(obj);
    }

    public void clearItem(){
        mValues.clear();
    }

    public List<Sns> getValues() {
        return mValues;
    }

    public void setValues(List<Sns> values) {
        mValues = values;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        View itemView;

        if(viewType == TYPE_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.sns_list_item, parent, false);
            return new ViewHolder(itemView);
        }  else {
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;

        // A null or empty picture URL hides the image with GONE so it takes no space; both
        // branches set visibility because holders are reused across rows.
        if(null != getValueAt(position).getF_picture() && getValueAt(position).getF_picture().length() > 0) {
            Picasso.with(holder.snsImg.getContext()).load(getValueAt(position).getF_picture()).into(holder.snsImg);
            holder.snsImg.setVisibility(View.VISIBLE);
        }else{
            holder.snsImg.setVisibility(View.GONE);
        }

        // Built on each bind with a 1dp light border, 30dp corners and a non-oval shape, then
        // applied to the logo by Picasso.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#EEEEEE"))
                .borderWidthDp(1)
                .cornerRadiusDp(30)
                .oval(false)
                .build();

        // fit() sizes the image to the ImageView's measured bounds before the rounded
        // transformation is applied.
        Picasso.with(holder.teamLogo.getContext()).load(Utils.getTeamLogoImage(getValueAt(position).getF_team_info_seq())).transform(transformation).fit().into(holder.teamLogo);
        holder.teamName.setText(getValueAt(position).getF_team_name());

        // Follows the same rule as the picture: a missing or empty message hides the TextView.
        if(null != getValueAt(position).getF_message() && getValueAt(position).getF_message().length() > 0){
            holder.message.setText(getValueAt(position).getF_message());
            holder.message.setVisibility(View.VISIBLE);
        }else{
            holder.message.setVisibility(View.GONE);
        }

        // created time is in seconds
        SimpleDateFormat format = new SimpleDateFormat("E요일 a HH:mm", Locale.KOREAN);
        // The long literal keeps the product in long arithmetic, since in int any seconds value
        // above 2,147,483 would overflow once multiplied by 1000. The pattern prints the weekday,
        // the AM/PM marker and a 24-hour clock, so 15:05 shows the afternoon marker and 15:05.
        Timestamp timestamp = new Timestamp(getValueAt(position).getF_created_datetime()*1000L);
        holder.date.setText(format.format(timestamp));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once when the layout is inflated; the casts require the layout to
     * declare a RoundedImageView and a ScaleImageView under these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final RoundedImageView teamLogo;
        public final TextView teamName;
        public final ScaleImageView snsImg;
        public final TextView date;
        public final TextView message;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            teamLogo = (RoundedImageView) view.findViewById(R.id.team_logo);
            teamName = (TextView) view.findViewById(R.id.team_name);
            date = (TextView) view.findViewById(R.id.date);
            message = (TextView) view.findViewById(R.id.message);
            snsImg = (ScaleImageView) view.findViewById(R.id.sns_img);
        }
    }
}
