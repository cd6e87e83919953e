/*
 * Builds a mixed video feed from one list of untyped entries: video items, section titles, and the
 * plain integers 200 and 100, which request a spacer row and a closing row. getItemViewType maps
 * each entry to a view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then casts the entry back and fills the holder. A tap on any video row sends its redirect URL to
 * the HolderClickListener given at construction. The allVideo flag switches every video row to the
 * team-labelled style.
 */
package com.renvidex.android.baseball.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvidex.android.baseball.R
import com.renvidex.android.baseball.Utils
import com.renvidex.android.baseball.fragment.HolderClickListener
import com.renvidex.android.baseball.model.VideoListItem
import com.renvidex.android.baseball.utils.CommonUtils
import com.renvidex.android.baseball.utils.GlideUtil

class VideoListAdapter(private val mContext: Context, private val mData: ArrayList<Any>, private val mClick: HolderClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The CODE_ values are view types. The ITEM_CODE_ values are the entries placed in the data
     * list to request a spacer row or an end row.
     */
    companion object {
        const val CODE_BASIC = 1
        const val CODE_BASIC_ALL = 2
        const val CODE_BASIC_SMALL = 3
        const val CODE_TITLE = 4
        const val CODE_MAGIN = 5
        const val CODE_END = 6

        const val ITEM_CODE_MAGIN = 200
        const val ITEM_CODE_END = 100
    }

    /**
     * setAllVideo triggers no refresh itself, so the caller must notify the adapter before
     * existing rows change style.
     */
    private var allVideo: Boolean = false

    fun setAllVideo(all: Boolean) {
        allVideo = all
    }

    override fun getItemViewType(position: Int): Int {
        val item = mData[position]
        return when(item) {
            is VideoListItem -> {
                // With allVideo set, every video row uses the team-labelled binding. Otherwise
                // positions 0 and 1 get the large layout and each later video gets the small one.
                // Position counts every entry, titles included, so a title at 0 leaves only
                // position 1 as a large video, and a video at 2 becomes CODE_BASIC_SMALL.
                if(allVideo) {
                    CODE_BASIC_ALL
                } else {
                    if(position > 1) {
                        CODE_BASIC_SMALL
                    } else {
                        CODE_BASIC
                    }
                }
            }
            is VideoTitleItem -> CODE_TITLE
            // These branches compare the entry by equality, so they match only an Int entry equal
            // to 200 or 100.
            ITEM_CODE_MAGIN -> CODE_MAGIN
            ITEM_CODE_END -> CODE_END
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            CODE_BASIC -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_basic, parent, false)
                BasicHolder(view)
            }

            // Uses the same basic layout as CODE_BASIC; only the binding differs.
            CODE_BASIC_ALL -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_basic, parent, false)
                BasicAllHolder(view)
            }

            CODE_BASIC_SMALL -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_basic_small, parent, false)
                BasicSmallHolder(view)
            }

            CODE_TITLE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_title, parent, false)
                TitleHolder(view)
            }

            CODE_MAGIN -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_margin, parent, false)
                MaginHolder(view)
            }

            CODE_END -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_rogo, parent, false)
                EndHolder(view)
            }

            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Spacer and end holders fall through with nothing to bind, since their layouts are static.
     * Each cast relies on getItemViewType having picked the holder from the type of that same
     * entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is BasicHolder -> {
                holder.bind(mData[position] as VideoListItem, mClick)
            }

            is BasicAllHolder -> {
                holder.bind(mData[position] as VideoListItem, mClick)
            }

            is BasicSmallHolder -> {
                holder.bind(mData[position] as VideoListItem, mClick)
            }

            is TitleHolder -> {
                holder.bind(mData[position] as VideoTitleItem)
            }
        }
    }

    class BasicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val img = itemView.findViewById<ImageView>(R.id.item_w_channel_basic_img)
        private val title = itemView.findViewById<TextView>(R.id.item_w_channel_basic_title)
        private val date = itemView.findViewById<TextView>(R.id.item_w_channel_basic_date)
        private val container = itemView.findViewById<ConstraintLayout>(R.id.item_w_channel_container)

        /**
         * Shows the title, the thumbnail and the upload date as yyyy-MM-dd. Tapping the row passes
         * redirect_url to the listener.
         */
        fun bind(item: VideoListItem, mClick: HolderClickListener) {
            title.text = item.title
            GlideUtil.loadImage(img, item.img_url)
            date.text = CommonUtils.GetFormatTime(item.youtube_r_date, "yyyy-MM-dd")

            container.setOnClickListener {
                mClick.onClick(item.redirect_url)
            }
        }
    }

    class BasicAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val img = itemView.findViewById<ImageView>(R.id.item_w_channel_basic_img)
        private val title = itemView.findViewById<TextView>(R.id.item_w_channel_basic_title)
        private val date = itemView.findViewById<TextView>(R.id.item_w_channel_basic_date)
        private val container = itemView.findViewById<ConstraintLayout>(R.id.item_w_channel_container)

        fun bind(item: VideoListItem, mClick: HolderClickListener) {
            // Builds "team | title" with only the team name in its team colour. For team Lions and
            // title Highlights, the text is "Lions | Highlights". SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // the span from growing over the text appended after it.
            val spanString = SpannableStringBuilder(item.team_name)
            val color = Utils.getTeamVideoColor(itemView.context, item.team_info_seq)
            val foregroundColorSpan = ForegroundColorSpan(color)
            spanString.setSpan(foregroundColorSpan, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.append(" | ")
            spanString.append(item.title)

            title.text = spanString
            GlideUtil.loadImage(img, item.img_url)
            date.text = CommonUtils.GetFormatTime(item.youtube_r_date, "yyyy-MM-dd")

            container.setOnClickListener {
                mClick.onClick(item.redirect_url)
            }
        }
    }

    /**
     * Binds like BasicHolder but into the small layout that videos from position 2 onward use when
     * allVideo is off.
     */
    class BasicSmallHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val img = itemView.findViewById<ImageView>(R.id.item_w_channel_basic_img)
        private val title = itemView.findViewById<TextView>(R.id.item_w_channel_basic_title)
        private val date = itemView.findViewById<TextView>(R.id.item_w_channel_basic_date)
        private val container = itemView.findViewById<ConstraintLayout>(R.id.item_w_channel_container)

        fun bind(item: VideoListItem, mClick: HolderClickListener) {
            title.text = item.title
            GlideUtil.loadImage(img, item.img_url)
            date.text = CommonUtils.GetFormatTime(item.youtube_r_date, "yyyy-MM-dd")

            container.setOnClickListener {
                mClick.onClick(item.redirect_url)
            }
        }
    }

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.item_w_channel_title_name)
        private val titleImage = itemView.findViewById<ImageView>(R.id.ivTitle)
        private val titleLayout = itemView.findViewById<ConstraintLayout>(R.id.layoutTitleImage)

        fun bind(item: VideoTitleItem) {
            title.text = item.title
        }
    }

    /**
     * Holds the spacer layout, shown for a data entry of 200.
     */
    class MaginHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Holds the item_video_rogo layout, shown for a data entry of 100. Nothing is bound to it.
     */
    class EndHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
