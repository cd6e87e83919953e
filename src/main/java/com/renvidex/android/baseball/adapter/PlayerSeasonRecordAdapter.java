/*
 * Feeds a RecyclerView with one mixed list of plain profile strings and two kinds of player
 * records, drawing each item with one of five row layouts. getItemViewType picks the layout from
 * the item's runtime class plus the pitcherData flag. onCreateViewHolder inflates that layout into
 * a matching holder, and onBindViewHolder fills it and sets header visibility and padding from the
 * item's position. Header placement depends on the list order and on sectionPosition, so the
 * caller has to fill the list in that order and set both flags before the rows are bound.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.PlayerRecordMonth;
import com.renvidex.android.baseball.model.PlayerRecordPrevious;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlayerSeasonRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to be distinct, since each one selects a layout and a holder class.
     */
    public static final int TYPE_ITEM_PROFILE = 1;
    public static final int TYPE_ITEM_PITCHER_SEASON = 2;
    public static final int TYPE_ITEM_PITCHER_RECENT = 3;
    public static final int TYPE_ITEM_BATTER_SEASON = 4;
    public static final int TYPE_ITEM_BATTER_RECENT = 5;

    /**
     * Holds String items for profile rows, PlayerRecordMonth for season rows and
     * PlayerRecordPrevious for recent-game rows; the binding reads headers and titles from the
     * index, so insertion order matters.
     */
    private List<Object> mValues;
    /**
     * Used only to convert dp values to pixels while binding; inflation uses the parent's context
     * instead.
     */
    private Context mContext;
    /**
     * The same record class maps to a pitcher or a batter layout depending on this flag, so
     * toggling it changes the view type of every record item and the list must be rebound
     * afterwards.
     */
    private boolean pitcherData;
    /**
     * Index of the first recent-game row: recent rows show their header at this index and season
     * rows pad the row just before it. For example, with season rows at 0–7 and recent rows from
     * 8, this is 8 and row 7 gets the closing bottom padding.
     */
    private int sectionPosition;

    public boolean isPitcherData() {
        return pitcherData;
    }

    public void setPitcherData(boolean pitcherData) {
        this.pitcherData = pitcherData;
    }

    public int getSectionPosition() {
        return sectionPosition;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    /**
     * Plain list lookup with no bounds check, shared by getItemViewType and onBindViewHolder; a
     * position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * The only mutator here that notifies RecyclerView, and it triggers a full rebind of every
     * row.
     */
    public void addAllItem(List<Object> list) {
        mValues.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying, so callers can add many items and then notify once.
     */
    public void addItem(Object item) {
        mValues.add(item);
    }

    /**
     * Inserting shifts every later item by one, which also moves the row that sectionPosition
     * should point at; no notification is sent.
     */
    public void addItem(int index, Object item) {
        mValues.add(index, item);
    }

    /**
     * Empties the list without notifying; the caller must notify before RecyclerView asks for old
     * positions again.
     */
    public void clearItem() {
        mValues.clear();
    }

    /**
     * Starts with an empty list; the context is kept only for the dp conversions done during
     * binding.
     */
    public PlayerSeasonRecordAdapter(Context context) {
        mValues = new ArrayList<>();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == TYPE_ITEM_PROFILE) {
            View view = LayoutInflater.from(context).inflate(R.layout.player_profile_list_item, parent, false);
            return new ViewHolder(view);

        } else if (viewType == TYPE_ITEM_PITCHER_SEASON) { // Pitcher Season List
            View view = LayoutInflater.from(context).inflate(R.layout.player_pitcher_season_list_item, parent, false);
            return new ViewHolderPitcherSeason(view);

        } else if (viewType == TYPE_ITEM_PITCHER_RECENT) { // Pitcher Recent List
            View view = LayoutInflater.from(context).inflate(R.layout.player_pitcher_recent_list_item, parent, false);
            return new ViewHolderPitcherRecent(view);

        } else if (viewType == TYPE_ITEM_BATTER_SEASON) { // Batter Season List
            View view = LayoutInflater.from(context).inflate(R.layout.player_batter_season_list_item, parent, false);
            return new ViewHolderBatterSeason(view);

        } else if (viewType == TYPE_ITEM_BATTER_RECENT) { // Batter Recent List
            View view = LayoutInflater.from(context).inflate(R.layout.player_batter_recent_list_item, parent, false);
            return new ViewHolderBatterRecent(view);
        }

        // Reached only for a code outside 1–5; getItemViewType never returns one, so this guards
        // against callers that pass their own codes.
        throw new RuntimeException("There is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_ITEM_PROFILE) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Reset before the switch, because a recycled holder may still show the header it had
            // at position 0.
            viewHolder.headerContainer.setVisibility(View.GONE);

            // The profile label comes from the index alone, so the seven profile strings must sit
            // at indices 0–6 in exactly this order.
            switch (position) {
                case 0:
                    // Only the first profile row carries the section header.
                    viewHolder.headerContainer.setVisibility(View.VISIBLE);
                    viewHolder.profileTitle.setText("국가");
                    break;
                case 1:
                    viewHolder.profileTitle.setText("출신학교");
                    break;
                case 2:
                    viewHolder.profileTitle.setText("투타");
                    break;
                case 3:
                    viewHolder.profileTitle.setText("입단년도");
                    break;
                case 4:
                    viewHolder.profileTitle.setText("입단계약금");
                    break;
                case 5:
                    viewHolder.profileTitle.setText("연봉");
                    break;
                case 6:
                    viewHolder.profileTitle.setText("지명순위");
                    break;
            }

            // String.valueOf also copes with a null item: null fails every instanceof test, so
            // getItemViewType routes it here and the row shows "null".
            viewHolder.profileText.setText(String.valueOf(getValueAt(position)));

        } else if (getItemViewType(position) == TYPE_ITEM_PITCHER_SEASON) {
            ViewHolderPitcherSeason viewHolder = (ViewHolderPitcherSeason) holder;

            // The cast holds because getItemViewType returns this type only for PlayerRecordMonth
            // items.
            PlayerRecordMonth record = (PlayerRecordMonth) getValueAt(position);

            // A month value of "13" marks the whole-season total row: it loses its side padding,
            // shows the season-total header, and hides the month cell.
            if (record.getMonth().equals("13")) {
                viewHolder.recordContainer.setPadding(0, 0, 0, 0);
                viewHolder.headerContainer.setVisibility(View.VISIBLE);
                viewHolder.subTitle.setText(R.string.total_season);
                viewHolder.month.setVisibility(View.GONE);

            } else {
                // Monthly rows are inset by 10dp on each side; this also overwrites the zero
                // padding a recycled total-row holder may still carry.
                viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), 0);

                // Position 1 is taken as the first monthly row, right after the season total at 0,
                // so it opens the monthly section header with a 4dp top margin.
                if (position == 1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.headerContainer.getLayoutParams();
                    params.topMargin = Utils.dpToPx(mContext, 4f);

                    viewHolder.headerContainer.setVisibility(View.VISIBLE);
                    viewHolder.subTitle.setText(R.string.total_month);
                } else if (getSectionPosition() - 1 == position) {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                    viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), Utils.dpToPx(mContext, 7f));
                } else {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                }

                // Visibility is restored because a recycled holder may have hidden it for a total
                // row; a month value of "5" is shown as "5월".
                viewHolder.month.setVisibility(View.VISIBLE);
                viewHolder.month.setText(record.getMonth() + "월");
            }

            // The eleven pitcher values fill record_1..record_11 in this fixed order, which must
            // match the column order of the pitcher season layout.
            viewHolder.record1.setText(record.getEra());
            viewHolder.record2.setText(record.getWin());
            viewHolder.record3.setText(record.getLose());
            viewHolder.record4.setText(record.getSave());
            viewHolder.record5.setText(record.getHold());
            viewHolder.record6.setText(record.getInning());
            viewHolder.record7.setText(record.getH());
            viewHolder.record8.setText(record.getHr());
            viewHolder.record9.setText(record.getBb());
            viewHolder.record10.setText(record.getSo());
            viewHolder.record11.setText(record.getR());

        } else if (getItemViewType(position) == TYPE_ITEM_BATTER_SEASON) {
            // Follows the same header and padding rules as the pitcher season branch; only the
            // layout and the column values differ.
            ViewHolderBatterSeason viewHolder = (ViewHolderBatterSeason) holder;

            PlayerRecordMonth record = (PlayerRecordMonth) getValueAt(position);

            // A month value of "13" again marks the season-total row.
            if (record.getMonth().equals("13")) {
                viewHolder.recordContainer.setPadding(0, 0, 0, 0);
                viewHolder.headerContainer.setVisibility(View.VISIBLE);
                viewHolder.subTitle.setText(R.string.total_season);
                viewHolder.month.setVisibility(View.GONE);

            } else {
                viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), 0);

                // The first monthly row opens the monthly header with a 4dp top margin.
                if (position == 1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.headerContainer.getLayoutParams();
                    params.topMargin = Utils.dpToPx(mContext, 4f);

                    viewHolder.headerContainer.setVisibility(View.VISIBLE);
                    viewHolder.subTitle.setText(R.string.total_month);
                } else if (getSectionPosition() - 1 == position) {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                    viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), Utils.dpToPx(mContext, 7f));
                } else {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                }

                viewHolder.month.setVisibility(View.VISIBLE);
                viewHolder.month.setText(record.getMonth() + "월");
            }

            // Twelve batter columns, with the average in record_1 and the remaining values in the
            // layout's column order.
            viewHolder.record1.setText(record.getAvg());
            viewHolder.record2.setText(record.getGames());
            viewHolder.record3.setText(record.getAb());
            viewHolder.record4.setText(record.getR());
            viewHolder.record5.setText(record.getH());
            viewHolder.record6.setText(record.getB2());
            viewHolder.record7.setText(record.getB3());
            viewHolder.record8.setText(record.getHr());
            viewHolder.record9.setText(record.getRbi());
            viewHolder.record10.setText(record.getSb());
            viewHolder.record11.setText(record.getBb());
            viewHolder.record12.setText(record.getSo());


        } else if (getItemViewType(position) == TYPE_ITEM_PITCHER_RECENT) {
            // The cast holds because this type is returned only for PlayerRecordPrevious items
            // while pitcherData is true.
            ViewHolderPitcherRecent viewHolder = (ViewHolderPitcherRecent) holder;

            PlayerRecordPrevious record = (PlayerRecordPrevious) getValueAt(position);

            // Default side padding is set first, so the bottom padding given to the last row does
            // not stay on a recycled holder.
            viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), 0);

            // The first recent-game row, at sectionPosition, shows the recent section header with
            // a 4dp top margin.
            if (getSectionPosition() == position) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.headerContainer.getLayoutParams();
                params.topMargin = Utils.dpToPx(mContext, 4f);

                viewHolder.headerContainer.setVisibility(View.VISIBLE);
            } else {
                // The final list item gets 7dp bottom padding, so the recent rows are assumed to
                // run to the end of the list.
                if (position == getItemCount() - 1) {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                    viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), Utils.dpToPx(mContext, 7f));

                } else {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                }
            }

            // Converts the stored eight-digit year-month-day string into the Korean year, month
            // and day form; both formatters are created on each bind.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREAN);
            Date date;

            try {
                // A null date, or a string that fails to parse, leaves the date view unchanged, so
                // it can still show the text from the holder's previous row.
                if (record.getGame_date() != null) {
                    date = format1.parse(record.getGame_date());
                    viewHolder.date.setText(format2.format(date));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The opponent name plus eight pitching values fill record_1..record_8 in the layout's
            // column order.
            viewHolder.teamName.setText(record.getMatchteamname());
            viewHolder.record1.setText(record.getIp());
            viewHolder.record2.setText(record.getNp());
            viewHolder.record3.setText(record.getHr());
            viewHolder.record4.setText(record.getHbp());
            viewHolder.record5.setText(record.getSo());
            viewHolder.record6.setText(record.getR());
            viewHolder.record7.setText(record.getEr());
            viewHolder.record8.setText(record.getEra());


        } else if (getItemViewType(position) == TYPE_ITEM_BATTER_RECENT) {
            // Mirrors the pitcher recent branch for header, padding and date handling; only the
            // columns differ.
            ViewHolderBatterRecent viewHolder = (ViewHolderBatterRecent) holder;

            PlayerRecordPrevious record = (PlayerRecordPrevious) getValueAt(position);

            viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), 0);

            // The header appears only on the row at sectionPosition.
            if (getSectionPosition() == position) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.headerContainer.getLayoutParams();
                params.topMargin = Utils.dpToPx(mContext, 4f);

                viewHolder.headerContainer.setVisibility(View.VISIBLE);
            } else {
                // The last item in the whole list closes the block with 7dp bottom padding.
                if (position == getItemCount() - 1) {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                    viewHolder.recordContainer.setPadding(Utils.dpToPx(mContext, 10f), 0, Utils.dpToPx(mContext, 10f), Utils.dpToPx(mContext, 7f));

                } else {
                    viewHolder.headerContainer.setVisibility(View.GONE);
                }
            }

            // Same per-bind formatters turning the compact date string into the Korean date form.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREAN);
            Date date;

            try {
                // Null or unparsable dates skip the update; a parse error only prints its stack
                // trace.
                if (record.getGame_date() != null) {
                    date = format1.parse(record.getGame_date());
                    viewHolder.date.setText(format2.format(date));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Twelve batter columns; unlike the season layout, the average is placed last here, in
            // record_12.
            viewHolder.teamName.setText(record.getMatchteamname());
            viewHolder.record1.setText(record.getBo());
            viewHolder.record2.setText(record.getAb());
            viewHolder.record3.setText(record.getR());
            viewHolder.record4.setText(record.getH());
            viewHolder.record5.setText(record.getB2());
            viewHolder.record6.setText(record.getB3());
            viewHolder.record7.setText(record.getHr());
            viewHolder.record8.setText(record.getRbi());
            viewHolder.record9.setText(record.getSb());
            viewHolder.record10.setText(record.getBb());
            viewHolder.record11.setText(record.getSo());
            viewHolder.record12.setText(record.getAvg());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getValueAt(position) instanceof String) {
            return TYPE_ITEM_PROFILE;
        } else if (getValueAt(position) instanceof PlayerRecordMonth && isPitcherData()) { // 투수 시즌 기록
            return TYPE_ITEM_PITCHER_SEASON;
        } else if (getValueAt(position) instanceof PlayerRecordPrevious && isPitcherData()) { // 투수 최근 기록
            return TYPE_ITEM_PITCHER_RECENT;
        } else if (getValueAt(position) instanceof PlayerRecordMonth && !isPitcherData()) { // 타자 시즌 기록
            return TYPE_ITEM_BATTER_SEASON;
        } else if (getValueAt(position) instanceof PlayerRecordPrevious && !isPitcherData()) { // 타자 최근 기록
            return TYPE_ITEM_BATTER_RECENT;
        }

        return TYPE_ITEM_PROFILE;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holder for profile rows; its three views are looked up once at creation and reused each time
     * the holder is bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout headerContainer;
        public final TextView profileTitle;
        public final TextView profileText;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
            profileTitle = (TextView) view.findViewById(R.id.profile_title);
            profileText = (TextView) view.findViewById(R.id.profile_text);
        }
    }

    /**
     * Holder for pitcher season rows: a header with subtitle, a padded record container, the month
     * cell and eleven value cells.
     */
    public class ViewHolderPitcherSeason extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout headerContainer;
        public final TextView subTitle;
        public final LinearLayout recordContainer;
        public final TextView month;
        public final TextView record1;
        public final TextView record2;
        public final TextView record3;
        public final TextView record4;
        public final TextView record5;
        public final TextView record6;
        public final TextView record7;
        public final TextView record8;
        public final TextView record9;
        public final TextView record10;
        public final TextView record11;

        /**
         * The view ids must exist in the pitcher season layout, or the casts and the later setText
         * calls fail.
         */
        public ViewHolderPitcherSeason(View view) {
            super(view);
            mView = view;
            headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
            subTitle = (TextView) view.findViewById(R.id.sub_title);
            recordContainer = (LinearLayout) view.findViewById(R.id.record_container);
            month = (TextView) view.findViewById(R.id.month);
            record1 = (TextView) view.findViewById(R.id.record_1);
            record2 = (TextView) view.findViewById(R.id.record_2);
            record3 = (TextView) view.findViewById(R.id.record_3);
            record4 = (TextView) view.findViewById(R.id.record_4);
            record5 = (TextView) view.findViewById(R.id.record_5);
            record6 = (TextView) view.findViewById(R.id.record_6);
            record7 = (TextView) view.findViewById(R.id.record_7);
            record8 = (TextView) view.findViewById(R.id.record_8);
            record9 = (TextView) view.findViewById(R.id.record_9);
            record10 = (TextView) view.findViewById(R.id.record_10);
            record11 = (TextView) view.findViewById(R.id.record_11);
        }
    }

    /**
     * Holder for pitcher recent rows: header, record container, date, opponent name and eight
     * value cells.
     */
    public class ViewHolderPitcherRecent extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout headerContainer;
        public final LinearLayout recordContainer;
        public final TextView date;
        public final TextView teamName;
        public final TextView record1;
        public final TextView record2;
        public final TextView record3;
        public final TextView record4;
        public final TextView record5;
        public final TextView record6;
        public final TextView record7;
        public final TextView record8;

        public ViewHolderPitcherRecent(View view) {
            super(view);
            mView = view;
            headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
            recordContainer = (LinearLayout) view.findViewById(R.id.record_container);
            date = (TextView) view.findViewById(R.id.date);
            teamName = (TextView) view.findViewById(R.id.team_name);
            record1 = (TextView) view.findViewById(R.id.record_1);
            record2 = (TextView) view.findViewById(R.id.record_2);
            record3 = (TextView) view.findViewById(R.id.record_3);
            record4 = (TextView) view.findViewById(R.id.record_4);
            record5 = (TextView) view.findViewById(R.id.record_5);
            record6 = (TextView) view.findViewById(R.id.record_6);
            record7 = (TextView) view.findViewById(R.id.record_7);
            record8 = (TextView) view.findViewById(R.id.record_8);
        }
    }


    /**
     * Holder for batter season rows, with the same structure as the pitcher season holder but
     * twelve value cells.
     */
    public class ViewHolderBatterSeason extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout headerContainer;
        public final TextView subTitle;
        public final LinearLayout recordContainer;
        public final TextView month;
        public final TextView record1;
        public final TextView record2;
        public final TextView record3;
        public final TextView record4;
        public final TextView record5;
        public final TextView record6;
        public final TextView record7;
        public final TextView record8;
        public final TextView record9;
        public final TextView record10;
        public final TextView record11;
        public final TextView record12;

        public ViewHolderBatterSeason(View view) {
            super(view);
            mView = view;
            headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
            subTitle = (TextView) view.findViewById(R.id.sub_title);
            recordContainer = (LinearLayout) view.findViewById(R.id.record_container);
            month = (TextView) view.findViewById(R.id.month);
            record1 = (TextView) view.findViewById(R.id.record_1);
            record2 = (TextView) view.findViewById(R.id.record_2);
            record3 = (TextView) view.findViewById(R.id.record_3);
            record4 = (TextView) view.findViewById(R.id.record_4);
            record5 = (TextView) view.findViewById(R.id.record_5);
            record6 = (TextView) view.findViewById(R.id.record_6);
            record7 = (TextView) view.findViewById(R.id.record_7);
            record8 = (TextView) view.findViewById(R.id.record_8);
            record9 = (TextView) view.findViewById(R.id.record_9);
            record10 = (TextView) view.findViewById(R.id.record_10);
            record11 = (TextView) view.findViewById(R.id.record_11);
            record12 = (TextView) view.findViewById(R.id.record_12);
        }
    }

    /**
     * Holder for batter recent rows: header, record container, date, opponent name and twelve
     * value cells.
     */
    public class ViewHolderBatterRecent extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout headerContainer;
        public final LinearLayout recordContainer;
        public final TextView date;
        public final TextView teamName;
        public final TextView record1;
        public final TextView record2;
        public final TextView record3;
        public final TextView record4;
        public final TextView record5;
        public final TextView record6;
        public final TextView record7;
        public final TextView record8;
        public final TextView record9;
        public final TextView record10;
        public final TextView record11;
        public final TextView record12;

        /**
         * Looks up every child once by id, so each later bind only sets text, visibility and
         * padding.
         */
        public ViewHolderBatterRecent(View view) {
            super(view);
            mView = view;
            headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
            recordContainer = (LinearLayout) view.findViewById(R.id.record_container);
            date = (TextView) view.findViewById(R.id.date);
            teamName = (TextView) view.findViewById(R.id.team_name);
            record1 = (TextView) view.findViewById(R.id.record_1);
            record2 = (TextView) view.findViewById(R.id.record_2);
            record3 = (TextView) view.findViewById(R.id.record_3);
            record4 = (TextView) view.findViewById(R.id.record_4);
            record5 = (TextView) view.findViewById(R.id.record_5);
            record6 = (TextView) view.findViewById(R.id.record_6);
            record7 = (TextView) view.findViewById(R.id.record_7);
            record8 = (TextView) view.findViewById(R.id.record_8);
            record9 = (TextView) view.findViewById(R.id.record_9);
            record10 = (TextView) view.findViewById(R.id.record_10);
            record11 = (TextView) view.findViewById(R.id.record_11);
            record12 = (TextView) view.findViewById(R.id.record_12);
        }
    }
}
