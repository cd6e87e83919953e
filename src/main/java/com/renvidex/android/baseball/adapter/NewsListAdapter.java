/*
 * Shows a mixed list of NewsTop, News and Daily objects in a RecyclerView, giving each element
 * class its own row layout. getItemViewType maps an element's runtime class to a type code;
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder works the code out
 * again to cast the holder and call the matching setting method. Top rows show two images with
 * titles side by side, and a click on either half builds a News from that side's fields for the
 * OnClickedListener. Banner rows load a thumbnail and open WebViewActivity when tapped. The
 * constructor stores the caller's list itself and this class never calls a notify method, so the
 * caller must notify after changing that list.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.WebViewActivity;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.Daily;
import com.renvidex.android.baseball.model.News;
import com.renvidex.android.baseball.model.NewsTop;
import com.renvidex.android.baseball.model.ParamItem;
import com.renvidex.android.baseball.utils.ScreenUtils;
import com.renvidex.android.baseball.utils.StringUtile;
import com.renvidex.android.baseball.widget.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; each selects one layout and one holder class.
     */
    private static final int TYPE_NEWS_TOP = 1;

    private static final int TYPE_NEWS_DEFAULT = 2;
    private static final int TYPE_NEWS_BANNAR = 3;

    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * Elements of any class other than NewsTop and Daily are bound as News, so the list is
     * expected to hold only these three classes.
     */
    private ArrayList<Object> mData;

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnClickedListener mOnClickedListener;

    public NewsListAdapter(Context context, RequestManager requestManager, ArrayList<Object> data) {
        mContext = context;
        mRequestManager = requestManager;
        mData = data;
    }

    public void setOnClickedListener(OnClickedListener listener) {
        mOnClickedListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the instanceof checks decides the type for an object that matches more than
        // one; unknown classes fall back to the default row.
        Object object = mData.get(position);
        if (object instanceof NewsTop) {
            return TYPE_NEWS_TOP;
        } else if (object instanceof News) {
            return TYPE_NEWS_DEFAULT;
        } else if (object instanceof Daily) {
            return TYPE_NEWS_BANNAR;
        } else {
            return TYPE_NEWS_DEFAULT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NEWS_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_pic_list, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == TYPE_NEWS_DEFAULT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_list, parent, false);
            return new DefaultViewHolder(view);
        } else if (viewType == TYPE_NEWS_BANNAR) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        } else {
            // getItemViewType only yields the three codes above, so this branch is not reached
            // from it.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The casts below rely on the holder having been created in onCreateViewHolder for the
        // same type code that is computed here.
        if (getItemViewType(position) == TYPE_NEWS_TOP) {
            settingNewsTop((TopViewHolder) holder, position);
        } else if (getItemViewType(position) == TYPE_NEWS_DEFAULT) {
            settingNewsDefault((DefaultViewHolder) holder, position);
        } else if (getItemViewType(position) == TYPE_NEWS_BANNAR) {
            settingNewsBanner((BannerViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImg;

        private BannerViewHolder(View itemView) {
            super(itemView);
            bannerImg = itemView.findViewById(R.id.item_banner_img);
        }
    }

    private void settingNewsBanner(BannerViewHolder holder, int position){
        final Daily daily = (Daily) mData.get(position);
        // An empty thumbnail string is converted to null before it is handed to Glide.
        mRequestManager.load("".equals(daily.getNative_thumb()) ? null : daily.getNative_thumb())
                .centerCrop()
                .into(holder.bannerImg);
        // The listener is set again on every bind, so a recycled view opens the Daily it currently
        // shows rather than an earlier one.
        holder.bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBannerWebview(daily);
            }
        });

    }

    /**
     * Builds the page address from the item's seq, then '?', then the query string that
     * StringUtile.getParam makes from the os and version pairs.
     */
    private void showBannerWebview(Daily daily) {
        ArrayList<ParamItem> paramlist = new ArrayList<>();
        ParamItem os = new ParamItem("os", "a");
        paramlist.add(os);
        ParamItem ver = new ParamItem("version", Constants.VERSION);
        paramlist.add(ver);

        String newsSeq = daily.getSeq() + "?" + StringUtile.getParam(paramlist);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", daily.getTitle());
        intent.putExtra("url", "https://rest.sportsnews.example/webview/Daily_news/" + newsSeq);
        mContext.startActivity(intent);
    }

    private void settingNewsDefault(final DefaultViewHolder holder, final int position) {
        final News news = (News) mData.get(position);

        // Only the first two positions show the divider; other positions hide it explicitly
        // because recycled views may still have it visible.
        if(position==0 || position==1){
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.title.setText(news.getArt_title());
        // The position handed to the listener is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    mOnClickedListener.onClicked(news, null, position);
                }
            }
        });
    }

    private void settingNewsTop(final TopViewHolder holder, final int position) {
        final NewsTop top = (NewsTop) mData.get(position);

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int dpToPx = Utils.dpToPx(mContext, 20);

        // Two images share the screen width minus a 20dp margin, at a 170:100 ratio with integer
        // division. For example, on a 1080 px screen where dpToPx returns 60, the width is (1080 -
        // 60) / 2 = 510 and the height is 510 * 100 / 170 = 300.
        final int newsImageWidth = (screenWidth - dpToPx) / 2; //news image width
        final int newsImageHeight = (newsImageWidth * 100) / 170;

        // The layout params are changed in place; the requestLayout calls in the posted runnables
        // make the new size take effect.
        holder.leftNewsImg.getLayoutParams().width = newsImageWidth;
        holder.leftNewsImg.getLayoutParams().height = newsImageHeight;

        holder.rightNewsImg.getLayoutParams().width = newsImageWidth;
        holder.rightNewsImg.getLayoutParams().height = newsImageHeight;

        // Posting puts the image load and the relayout on the view's message queue, so they run
        // after the current bind has finished.
        holder.leftNewsImg.post(new Runnable() {
            @Override
            public void run() {
                // An empty path is converted to null in the same way as the banner thumbnail.
                mRequestManager.load("".equals(top.getDocImageLeft()) ? null : top.getDocImageLeft())
                        .into(holder.leftNewsImg);
                holder.leftNewsImg.requestLayout();
            }
        });

        holder.rightNewsImg.post(new Runnable() {
            @Override
            public void run() {
                mRequestManager.load("".equals(top.getDocImageRight()) ? null : top.getDocImageRight())
                        .into(holder.rightNewsImg);
                holder.rightNewsImg.requestLayout();
            }
        });

        holder.leftTitle.setText(top.getArtTitleLeft());
        holder.rightTitle.setText(top.getArtTitleRight());

        ((LinearLayout) holder.leftNewsImg.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    // Copies the left-hand date, doc, title, image and key into a new News, so the
                    // listener gets the same type as it does from default rows.
                    News news = new News();
                    news.setArt_date(top.getArtDateLeft());
                    news.setArt_doc(top.getArtDocLeft());
                    news.setArt_title(top.getArtTitleLeft());
                    news.setDoc_image(top.getDocImageLeft());
                    news.setNews_key(top.getNewsKeyLeft());
                    mOnClickedListener.onClicked(news, null, position);
                }
            }
        });

        ((LinearLayout) holder.rightNewsImg.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickedListener != null) {
                    // The same copy for the right-hand article.
                    News news = new News();
                    news.setArt_date(top.getArtDateRight());
                    news.setArt_doc(top.getArtDocRight());
                    news.setArt_title(top.getArtTitleRight());
                    news.setDoc_image(top.getDocImageRight());
                    news.setNews_key(top.getNewsKeyRight());
                    mOnClickedListener.onClicked(news, null, position);
                }
            }
        });
    }

    /**
     * Every call from this adapter passes null for point.
     */
    public interface OnClickedListener {
        void onClicked(News news, PointF point, int position);
    }

    /**
     * Holds the two image/title pairs of a top row; the images' parents act as the click areas.
     */
    private class TopViewHolder extends RecyclerView.ViewHolder {

        private final TopCropImageView leftNewsImg;
        private final TextView leftTitle;

        private final TopCropImageView rightNewsImg;
        private final TextView rightTitle;

        private TopViewHolder(View itemView) {
            super(itemView);
            leftNewsImg = itemView.findViewById(R.id.left_news_img);
            leftTitle = itemView.findViewById(R.id.left_title);
            rightNewsImg = itemView.findViewById(R.id.right_news_img);
            rightTitle = itemView.findViewById(R.id.right_title);
        }
    }

    /**
     * Holds the divider and the title of a default row.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        public final View line;
        public final TextView title;


        private DefaultViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            title = itemView.findViewById(R.id.title);
        }
    }

}
