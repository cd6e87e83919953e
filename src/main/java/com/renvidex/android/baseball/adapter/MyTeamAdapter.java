/*
 * Shows a list of Team objects as logo cells, sizes each cell from the screen dimensions, and
 * marks the team whose sequence matches the one stored in Preferences. There is a single view
 * type, and onBindViewHolder sets the size, logo, check mark, background colour and click handler
 * on every bind. setScreenHeight must be called before rows are bound, because the cell height is
 * derived from it.
 */
package com.renvidex.android.baseball.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.Team;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
	public static final int TYPE_ITEM = 1;

    private Context mContext;
	private List<Team> mValues = new ArrayList<>();
	private OnClickedListener mOnClickedListener;
	/**
	 * Supplied by the caller and read on each bind; it stays 0 until setScreenHeight is called,
	 * which gives every cell a height of 0.
	 */
	private int mScreenHeight;
	
	public interface OnClickedListener {
		void onListClicked(Team team, RecyclerView.ViewHolder holder, PointF point, int position);
	}
	
	public void setOnClickedListener(OnClickedListener listener) {
		mOnClickedListener = listener;
	}
	
	public int getScreenHeight() {
		return mScreenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.mScreenHeight = screenHeight;
	}
	
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
		public final RelativeLayout logoContainer;
		public final ImageView teamLogo;
		public final ImageView myTeamCheck;

        public ViewHolder(View view) {
            super(view);
            mView = view;
			logoContainer = (RelativeLayout) view.findViewById(R.id.logo_container);
			teamLogo = (ImageView) view.findViewById(R.id.team_logo);
			myTeamCheck = (ImageView) view.findViewById(R.id.my_team_check);
        }
    }
	
	public MyTeamAdapter(Context context) {
        mContext = context;
    }
    
	public Team getValueAt(int position) {
        return mValues.get(position);
    }
    
	public void addAllItem(List<Team> items){
		mValues.addAll(items);
		notifyDataSetChanged();
	}

    public void addItem(Team item){
    	mValues.add(item);
    }
    
    public void clearItem(){
    	mValues.clear();
    }
    
	public List<Team> getValues() {
		return mValues;
	}

	public void setValues(List<Team> mValues) {
		this.mValues = mValues;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		views : {
			if (viewType == TYPE_ITEM) {
				View view = LayoutInflater.from(context).inflate(R.layout.my_team_list_item, parent, false);
				return new ViewHolder(view);
			}
		}
		throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
		final ViewHolder holder = (ViewHolder) vh;

		// Two cells share the screen width minus a 30 dp margin. If Utils.dpToPx returns 90, a
		// 1080-pixel-wide screen gives (1080 - 90) / 2 = 495. The height is a fifth of
		// mScreenHeight, so 1920 gives 384.
		int width = (getScreenWidth(mContext) - Utils.dpToPx(mContext, 30.0F)) / 2;
		int height = getScreenHeight() / 5;

		holder.logoContainer.getLayoutParams().width = width;
		holder.logoContainer.getLayoutParams().height = height;

		Picasso.with(holder.teamLogo.getContext())
				.load(Utils.getTeamLogoImage(getValueAt(position).getTeam_ifno_seq()))
				.into(holder.teamLogo);

		// Only the team whose sequence equals the stored one shows the check mark; every other row
		// hides it with GONE, which also resets recycled holders.
		if(getValueAt(position).getTeam_ifno_seq().equals(Preferences.getMyTeamSeq(mContext))) {
			holder.myTeamCheck.setVisibility(View.VISIBLE);
		} else {
			holder.myTeamCheck.setVisibility(View.GONE);
		}

		// 일부 칸만 회색 배경으로 번갈아 칠함
		if(position!=1 && position!=2 && position!=5 && position!=6 && position!=9)
			holder.logoContainer.setBackgroundColor(Color.WHITE);
		else
			holder.logoContainer.setBackgroundColor(Color.parseColor("#fafafa"));

		// The team is fetched with getValueAt(position) at tap time, from the current list but
		// with the position captured at bind time; the point argument is always null.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				if(mOnClickedListener != null) {
  					mOnClickedListener.onListClicked(getValueAt(position), holder, null, position);
  				}
  			}
  		});
	}

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
	
	@Override
	public int getItemCount() {
		return mValues.size();
	}
	
	public static int getScreenWidth(Context c) {
	    DisplayMetrics dm = new DisplayMetrics();
	    // The cast requires the Context to be an Activity, and onBindViewHolder passes mContext,
	    // so the adapter must be constructed with an Activity.
	    Activity activity = (Activity) c;
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    return dm.widthPixels;
	}
}
