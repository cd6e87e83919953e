/*
 * Backs a horizontal day picker. Each cell shows the day of the month and the weekday of a
 * CalendarDay. The selected cell is highlighted with an animated background, and today's cell is
 * labeled as today. The list must be supplied through setData before binding, and clicks are
 * forwarded to the registered listener with the item and its position.
 */
package com.renvidex.android.baseball.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.model.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private OnClickedListener mOnClickedListener;

    /**
     * Stays null until setData is called. getItemCount and onBindViewHolder dereference it.
     */
    private ArrayList<CalendarDay> HorizontalDatas;
    /**
     * Dates are compared as year-month-day strings, so the time of day is ignored.
     */
    private final SimpleDateFormat todayDf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Unpadded day of month, for example 5, and below it the short weekday name in the default
     * locale.
     */
    private final SimpleDateFormat topDf = new SimpleDateFormat("d");
    private final SimpleDateFormat bottomDf = new SimpleDateFormat("E");

    /**
     * Captured once when the adapter is created, so "today" does not move forward if the adapter
     * outlives midnight.
     */
    private Calendar today = Calendar.getInstance();
    /**
     * Starts at 0, so the first cell is selected until it is changed. setSelectedPosition does not
     * refresh views, so the caller must notify the adapter.
     */
    private int mSelectedPosition;

    public CalendarAdapter() {

    }

    public void setOnClickedListener(OnClickedListener mOnClickedListener) {
        this.mOnClickedListener = mOnClickedListener;
    }

    public void setData(ArrayList<CalendarDay> list) {
        this.HorizontalDatas = list;
    }

    public CalendarDay getValueAt(int position) {
        return HorizontalDatas.get(position);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    /**
     * Clears the caller's list in place without notifying the adapter.
     */
    public void clearItem() {
        HorizontalDatas.clear();
    }

    public interface OnClickedListener {
        void onListClicked(CalendarDay data, RecyclerView.ViewHolder holder, PointF point, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView dayBg;
        public TextView dayNum;
        public TextView dayText;

        public ViewHolder(View itemView) {
            super(itemView);

            dayBg = (ImageView) itemView.findViewById(R.id.day_bg);
            dayNum = (TextView) itemView.findViewById(R.id.day_num);
            dayText = (TextView) itemView.findViewById(R.id.day_text);
        }
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_list_item, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CalendarDay info = HorizontalDatas.get(position);

        // Colors and the background are reset on every bind, because recycled holders may still
        // carry the highlight from another day.
        holder.dayNum.setText(topDf.format(info.getDate()));
        holder.dayNum.setTextColor(ResourcesCompat.getColor(holder.dayNum.getContext().getResources(), R.color.calendar_text_color, null));

        holder.dayText.setText(bottomDf.format(info.getDate()));
        holder.dayText.setTextColor(ResourcesCompat.getColor(holder.dayNum.getContext().getResources(), R.color.calendar_text_color, null));

        holder.dayBg.setBackgroundResource(0);

        // The selected cell shows white weekday text, the accent-colored number and the
        // background. The background scales in from its center to full size over 300 ms and keeps
        // that size after the animation ends.
        if (position == mSelectedPosition) {
            if (todayDf.format(info.getDate().getTime()).equals(this.todayDf.format(today.getTime()))) {
                holder.dayText.setText(R.string.today);
            }
            holder.dayText.setTextColor(Color.WHITE);
            holder.dayNum.setTextColor(ResourcesCompat.getColor(holder.dayNum.getContext().getResources(), R.color.colorAccent, null));
            holder.dayBg.setBackgroundResource(R.drawable.calendar_today_bg);

            Animation animation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(300);
            holder.dayBg.startAnimation(animation);
        }
        else if (todayDf.format(info.getDate().getTime()).equals(this.todayDf.format(today.getTime()))) {
            holder.dayNum.setTextColor(Color.WHITE);
            holder.dayText.setText(R.string.today);
            holder.dayText.setTextColor(Color.WHITE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickedListener != null) {
                    // The position is the one captured at bind time, and the point is always null.
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return HorizontalDatas.size();
    }
}
