/*
 * Static binding adapters that the data-binding layer calls whenever a bound attribute changes: a
 * logo from the team seq, a score text with its weight, and the state label.
 */
package com.renvidex.android.baseball.ui.livecomment

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renvidex.android.baseball.Utils
import com.renvidex.android.baseball.custom.ScoreTextView
import com.renvidex.android.baseball.utils.CommonUtils

/**
 * Binding adapters of the live-comment score board (layout_top_score_board).
 */
object LiveCommentBindingAdapter {

    @JvmStatic
    @BindingAdapter("teamLogoImage")
    fun setTeamLogoImage(view: ImageView, teamSeq: String?) {
        view.setImageResource(Utils.getTeamLogoImage(teamSeq))
    }

    /**
     * The score blinks when it changes during play; the leading score (bold, "s" on a tie) is
     * shown in bold. A game not yet started shows "-".
     */
    @JvmStatic
    @BindingAdapter("gameState", "score", "boldScore")
    fun setScore(view: ScoreTextView, state: String?, score: String?, bold: String?) {
        // Example: state "a" or a blank score gives "-"; any other state with score "3" and
        // boldScore "3" shows a bold "3", since bold is compared with the shown text.
        val text = if (state == "a" || score.isNullOrBlank()) "-" else score
        view.setText(text, state)
        view.setTypeface(null, if (text == bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * The state label; before the game it shows the start time.
     */
    @JvmStatic
    @BindingAdapter("gameState", "gameDate")
    fun setGameState(view: TextView, state: String?, date: String?) {
        // The date is cut to HH:mm by GetFormatTime, so a null date passes "" along.
        Utils.setGameState(view, state, null, true, CommonUtils.GetFormatTime(date, "HH:mm"))
    }
}
