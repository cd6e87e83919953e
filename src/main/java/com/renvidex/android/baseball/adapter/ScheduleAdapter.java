/*
 * Feeds a RecyclerView with monthly game rows, and through the sticky-header decoration interface
 * it also supplies date headers drawn above groups of rows. Callers fill two parallel lists in
 * step: addItem appends a MonthGame and addHeaderPostion appends that row's group id, so index i
 * of each list describes the same row. getHeaderId reads the group id back, and rows that share an
 * id share one header, whose text comes from the game_date of the row the decoration asks about.
 * Binding a row loads both team logos, chooses what the score fields show from the game state, and
 * shades the bottom divider by whether the next row is in the same group. Taps are forwarded to
 * the optional OnClickedListener.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.MonthGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GAME_SCHEDULE_ITEM = 1;
    public static final int TYPE_GAME_EMPTY_ITEM = 2;

    /**
     * Holds rows as plain Objects, but both bind methods cast each entry to MonthGame, so any
     * other type added here fails with ClassCastException when it is bound.
     */
    private List<Object> mValues = new ArrayList<>();
    private Context mContext;

    private ScheduleAdapter.OnClickedListener mOnClickedListener;
    /**
     * Stores one group id per row, indexed by row position rather than by header; it needs at
     * least as many entries as mValues, or getHeaderId throws IndexOutOfBoundsException.
     */
    private List<Integer> mHeaderPostion = new ArrayList<>();
    public interface OnClickedListener {
        /**
         * This adapter passes viewPosition as null, and position is the row index captured when
         * the row was bound.
         */
        void onClicked(MonthGame item, PointF viewPosition, int position);
    }

    public void setOnClickedListener(ScheduleAdapter.OnClickedListener onClickedListener){
        this.mOnClickedListener = onClickedListener;
    }

    public ScheduleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Call once per addItem and in the same order, so the value lands at the same index as its
     * row; equal values mark rows of one date group.
     */
    public void addHeaderPostion(int position){
        mHeaderPostion.add(position);
    }

    @Override
    public long getHeaderId(int position){
        // Returns the group id stored for this row, so with ids [0, 0, 1] rows 0 and 1 share one
        // header and row 2 gets its own.
        return mHeaderPostion.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_header_list_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, final int position) {

        HeaderHolder holder = (HeaderHolder)viewholder;

        // The header text is read from the row at this position, so every row in a group should
        // carry the same game date.
        MonthGame item = (MonthGame)getValueAt(position);

        // The input pattern must match game_date exactly; the two output patterns give the full
        // date with Korean year, month and day suffixes, and the short weekday name followed by
        // the Korean word for day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREAN);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E요일", Locale.KOREAN);

        try {
            Date date1 = sdf.parse(item.getGame_date());

            holder.date.setText(dateFormat.format(date1));
            holder.dateType.setText(dateFormat2.format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.date.setText("check format");
            holder.dateType.setText("check format");
        }
    }

    public Object getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Appends without notifying the RecyclerView; callers must also add the matching header id and
     * then call a notify method.
     */
    public void addItem(Object obj){
        mValues.add(obj);
    }

    public void clearItem(){
        // Clears both lists together, so row indexes and group ids stay aligned for the next fill.
        mHeaderPostion.clear();
        mValues.clear();
    }

    public List<Object> getValues() {
        return mValues;
    }

    /**
     * Replaces only the row list; the header id list is kept, so it must still hold an entry for
     * each new row.
     */
    public void setValues(List<Object> values) {
        mValues = values;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the schedule type, so onCreateViewHolder takes its first branch for
        // each row this adapter binds.
        return TYPE_GAME_SCHEDULE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        View itemView;

        if(viewType == TYPE_GAME_SCHEDULE_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.schedule_list_item, parent, false);
            return new ViewHolderGameSchedule(itemView);
        }else if(viewType == TYPE_GAME_EMPTY_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.schedule_list_empty_item, parent, false);
            return new ViewHolderGameEmpty(itemView);
        } else {
            // Any other view type fails at once with an exception that names the value.
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if(getItemViewType(position) == TYPE_GAME_SCHEDULE_ITEM){
            final ViewHolderGameSchedule holder = (ViewHolderGameSchedule)viewHolder;
            final MonthGame item = (MonthGame) getValueAt(position);

            // Logos come from Utils.getTeamLogoImage, keyed by each team's info seq, and load
            // asynchronously through Picasso into the recycled ImageViews.
            Picasso.with(holder.homeLogo.getContext()).load(Utils.getTeamLogoImage(((MonthGame)getValueAt(position)).getHome_team_info_seq())).into(holder.homeLogo);
            Picasso.with(holder.awayLogo.getContext()).load(Utils.getTeamLogoImage(((MonthGame)getValueAt(position)).getAway_team_info_seq())).into(holder.awayLogo);

            holder.home.setText(item.getHome_team_name());
            holder.away.setText(item.getAway_team_name());
            holder.stadium.setText(item.getHome_area());

            if(item.getState().equals("a")){
                // show the start time (hour / minute) in the score fields
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                SimpleDateFormat sdfhour = new SimpleDateFormat("HH", Locale.KOREAN);
                SimpleDateFormat sdfmin = new SimpleDateFormat("mm", Locale.KOREAN);
                try {
                    Date date1 = sdf.parse(item.getGame_date());
                    // With a game_date time of 18:30:00, homeScore shows 30 and awayScore shows
                    // 18.
                    holder.homeScore.setText(sdfmin.format(date1.getTime()));
                    holder.awayScore.setText(sdfhour.format(date1.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The text is set to black here because a recycled holder may still carry a win,
                // lose or draw color from a finished game.
                holder.homeScore.setTextColor(Color.BLACK);
                holder.awayScore.setTextColor(Color.BLACK);

            }else if(item.getState().equals("c")){
                //경기중지...
                holder.homeScore.setText("-");
                holder.awayScore.setText("-");

                holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
                holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            }else{

                //경기 승, 패 적용
                holder.homeScore.setText(String.valueOf(item.getHome_score()));
                holder.awayScore.setText(String.valueOf(item.getAway_score()));

                // Scores are compared as numbers: 5 to 3 gives home the win color and away the
                // lose color, while 2 to 2 gives both the draw color.
                if(item.getHome_score() > item.getAway_score()){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
                }else if(item.getHome_score() < item.getAway_score()){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
                }else{
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
                }
            }

            Utils.setGameState(holder.gameState, item.getState(), null, false, "");

            // lighter divider between games under the same header
            if(getItemCount() > position + 1 && getHeaderId(position) == getHeaderId(position+1)){
                // Reached only when a next row exists and has this row's header id; the size check
                // runs first, so the last row never asks for a header id past the end.
                holder.line.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
            }else{
                // The last row of each group gets the darker line: with ids [0, 0, 1], row 0 is
                // light, while row 1 and row 2 are dark.
                holder.line.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != mOnClickedListener){
                        // position is the value captured at bind time.
                        mOnClickedListener.onClicked(item, null, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the views of schedule_list_item once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    public class ViewHolderGameSchedule extends RecyclerView.ViewHolder {
        public View mView;

        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final TextView homeScore;
        public final TextView awayScore;
        public final TextView stadium;
        public final TextView home;
        public final TextView gameState;
        public final TextView away;
        public final View line;

        public ViewHolderGameSchedule(View view) {
            super(view);
            mView = view;
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            homeScore = (TextView) view.findViewById(R.id.home_score);
            awayScore = (TextView) view.findViewById(R.id.away_score);
            stadium = (TextView) view.findViewById(R.id.stadium);
            home = (TextView) view.findViewById(R.id.home);
            gameState = (TextView) view.findViewById(R.id.game_state);
            away = (TextView) view.findViewById(R.id.away);
            line = view.findViewById(R.id.line);
        }
    }

    public class ViewHolderGameEmpty extends RecyclerView.ViewHolder {
        public View mView;


        public ViewHolderGameEmpty(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Holds the two header TextViews, which onBindHeaderViewHolder fills with the formatted date
     * and the weekday.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView date, dateType;

        public HeaderHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            dateType = (TextView) view.findViewById(R.id.date_type);
        }
    }
}
