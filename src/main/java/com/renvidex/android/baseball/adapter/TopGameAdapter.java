/*
 * Binds TopGame entries to compact score rows showing two team logos, a state and inning label,
 * and the two scores. Scores arrive as strings. For any state other than "a" they are shown as
 * given and parsed to ints, with null or empty counting as 0, so the leading side gets the win
 * color in bold and the other side the lose color, or both get the draw color on a tie. State "a"
 * blanks both scores. Each bind first resets colors, and outside state "a" also typefaces, because
 * holders are recycled.
 */
package com.renvidex.android.baseball.adapter;

import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.TopGame;

import java.util.ArrayList;
import java.util.List;

public class TopGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * addAllItem appends and notifies, but clearItem empties the list without notifying, so
     * callers must refresh after clearing.
     */
    private List<TopGame> mGameDatas = new ArrayList<>();
    private TopGameAdapter.OnClickedListener mOnClickedListener;


    public interface OnClickedListener {
        /**
         * This adapter passes viewPosition as null; viewHolder is the holder of the tapped row.
         */
        void onListClicked(TopGame item, RecyclerView.ViewHolder viewHolder , PointF viewPosition, int position);
    }

    public void setOnClickedListener(TopGameAdapter.OnClickedListener onClickedListener){
        this.mOnClickedListener = onClickedListener;
    }

    public TopGame getValueAt(int position) {
        return mGameDatas.get(position);
    }

    /**
     * The parameter shadows the field, so this.mGameDatas is the adapter's list and the argument
     * is the batch being appended.
     */
    public void addAllItem(List<TopGame> mGameDatas){
        this.mGameDatas.addAll(mGameDatas);
        notifyDataSetChanged();
    }

    public void clearItem(){
        this.mGameDatas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_game_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;

        Picasso.with(holder.homeLogo.getContext()).load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        Picasso.with(holder.awayLogo.getContext()).load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);

        // The label text comes from Utils.setGameStateWhiteBG, given this game's state, inning and
        // home area.
        Utils.setGameStateWhiteBG(holder.gameInning, getValueAt(position).getState(), getValueAt(position).getInning(), true, getValueAt(position).getHome_area());

        // The draw color is the default on every bind, so a recycled row never keeps a win or lose
        // color from another game.
        holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.draw_color, null));
        holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.draw_color, null));

        // State "a" shows no scores at all, and the colors keep the draw default set above.
        if(getValueAt(position).getState().equals("a")){
            holder.awayScore.setText("");
            holder.homeScore.setText("");
        }else{

            holder.awayScore.setText(getValueAt(position).getAway_score());
            holder.homeScore.setText(getValueAt(position).getHome_score());
            // Typefaces go back to NORMAL before one side may be made bold, which clears any bold
            // left from a previous bind.
            holder.awayScore.setTypeface(null, Typeface.NORMAL);
            holder.homeScore.setTypeface(null, Typeface.NORMAL);
            int home_score = 0;
            // Null or empty strings count as 0, and anything else goes through Integer.parseInt,
            // which throws NumberFormatException on non-digits; home "7" against away "" compares
            // as 7 to 0, so home gets the win color in bold.
            if(null != getValueAt(position).getHome_score() && !getValueAt(position).getHome_score().isEmpty()){
                home_score = Integer.parseInt(getValueAt(position).getHome_score());
            }

            int away_score = 0;
            if(null != getValueAt(position).getAway_score() && !getValueAt(position).getAway_score().isEmpty()){
                away_score = Integer.parseInt(getValueAt(position).getAway_score());
            }

            // With state "e" or "c", the higher parsed score gets the win color and bold, and a
            // tie gets the draw color on both sides.
            if(getValueAt(position).getState().equals("e") || getValueAt(position).getState().equals("c")){
                if(home_score > away_score){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.win_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.lose_color, null));
                    holder.homeScore.setTypeface(null, Typeface.BOLD);
                }else if(home_score < away_score){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.lose_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.win_color, null));
                    holder.awayScore.setTypeface(null, Typeface.BOLD);
                }else{
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.draw_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.draw_color, null));
                }
            }else{
                // Any other state applies the same comparison to the scores as they stand.
                if(home_score > away_score){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.win_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.lose_color, null));
                    holder.homeScore.setTypeface(null, Typeface.BOLD);
                }else if(home_score < away_score){
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.lose_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.win_color, null));
                    holder.awayScore.setTypeface(null, Typeface.BOLD);
                }else{
                    holder.homeScore.setTextColor(ResourcesCompat.getColor(holder.homeScore.getContext().getResources(), R.color.draw_color, null));
                    holder.awayScore.setTextColor(ResourcesCompat.getColor(holder.awayScore.getContext().getResources(), R.color.draw_color, null));
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read when clicked, using the holder's current adapter position.
                // Clicks are ignored while that position is unknown or past the end of the list.
                int currentPosition = holder.getAdapterPosition();
                if(null != mOnClickedListener && currentPosition != RecyclerView.NO_POSITION && currentPosition < mGameDatas.size()){
                    mOnClickedListener.onListClicked(getValueAt(currentPosition), holder, null, currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGameDatas.size();
    }

    /**
     * Holds the five views of top_game_list_item, looked up once per inflated row; gameInning maps
     * to the inning id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final TextView homeScore;
        public final TextView gameInning;
        public final TextView awayScore;

        public ViewHolder(View view) {
            super(view);
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            homeScore = (TextView) view.findViewById(R.id.home_score);
            gameInning = (TextView) view.findViewById(R.id.inning);
            awayScore = (TextView) view.findViewById(R.id.away_score);
        }
    }
}
