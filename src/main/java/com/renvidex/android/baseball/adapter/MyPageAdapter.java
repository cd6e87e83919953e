/*
 * Shows a mixed list of MyPageGallery and MyPageCheer objects in a RecyclerView, choosing a layout
 * and holder for each item by its runtime class. getItemViewType maps each object to a type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * and the item back and fills in the views. Items live in the mValues list, and taps are passed to
 * an optional OnClickedListener with the item and its bound position.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.MyPageCheer;
import com.renvidex.android.baseball.model.MyPageGallery;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyPageAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
	/**
	 * View type codes: getItemViewType returns one of these and onCreateViewHolder branches on it,
	 * so the two must stay in step.
	 */
	public static final int TYPE_ITEM_GALLERY = 1;
	public static final int TYPE_ITEM_CHEER = 2;
	
    private Context mContext;
	/**
	 * Holds MyPageGallery and MyPageCheer objects in display order; any other object is bound as a
	 * cheer (see getItemViewType).
	 */
	private List<Object> mValues = new ArrayList<>();
	private OnClickedListener mOnClickedListener;
	
	/**
	 * Callbacks for row taps; this adapter always passes null as the point argument.
	 */
	public interface OnClickedListener {
		void onGalleryClicked(MyPageGallery item, PointF point, int position);
		void onCheerClicked(MyPageCheer item, PointF point, int position);
	}
	
	public void setOnClickedListener(OnClickedListener listener) {
		mOnClickedListener = listener;
	}
	
    /**
     * Holder for the gallery layout; views are looked up once here so that binding does not search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
		public final ImageView gallery;
		public final TextView regDate;
		public final TextView message;
		public final TextView likeCount;
		public final TextView regLaterDate;

        public ViewHolder(View view) {
            super(view);
            mView = view;
			gallery = (ImageView) view.findViewById(R.id.gallery);
			regDate = (TextView) view.findViewById(R.id.reg_date);
			message = (TextView) view.findViewById(R.id.message);
			likeCount = (TextView) view.findViewById(R.id.like_count);
			regLaterDate = (TextView) view.findViewById(R.id.later);
        }
    }
	
    public class ViewHolderCheer extends RecyclerView.ViewHolder {
        public final View mView;
		public final TextView matchName;
		public final TextView gameDate;
		public final TextView commentText;
		public final TextView commentDate;

        public ViewHolderCheer(View view) {
            super(view);
            mView = view;
            matchName = (TextView) view.findViewById(R.id.match_name);
			gameDate = (TextView) view.findViewById(R.id.game_date);
			commentText = (TextView) view.findViewById(R.id.comment_text);
			commentDate = (TextView) view.findViewById(R.id.comment_date);
        }
    }
    
	public MyPageAdapter(Context context) {
        mContext = context;
    }
    
	public Object getValueAt(int position) {
        return mValues.get(position);
    }
    
	/**
	 * Appends the items and redraws every row through notifyDataSetChanged; addItem and clearItem
	 * below send no notification, so callers must notify the adapter themselves after using them.
	 */
	public void addAllItem(List<Object> items){
		mValues.addAll(items);
		notifyDataSetChanged();
	}

    public void addItem(Object item){
    	mValues.add(item);
    }
    
    public void clearItem(){
    	mValues.clear();
    }
    
	/**
	 * Returns the backing list itself, not a copy, so changes made through it change what the
	 * adapter shows.
	 */
	public List<Object> getValues() {
		return mValues;
	}

	/**
	 * Replaces the backing list by reference without notifying; later changes to the passed list
	 * show up in this adapter.
	 */
	public void setValues(List<Object> mValues) {
		this.mValues = mValues;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		views : {
			if (viewType == TYPE_ITEM_GALLERY) {
				View view = LayoutInflater.from(context).inflate(R.layout.my_gallery_list_item, parent, false);
				return new ViewHolder(view);
			} else if (viewType == TYPE_ITEM_CHEER) {
				View view = LayoutInflater.from(context).inflate(R.layout.my_cheer_list_item, parent, false);
				return new ViewHolderCheer(view);
			}
		}
		// Reached only when viewType matches neither constant, because both branches return.
		throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		if(getItemViewType(position) == TYPE_ITEM_GALLERY) {
			ViewHolder holder = (ViewHolder) vh;
			final MyPageGallery gallery = (MyPageGallery)getValueAt(position);
			Glide.with(holder.gallery.getContext())
			.load(gallery.getAttatch_thumb())
			.centerCrop()
			.into(holder.gallery);
			holder.message.setText(gallery.getComment());
			holder.likeCount.setText(gallery.getLike_cnt());
			// A like_yn of exactly "Y" selects the highlighted like icon, and null or any other
			// value gets the normal one. Both branches set the drawable, so a recycled holder
			// never keeps an old icon.
			if (gallery.getLike_yn() != null && gallery.getLike_yn().equals("Y")) {
				holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_my_like_sel, 0, 0, 0);
			} else {
				holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_my_like_nor, 0, 0, 0);
			}
			SimpleDateFormat beforeFormat = new SimpleDateFormat("MM월dd일 (E) HH:mm", Locale.KOREAN);
			// getDate() holds seconds. The long literal 1000L turns it into epoch milliseconds as
			// a long, so 1,600,000,000 becomes 1,600,000,000,000 without int overflow.
			Timestamp beforeTs = new Timestamp(gallery.getDate() * 1000L);
			holder.regDate.setText(beforeFormat.format(beforeTs));

			// The same instant is formatted again as yyyy-MM-dd HH:mm:ss text, and
			// Utils.PeriodTimeGenerator takes that text to produce the label shown in
			// regLaterDate.
			SimpleDateFormat laterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
			Timestamp laterTs = new Timestamp(gallery.getDate() * 1000L);
			holder.regLaterDate.setText(Utils.PeriodTimeGenerator(mContext, laterFormat.format(laterTs)));

			// The listener captures the item and position from this bind, so a tap reports them
			// even if the list has changed since then.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
	  			@Override
	  			public void onClick(View v) {
	  				if(mOnClickedListener != null) {
	  					mOnClickedListener.onGalleryClicked(gallery, null, position);
	  				}
	  			}
	  		});
		} else if(getItemViewType(position) == TYPE_ITEM_CHEER) {
			ViewHolderCheer holder = (ViewHolderCheer) vh;
			final MyPageCheer cheer = (MyPageCheer)getValueAt(position);
			// Shown as away team first, then home team.
			holder.matchName.setText(cheer.getAway() + " vs " + cheer.getHome());

			holder.commentText.setText(cheer.getComment());
			SimpleDateFormat cheerGameFormat = new SimpleDateFormat("MM월dd일 (E) HH:mm", Locale.KOREAN);
			Timestamp cheerGameTs = new Timestamp(cheer.getGame_date() * 1000L);
			holder.gameDate.setText(cheerGameFormat.format(cheerGameTs));

			SimpleDateFormat cheerFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
			Timestamp cheerTs = new Timestamp(cheer.getDate() * 1000L);
			holder.commentDate.setText(Utils.PeriodTimeGenerator(mContext, cheerFormat.format(cheerTs)));

			holder.itemView.setOnClickListener(new View.OnClickListener() {
	  			@Override
	  			public void onClick(View v) {
	  				if(mOnClickedListener != null) {
	  					mOnClickedListener.onCheerClicked(cheer, null, position);
	  				}
	  			}
	  		});
		}
	}

    @Override
    public int getItemViewType(int position) {
        // Every object that is not a MyPageGallery yields TYPE_ITEM_CHEER, so onBindViewHolder
        // casts it to MyPageCheer; each item must therefore be one of the two model types.
        if(getValueAt(position) instanceof MyPageGallery)
            return TYPE_ITEM_GALLERY;
        else if(getValueAt(position) instanceof MyPageCheer)
            return TYPE_ITEM_CHEER;
        else
            return TYPE_ITEM_CHEER;
    }
	
	@Override
	public int getItemCount() {
		return mValues.size();
	}
}
