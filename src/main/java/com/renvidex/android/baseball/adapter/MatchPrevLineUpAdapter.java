/*
 * Turns a mixed list of past-match objects into RecyclerView rows and picks each row's type from
 * the object's runtime class. A PrevLineUpResponse.Detail becomes a score row, a List of
 * PrevHomeAwayPitcher becomes a pitcher row, a HashMap of PrevBatter keyed "a"/"h" becomes a
 * batter row, and a TaboolaMidView becomes an ad row. Callers fill mValues with addItem or
 * setValues and fill a parallel list of header ids with addHeaderPostion, then notify the adapter
 * themselves. The sticky-header decoration reads those ids through getHeaderId to group rows. Taps
 * on player names go to the OnClickedListener with the player's seq, the name and the row
 * position.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.squareup.picasso.Picasso;
import com.taboola.android.TBLClassicUnit;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.ad.ViewHolderTaboola;
import com.renvidex.android.baseball.model.PrevBatter;
import com.renvidex.android.baseball.model.PrevHomeAwayPitcher;
import com.renvidex.android.baseball.model.PrevLineUpResponse;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MatchPrevLineUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: getItemViewType derives them from the item's class, and onCreateViewHolder
     * maps each one to a layout. The ad code is private because only the TaboolaMidView check
     * produces it.
     */
    public static final int TYPE_ITEM_SCORE_RESULT = 1;
    public static final int TYPE_ITEM_PITCHER = 2;
    public static final int TYPE_ITEM_BATTER = 3;
    private static final int TYPE_TABOOLA = 100;

    /**
     * Heterogeneous row data: in getItemViewType, each element's class alone decides which row
     * type it gets.
     */
    private List<Object> mValues = new ArrayList<>();
    /**
     * Holds one header id per adapter position, read by index in getHeaderId. It needs at least as
     * many entries as mValues, otherwise get throws IndexOutOfBoundsException when the decoration
     * asks for a later position.
     */
    private List<Integer> mHeaderPostion = new ArrayList<>();
    private OnClickedListener mOnClickedListener;

    private Context mContext;
    /**
     * Ad unit handed to ViewHolderTaboola when an ad row is created. setTBLClassicUnit must run
     * before the first TaboolaMidView row is laid out, otherwise the holder receives null.
     */
    private TBLClassicUnit tblClassicUnitMiddle;

    public MatchPrevLineUpAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickedListener(OnClickedListener mOnClickedListener) {
        this.mOnClickedListener = mOnClickedListener;
    }

    /**
     * Appends to the end, so calls must follow item order: the n-th call gives the header id for
     * position n.
     */
    public void addHeaderPostion(int headerPosition) {
        mHeaderPostion.add(headerPosition);
    }

    public void setTBLClassicUnit(TBLClassicUnit tblClassicUnitMiddle) {
        this.tblClassicUnitMiddle = tblClassicUnitMiddle;
    }

    private TBLClassicUnit getTBLClassicUnit() {
        return tblClassicUnitMiddle;
    }

    @Override
    public long getHeaderId(int i) {
        return mHeaderPostion.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_prev_lineup_header_list_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
    }

    /**
     * Empties both lists without notifying, so the caller must notify RecyclerView afterwards or
     * it keeps reading the old item count.
     */
    public void clearItem() {
        mHeaderPostion.clear();
        mValues.clear();
    }

    /**
     * Neither notifies nor adds a header id, so each call should be paired with addHeaderPostion.
     */
    public void addItem(Object value) {
        mValues.add(value);
    }

    public Object getValuesAt(int position) {
        return mValues.get(position);
    }

    /**
     * Keeps the caller's list by reference, so later addItem or clearItem calls change that same
     * list. Header ids are left as they were.
     */
    public void setValues(List<Object> mValues) {
        this.mValues = mValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        if (viewType == TYPE_ITEM_SCORE_RESULT) {
            final View view = LayoutInflater.from(context).inflate(R.layout.match_lineup_score_result_list_item, parent, false);
            return new ViewHolderResult(view);
        } else if (viewType == TYPE_ITEM_PITCHER) {
            final View view = LayoutInflater.from(context).inflate(R.layout.match_prev_lineup_pitcher_list_item, parent, false);
            return new ViewHolderPitcher(view);
        } else if (viewType == TYPE_ITEM_BATTER) {
            final View view = LayoutInflater.from(context).inflate(R.layout.match_prev_lineup_batter_list_item, parent, false);
            return new ViewHolderBatter(view);
        } else if (viewType == TYPE_TABOOLA) {
            return new ViewHolderTaboola(getTBLClassicUnit());
        } else {
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_ITEM_SCORE_RESULT) {
            final ViewHolderResult holderResult = (ViewHolderResult) viewHolder;
            final PrevLineUpResponse.Detail lineup = (PrevLineUpResponse.Detail) getValuesAt(position);

            // Logo URLs come from Utils, built from each team's seq, and Picasso loads them
            // asynchronously into the two ImageViews.
            Picasso.with(holderResult.homeLogo.getContext()).load(Utils.getTeamLogoImage(lineup.getHome_team_info_seq())).into(holderResult.homeLogo);
            Picasso.with(holderResult.awayLogo.getContext()).load(Utils.getTeamLogoImage(lineup.getAway_team_info_seq())).into(holderResult.awayLogo);

            holderResult.homeScore.setText(String.valueOf(lineup.getHome_score()));
            holderResult.awayScore.setText(String.valueOf(lineup.getAway_score()));
            // The higher score gets win_color and the other gets lose_color. Equal scores,
            // including 0-0, colour both sides draw_color. For example, home 5 and away 3 makes
            // home win_color and away lose_color.
            if (lineup.getHome_score() > lineup.getAway_score()) {
                holderResult.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
                holderResult.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
            } else if (lineup.getHome_score() < lineup.getAway_score()) {
                holderResult.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.lose_color, null));
                holderResult.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.win_color, null));
            } else {
                holderResult.homeScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
                holderResult.awayScore.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.draw_color, null));
            }

            // The Korean locale makes (E) print the Korean short weekday name between the date and
            // the time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd(E) HH:mm", Locale.KOREAN);
            // game_date is in seconds. The L suffix makes the product a long, so 2,000,000,000 s
            // becomes 2,000,000,000,000 ms without int overflow.
            Timestamp ts = new Timestamp(lineup.getGame_date() * 1000L);
            // The text reads as the formatted time followed by the home area in parentheses.
            holderResult.matchDate.setText(sdf.format(ts) + " (" + lineup.getHome_area() + ")");
        } else if (getItemViewType(position) == TYPE_ITEM_PITCHER) {
            final ViewHolderPitcher holderPitcher = (ViewHolderPitcher) viewHolder;
            // Each element pairs one home and one away pitcher, and either of them may be null.
            // The list is shown pair by pair.
            final List<PrevHomeAwayPitcher> lineup = (List<PrevHomeAwayPitcher>) getValuesAt(position);

            // Removes the pitcher views that an earlier binding of this recycled holder added. The
            // fixed name views are overwritten at index 0 instead.
            holderPitcher.homePitcherContainer.removeAllViews();
            holderPitcher.awayPitcherContainer.removeAllViews();

            for (int i = 0; i < lineup.size(); i++) {
                // The first pair goes into the fixed name views, and only later pairs get new
                // TextViews. A missing home or away side at index 0 shows the dash string.
                if (i == 0) {
                    holderPitcher.awayPitcherName.setText(lineup.get(i).getAway() != null ? lineup.get(i).getAway().getName() : mContext.getString(R.string.dash));
                    holderPitcher.homePitcherName.setText(lineup.get(i).getHome() != null ? lineup.get(i).getHome().getName() : mContext.getString(R.string.dash));

                    // Copied into a final local so the anonymous listeners can capture it.
                    final int index = i;
                    //원정팀 투수 선수 정보
                    holderPitcher.awayPitcherName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The side is checked again at tap time, so tapping a null pitcher
                            // does nothing. pointF is always null here.
                            if (mOnClickedListener != null && lineup.get(index).getAway() != null)
                                mOnClickedListener.onPlayerClicked(lineup.get(index).getAway().getPlayer_info_seq(), lineup.get(index).getAway().getName(), null, position);
                        }
                    });

                    //홈팀 투수 선수 정보
                    holderPitcher.homePitcherName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnClickedListener != null && lineup.get(index).getHome() != null)
                                mOnClickedListener.onPlayerClicked(lineup.get(index).getHome().getPlayer_info_seq(), lineup.get(index).getHome().getName(), null, position);
                        }
                    });
                } else {
                    // Extra pitchers get plain TextViews styled in code: 10dp vertical padding,
                    // 13sp centred grey text. A null name also shows the dash here, while index 0
                    // checks only for a null side.
                    TextView home = new TextView(mContext);
                    home.setPadding(0, Utils.dpToPx(mContext, 10), 0, Utils.dpToPx(mContext, 10));
                    if (lineup.get(i).getHome() != null && lineup.get(i).getHome().getName() != null) {
                        home.setText(lineup.get(i).getHome().getName());
                    } else {
                        home.setText(R.string.dash);
                    }
                    home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    home.setGravity(Gravity.CENTER);
                    home.setTextColor(Color.parseColor("#FF666666"));
                    final int index = i;
                    home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnClickedListener != null && lineup.get(index).getHome() != null)
                                mOnClickedListener.onPlayerClicked(lineup.get(index).getHome().getPlayer_info_seq(), lineup.get(index).getHome().getName(), null, position);
                        }
                    });
                    // Every pair adds exactly one view to each container, so the home and away
                    // columns stay aligned row by row.
                    holderPitcher.homePitcherContainer.addView(home);

                    TextView away = new TextView(mContext);
                    away.setPadding(0, Utils.dpToPx(mContext, 10), 0, Utils.dpToPx(mContext, 10));
                    if (lineup.get(i).getAway() != null && lineup.get(i).getAway().getName() != null) {
                        away.setText(lineup.get(i).getAway().getName());
                    } else {
                        away.setText(R.string.dash);
                    }
                    away.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    away.setGravity(Gravity.CENTER);
                    away.setTextColor(Color.parseColor("#FF666666"));
                    final int index1 = i;
                    away.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnClickedListener != null && lineup.get(index1).getAway() != null)
                                mOnClickedListener.onPlayerClicked(lineup.get(index1).getAway().getPlayer_info_seq(), lineup.get(index1).getAway().getName(), null, position);
                        }
                    });
                    holderPitcher.awayPitcherContainer.addView(away);
                }
            }

        } else if (getItemViewType(position) == TYPE_ITEM_BATTER) {
            final ViewHolderBatter holderBatter = (ViewHolderBatter) viewHolder;
            // Keys "a" and "h" hold the away and home batter for one batting-order slot, and
            // either may be missing.
            final HashMap<String, PrevBatter> lineup = (HashMap<String, PrevBatter>) getValuesAt(position);

            // Resets the number, both names and both listeners first, because a recycled holder
            // may still carry another row's text and click handlers.
            holderBatter.batterNo.setText(mContext.getResources().getString(R.string.batter_bo, "-"));
            holderBatter.awayBatterName.setText(R.string.dash);
            holderBatter.awayBatterName.setOnClickListener(null);
            holderBatter.homeBatterName.setText(R.string.dash);
            holderBatter.homeBatterName.setOnClickListener(null);
            // The batting-order label comes from the away batter when present and uses the home
            // batter only otherwise. A bo of "-" is shown as is, a null bo fills the batter_bo
            // template with "-", and any other value fills the template with that value.
            if (lineup.get("a") != null) {
                if ("-".equals(lineup.get("a").getBo())) {
                    holderBatter.batterNo.setText(lineup.get("a").getBo());
                } else if (lineup.get("a").getBo() == null) {
                    holderBatter.batterNo.setText(mContext.getResources().getString(R.string.batter_bo, "-"));
                } else {
                    holderBatter.batterNo.setText(mContext.getResources().getString(R.string.batter_bo, lineup.get("a").getBo()));
                }

                // Shows only the position's first character, and only when the position is longer
                // than one character. For example, "CF" gives "Name(C)", while "C", an empty
                // string or null gives "Name(-)".
                if (lineup.get("a").getPosition() != null && lineup.get("a").getPosition().length() > 1) {
                    holderBatter.awayBatterName.setText(lineup.get("a").getName() + "(" + lineup.get("a").getPosition().substring(0, 1) + ")");
                } else {
                    holderBatter.awayBatterName.setText(lineup.get("a").getName() + "(-)");
                }
                holderBatter.awayBatterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the entry from the captured map again at tap time, and passes the
                        // position captured at bind time.
                        if (mOnClickedListener != null && lineup.get("a") != null)
                            mOnClickedListener.onPlayerClicked(lineup.get("a").getPlayer_info_seq(), lineup.get("a").getName(), null, position);
                    }
                });
            } else if (lineup.get("h") != null) {
                if ("-".equals(lineup.get("h").getBo())) {
                    holderBatter.batterNo.setText(lineup.get("h").getBo());
                } else if (lineup.get("h").getBo() == null) {
                    holderBatter.batterNo.setText(mContext.getResources().getString(R.string.batter_bo, "-"));
                } else {
                    holderBatter.batterNo.setText(mContext.getResources().getString(R.string.batter_bo, lineup.get("h").getBo()));
                }
            }
            // The home name is bound apart from the away branch above, so a row with both sides
            // fills both names.
            if (lineup.get("h") != null) {
                if (lineup.get("h").getPosition() != null && lineup.get("h").getPosition().length() > 1) {
                    holderBatter.homeBatterName.setText(lineup.get("h").getName() + "(" + lineup.get("h").getPosition().substring(0, 1) + ")");
                } else {
                    holderBatter.homeBatterName.setText(lineup.get("h").getName() + "(-)");
                }
                holderBatter.homeBatterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickedListener != null && lineup.get("h") != null)
                            mOnClickedListener.onPlayerClicked(lineup.get("h").getPlayer_info_seq(), lineup.get("h").getName(), null, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mValues.get(position) instanceof PrevLineUpResponse.Detail) {
            return TYPE_ITEM_SCORE_RESULT;
        } else if (mValues.get(position) instanceof HashMap) {
            return TYPE_ITEM_BATTER;
        } else if (mValues.get(position) instanceof List) {
            return TYPE_ITEM_PITCHER;
        } else if (mValues.get(position) instanceof TaboolaMidView) {
            return TYPE_TABOOLA;
        } else {
            return TYPE_ITEM_SCORE_RESULT;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the batting-order label and the away and home batter names for one batter row.
     */
    public class ViewHolderBatter extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView batterNo;
        public final TextView awayBatterName;
        public final TextView homeBatterName;

        public ViewHolderBatter(View view) {
            super(view);
            mView = view;
            batterNo = view.findViewById(R.id.batter_no);
            awayBatterName = view.findViewById(R.id.away_batter);
            homeBatterName = view.findViewById(R.id.home_batter);
        }
    }

    /**
     * The fixed name views carry the first pitcher pair, and the two containers receive TextViews
     * for every later pair.
     */
    public class ViewHolderPitcher extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView awayPitcherName;
        public final TextView homePitcherName;
        public final LinearLayout awayPitcherContainer;
        public final LinearLayout homePitcherContainer;

        public ViewHolderPitcher(View view) {
            super(view);
            mView = view;
            awayPitcherName = view.findViewById(R.id.away_pitcher);
            homePitcherName = view.findViewById(R.id.home_pitcher);
            awayPitcherContainer = view.findViewById(R.id.away_pitcher_container);
            homePitcherContainer = view.findViewById(R.id.home_pitcher_container);
        }
    }

    public class ViewHolderResult extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView awayLogo;
        public final ImageView homeLogo;
        public final TextView matchDate;
        public final TextView awayScore;
        public final TextView homeScore;

        public ViewHolderResult(View view) {
            super(view);
            mView = view;
            awayLogo = view.findViewById(R.id.away_logo);
            homeLogo = view.findViewById(R.id.home_logo);
            matchDate = view.findViewById(R.id.match_date);
            awayScore = view.findViewById(R.id.away_score);
            homeScore = view.findViewById(R.id.home_score);
        }
    }

    /**
     * Views of the sticky header, which onBindHeaderViewHolder does not change.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TableLayout batterHeader, pitcherHeader;
        public TextView teamName, historyType;

        public HeaderHolder(View view) {
            super(view);
            batterHeader = view.findViewById(R.id.batter_header);
            pitcherHeader = view.findViewById(R.id.pitcher_header);
            teamName = view.findViewById(R.id.team_name);
            historyType = view.findViewById(R.id.history_type);
        }
    }

    /**
     * Receives the tapped player's seq and name and the adapter position captured when the row was
     * bound. This adapter always passes a null PointF.
     */
    public interface OnClickedListener {
        void onPlayerClicked(String seq, String name, PointF pointF, int position);
    }
}
