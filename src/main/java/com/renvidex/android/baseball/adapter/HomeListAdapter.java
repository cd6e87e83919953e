/*
 * Feeds a RecyclerView with one day's baseball games and picks one of seven row layouts from each
 * game's state string and the favorite flag. getItemViewType turns the state ("e", "i", "c" or
 * anything else) and the mode into a type id. onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder asks for the type again and hands the cast holder to one setting*
 * method. That method fills team logos through Glide, scores, pitcher or batter names, live base
 * and out images, and alarm icons. All binders read the one mValues list; row and alarm taps go
 * out through one OnClickedListener, while taps on player panels open PlayerDetailActivity
 * directly.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renvidex.android.baseball.PlayerDetailActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.DayGame;
import com.renvidex.android.baseball.model.DetailGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

/**
 * Every bind reads its DayGame afresh through getValueAt and reads the push Preferences at that
 * moment. A notify call on the adapter is therefore enough to redraw alarm icons after push
 * settings change elsewhere.
 */
public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids only need to be distinct, since onCreateViewHolder and onBindViewHolder
     * compare them with the value getItemViewType returns. PRE, FINAL, ING and CANCEL are the
     * plain-mode types, and favorite mode also returns CANCEL for cancelled games.
     */
    private static final int TYPE_ITEM_PRE = 1; // 예정
    private static final int TYPE_ITEM_FINAL = 2; // 종료
    private static final int TYPE_ITEM_ING = 3; // 진행
    private static final int TYPE_ITEM_CANCEL = 4; // 취소

    /**
     * Favorite-mode types get larger layouts with pitcher or batter panels. There is no favorite
     * cancel id, so a cancelled game keeps the plain row even when favorite is true.
     */
    private static final int TYPE_ITEM_FAVORITE_PRE = 5; // 예정
    private static final int TYPE_ITEM_FAVORITE_ING = 6; // 진행
    private static final int TYPE_ITEM_FAVORITE_FINAL = 7; // 종료

    /**
     * Switches getItemViewType to the favorite type ids and onBindViewHolder to the favorite
     * binders. Changing it changes the type of every row, so set it before filling the list or
     * follow it with notifyDataSetChanged; otherwise a holder built for one type can be cast for
     * another.
     */
    private boolean favorite;
    /**
     * Backing list owned by the adapter; every position argument in this class indexes straight
     * into it.
     */
    private List<DayGame> mValues = new ArrayList<>();
    /**
     * Receiver for row and alarm taps. It stays null until setOnClickedListener is called, and
     * every handler that calls it checks for null first, so earlier taps are simply dropped.
     */
    private OnClickedListener mOnClickedListener;
    /**
     * Glide request manager used for all logos and player photos. Calling into(view) on a recycled
     * view replaces the earlier request for that view, so a fast scroll does not leave an old
     * game's image in place.
     */
    private RequestManager mRequestManager;
    /**
     * Used for colors, strings, Preferences and starting PlayerDetailActivity. The favorite
     * binders pass it to getScreenWidth, which casts it to Activity, so an Activity context is
     * required once favorite mode is on.
     */
    private Context mContext;

    /**
     * Stores only the context and Glide manager. The list starts empty and favorite starts false,
     * so plain layouts are used until setFavorite(true) is called.
     */
    public HomeListAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        mRequestManager = requestManager;
    }

    /**
     * Callbacks for a tap on a whole row and on its alarm icon. Every call made by this adapter
     * passes null for viewPoint and the position captured when the row was bound, not the holder's
     * current adapter position.
     */
    public interface OnClickedListener {
        void onListClicked(DayGame item, RecyclerView.ViewHolder viewHolder, PointF viewPoint, int position);
        void onAlarmClicked(DayGame item, RecyclerView.ViewHolder viewHolder, PointF viewPoint, int position);
    }

    /**
     * Replaces any previous listener. Handlers look the field up at tap time, so rows bound
     * earlier report to the new listener too.
     */
    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Does not notify the RecyclerView. Because every row type depends on this flag, a change must
     * be followed by notifyDataSetChanged before the next layout pass.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mValues. The binders call it many
     * times per bind, and each call reads the list as it is at that moment.
     */
    public DayGame getValueAt(int position) {
        return mValues.get(position);
    }

    /**
     * Appends rather than replaces, so call clearItem first to show a new list. It is the only
     * mutator in this class that notifies the view.
     */
    public void addAllItem(List<DayGame> list) {
        mValues.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts at location and shifts later items. It sends no notification, so the caller must
     * issue a matching notify call before the next layout or the RecyclerView's item count will
     * not match the list.
     */
    public void addItem(int location, DayGame data) {
        mValues.add(location, data);
    }

    /**
     * Appends without notifying, like the indexed overload.
     */
    public void addItem(DayGame data) {
        mValues.add(data);
    }

    /**
     * Empties the list without notifying. When it is followed by addAllItem, that method's
     * notifyDataSetChanged covers both changes.
     */
    public void clearItem() {
        mValues.clear();
    }

    /**
     * Each type id has a fixed layout and holder class, and that class must match the cast done by
     * the binder for the same id. For example, TYPE_ITEM_FAVORITE_ING builds an
     * IngFavoriteViewHolder, which is what settingFavoriteIng expects.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Layouts are inflated with attachToRoot false because RecyclerView attaches item views
        // itself; passing parent still gives the layout params from the parent.
        if (viewType == TYPE_ITEM_ING) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item_ing, parent, false);
            return new IngViewHolder(view);
        } else if (viewType == TYPE_ITEM_FINAL) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item_final, parent, false);
            return new FinalViewHolder(view);
        } else if (viewType == TYPE_ITEM_CANCEL) {
            // Cancelled and scheduled games share home_game_list_item and the plain ViewHolder;
            // only the binder chosen in onBindViewHolder differs.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_ITEM_PRE) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_ITEM_FAVORITE_PRE) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item_favorite_pre, parent, false);
            return new PreFavoriteViewHolder(view);
        } else if (viewType == TYPE_ITEM_FAVORITE_ING) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item_favorite_ing, parent, false);
            return new IngFavoriteViewHolder(view);
        } else if (viewType == TYPE_ITEM_FAVORITE_FINAL) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_game_list_item_favorite_final, parent, false);
            return new FinalFavoriteViewHolder(view);
        } else {
            // Reached only for an id that getItemViewType never returns, so a new type must get
            // its own branch here before it can be used.
            throw new RuntimeException("There is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Recomputes the view type for the position instead of looking at the holder class. Each cast
     * below is valid only while favorite and the item's state are the same as when the holder was
     * created. A change to either without a notify call can route a holder to a binder expecting
     * another class and throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In favorite mode getItemViewType returns only the three favorite ids or
        // TYPE_ITEM_CANCEL, so exactly one of these four branches runs.
        if (isFavorite()) {
            if (getItemViewType(position) == TYPE_ITEM_FAVORITE_PRE) {
                // 즐겨찾는 경기가 예정이 경우
                settingFavoritePre((PreFavoriteViewHolder) holder, position);
            } else if (getItemViewType(position) == TYPE_ITEM_FAVORITE_ING) {
                // 즐겨찾는 경기가 진행중인 경우
                settingFavoriteIng((IngFavoriteViewHolder) holder, position);
            } else if (getItemViewType(position) == TYPE_ITEM_FAVORITE_FINAL) {
                // 즐겨찾는 경기가 종료인 경우
                settingFavoriteFinal((FinalFavoriteViewHolder) holder, position);
            } else if (getItemViewType(position) == TYPE_ITEM_CANCEL) {
                // 즐겨찾는 경기가 취소, 중지, 연기, 서스펜디드 인 경우
                settingFavoriteCancel((ViewHolder) holder, position);
            }
        } else {
            // Plain mode. Any type other than in progress, finished or cancelled, which covers
            // scheduled games and unknown states, falls through to settingDefault.
            if (getItemViewType(position) == TYPE_ITEM_ING) {
                // 진행 중인 경기
                settingIng((IngViewHolder) holder, position);
            } else if (getItemViewType(position) == TYPE_ITEM_FINAL) {
                // 종료된 경기
                settingFinal((FinalViewHolder) holder, position);
            } else if (getItemViewType(position) == TYPE_ITEM_CANCEL) {
                // Plain cancelled rows use the same binder as favorite ones. This works because
                // both modes inflate home_game_list_item into a plain ViewHolder for
                // TYPE_ITEM_CANCEL.
                settingFavoriteCancel((ViewHolder) holder, position);
            } else {
                // 예정인 경기
                settingDefault((ViewHolder) holder, position);
            }
        }
    }

    /**
     * 경기 예정 처리
     * @param holder
     * @param position
     */
    private void settingDefault(final ViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        // A null or empty home area hides the label with GONE, which also frees its space. The
        // else branch matters on recycled holders, where VISIBLE may remain from a previous game.
        if (getValueAt(position).getHome_area() != null && getValueAt(position).getHome_area().length() > 0) {
            holder.gameArea.setText(getValueAt(position).getHome_area());
            holder.gameArea.setVisibility(View.VISIBLE);
        } else {
            holder.gameArea.setVisibility(View.GONE);
        }
        // Team names are set unconditionally. A null name clears the text, so nothing from a
        // previous game survives.
        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        // The raw date string is shown first and then replaced below, either by the parsed HH:mm
        // time or by the failure text.
        holder.gameTime.setText(getValueAt(position).getGame_date());
        // Weather and state badges are drawn by Utils helpers. Every binder here passes false and
        // an empty string as the last two arguments to setGameState.
        Utils.setGameStadiumWeather(holder.gameWeather, getValueAt(position).getWeather());
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");

        // Each starting pitcher falls back to the dash resource when null or empty. Both branches
        // set text, so a recycled row never keeps an old name.
        if (getValueAt(position).getHome_pitcher() != null && getValueAt(position).getHome_pitcher().length() > 0) {
            holder.homePitcher.setText(getValueAt(position).getHome_pitcher());
        } else {
            holder.homePitcher.setText(R.string.dash);
        }
        if (getValueAt(position).getAway_pitcher() != null && getValueAt(position).getAway_pitcher().length() > 0) {
            holder.awayPitcher.setText(getValueAt(position).getAway_pitcher());
        } else {
            holder.awayPitcher.setText(R.string.dash);
        }

        // Locale.US keeps digit parsing and formatting independent of the device language. New
        // formatters are built on each bind, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        Date to = null;
        try {
            // For a game_date whose time part is 18:30:00, parse gives a Date and the row shows
            // 18:30. Text that does not match yyyy-MM-dd HH:mm:ss at its start raises
            // ParseException and is handled in the catch below.
            to = transFormat.parse(getValueAt(position).getGame_date());
            holder.gameTime.setText(timeFormat.format(to.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the time line shows the literal text check format instead of the
            // raw date set earlier.
            holder.gameTime.setText("check format");
        }

        // Finished (e) and cancelled (c) games get no alarm. INVISIBLE rather than GONE keeps the
        // icon's space so the row does not shift. A null state throws NullPointerException here.
        if (getValueAt(position).getState().equals("e") || getValueAt(position).getState().equals("c")) {
            holder.alarmState.setVisibility(View.INVISIBLE);
        } else {
            // The icon reflects one of two settings. If the saved team plays in this game, the
            // team-wide push flag decides it. Otherwise both the per-game flag for this game's seq
            // and the global game push flag must be on; per-game on with global off shows the off
            // icon.
            String mTeamCode = Preferences.getMyTeamSeq(mContext);
            if (mTeamCode.equals(getValueAt(position).getHome_team_info_seq()) || mTeamCode.equals(getValueAt(position).getAway_team_info_seq())) {
                holder.alarmState.setVisibility(View.VISIBLE);

                if (Preferences.getMyTeamPushEnable(mContext)) {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_on);
                } else {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_off);
                }

                // Both alarm branches forward the tap the same way. Nothing here changes
                // Preferences or redraws the icon, so the listener must do both and then notify
                // the adapter.
                holder.alarmState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickedListener != null) {
                            mOnClickedListener.onAlarmClicked(getValueAt(position), holder, null, position);
                        }
                    }
                });
            } else {
                holder.alarmState.setVisibility(View.VISIBLE);

                // Both flags are read on every bind, so a change to either setting shows up once
                // this row is rebound.
                if (Preferences.getPushEnable(mContext, getValueAt(position).getSeq()) && Preferences.getGamePushEnable(mContext)) {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_on);
                } else {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_off);
                }

                holder.alarmState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickedListener != null) {
                            mOnClickedListener.onAlarmClicked(getValueAt(position), holder, null, position);
                        }
                    }
                });
            }
        }

        // The row listener is replaced on every bind, so a recycled holder never reports its
        // previous game. It still passes the position captured here, and getValueAt reads that
        // position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * 경기 종료 처리
     * @param holder
     * @param position
     */
    private void settingFinal(final FinalViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        // Finished rows have no area, weather, time or alarm views, so only names, scores, pitcher
        // lines, state and the MVP line are bound.
        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        // Scores are ints turned into text with String.valueOf, so a 0 shows as 0 and not as a
        // dash.
        holder.homeScore.setText((String.valueOf(getValueAt(position).getHome_score())));
        holder.awayScore.setText(String.valueOf(getValueAt(position).getAway_score()));
        // Both scores are reset to normal weight first because only the winner is made bold below,
        // and a recycled holder may still be bold from its previous game.
        holder.homeScore.setTypeface(null, Typeface.NORMAL);
        holder.awayScore.setTypeface(null, Typeface.NORMAL);

        // Home win: the home score gets the win color and bold, the home line names the winning
        // pitcher with the win icon, and the away line names the losing pitcher with the lose
        // icon. Detail and both pitcher objects must be non-null here; only a null or empty name
        // falls back to a dash with no icon.
        if (getValueAt(position).getHome_score() > getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.homeScore.setTypeface(null, Typeface.BOLD);

            if (getValueAt(position).getDetail().getWin_pitcher().getName() != null && getValueAt(position).getDetail().getWin_pitcher().getName().length() > 0) {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_win, 0, 0, 0);
                holder.homePitcher.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
            } else {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail().getLose_pitcher().getName() != null && getValueAt(position).getDetail().getLose_pitcher().getName().length() > 0) {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_lose, 0, 0, 0);
                holder.awayPitcher.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
            } else {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.awayPitcher.setText("-");
            }
        } else if (getValueAt(position).getHome_score() < getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTypeface(null, Typeface.BOLD);

            if (getValueAt(position).getDetail().getLose_pitcher().getName() != null && getValueAt(position).getDetail().getLose_pitcher().getName().length() > 0) {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_lose, 0, 0, 0);
                holder.homePitcher.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
            } else {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail().getWin_pitcher().getName() != null && getValueAt(position).getDetail().getWin_pitcher().getName().length() > 0) {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_win, 0, 0, 0);
                holder.awayPitcher.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
            } else {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.awayPitcher.setText("-");
            }
        } else {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));

            holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.homePitcher.setText("-");
            holder.awayPitcher.setText("-");
        }

        // State badge for the finished game, drawn by the same Utils helper and arguments as the
        // other binders.
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");

        // MVP선수
        if (getValueAt(position).getLive_comment() != null && getValueAt(position).getLive_comment().length() > 0) {
            // The live comment fills the MVP line. requestFocus and setSelected(true) let a
            // TextView set to marquee ellipsizing scroll text that is too long.
            holder.mvpPlayer.setText(getValueAt(position).getLive_comment());
            holder.mvpPlayer.requestFocus();
            holder.mvpPlayer.setSelected(true);
        } else {
            // Without a comment the line shows a dash. Focus and selection left by an earlier bind
            // are not reset.
            holder.mvpPlayer.setText("-");
        }

        // Same row listener as the other binders, using the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * 경기 진행 처리
     * @param holder
     * @param position
     */
    private void settingIng(final IngViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        if (getValueAt(position).getHome_area() != null && getValueAt(position).getHome_area().length() > 0) {
            holder.gameArea.setText(getValueAt(position).getHome_area());
            holder.gameArea.setVisibility(View.VISIBLE);
        } else {
            holder.gameArea.setVisibility(View.GONE);
        }
        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        // Live scores use the same reset-then-bold order as finished games, for the same recycling
        // reason.
        holder.homeScore.setText((String.valueOf(getValueAt(position).getHome_score())));
        holder.awayScore.setText(String.valueOf(getValueAt(position).getAway_score()));
        holder.homeScore.setTypeface(null, Typeface.NORMAL);
        holder.awayScore.setTypeface(null, Typeface.NORMAL);

        // Unlike finished rows, a tie in progress colors both scores with draw_color.
        if (getValueAt(position).getHome_score() > getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.homeScore.setTypeface(null, Typeface.BOLD);
        } else if (getValueAt(position).getHome_score() < getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTypeface(null, Typeface.BOLD);
        } else {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
        }

        // Builds a three-character base code in first, second, third order, with '1' for occupied
        // and '0' otherwise. A base counts as occupied when its value is non-null and not the
        // string "0". So first "1", second "0" and third "2" give "101", and a missing detail
        // gives "000".
        StringBuilder baseState = new StringBuilder();
        if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getFirst_base() != null && !getValueAt(position).getDetail().getFirst_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }
        if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getSecond_base() != null && !getValueAt(position).getDetail().getSecond_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }
        if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getThird_base() != null && !getValueAt(position).getDetail().getThird_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }

        // The code string is passed to Utils.setBaseState, which draws the base image for
        // holder.baseState.
        Utils.setBaseState(holder.baseState, baseState.toString());
        Utils.setGameStadiumWeather(holder.gameWeather, getValueAt(position).getWeather());
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");
        // The out count is updated only when detail exists. Without detail the out image keeps
        // whatever an earlier bind set on this holder.
        if (getValueAt(position).getDetail() != null) {
            Utils.setOutCount(holder.outCount, getValueAt(position).getDetail().getOuts());
        }

        // The attacking team decides the two name lines: the batting side's line shows the current
        // batter and the fielding side's line shows the current pitcher. Here home bats, so
        // homePitcher gets the batter's name and awayPitcher the pitcher's. A null attack team seq
        // throws NullPointerException.
        if (getValueAt(position).getAttack_team_info_seq().equals(getValueAt(position).getHome_team_info_seq())) {
            holder.homeAttack.setVisibility(View.VISIBLE);
            holder.awayAttack.setVisibility(View.INVISIBLE);

            if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getCurrent_batter_name() != null && getValueAt(position).getDetail().getCurrent_batter_name().length() > 0) {
                holder.homePitcher.setText(getValueAt(position).getDetail().getCurrent_batter_name());
            } else {
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getCurrent_pitcher_name() != null && getValueAt(position).getDetail().getCurrent_pitcher_name().length() > 0) {
                holder.awayPitcher.setText(getValueAt(position).getDetail().getCurrent_pitcher_name());
            } else {
                holder.awayPitcher.setText("-");
            }
        } else if (getValueAt(position).getAttack_team_info_seq().equals(getValueAt(position).getAway_team_info_seq())) {
            holder.homeAttack.setVisibility(View.INVISIBLE);
            holder.awayAttack.setVisibility(View.VISIBLE);

            if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getCurrent_pitcher_name() != null && getValueAt(position).getDetail().getCurrent_pitcher_name().length() > 0) {
                holder.homePitcher.setText(getValueAt(position).getDetail().getCurrent_pitcher_name());
            } else {
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail() != null && getValueAt(position).getDetail().getCurrent_batter_name() != null && getValueAt(position).getDetail().getCurrent_batter_name().length() > 0) {
                holder.awayPitcher.setText(getValueAt(position).getDetail().getCurrent_batter_name());
            } else {
                holder.awayPitcher.setText("-");
            }
        } else {
            // An attack team seq that matches neither team hides both attack markers and puts
            // dashes on both lines.
            holder.homeAttack.setVisibility(View.INVISIBLE);
            holder.awayAttack.setVisibility(View.INVISIBLE);
            holder.homePitcher.setText("-");
            holder.awayPitcher.setText("-");
        }

        // Same row listener as the other binders; live rows have no alarm icon to wire.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * Binds a cancelled game into the plain layout in both modes. The weather helper gets null,
     * the alarm is GONE, and the time line ends as a dash because the later setText replaces the
     * raw date set here.
     */
    private void settingFavoriteCancel(final ViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        // The area label follows the same show-or-GONE rule as the scheduled row.
        if (getValueAt(position).getHome_area() != null && getValueAt(position).getHome_area().length() > 0) {
            holder.gameArea.setText(getValueAt(position).getHome_area());
            holder.gameArea.setVisibility(View.VISIBLE);
        } else {
            holder.gameArea.setVisibility(View.GONE);
        }

        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        holder.gameTime.setText(getValueAt(position).getGame_date());
        // Passing null to the weather helper clears the weather image for cancelled games,
        // whatever weather value the item holds.
        Utils.setGameStadiumWeather(holder.gameWeather, null);
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");

        // Starting pitchers are still listed for cancelled games, with the dash resource as
        // fallback.
        if (getValueAt(position).getHome_pitcher() != null && getValueAt(position).getHome_pitcher().length() > 0) {
            holder.homePitcher.setText(getValueAt(position).getHome_pitcher());
        } else {
            holder.homePitcher.setText(R.string.dash);
        }
        if (getValueAt(position).getAway_pitcher() != null && getValueAt(position).getAway_pitcher().length() > 0) {
            holder.awayPitcher.setText(getValueAt(position).getAway_pitcher());
        } else {
            holder.awayPitcher.setText(R.string.dash);
        }

        // Replaces the raw date set above, so a cancelled row always shows a dash for its time.
        holder.gameTime.setText(R.string.dash);
        // GONE also removes any click listener's effect; the listener from an earlier scheduled
        // bind stays attached to the hidden view.
        holder.alarmState.setVisibility(View.GONE);

        // Row taps still reach onListClicked for cancelled games.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * Extends the finished row with a detail panel for the winning and losing pitchers. The top
     * part repeats settingFinal's score and pitcher-line logic. The panel part then places each
     * pitcher under home or away, sizes the photos from the screen width, and wires panel taps to
     * PlayerDetailActivity.
     */
    private void settingFavoriteFinal(final FinalFavoriteViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        holder.homeScore.setText(String.valueOf(getValueAt(position).getHome_score()));
        holder.awayScore.setText(String.valueOf(getValueAt(position).getAway_score()));
        holder.homeScore.setTypeface(null, Typeface.NORMAL);
        holder.awayScore.setTypeface(null, Typeface.NORMAL);
        // True only when the home side scored more. It is later combined with the win pitcher's
        // team seq to decide which panel shows the winner.
        boolean isWinResult = false;

        if (getValueAt(position).getHome_score() > getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.homeScore.setTypeface(null, Typeface.BOLD);
            isWinResult = true;

            // As in settingFinal, the detail and both pitcher objects must be non-null whenever
            // the scores differ; only the names are checked.
            if (getValueAt(position).getDetail().getWin_pitcher().getName() != null && getValueAt(position).getDetail().getWin_pitcher().getName().length() > 0) {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_win, 0, 0, 0);
                holder.homePitcher.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
            } else {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail().getLose_pitcher().getName() != null && getValueAt(position).getDetail().getLose_pitcher().getName().length() > 0) {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_lose, 0, 0, 0);
                holder.awayPitcher.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
            } else {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.awayPitcher.setText("-");
            }
        } else if (getValueAt(position).getHome_score() < getValueAt(position).getAway_score()) {
            // Away win: the top lines mirror settingFinal, with the losing pitcher on the home
            // line and the winner on the away line.
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTypeface(null, Typeface.BOLD);

            if (getValueAt(position).getDetail().getLose_pitcher().getName() != null && getValueAt(position).getDetail().getLose_pitcher().getName().length() > 0) {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_lose, 0, 0, 0);
                holder.homePitcher.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
            } else {
                holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.homePitcher.setText("-");
            }

            if (getValueAt(position).getDetail().getWin_pitcher().getName() != null && getValueAt(position).getDetail().getWin_pitcher().getName().length() > 0) {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_list_pit_win, 0, 0, 0);
                holder.awayPitcher.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
            } else {
                holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.awayPitcher.setText("-");
            }
        } else {
            // Tie: lose color on both scores, no bold, no icons and dashes on both lines;
            // isWinResult stays false.
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));

            holder.homePitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.awayPitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.homePitcher.setText("-");
            holder.awayPitcher.setText("-");
        }

        // State badge, drawn the same way as in the plain finished row.
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");

        // MVP선수
        if (getValueAt(position).getLive_comment() != null && getValueAt(position).getLive_comment().length() > 0) {
            // MVP line with the same marquee setup as settingFinal.
            holder.mvpPlayer.setText(getValueAt(position).getLive_comment());
            holder.mvpPlayer.requestFocus();
            holder.mvpPlayer.setSelected(true);
        } else {
            holder.mvpPlayer.setText("-");
        }

        // A null winner name hides the whole panel; an empty name still shows it. The detail and
        // win pitcher objects must be non-null even for this check.
        if (getValueAt(position).getDetail().getWin_pitcher().getName() == null) {
            holder.detailView.setVisibility(View.GONE);
        } else {
            holder.detailView.setVisibility(View.VISIBLE);

            // The winner goes under home only when home won and the win pitcher's team seq equals
            // the home seq. Every other case goes to the else branch, which puts the loser under
            // home and the winner under away. That includes an away win, a tie with a named
            // winner, and a home win whose winner carries another team seq.
            if (isWinResult && getValueAt(position).getHome_team_info_seq().equals(getValueAt(position).getDetail().getWin_pitcher().getTeam_info_seq())) {
                holder.homePitcherTitle.setText(R.string.win_pitcher);
                // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
                int width = (getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2;
                // Each photo takes half of the screen width minus a 45dp margin and keeps a
                // 240:317 width-to-height ratio. On a 1080px screen where dpToPx returns 135,
                // width = (1080 - 135) / 2 = 472 and height = 472 * 317 / 240 = 623, both by
                // integer division.
                int height = (width * 317) / 240;
                // The sizes are written into the view's existing layout params. Both panels get
                // the same values, so the two photos always match.
                holder.homePitcherPic.getLayoutParams().width = width;
                holder.homePitcherPic.getLayoutParams().height = height;
                // 선수 이미지 설정
                mRequestManager.load("".equals(getValueAt(position).getDetail().getWin_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getWin_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.homePitcherPic);
                // The small logo under the winner comes from the home seq, which the branch
                // condition has matched to the win pitcher's team.
                mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homePitcherTeamLogo);
                holder.homePitcherNum.setText(getValueAt(position).getDetail().getWin_pitcher().getNumber());
                holder.homePitcherStat.setText(getValueAt(position).getDetail().getWin_pitcher().getP_position());
                holder.homePitcherName.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
                holder.homePitcherEra.setText(getValueAt(position).getDetail().getWin_pitcher().getEra());
                holder.homePitcherPlayCount.setText(getValueAt(position).getDetail().getWin_pitcher().getPlay_cnt());
                // player_record is formatted with the win count and lose count as its two
                // arguments. The same resource formats every W-L line in this adapter.
                holder.homePitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getWin_pitcher().getWin(), getValueAt(position).getDetail().getWin_pitcher().getLose()));
                holder.homePitcherAvgInning.setText(getValueAt(position).getDetail().getWin_pitcher().getIp());
                holder.homePitcherSo.setText(getValueAt(position).getDetail().getWin_pitcher().getSo());
                holder.homePitcherH.setText(getValueAt(position).getDetail().getWin_pitcher().getH());
                holder.homePitcherHr.setText(getValueAt(position).getDetail().getWin_pitcher().getHr());
                holder.homePitcherBb.setText(getValueAt(position).getDetail().getWin_pitcher().getBb());
                // The away panel is titled and filled with the losing pitcher, using the photo
                // size computed for the home panel.
                holder.awayPitcherTitle.setText(R.string.lose_pitcher);
                // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
                holder.awayPitcherPic.getLayoutParams().width = width;
                // The same width and height keep both photos identical in size.
                holder.awayPitcherPic.getLayoutParams().height = height;
                // 선수 이미지 설정
                mRequestManager.load("".equals(getValueAt(position).getDetail().getLose_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getLose_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.awayPitcherPic);
                // The away panel's logo comes from the away seq.
                mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayPitcherTeamLogo);
                holder.awayPitcherNum.setText(getValueAt(position).getDetail().getLose_pitcher().getNumber());
                holder.awayPitcherStat.setText(getValueAt(position).getDetail().getLose_pitcher().getP_position());
                holder.awayPitcherName.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
                holder.awayPitcherEra.setText(getValueAt(position).getDetail().getLose_pitcher().getEra());
                holder.awayPitcherPlayCount.setText(getValueAt(position).getDetail().getLose_pitcher().getPlay_cnt());
                holder.awayPitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getLose_pitcher().getWin(), getValueAt(position).getDetail().getLose_pitcher().getLose()));
                holder.awayPitcherAvgInning.setText(getValueAt(position).getDetail().getLose_pitcher().getIp());
                holder.awayPitcherSo.setText(getValueAt(position).getDetail().getLose_pitcher().getSo());
                holder.awayPitcherH.setText(getValueAt(position).getDetail().getLose_pitcher().getH());
                holder.awayPitcherHr.setText(getValueAt(position).getDetail().getLose_pitcher().getHr());
                holder.awayPitcherBb.setText(getValueAt(position).getDetail().getLose_pitcher().getBb());

                // Panel taps open PlayerDetailActivity directly instead of going through
                // mOnClickedListener. The extras are filled first, and player_seq is then read
                // back as a String; if that gives null the activity is not started. The item is
                // looked up at tap time by the position captured at bind.
                holder.homePitcherContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                        // The title extra carries the pitcher's name to the detail screen.
                        intent.putExtra("title", getValueAt(position).getDetail().getWin_pitcher().getName());
                        intent.putExtra("player_seq", getValueAt(position).getDetail().getWin_pitcher().getPlayer_info_seq());

                        // This check runs after the extras are set because it reads the value back
                        // from the intent.
                        if (intent.getStringExtra("player_seq") == null) return;

                        mContext.startActivity(intent);
                    }
                });

                // The away panel opens the losing pitcher, matching what this branch shows there.
                holder.awayPitcherContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                        intent.putExtra("title", getValueAt(position).getDetail().getLose_pitcher().getName());
                        intent.putExtra("player_seq", getValueAt(position).getDetail().getLose_pitcher().getPlayer_info_seq());

                        if (intent.getStringExtra("player_seq") == null) return;

                        mContext.startActivity(intent);
                    }
                });
            } else {
                // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
                int width = (getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2;
                // Same size rule as the other branch. It is computed again because width and
                // height are local to each branch.
                int height = (width * 317) / 240;
                holder.homePitcherPic.getLayoutParams().width = width;
                holder.homePitcherPic.getLayoutParams().height = height;
                // Else branch: the home panel is titled and filled with the losing pitcher and the
                // away panel with the winner, while the small logos still follow the home and away
                // seqs.
                holder.homePitcherTitle.setText(R.string.lose_pitcher);
                // 선수 이미지 설정
                mRequestManager.load("".equals(getValueAt(position).getDetail().getLose_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getLose_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.homePitcherPic);
                // The logo here uses the home seq even though the branch does not check the losing
                // pitcher's team seq.
                mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homePitcherTeamLogo);
                holder.homePitcherNum.setText(getValueAt(position).getDetail().getLose_pitcher().getNumber());
                holder.homePitcherStat.setText(getValueAt(position).getDetail().getLose_pitcher().getP_position());
                holder.homePitcherName.setText(getValueAt(position).getDetail().getLose_pitcher().getName());
                holder.homePitcherEra.setText(getValueAt(position).getDetail().getLose_pitcher().getEra());
                holder.homePitcherPlayCount.setText(getValueAt(position).getDetail().getLose_pitcher().getPlay_cnt());
                holder.homePitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getLose_pitcher().getWin(), getValueAt(position).getDetail().getLose_pitcher().getLose()));
                holder.homePitcherAvgInning.setText(getValueAt(position).getDetail().getLose_pitcher().getIp());
                holder.homePitcherSo.setText(getValueAt(position).getDetail().getLose_pitcher().getSo());
                holder.homePitcherH.setText(getValueAt(position).getDetail().getLose_pitcher().getH());
                holder.homePitcherHr.setText(getValueAt(position).getDetail().getLose_pitcher().getHr());
                holder.homePitcherBb.setText(getValueAt(position).getDetail().getLose_pitcher().getBb());
                // The away panel is titled win_pitcher and filled from the win pitcher object.
                holder.awayPitcherTitle.setText(R.string.win_pitcher);
                // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
                holder.awayPitcherPic.getLayoutParams().width = width;
                holder.awayPitcherPic.getLayoutParams().height = height;
                // 선수 이미지 설정
                mRequestManager.load("".equals(getValueAt(position).getDetail().getWin_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getWin_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.awayPitcherPic);
                mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayPitcherTeamLogo);
                holder.awayPitcherNum.setText(getValueAt(position).getDetail().getWin_pitcher().getNumber());
                holder.awayPitcherStat.setText(getValueAt(position).getDetail().getWin_pitcher().getP_position());
                holder.awayPitcherName.setText(getValueAt(position).getDetail().getWin_pitcher().getName());
                holder.awayPitcherEra.setText(getValueAt(position).getDetail().getWin_pitcher().getEra());
                holder.awayPitcherPlayCount.setText(getValueAt(position).getDetail().getWin_pitcher().getPlay_cnt());
                holder.awayPitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getWin_pitcher().getWin(), getValueAt(position).getDetail().getWin_pitcher().getLose()));
                holder.awayPitcherAvgInning.setText(getValueAt(position).getDetail().getWin_pitcher().getIp());
                holder.awayPitcherSo.setText(getValueAt(position).getDetail().getWin_pitcher().getSo());
                holder.awayPitcherH.setText(getValueAt(position).getDetail().getWin_pitcher().getH());
                holder.awayPitcherHr.setText(getValueAt(position).getDetail().getWin_pitcher().getHr());
                holder.awayPitcherBb.setText(getValueAt(position).getDetail().getWin_pitcher().getBb());
                // The home panel tap opens the losing pitcher, matching the panel contents in this
                // branch.
                holder.homePitcherContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                        intent.putExtra("title", getValueAt(position).getDetail().getLose_pitcher().getName());
                        intent.putExtra("player_seq", getValueAt(position).getDetail().getLose_pitcher().getPlayer_info_seq());

                        // Same null guard on player_seq as the other panels.
                        if (intent.getStringExtra("player_seq") == null) return;

                        mContext.startActivity(intent);
                    }
                });

                // The away panel tap opens the winning pitcher.
                holder.awayPitcherContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                        intent.putExtra("title", getValueAt(position).getDetail().getWin_pitcher().getName());
                        intent.putExtra("player_seq", getValueAt(position).getDetail().getWin_pitcher().getPlayer_info_seq());

                        if (intent.getStringExtra("player_seq") == null) return;

                        mContext.startActivity(intent);
                    }
                });
            }
        }

        // The row listener is set whether or not the panel is visible.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * Binds an in-progress favorite row. The top part repeats settingIng's score, base, out and
     * attack logic through a local detail reference. It then fills a batter panel and a pitcher
     * panel with live stats and wires taps on them to PlayerDetailActivity.
     */
    private void settingFavoriteIng(IngFavoriteViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        // The area label follows the same show-or-GONE rule as the other rows.
        if (getValueAt(position).getHome_area() != null && getValueAt(position).getHome_area().length() > 0) {
            holder.gameArea.setText(getValueAt(position).getHome_area());
            holder.gameArea.setVisibility(View.VISIBLE);
        } else {
            holder.gameArea.setVisibility(View.GONE);
        }

        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        // Scores and colors follow settingIng, including draw_color for a tie in progress.
        holder.homeScore.setText((String.valueOf(getValueAt(position).getHome_score())));
        holder.awayScore.setText(String.valueOf(getValueAt(position).getAway_score()));
        holder.homeScore.setTypeface(null, Typeface.NORMAL);
        holder.awayScore.setTypeface(null, Typeface.NORMAL);

        if (getValueAt(position).getHome_score() > getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.homeScore.setTypeface(null, Typeface.BOLD);
        } else if (getValueAt(position).getHome_score() < getValueAt(position).getAway_score()) {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            holder.awayScore.setTypeface(null, Typeface.BOLD);
        } else {
            holder.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
            holder.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
        }

        // Detail is read once so the null checks below test one reference. A null detail gives
        // bases "000", no out update, dashes on both name lines and no panel listeners.
        DetailGame detailGame = getValueAt(position).getDetail();
        StringBuilder baseState = new StringBuilder();
        // Same base code as settingIng: non-null and not "0" means occupied, so values "1", "0",
        // "1" give "101".
        if (detailGame != null && detailGame.getFirst_base() != null && !detailGame.getFirst_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }
        if (detailGame != null && detailGame.getSecond_base() != null && !detailGame.getSecond_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }
        if (detailGame != null && detailGame.getThird_base() != null && !detailGame.getThird_base().equals("0")) {
            baseState.append("1");
        } else {
            baseState.append("0");
        }

        // Base, weather and state are drawn through the same Utils helpers as the plain live row.
        Utils.setBaseState(holder.baseState, baseState.toString());
        Utils.setGameStadiumWeather(holder.gameWeather, getValueAt(position).getWeather());
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");
        if (detailGame != null) {
            // Guarded by the detailGame null check, so without detail the out image keeps its
            // earlier state.
            Utils.setOutCount(holder.outCount, getValueAt(position).getDetail().getOuts());
        }

        // Same attack rule as settingIng: the batting side's line names the batter and the
        // fielding side's line names the pitcher.
        if (getValueAt(position).getAttack_team_info_seq().equals(getValueAt(position).getHome_team_info_seq())) {
            holder.homeAttack.setVisibility(View.VISIBLE);
            holder.awayAttack.setVisibility(View.INVISIBLE);

            if (detailGame != null && detailGame.getCurrent_batter_name() != null && detailGame.getCurrent_batter_name().length() > 0) {
                holder.homePitcher.setText(detailGame.getCurrent_batter_name());
            } else {
                holder.homePitcher.setText("-");
            }

            if (detailGame != null && detailGame.getCurrent_pitcher_name() != null && detailGame.getCurrent_pitcher_name().length() > 0) {
                holder.awayPitcher.setText(detailGame.getCurrent_pitcher_name());
            } else {
                holder.awayPitcher.setText("-");
            }
        } else if (getValueAt(position).getAttack_team_info_seq().equals(getValueAt(position).getAway_team_info_seq())) {
            // Away bats: the home line names the current pitcher and the away line the batter.
            holder.homeAttack.setVisibility(View.INVISIBLE);
            holder.awayAttack.setVisibility(View.VISIBLE);

            if (detailGame != null && detailGame.getCurrent_pitcher_name() != null && detailGame.getCurrent_pitcher_name().length() > 0) {
                holder.homePitcher.setText(detailGame.getCurrent_pitcher_name());
            } else {
                holder.homePitcher.setText("-");
            }

            if (detailGame != null && detailGame.getCurrent_batter_name() != null && detailGame.getCurrent_batter_name().length() > 0) {
                holder.awayPitcher.setText(detailGame.getCurrent_batter_name());
            } else {
                holder.awayPitcher.setText("-");
            }
        } else {
            // An attack seq matching neither team hides both markers and dashes both lines.
            holder.homeAttack.setVisibility(View.INVISIBLE);
            holder.awayAttack.setVisibility(View.INVISIBLE);
            holder.homePitcher.setText("-");
            holder.awayPitcher.setText("-");
        }

        // The batter logo uses the batting team and the pitcher logo uses the fielding team.
        boolean awayBatting = getValueAt(position).getAttack_team_info_seq().equals(getValueAt(position).getAway_team_info_seq());
        // When the attack seq matches neither team, awayBatting is false, so the batter logo shows
        // home and the pitcher logo shows away.
        mRequestManager.load(Utils.getTeamLogoImage(awayBatting ? getValueAt(position).getAway_team_info_seq() : getValueAt(position).getHome_team_info_seq())).into(holder.batterTeamLogo);
        mRequestManager.load(Utils.getTeamLogoImage(awayBatting ? getValueAt(position).getHome_team_info_seq() : getValueAt(position).getAway_team_info_seq())).into(holder.pitcherTeamLogo);

        // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
        int width = (getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2;
        // Same 240:317 photo ratio as the other favorite rows; with width 472, height = 472 * 317
        // / 240 = 623.
        int height = (width * 317) / 240;
        // The batter and pitcher photos get identical sizes, so the two panels line up.
        holder.batterPic.getLayoutParams().width = width;
        holder.batterPic.getLayoutParams().height = height;
        holder.pitcherPic.getLayoutParams().width = width;
        holder.pitcherPic.getLayoutParams().height = height;

        // With no detail, the batter and pitcher panels are left from whatever was bound before,
        // and their click listeners are cleared.
        if (detailGame != null) {
            // A null batting order still formats batter_bo, with a dash as the argument, so the
            // label keeps its surrounding text.
            if (detailGame.getBatter_bo() == null) {
                holder.batterBo.setText(mContext.getResources().getString(R.string.batter_bo, "-"));
            } else {
                holder.batterBo.setText(mContext.getResources().getString(R.string.batter_bo, detailGame.getBatter_bo()));
            }
            // Number, average and name are set directly; a null value clears the text.
            holder.batterNum.setText(detailGame.getCurrent_batter_c_number());
            holder.batterStat.setText(detailGame.getBatter_avg());
            holder.batterName.setText(detailGame.getCurrent_batter_name());
            if (detailGame != null) {
                try {
                    if (detailGame.getBatter_history() != null) {
                        // The history keeps everything before the last "|" and turns the remaining
                        // separators into "/". "1B|K|HR|" becomes "1B/K/HR" and "1B|K" becomes
                        // "1B". A null history leaves the view's earlier text.
                        holder.batterHistory.setText(detailGame.getBatter_history().substring(0, detailGame.getBatter_history().lastIndexOf("|")).replace("|", "/"));
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    // With no "|" at all, lastIndexOf gives -1 and substring throws; the exception
                    // is only logged, and the view keeps its earlier text.
                    e.printStackTrace();
                }
            }
            // Both photos turn an empty path into null and show icn_list_noimg on failure, as in
            // the other favorite rows.
            mRequestManager.load("".equals(detailGame.getCurrent_batter_img_s()) ? null : detailGame.getCurrent_batter_img_s()).error(R.drawable.icn_list_noimg).into(holder.batterPic);
            mRequestManager.load("".equals(detailGame.getCurrent_pitcher_img_s()) ? null : detailGame.getCurrent_pitcher_img_s()).error(R.drawable.icn_list_noimg).into(holder.pitcherPic);
            // Batter stat lines are copied straight from detail with no fallback text.
            holder.batterAb.setText(detailGame.getBatter_ab());
            holder.batterH.setText(detailGame.getBatter_h());
            holder.batterRbi.setText(detailGame.getBatter_rbi());
            holder.batterHr.setText(detailGame.getBatter_hr());
            // The pitcher panel is filled from the current pitcher fields of detail.
            holder.pitcherNum.setText(detailGame.getCurrent_pitcher_c_number());
            holder.pitcherStat.setText(detailGame.getPitcher_era());
            holder.pitcherName.setText(detailGame.getCurrent_pitcher_name());
            holder.pitcherInning.setText(detailGame.getPitcher_ip());
            holder.pitcherNp.setText(detailGame.getPitcher_np());
            holder.pitcherSo.setText(detailGame.getPitcher_so());
            holder.pitcherH.setText(detailGame.getPitcher_h());
            holder.pitcherHbp.setText(detailGame.getPitcher_hbp());
            holder.pitcherHr.setText(detailGame.getPitcher_hr());
            // TextView에 setSelected(true)를 해야 타이틀이 흐름
            holder.batterHistory.setSelected(true);

            // The batter panel tap opens PlayerDetailActivity with the batter's name and seq, read
            // again from the item at tap time.
            holder.batterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                    intent.putExtra("title", getValueAt(position).getDetail().getCurrent_batter_name());
                    intent.putExtra("player_seq", getValueAt(position).getDetail().getCurrent_batter_info_seq());

                    mContext.startActivity(intent);
                }
            });

            // The pitcher panel tap works the same way with the current pitcher's name and seq.
            holder.pitcherContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                    intent.putExtra("title", getValueAt(position).getDetail().getCurrent_pitcher_name());
                    intent.putExtra("player_seq", getValueAt(position).getDetail().getCurrent_pitcher_info_seq());

                    mContext.startActivity(intent);
                }
            });

        } else {
            // Clearing both listeners stops a recycled holder from opening a player from its
            // previous game when this game has no detail.
            holder.batterContainer.setOnClickListener(null);
            holder.pitcherContainer.setOnClickListener(null);
        }

        // The row tap still reaches onListClicked with the captured position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * Binds a scheduled favorite row. It covers the plain scheduled fields and HH:mm time, panels
     * for both starting pitchers, each starter's record against the opponent, the alarm icon, and
     * panel taps to PlayerDetailActivity. Detail and both starter objects are used without null
     * checks, so they must be non-null for this type.
     */
    private void settingFavoritePre(PreFavoriteViewHolder holder, int position) {
        // 홈팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homeLogo);
        // 원정팀 로고 이미지 설정
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayLogo);
        // Same area rule as settingDefault.
        if (getValueAt(position).getHome_area() != null && getValueAt(position).getHome_area().length() > 0) {
            holder.gameArea.setText(getValueAt(position).getHome_area());
            holder.gameArea.setVisibility(View.VISIBLE);
        } else {
            holder.gameArea.setVisibility(View.GONE);
        }

        holder.home.setText(getValueAt(position).getHome_team_name());
        holder.away.setText(getValueAt(position).getAway_team_name());
        // The raw date is set first and then overwritten by the parsed time below.
        holder.gameTime.setText(getValueAt(position).getGame_date());
        Utils.setGameStadiumWeather(holder.gameWeather, getValueAt(position).getWeather());
        Utils.setGameState(holder.gameState, getValueAt(position).getState(), getValueAt(position).getInning(), false, "");

        // The top lines name the starters from the DayGame itself; the panels below use the
        // starter objects in detail.
        if (getValueAt(position).getHome_pitcher() != null && getValueAt(position).getHome_pitcher().length() > 0) {
            holder.homePitcher.setText(getValueAt(position).getHome_pitcher());
        } else {
            holder.homePitcher.setText(R.string.dash);
        }
        if (getValueAt(position).getAway_pitcher() != null && getValueAt(position).getAway_pitcher().length() > 0) {
            holder.awayPitcher.setText(getValueAt(position).getAway_pitcher());
        } else {
            holder.awayPitcher.setText(R.string.dash);
        }

        // Same parse and format as settingDefault: a time part of 18:30:00 shows as 18:30, and any
        // mismatch shows check format.
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        Date to = null;
        try {
            to = transFormat.parse(getValueAt(position).getGame_date());
            holder.gameTime.setText(timeFormat.format(to.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.gameTime.setText("check format");
        }

        // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
        int width = (getScreenWidth(mContext) - Utils.dpToPx(mContext, 45)) / 2;
        // Both starter photos get the 240:317 size from the screen width, computed the same way as
        // in the other favorite rows.
        int height = (width * 317) / 240;
        holder.homePitcherPic.getLayoutParams().width = width;
        holder.homePitcherPic.getLayoutParams().height = height;
        // 선수 이미지 설정
        mRequestManager.load("".equals(getValueAt(position).getDetail().getHome_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getHome_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.homePitcherPic);
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getHome_team_info_seq())).into(holder.homePitcherTeamLogo);
        holder.homePitcherNum.setText(getValueAt(position).getDetail().getHome_pitcher().getNumber());
        holder.homePitcherStat.setText(getValueAt(position).getDetail().getHome_pitcher().getP_position());
        holder.homePitcherName.setText(getValueAt(position).getDetail().getHome_pitcher().getName());
        holder.homePitcherEra.setText(getValueAt(position).getDetail().getHome_pitcher().getEra());
        holder.homePitcherPlayCount.setText(getValueAt(position).getDetail().getHome_pitcher().getPlay_cnt());
        // If either count is null the W-L line is blanked instead of formatted. Both branches set
        // text, so a recycled row never keeps an old record.
        if (getValueAt(position).getDetail().getHome_pitcher().getWin() == null || (getValueAt(position).getDetail().getHome_pitcher().getLose() == null)) {
            holder.homePitcherWinLose.setText("");
        } else {
            holder.homePitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getHome_pitcher().getWin(), getValueAt(position).getDetail().getHome_pitcher().getLose()));
        }
        // Stat lines are copied straight from the home starter with no fallback.
        holder.homePitcherAvgInning.setText(getValueAt(position).getDetail().getHome_pitcher().getIp());
        holder.homePitcherSo.setText(getValueAt(position).getDetail().getHome_pitcher().getSo());
        holder.homePitcherH.setText(getValueAt(position).getDetail().getHome_pitcher().getH());
        holder.homePitcherHr.setText(getValueAt(position).getDetail().getHome_pitcher().getHr());
        holder.homePitcherBb.setText(getValueAt(position).getDetail().getHome_pitcher().getBb());
        // 비율로 인해 해당 뷰영역의 사이즈와 이미지 가로 세로 사이즈 변동으로 인해 계산을 통해 설정
        holder.awayPitcherPic.getLayoutParams().width = width;
        holder.awayPitcherPic.getLayoutParams().height = height;
        // 선수 이미지 설정
        mRequestManager.load("".equals(getValueAt(position).getDetail().getAway_pitcher().getPhoto()) ? null : getValueAt(position).getDetail().getAway_pitcher().getPhoto()).error(R.drawable.icn_list_noimg).into(holder.awayPitcherPic);
        // The away panel logo uses the away seq and the away starter's stats.
        mRequestManager.load(Utils.getTeamLogoImage(getValueAt(position).getAway_team_info_seq())).into(holder.awayPitcherTeamLogo);
        holder.awayPitcherNum.setText(getValueAt(position).getDetail().getAway_pitcher().getNumber());
        holder.awayPitcherStat.setText(getValueAt(position).getDetail().getAway_pitcher().getP_position());
        holder.awayPitcherName.setText(getValueAt(position).getDetail().getAway_pitcher().getName());
        holder.awayPitcherEra.setText(getValueAt(position).getDetail().getAway_pitcher().getEra());
        holder.awayPitcherPlayCount.setText(getValueAt(position).getDetail().getAway_pitcher().getPlay_cnt());
        // The away W-L line uses the same null rule as the home one.
        if (getValueAt(position).getDetail().getAway_pitcher().getWin() == null || (getValueAt(position).getDetail().getAway_pitcher().getLose() == null)) {
            holder.awayPitcherWinLose.setText("");
        } else {
            holder.awayPitcherWinLose.setText(mContext.getResources().getString(R.string.player_record, getValueAt(position).getDetail().getAway_pitcher().getWin(), getValueAt(position).getDetail().getAway_pitcher().getLose()));
        }
        holder.awayPitcherAvgInning.setText(getValueAt(position).getDetail().getAway_pitcher().getIp());
        holder.awayPitcherSo.setText(getValueAt(position).getDetail().getAway_pitcher().getSo());
        holder.awayPitcherH.setText(getValueAt(position).getDetail().getAway_pitcher().getH());
        holder.awayPitcherHr.setText(getValueAt(position).getDetail().getAway_pitcher().getHr());
        holder.awayPitcherBb.setText(getValueAt(position).getDetail().getAway_pitcher().getBb());

        // vs기록
        DetailGame detailGame = getValueAt(position).getDetail();
        // Each starter's compare record fills that side's vs block, and its win and loss counts go
        // through player_record.
        if (detailGame.getAway_start_pitcher_compare_record() != null) {
            holder.awayVsName.setText(detailGame.getAway_start_pitcher_compare_record().getOpposite_team_name());
            holder.awayPlayEra.setText(detailGame.getAway_start_pitcher_compare_record().getEra());
            holder.awayPlayCnt.setText(detailGame.getAway_start_pitcher_compare_record().getPlay_cnt());
            holder.awayWinLose.setText(mContext.getResources().getString(R.string.player_record, detailGame.getAway_start_pitcher_compare_record().getWcnt(), detailGame.getAway_start_pitcher_compare_record().getLcnt()));
            holder.awayAvgInning.setText(detailGame.getAway_start_pitcher_compare_record().getIp());
            holder.awaySo.setText(detailGame.getAway_start_pitcher_compare_record().getSo());
            holder.awayH.setText(detailGame.getAway_start_pitcher_compare_record().getH());
            holder.awayHr.setText(detailGame.getAway_start_pitcher_compare_record().getHr());
            holder.awayBb.setText(detailGame.getAway_start_pitcher_compare_record().getBb());
        } else {
            // Without a record every vs field is set to null text. That shows nothing and wipes
            // values a recycled holder carried.
            holder.awayVsName.setText(null);
            holder.awayPlayEra.setText(null);
            holder.awayPlayCnt.setText(null);
            holder.awayWinLose.setText(null);
            holder.awayAvgInning.setText(null);
            holder.awaySo.setText(null);
            holder.awayH.setText(null);
            holder.awayHr.setText(null);
            holder.awayBb.setText(null);
        }

        // The home vs block follows the same fill-or-clear rule.
        if (detailGame.getHome_start_pitcher_compare_record() != null) {
            holder.homeVsName.setText(detailGame.getHome_start_pitcher_compare_record().getOpposite_team_name());
            holder.homePlayEra.setText(detailGame.getHome_start_pitcher_compare_record().getEra());
            holder.homePlayCnt.setText(detailGame.getHome_start_pitcher_compare_record().getPlay_cnt());
            holder.homeWinLose.setText(mContext.getResources().getString(R.string.player_record, detailGame.getHome_start_pitcher_compare_record().getWcnt(), detailGame.getHome_start_pitcher_compare_record().getLcnt()));
            holder.homeAvgInning.setText(detailGame.getHome_start_pitcher_compare_record().getIp());
            holder.homeSo.setText(detailGame.getHome_start_pitcher_compare_record().getSo());
            holder.homeH.setText(detailGame.getHome_start_pitcher_compare_record().getH());
            holder.homeHr.setText(detailGame.getHome_start_pitcher_compare_record().getHr());
            holder.homeBb.setText(detailGame.getHome_start_pitcher_compare_record().getBb());
        } else {
            holder.homeVsName.setText(null);
            holder.homePlayEra.setText(null);
            holder.homePlayCnt.setText(null);
            holder.homeWinLose.setText(null);
            holder.homeAvgInning.setText(null);
            holder.homeSo.setText(null);
            holder.homeH.setText(null);
            holder.homeHr.setText(null);
            holder.homeBb.setText(null);
        }

        // Same alarm rule as settingDefault: no icon for e or c. The team push flag applies to the
        // saved team's games; other games need both the per-game and the global game flags.
        if (getValueAt(position).getState().equals("e") || getValueAt(position).getState().equals("c")) {
            holder.alarmState.setVisibility(View.INVISIBLE);
        } else {
            // The saved team seq is compared with both team seqs, so a game where the team plays
            // away also uses the team-wide flag.
            String mTeamCode = Preferences.getMyTeamSeq(mContext);
            if (mTeamCode.equals(getValueAt(position).getHome_team_info_seq()) || mTeamCode.equals(getValueAt(position).getAway_team_info_seq())) {
                holder.alarmState.setVisibility(View.VISIBLE);

                if (Preferences.getMyTeamPushEnable(mContext)) {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_on);
                } else {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_off);
                }

                holder.alarmState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickedListener != null) {
                            mOnClickedListener.onAlarmClicked(getValueAt(position), holder, null, position);
                        }
                    }
                });
            } else {
                holder.alarmState.setVisibility(View.VISIBLE);

                // For other games both flags must be on for the on icon.
                if (Preferences.getPushEnable(mContext, getValueAt(position).getSeq()) && Preferences.getGamePushEnable(mContext)) {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_on);
                } else {
                    holder.alarmState.setImageResource(R.drawable.btn_h_alarm_off);
                }

                holder.alarmState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickedListener != null) {
                            mOnClickedListener.onAlarmClicked(getValueAt(position), holder, null, position);
                        }
                    }
                });
            }
        }

        // The home starter panel opens PlayerDetailActivity unless player_seq reads back as null.
        // The item is looked up again at tap time.
        holder.homePitcherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                intent.putExtra("title", getValueAt(position).getDetail().getHome_pitcher().getName());
                intent.putExtra("player_seq", getValueAt(position).getDetail().getHome_pitcher().getPlayer_info_seq());

                // Returns before startActivity, so a starter without a seq makes the tap do
                // nothing.
                if (intent.getStringExtra("player_seq") == null) return;

                mContext.startActivity(intent);
            }
        });

        // The away starter panel uses the same guard.
        holder.awayPitcherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                intent.putExtra("title", getValueAt(position).getDetail().getAway_pitcher().getName());
                intent.putExtra("player_seq", getValueAt(position).getDetail().getAway_pitcher().getPlayer_info_seq());

                if (intent.getStringExtra("player_seq") == null) return;

                mContext.startActivity(intent);
            }
        });

        // The row tap goes to onListClicked with the captured position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
                }
            }
        });
    }

    /**
     * Works in two passes. The state string is first reduced to 1 to 4 (scheduled, finished, in
     * progress, cancelled), and that number is then mapped to a type id for the current mode. Any
     * state other than e, i or c stays 1 and becomes a scheduled type. A null state makes the
     * string switch throw NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 : 예정
        // 2 : 종료
        // 3 : 진행중
        // 4 : 취소
        int state = 1;
        // Favorite mode: i gives TYPE_ITEM_FAVORITE_ING (6), e gives TYPE_ITEM_FAVORITE_FINAL (7),
        // c gives the shared TYPE_ITEM_CANCEL (4), and anything else gives TYPE_ITEM_FAVORITE_PRE
        // (5).
        if (isFavorite()) {
            switch (getValueAt(position).getState()) {
                case "e":
                    // 종료
                    state = 2;
                    break;
                case "i":
                    // 진행중
                    state = 3;
                    break;
                case "c":
                    // 취소
                    state = 4;
                    break;
            }

            // The second switch turns 2, 3 and 4 into ids, and state 1 falls through to the return
            // below.
            switch (state) {
                case 2:
                    return TYPE_ITEM_FAVORITE_FINAL;
                case 3:
                    return TYPE_ITEM_FAVORITE_ING;
                case 4:
                    return TYPE_ITEM_CANCEL;
            }

            // Reached for state 1, that is every favorite game that is not finished, in progress
            // or cancelled.
            return TYPE_ITEM_FAVORITE_PRE;
        }

        // Plain mode: e gives TYPE_ITEM_FINAL, i gives TYPE_ITEM_ING, c gives TYPE_ITEM_CANCEL,
        // and anything else gives TYPE_ITEM_PRE.
        switch (getValueAt(position).getState()) {
            case "e":
                // 종료
                state = 2;
                break;
            case "i":
                // 진행중
                state = 3;
                break;
            case "c":
                // 취소
                state = 4;
                break;
        }

        switch (state) {
            case 2:
                return TYPE_ITEM_FINAL;
            case 3:
                return TYPE_ITEM_ING;
            case 4:
                return TYPE_ITEM_CANCEL;
        }

        // State 1 in plain mode, so both scheduled and unrecognised states use the scheduled row.
        return TYPE_ITEM_PRE;
    }

    @Override
    public int getItemCount() {
        // Size of mValues. Items added through addItem count here at once, even before any notify
        // call.
        return mValues.size();
    }

    /**
     * 화면 가로길이를 얻기 위한 함수
     *
     * @param c Activity Context
     * @return 기기 가로너비 값(px단위)
     */
    public static int getScreenWidth(Context c) {
        // Reads the default display's metrics through the Activity's WindowManager, so c must be
        // an Activity or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels for the current orientation, so it differs between portrait and
        // landscape and the photo sizes follow it on the next bind.
        return dm.widthPixels;
    }

    /**
     * Plain row holder for scheduled and cancelled games and the base of PreFavoriteViewHolder.
     * Views are looked up once here so the binders only set values, and an id missing from the
     * inflated layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final ImageView gameWeather;
        public final TextView gameArea;
        public final CompatOutlinedTextView home;
        public final CompatOutlinedTextView homePitcher;
        public final TextView gameState;
        public final TextView gameTime;
        public final CompatOutlinedTextView away;
        public final CompatOutlinedTextView awayPitcher;
        public final ImageView alarmState;

        /**
         * Looks up every child view by id from the inflated row. mView keeps the same view that
         * RecyclerView stores as itemView.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            gameWeather = (ImageView) view.findViewById(R.id.game_weather);
            gameArea = (TextView) view.findViewById(R.id.game_area);
            home = (CompatOutlinedTextView) view.findViewById(R.id.home);
            homePitcher = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher);
            gameState = (TextView) view.findViewById(R.id.game_state);
            gameTime = (TextView) view.findViewById(R.id.game_time);
            away = (CompatOutlinedTextView) view.findViewById(R.id.away);
            awayPitcher = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher);
            alarmState = (ImageView) view.findViewById(R.id.alarm_state);
        }
    }

    /**
     * Holder for finished rows and the base of FinalFavoriteViewHolder. It has no area, weather,
     * time or alarm views, so settingFinal touches none of them.
     */
    public class FinalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final CompatOutlinedTextView home;
        public final CompatOutlinedTextView homePitcher;
        public final TextView gameState;
        public final TextView homeScore;
        public final TextView awayScore;
        public final CompatOutlinedTextView away;
        public final CompatOutlinedTextView awayPitcher;
        public final TextView mvpPlayer;

        /**
         * Looks up the score, pitcher and MVP views. The favorite subclass runs this first through
         * super(view).
         */
        public FinalViewHolder(View view) {
            super(view);
            mView = view;
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            home = (CompatOutlinedTextView) view.findViewById(R.id.home);
            homePitcher = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher);
            gameState = (TextView) view.findViewById(R.id.game_state);
            homeScore = (TextView) view.findViewById(R.id.home_score);
            awayScore = (TextView) view.findViewById(R.id.away_score);
            away = (CompatOutlinedTextView) view.findViewById(R.id.away);
            awayPitcher = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher);
            mvpPlayer = (TextView) view.findViewById(R.id.mvp_player);
        }
    }

    /**
     * Holder for in-progress rows and the base of IngFavoriteViewHolder. It adds attack markers
     * and base and out images to the score fields.
     */
    public class IngViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView homeLogo;
        public final ImageView awayLogo;
        public final TextView gameArea;
        public final ImageView gameWeather;
        public final CompatOutlinedTextView home;
        public final CompatOutlinedTextView homePitcher;
        public final ImageView homeAttack;
        public final TextView gameState;
        public final TextView homeScore;
        public final TextView awayScore;
        public final CompatOutlinedTextView away;
        public final CompatOutlinedTextView awayPitcher;
        public final ImageView awayAttack;
        public final ImageView baseState;
        public final ImageView outCount;
        public final TextView mvpPlayer;

        /**
         * Looks up every live-row view, including base_state and out_count, which the live binders
         * pass to Utils.
         */
        public IngViewHolder(View view) {
            super(view);
            mView = view;
            homeLogo = (ImageView) view.findViewById(R.id.home_logo);
            awayLogo = (ImageView) view.findViewById(R.id.away_logo);
            gameArea = (TextView) view.findViewById(R.id.game_area);
            gameWeather = (ImageView) view.findViewById(R.id.game_weather);
            home = (CompatOutlinedTextView) view.findViewById(R.id.home);
            homePitcher = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher);
            homeAttack = (ImageView) view.findViewById(R.id.home_attack);
            gameState = (TextView) view.findViewById(R.id.game_state);
            homeScore = (TextView) view.findViewById(R.id.home_score);
            awayScore = (TextView) view.findViewById(R.id.away_score);
            away = (CompatOutlinedTextView) view.findViewById(R.id.away);
            awayPitcher = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher);
            awayAttack = (ImageView) view.findViewById(R.id.away_attack);
            baseState = (ImageView) view.findViewById(R.id.base_state);
            outCount = (ImageView) view.findViewById(R.id.out_count);
            mvpPlayer = (TextView) view.findViewById(R.id.mvp_player);
        }
    }

    /**
     * favorite
     */
    private class PreFavoriteViewHolder extends ViewHolder {
        /**
         * Holder for scheduled favorite rows, adding two starter panels and a vs block to the
         * plain fields inherited from ViewHolder.
         */
        private LinearLayout detailView;
        private FrameLayout awayPitcherContainer;
        private ImageView awayPitcherTeamLogo;
        private ImageView awayPitcherPic;
        private CompatOutlinedTextView awayPitcherNum;
        private TextView awayPitcherStat;
        private TextView awayPitcherName;
        private TextView awayPitcherEra;
        private TextView awayPitcherPlayCount;
        private TextView awayPitcherWinLose;
        private TextView awayPitcherAvgInning;
        private TextView awayPitcherSo;
        private TextView awayPitcherH;
        private TextView awayPitcherHr;
        private TextView awayPitcherBb;
        private FrameLayout homePitcherContainer;
        private ImageView homePitcherTeamLogo;
        private ImageView homePitcherPic;
        private CompatOutlinedTextView homePitcherNum;
        private TextView homePitcherStat;
        private TextView homePitcherName;
        private TextView homePitcherEra;
        private TextView homePitcherPlayCount;
        private TextView homePitcherWinLose;
        private TextView homePitcherAvgInning;
        private TextView homePitcherSo;
        private TextView homePitcherH;
        private TextView homePitcherHr;
        private TextView homePitcherBb;
        /**
         * The vs fields are filled from the starters' compare records or cleared to null text when
         * a record is missing.
         */
        private TextView awayVsName;
        private TextView awayPlayEra;
        private TextView awayPlayCnt;
        private TextView awayWinLose;
        private TextView awayAvgInning;
        private TextView awaySo;
        private TextView awayH;
        private TextView awayHr;
        private TextView awayBb;
        private TextView homeVsName;
        private TextView homePlayEra;
        private TextView homePlayCnt;
        private TextView homeWinLose;
        private TextView homeAvgInning;
        private TextView homeSo;
        private TextView homeH;
        private TextView homeHr;
        private TextView homeBb;

        /**
         *
         * @param view 만들어진 아이템 View
         */
        private PreFavoriteViewHolder(View view) {
            // super(view) fills the inherited plain fields, such as alarmState and gameTime, which
            // settingFavoritePre also sets.
            super(view);
            detailView = (LinearLayout) view.findViewById(R.id.detail_view);
            awayPitcherContainer = (FrameLayout) view.findViewById(R.id.away_pitcher_container);
            awayPitcherTeamLogo = (ImageView) view.findViewById(R.id.away_pitcher_team_logo);
            awayPitcherPic = (ImageView) view.findViewById(R.id.away_pitcher_pic);
            awayPitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher_num);
            awayPitcherStat = (TextView) view.findViewById(R.id.away_pitcher_stat);
            awayPitcherName = (TextView) view.findViewById(R.id.away_pitcher_name);
            awayPitcherEra = (TextView) view.findViewById(R.id.away_pitcher_era);
            awayPitcherPlayCount = (TextView) view.findViewById(R.id.away_pitcher_play_count);
            awayPitcherWinLose = (TextView) view.findViewById(R.id.away_pitcher_win_lose);
            awayPitcherAvgInning = (TextView) view.findViewById(R.id.away_pitcher_avg_inning);
            awayPitcherSo = (TextView) view.findViewById(R.id.away_pitcher_so);
            awayPitcherH = (TextView) view.findViewById(R.id.away_pitcher_h);
            awayPitcherHr = (TextView) view.findViewById(R.id.away_pitcher_hr);
            awayPitcherBb = (TextView) view.findViewById(R.id.away_pitcher_bb);
            homePitcherContainer = (FrameLayout) view.findViewById(R.id.home_pitcher_container);
            homePitcherTeamLogo = (ImageView) view.findViewById(R.id.home_pitcher_team_logo);
            homePitcherPic = (ImageView) view.findViewById(R.id.home_pitcher_pic);
            homePitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher_num);
            homePitcherStat = (TextView) view.findViewById(R.id.home_pitcher_stat);
            homePitcherName = (TextView) view.findViewById(R.id.home_pitcher_name);
            homePitcherEra = (TextView) view.findViewById(R.id.home_pitcher_era);
            homePitcherPlayCount = (TextView) view.findViewById(R.id.home_pitcher_play_count);
            homePitcherWinLose = (TextView) view.findViewById(R.id.home_pitcher_win_lose);
            homePitcherAvgInning = (TextView) view.findViewById(R.id.home_pitcher_avg_inning);
            homePitcherSo = (TextView) view.findViewById(R.id.home_pitcher_so);
            homePitcherH = (TextView) view.findViewById(R.id.home_pitcher_h);
            homePitcherHr = (TextView) view.findViewById(R.id.home_pitcher_hr);
            homePitcherBb = (TextView) view.findViewById(R.id.home_pitcher_bb);

            // The vs-block ids use a longer prefix than the panel ids but come from the same
            // inflated row.
            awayVsName = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_vs_name);
            awayPlayEra = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_era);
            awayPlayCnt = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_play_count);
            awayWinLose = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_win_lose);
            awayAvgInning = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_avg_inning);
            awaySo = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_so);
            awayH = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_h);
            awayHr = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_hr);
            awayBb = (TextView) view.findViewById(R.id.detail_player_pre_list_team_away_pitcher_bb);
            homeVsName = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_vs_name);
            homePlayEra = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_era);
            homePlayCnt = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_play_count);
            homeWinLose = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_win_lose);
            homeAvgInning = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_avg_inning);
            homeSo = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_so);
            homeH = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_h);
            homeHr = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_hr);
            homeBb = (TextView) view.findViewById(R.id.detail_player_pre_list_team_home_pitcher_bb);
        }
    }

    /**
     * favorite
     */
    private class IngFavoriteViewHolder extends IngViewHolder {
        /**
         * Batter and pitcher panels for the live favorite row. The inherited IngViewHolder fields
         * carry the score line, bases and outs above them.
         */
        private TextView batterBo;
        private FrameLayout batterContainer;
        private ImageView batterTeamLogo;
        private ImageView batterPic;
        private CompatOutlinedTextView batterNum;
        private TextView batterStat;
        private TextView batterName;
        private TextView batterHistory;
        private TextView batterAb;
        private TextView batterH;
        private TextView batterRbi;
        private TextView batterHr;
        /**
         * Pitcher panel fields, filled from the current pitcher data in detail.
         */
        private FrameLayout pitcherContainer;
        private ImageView pitcherTeamLogo;
        private ImageView pitcherPic;
        private CompatOutlinedTextView pitcherNum;
        private TextView pitcherStat;
        private TextView pitcherName;
        private TextView pitcherInning;
        private TextView pitcherNp;
        private TextView pitcherSo;
        private TextView pitcherH;
        private TextView pitcherHbp;
        private TextView pitcherHr;

        /**
         *
         * @param view 만들어진 아이템 View
         */
        private IngFavoriteViewHolder(View view) {
            // super(view) fills the inherited live-row fields before the panel views are looked
            // up.
            super(view);
            batterBo = (TextView) view.findViewById(R.id.batter_bo);
            batterContainer = (FrameLayout) view.findViewById(R.id.batter_container);
            batterTeamLogo = (ImageView) view.findViewById(R.id.batter_team_logo);
            batterPic = (ImageView) view.findViewById(R.id.batter_pic);
            batterNum = (CompatOutlinedTextView) view.findViewById(R.id.batter_num);
            batterStat = (TextView) view.findViewById(R.id.batter_stat);
            batterName = (TextView) view.findViewById(R.id.batter_name);
            batterHistory = (TextView) view.findViewById(R.id.batter_history);
            batterAb = (TextView) view.findViewById(R.id.batter_ab);
            batterH = (TextView) view.findViewById(R.id.batter_h);
            batterRbi = (TextView) view.findViewById(R.id.batter_rbi);
            batterHr = (TextView) view.findViewById(R.id.batter_hr);
            pitcherContainer = (FrameLayout) view.findViewById(R.id.pitcher_container);
            pitcherTeamLogo = (ImageView) view.findViewById(R.id.pitcher_team_logo);
            pitcherPic = (ImageView) view.findViewById(R.id.pitcher_pic);
            pitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.pitcher_num);
            pitcherStat = (TextView) view.findViewById(R.id.pitcher_stat);
            pitcherName = (TextView) view.findViewById(R.id.pitcher_name);
            // pitcherInning is bound to the id inning, not to a pitcher-prefixed id.
            pitcherInning = (TextView) view.findViewById(R.id.inning);
            pitcherNp = (TextView) view.findViewById(R.id.pitcher_np);
            pitcherSo = (TextView) view.findViewById(R.id.pitcher_so);
            pitcherH = (TextView) view.findViewById(R.id.pitcher_h);
            pitcherHbp = (TextView) view.findViewById(R.id.pitcher_hbp);
            pitcherHr = (TextView) view.findViewById(R.id.pitcher_hr);
        }
    }

    /**
     * favorite
     */
    private class FinalFavoriteViewHolder extends FinalViewHolder {
        /**
         * detailView wraps both pitcher panels and is hidden when the winning pitcher has no name.
         */
        private LinearLayout detailView;
        /**
         * The titles switch between win_pitcher and lose_pitcher depending on which pitcher each
         * panel shows in settingFavoriteFinal.
         */
        private TextView awayPitcherTitle;
        private TextView homePitcherTitle;
        private FrameLayout awayPitcherContainer;
        private ImageView awayPitcherTeamLogo;
        private ImageView awayPitcherPic;
        private CompatOutlinedTextView awayPitcherNum;
        private TextView awayPitcherStat;
        private TextView awayPitcherName;
        private TextView awayPitcherEra;
        private TextView awayPitcherPlayCount;
        private TextView awayPitcherWinLose;
        private TextView awayPitcherAvgInning;
        private TextView awayPitcherSo;
        private TextView awayPitcherH;
        private TextView awayPitcherHr;
        private TextView awayPitcherBb;
        private FrameLayout homePitcherContainer;
        private ImageView homePitcherTeamLogo;
        private ImageView homePitcherPic;
        private CompatOutlinedTextView homePitcherNum;
        private TextView homePitcherStat;
        private TextView homePitcherName;
        private TextView homePitcherEra;
        private TextView homePitcherPlayCount;
        private TextView homePitcherWinLose;
        private TextView homePitcherAvgInning;
        private TextView homePitcherSo;
        private TextView homePitcherH;
        private TextView homePitcherHr;
        private TextView homePitcherBb;

        /**
         *
         * @param view 만들어진 아이템 View
         */
        private FinalFavoriteViewHolder(View view) {
            // super(view) fills the inherited score, pitcher-line and MVP fields that the top part
            // of settingFavoriteFinal sets.
            super(view);
            detailView = (LinearLayout) view.findViewById(R.id.detail_view);
            awayPitcherTitle = (TextView) view.findViewById(R.id.away_pitcher_title);
            homePitcherTitle = (TextView) view.findViewById(R.id.home_pitcher_title);
            awayPitcherContainer = (FrameLayout) view.findViewById(R.id.away_pitcher_container);
            awayPitcherTeamLogo = (ImageView) view.findViewById(R.id.away_pitcher_team_logo);
            awayPitcherPic = (ImageView) view.findViewById(R.id.away_pitcher_pic);
            awayPitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.away_pitcher_num);
            awayPitcherStat = (TextView) view.findViewById(R.id.away_pitcher_stat);
            awayPitcherName = (TextView) view.findViewById(R.id.away_pitcher_name);
            awayPitcherEra = (TextView) view.findViewById(R.id.away_pitcher_era);
            awayPitcherPlayCount = (TextView) view.findViewById(R.id.away_pitcher_play_count);
            awayPitcherWinLose = (TextView) view.findViewById(R.id.away_pitcher_win_lose);
            awayPitcherAvgInning = (TextView) view.findViewById(R.id.away_pitcher_avg_inning);
            awayPitcherSo = (TextView) view.findViewById(R.id.away_pitcher_so);
            awayPitcherH = (TextView) view.findViewById(R.id.away_pitcher_h);
            awayPitcherHr = (TextView) view.findViewById(R.id.away_pitcher_hr);
            awayPitcherBb = (TextView) view.findViewById(R.id.away_pitcher_bb);
            homePitcherContainer = (FrameLayout) view.findViewById(R.id.home_pitcher_container);
            homePitcherTeamLogo = (ImageView) view.findViewById(R.id.home_pitcher_team_logo);
            homePitcherPic = (ImageView) view.findViewById(R.id.home_pitcher_pic);
            homePitcherNum = (CompatOutlinedTextView) view.findViewById(R.id.home_pitcher_num);
            homePitcherStat = (TextView) view.findViewById(R.id.home_pitcher_stat);
            homePitcherName = (TextView) view.findViewById(R.id.home_pitcher_name);
            homePitcherEra = (TextView) view.findViewById(R.id.home_pitcher_era);
            homePitcherPlayCount = (TextView) view.findViewById(R.id.home_pitcher_play_count);
            homePitcherWinLose = (TextView) view.findViewById(R.id.home_pitcher_win_lose);
            homePitcherAvgInning = (TextView) view.findViewById(R.id.home_pitcher_avg_inning);
            homePitcherSo = (TextView) view.findViewById(R.id.home_pitcher_so);
            homePitcherH = (TextView) view.findViewById(R.id.home_pitcher_h);
            homePitcherHr = (TextView) view.findViewById(R.id.home_pitcher_hr);
            homePitcherBb = (TextView) view.findViewById(R.id.home_pitcher_bb);
        }
    }
}
