/*
 * A list adapter of strings for a filter popup that reuses row views through a holder stored in
 * each view's tag. The first row shows a trailing arrow icon and the others show none. The
 * mutating methods change the list directly and never call notifyDataSetChanged, so the caller
 * must refresh the view.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvidex.android.baseball.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mData = new ArrayList<>();


    public FilterPopupAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public FilterPopupAdapter(Context context, List<String> items) {
        mInflater = LayoutInflater.from(context);
        // The given list is used as is, so clearItem and addItem modify the caller's list.
        mData = items;
    }

    public List<String> getData() {
        return mData;
    }

    public void setData(List<String> data) {
        this.mData = data;
    }

    public void clearItem() {
        mData.clear();
    }

    public void addItem(int position, String item) {
        mData.add(position, item);
    }

    public void addItem(String item) {
        mData.add(item);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int i) {
        return mData.get(i);
    }

    /**
     * The id is just the row position, so it is not stable across changes to the data.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.my_team_filter_list_item, parent, false);
            holder.text = (TextView)convertView.findViewById(R.id.filter_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The drawable is set on both branches, because a recycled row 0 view could otherwise keep
        // its icon in another row.
        if (position == 0) {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_myteam_more, 0);
        } else {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.text.setText(mData.get(position));

        return convertView;
    }

    class ViewHolder {
        TextView text;
    }



}
