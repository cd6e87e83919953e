/*
 * setHistory copies one HitterHistory into the inflated layout, which is attached to this
 * FrameLayout at construction, so the view can be filled as soon as it exists.
 */
package com.renvidex.android.baseball.ui.livecomment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvidex.android.baseball.databinding.LayoutLiveCommentBaseballBinding
import com.renvidex.android.baseball.network.response.LiveCommentResponse

/**
 * One pitch or play of a batter's at-bat in the live comments (layout_live_comment_baseball): the
 * text, and beside it the score after the play (batting team first) or the out count.
 */
class LiveCommentBaseball @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutLiveCommentBaseballBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHistory(history: LiveCommentResponse.HitterHistory, homeAway: String) {
        binding.tvHitterHistory.text = history.comment_content
        binding.tvHitterHistory.setTypeface(null, if (history.text_bold) Typeface.BOLD else Typeface.NORMAL)
        // Only values starting with "#" reach Color.parseColor, which throws on text it cannot
        // read; any other value leaves the current color.
        if (history.text_color.startsWith("#")) {
            binding.tvHitterHistory.setTextColor(Color.parseColor(history.text_color))
        }
        val home = history.home_score
        val away = history.away_score
        // Example: home 5, away 3 and homeAway "a" give "3:5"; a missing score on either side
        // shows out_comment instead.
        binding.tvHitterCount.text = when {
            home == null || away == null -> history.out_comment
            homeAway == "h" -> "$home:$away"
            else -> "$away:$home"
        }
    }
}
