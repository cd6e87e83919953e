/*
 * Shows a game's live commentary in a RecyclerView. addAll replaces the backing list, appends one
 * blank item and redraws, and each row is then routed by its sports value to either a commentary
 * holder or a footer holder. Items with a non-empty sports value use the baseball row, and the
 * blank item becomes the footer. The commentary holder switches between a hitter layout, which
 * rebuilds a row of LiveCommentBaseball views from the hitter's history, and a plain comment
 * layout whose background, bold style, logo and team-name prefix depend on comment_type.
 */
package com.renvidex.android.baseball.ui.livecomment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvidex.android.baseball.R
import com.renvidex.android.baseball.databinding.ListItemLiveCommentBsBinding
import com.renvidex.android.baseball.databinding.ListItemLiveCommentFooterBinding
import com.renvidex.android.baseball.extension.toGone
import com.renvidex.android.baseball.extension.toResColor
import com.renvidex.android.baseball.extension.toVisible
import com.renvidex.android.baseball.network.response.LiveCommentResponse
import com.renvidex.android.baseball.network.response.LiveCommentResponse.LiveCommentListItem
import com.renvidex.android.baseball.utils.CommonUtils
import com.renvidex.android.baseball.utils.GlideUtil

class LiveCommentListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; adapter positions
     * index directly into it.
     */
    private var datas = arrayListOf<LiveCommentListItem>()
    /**
     * View-type constants; getItemViewType returns only COMMENT_BASEBALL or COMMENT_FOOTER.
     */
    val COMMENT_BASKETBALL = 1
    val COMMENT_BASEBALL = 2
    val COMMENT_FOOTER = 3
    var COMMENT_SOCCER = 0
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any view type other than COMMENT_BASEBALL, including COMMENT_FOOTER, inflates the footer
        // row.
        return when (viewType) {
            COMMENT_BASEBALL -> {
                val binding = ListItemLiveCommentBsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LiveCommentBsItemHolder(binding)
            }
            else -> {
                val binding = ListItemLiveCommentFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LiveCommentFooterHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items whose sports is empty map to the footer, and every other value, not just "bs",
        // maps to the commentary row.
        return when (datas[position].sports) {
            "" -> COMMENT_FOOTER
            else -> COMMENT_BASEBALL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so the holder built in onCreateViewHolder decides which
        // bind runs.
        when (holder) {
            is LiveCommentBsItemHolder -> holder.bind(datas[position])
            is LiveCommentFooterHolder -> holder.bind(datas[position])
        }
    }

    /**
     * Appends without notifying the adapter, so the new row appears only after a later notify call
     * such as the one in addAll.
     */
    fun add(item: LiveCommentListItem) {
        datas.add(item)
    }

    /**
     * Replaces all rows, and the footer always ends up last because it is appended after the
     * copied list. For example, 3 comments give 4 rows with the footer at position 3.
     */
    fun addAll(list: ArrayList<LiveCommentListItem>) {
        datas.clear()
        datas.addAll(list)
        // Empty item (no sports) is shown as the footer
        datas.add(LiveCommentResponse.LiveCommentListItem())
        notifyDataSetChanged()
    }

    class LiveCommentBsItemHolder(val binding: ListItemLiveCommentBsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Hitter rows show layoutHitter and hide layoutComment; every other comment_type does the
         * reverse, so exactly one of the two layouts is visible after binding.
         */
        fun bind(info: LiveCommentListItem) {
            if (info.comment_type == "hitter") {
                binding.layoutHitter.toVisible()
                binding.layoutComment.toGone()
                binding.tvHitter.text = info.comment_content
                // A null or empty history hides the history row. Otherwise the row is emptied
                // before refilling, because a recycled holder still carries the previous item's
                // views.
                if (info.hitter_history == null || info.hitter_history!!.isEmpty()) {
                    binding.layoutHitterHistory.toGone()
                } else {
                    binding.layoutHitterHistory.toVisible()
                    binding.layoutHitterHistory.removeAllViews()
                    for (history in info.hitter_history!!) {
                        // Builds one LiveCommentBaseball view per history entry, each also given
                        // the item's home_away.
                        val baseball = LiveCommentBaseball(binding.root.context).apply {
                            this.setHistory(history, info.home_away)
                        }
                        binding.layoutHitterHistory.addView(baseball)
                    }
                }
                // A home_away of "h" picks the home team's seq for the logo; any other value picks
                // the away seq.
                if (info.home_away == "h") {
                    GlideUtil.loadImage(binding.ivHitter, CommonUtils.getLogoUrl(info.homeSeq))
                } else {
                    GlideUtil.loadImage(binding.ivHitter, CommonUtils.getLogoUrl(info.awaySeq))
                }
            } else {
                // Starts from the raw content; some of the types below prefix it with the team
                // name.
                var infoStr: String? = info.comment_content
                // The logo is hidden and the typeface reset to normal up front, so that on a
                // recycled view only inning_start shows the logo and only inning rows are bold.
                binding.ivLogo.toGone()
                binding.tvComment.setTypeface(null, Typeface.NORMAL)
                when (info.comment_type) {
                    "pitcher_change" -> {
                        binding.root.setBackgroundColor(R.color.live_comment_change.toResColor())
                        // Team name "A" and content "B" give "A, B".
                        infoStr = info.comment_team_name.toString() + ", " + infoStr
                    }
                    "inning_start" -> {
                        binding.ivLogo.toVisible()
                        if (info.home_away == "h") {
                            GlideUtil.loadImage(binding.ivLogo, CommonUtils.getLogoUrl(info.homeSeq))
                        } else {
                            GlideUtil.loadImage(binding.ivLogo, CommonUtils.getLogoUrl(info.awaySeq))
                        }
                        binding.root.setBackgroundColor(R.color.bg_live_comment_period.toResColor())
                        binding.tvComment.setTypeface(null, Typeface.BOLD)
                    }
                    "pitcher" -> {
                        binding.root.setBackgroundColor(R.color.live_comment_pitcher.toResColor())
                        infoStr = info.comment_team_name.toString() + ", " + infoStr
                    }
                    "hitter_change" -> {
                        binding.root.setBackgroundColor(R.color.live_comment_change.toResColor())
                        infoStr = info.comment_team_name.toString() + ", " + infoStr
                    }
                    "inning_end" -> {
                        binding.root.setBackgroundColor(R.color.bg_live_comment_period.toResColor())
                        binding.tvComment.setTypeface(null, Typeface.BOLD)
                    }
                    else -> {
                        // Any comment_type not listed gets a white background.
                        binding.root.setBackgroundColor(R.color.color_white.toResColor())
                    }
                }

                binding.layoutHitter.toGone()
                binding.layoutComment.toVisible()
                binding.tvComment.text = infoStr
            }
        }
    }

    class LiveCommentFooterHolder(val binding: ListItemLiveCommentFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The footer layout shows no per-item data, so bind leaves the view as inflated.
         */
        fun bind(info: LiveCommentListItem) {

        }
    }
}
