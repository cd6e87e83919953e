/*
 * Shows a read-only history of MyVoteHistory entries, one row per game with both teams' names,
 * pitchers, logos and the stored vote. onBindViewHolder first resets the text colours. It then
 * shows a result when getResult() is non-null, or tints one team's name and pitcher when the
 * result is null, and last it sets the two disabled check boxes from getVot(). The allKill flag,
 * set from outside, changes how results appear on every row bound after it is set.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.MyVoteHistory;
import com.renvidex.android.baseball.model.VoteGame;

import java.util.ArrayList;
import java.util.List;

public class MyVoteAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
	public static final int TYPE_ITEM = 1;

	private Context mContext;
	private List<MyVoteHistory> mValues = new ArrayList<>();
	private OnClickedListener mOnClickedListener;
	/**
	 * Read on each bind. When it is true, rows with a result show the result container but never
	 * the win or lose image.
	 */
	private boolean allKill;
	
	public interface OnClickedListener {
		void onClicked(VoteGame item, PointF point, int position);
	}
	
	public void setOnClickedListener(OnClickedListener listener) {
		mOnClickedListener = listener;
	}
	
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
		public final LinearLayout dataContainer;
		public final ImageView homeLogo;
		public final ImageView awayLogo;
		public final AppCompatCheckBox homeCheck;
		public final TextView homeTeamName;
		public final TextView homeTeamPitcher;
		public final TextView awayTeamName;
		public final TextView awayTeamPitcher;
		public final AppCompatCheckBox awayCheck;
		public final LinearLayout resultContainer;
		public final ImageView voteResult;

        public ViewHolder(View view) {
            super(view);
            mView = view;
			dataContainer = (LinearLayout) view.findViewById(R.id.data_container);
			homeLogo = (ImageView) view.findViewById(R.id.home_logo);
			awayLogo = (ImageView) view.findViewById(R.id.away_logo);
			homeCheck = (AppCompatCheckBox) view.findViewById(R.id.home_chk);
			homeTeamName = (TextView) view.findViewById(R.id.home_team_name);
			homeTeamPitcher = (TextView) view.findViewById(R.id.home_pitcher);
			awayTeamName = (TextView) view.findViewById(R.id.away_team_name);
			awayTeamPitcher = (TextView) view.findViewById(R.id.away_pitcher);
			awayCheck = (AppCompatCheckBox) view.findViewById(R.id.away_chk);
			resultContainer = (LinearLayout) view.findViewById(R.id.result_container);
			voteResult = (ImageView) view.findViewById(R.id.vote_result);
        }
    }
	
	public MyVoteAdapter(Context context) {
        mContext = context;
    }
    
	/**
	 * onBindViewHolder calls this once for each field it reads. It is a plain list lookup, so
	 * repeated calls return the same entry.
	 */
	public MyVoteHistory getValueAt(int position) {
        return mValues.get(position);
    }
    
	public void addAllItem(List<MyVoteHistory> items){
		mValues.addAll(items);
		notifyDataSetChanged();
	}

	public boolean isAllKill() {
		return allKill;
	}

	public void setAllKill(boolean allKill) {
		this.allKill = allKill;
	}

	/**
	 * Empties the list without notifying; call a notify method afterwards so the view matches the
	 * data.
	 */
	public void clearItem(){
    	mValues.clear();
    }
    
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		views : {
			if (viewType == TYPE_ITEM) {
				View view = LayoutInflater.from(context).inflate(R.layout.my_vote_list_item, parent, false);
				return new ViewHolder(view);
			}
		}
		throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		ViewHolder holder = (ViewHolder) vh;
		// Colours are reset to black on every bind because holders are recycled, and the branch
		// below may have tinted them for an earlier row.
		holder.awayTeamName.setTextColor(Color.BLACK);
		holder.awayTeamPitcher.setTextColor(Color.BLACK);
		holder.homeTeamName.setTextColor(Color.BLACK);
		holder.homeTeamPitcher.setTextColor(Color.BLACK);

		holder.homeTeamName.setText(getValueAt(position).getHome_team_name());
		holder.awayTeamName.setText(getValueAt(position).getAway_team_name());
		// A null or empty pitcher name is shown as "-".
		if(getValueAt(position).getHome_pitcher() != null && getValueAt(position).getHome_pitcher().length() > 0)
			holder.homeTeamPitcher.setText(getValueAt(position).getHome_pitcher());
		else
			holder.homeTeamPitcher.setText("-");

		if(getValueAt(position).getAway_pitcher() != null && getValueAt(position).getAway_pitcher().length() > 0)
			holder.awayTeamPitcher.setText(getValueAt(position).getAway_pitcher());
		else
			holder.awayTeamPitcher.setText("-");

		// Both boxes are disabled, so they only display the stored vote and the user cannot toggle
		// them.
		holder.awayCheck.setEnabled(false);
		holder.homeCheck.setEnabled(false);
        // Any non-null result takes this branch. With allKill off, "Y" shows the win image, "N"
        // shows the lose image, and any other value hides both result views.
        if(getValueAt(position).getResult() != null) {
			if(isAllKill()) {
				holder.resultContainer.setVisibility(View.VISIBLE);
				holder.voteResult.setVisibility(View.GONE);
			} else {
				if(getValueAt(position).getResult().equals("Y")) {
					holder.voteResult.setImageResource(R.drawable.img_voteresult_win);
					holder.resultContainer.setVisibility(View.VISIBLE);
					holder.voteResult.setVisibility(View.VISIBLE);
				} else if(getValueAt(position).getResult().equals("N")) {
					holder.voteResult.setImageResource(R.drawable.img_voteresult_lose);
					holder.resultContainer.setVisibility(View.VISIBLE);
					holder.voteResult.setVisibility(View.VISIBLE);
				} else {
					holder.resultContainer.setVisibility(View.GONE);
					holder.voteResult.setVisibility(View.GONE);
				}
			}
        } else { // 실제 결과 없을 때
        	holder.resultContainer.setVisibility(View.GONE);
			holder.voteResult.setVisibility(View.GONE);
        	// With no result yet, a vote of "h" tints the away name and pitcher with
        	// rank_wild_card_color, and any other non-null vote, such as "a", tints the home side
        	// instead. A null vote leaves all four black from the reset above.
        	if(getValueAt(position).getVot() != null) {
				if (getValueAt(position).getVot().equals("h")) {
					holder.awayTeamName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
					holder.awayTeamPitcher.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
					holder.homeTeamName.setTextColor(Color.BLACK);
					holder.homeTeamPitcher.setTextColor(Color.BLACK);
				} else {
					holder.homeTeamName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
					holder.homeTeamPitcher.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.rank_wild_card_color, null));
					holder.awayTeamName.setTextColor(Color.BLACK);
					holder.awayTeamPitcher.setTextColor(Color.BLACK);
				}
			}
        }

		// Only "a" and "h" set the boxes, and null clears both. Any other non-null value leaves
		// both boxes as this holder's previous bind left them.
		if(getValueAt(position).getVot() != null) {
			if (getValueAt(position).getVot().equals("a")) {
				holder.awayCheck.setChecked(true);
				holder.homeCheck.setChecked(false);
			} else if (getValueAt(position).getVot().equals("h")) {
				holder.awayCheck.setChecked(false);
				holder.homeCheck.setChecked(true);
			}
		} else {
			holder.awayCheck.setChecked(false);
			holder.homeCheck.setChecked(false);
		}

		// Logos are looked up through Utils.getTeamLogoImageFromName from the team names, not from
		// a sequence number.
		Picasso.with(holder.homeLogo.getContext())
				.load(Utils.getTeamLogoImageFromName(getValueAt(position).getHome_team_name()))
				.into(holder.homeLogo);

		Picasso.with(holder.awayLogo.getContext())
				.load(Utils.getTeamLogoImageFromName(getValueAt(position).getAway_team_name()))
				.into(holder.awayLogo);
	}

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
	
	@Override
	public int getItemCount() {
		return mValues.size();
	}
}
