/*
 * Lists menu entries whose values are string resource ids, showing each id's text as a title with
 * a tap handler that reports that text and the row position. The tab_text_5_7 row also shows the
 * installed app version, and certain ids switch on a top or bottom divider. addAllItem appends and
 * refreshes the list, while addItem, clearItem and setValues change the data without notifying the
 * RecyclerView.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;

    /**
     * Holds string resource ids, not text. Each id is resolved with getString at bind time and
     * again on tap, so every value must be a valid string id or binding throws
     * Resources.NotFoundException.
     */
    private List<Integer> mValues = new ArrayList<>();
    private OnClickedListener mOnClickedListener;

    private Context mContext;

    public MoreAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickedListener(OnClickedListener mOnClickedListener) {
        this.mOnClickedListener = mOnClickedListener;
    }

    public Integer getValueAt(int position) {
        return mValues.get(position);
    }

    public void addAllItem(List<Integer> items) {
        mValues.addAll(items);
        // Refreshes the whole list, since the appended range is not reported.
        notifyDataSetChanged();
    }

    public void addItem(Integer value) {
        mValues.add(value);
    }

    public void clearItem() {
        mValues.clear();
    }

    /**
     * Returns the live list, so changes made through it bypass adapter notification.
     */
    public List<Integer> getValues() {
        return mValues;
    }

    public void setValues(List<Integer> mValues) {
        this.mValues = mValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.more_list_item, parent, false);
            return new ViewHolder(view);
        }

        throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.moreTitle.setText(mContext.getResources().getString(getValueAt(position)));
        // Integer.equals autoboxes the int constant, so this compares values rather than object
        // identity.
        if (mValues.get(position).equals(R.string.tab_text_5_7)) {
            PackageInfo pi = null;
            try {
                // Reads this app's versionName from the package manager. If the package can't be
                // found, the built-in Constants.VERSION is shown instead. Other rows clear the
                // text because holders are reused.
                pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                holder.moreText.setText(String.format("Ver %s", pi.versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.moreText.setText(String.format("Ver %s", Constants.VERSION));
            }
        } else {
            holder.moreText.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is resolved again on tap, and position is the value captured when the
                // row was bound.
                if (mOnClickedListener != null)
                    mOnClickedListener.onListClicked(mContext.getResources().getString(getValueAt(position)), null, position);
            }
        });

        // Marks group edges: 5_1, 5_3 and 5_8 show a top line, 5_9, 5_2 and 5_12 show a bottom
        // line, and the rest show neither. Every branch sets both visibilities so a recycled
        // holder loses its old lines.
        switch (mValues.get(position)) {
            case R.string.tab_text_5_1:
            case R.string.tab_text_5_3:
            case R.string.tab_text_5_8:
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                break;
            case R.string.tab_text_5_9:
            case R.string.tab_text_5_2:
            case R.string.tab_text_5_12:
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
                break;
            default:
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView moreTitle;
        public final TextView moreText;
        public final View topLine;
        public final View bottomLine;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            topLine = view.findViewById(R.id.top_line);
            moreTitle = view.findViewById(R.id.more_title);
            moreText = view.findViewById(R.id.more_text);
            bottomLine = view.findViewById(R.id.bottom_line);
        }
    }

    public interface OnClickedListener {
        /**
         * Receives the resolved title text and the bound position. This adapter always passes a
         * null pointF.
         */
        void onListClicked(String text, PointF pointF, int position);
    }
}
