package com.renvidex.android.baseball.network.response

import com.renvidex.android.baseball.model.BaseModel
import com.renvidex.android.baseball.model.DetailRecordModel

import java.util.ArrayList

/**
 * Response body for live comments; data may be null, so callers must check it before reading
 * top_info or the list.
 */
class LiveCommentResponse(
    var data: Data? = null) : BaseModel() {

    data class Data(
        var top_info: DetailRecordModel.TopInfo?,
        var comment: LiveComment)

    data class LiveComment(
        var list: ArrayList<LiveCommentListItem>)

    /**
     * Every field except comment_time has a non-null default, so a missing JSON key leaves an
     * empty string, zero or empty list.
     */
    data class LiveCommentListItem(
        var comment_id: Long = 0,
        var home_away: String = "",
        var comment_status: String = "",
        var comment_time: String? = "",
        var comment_type: String = "",
        var comment_team_name: String = "",
        var comment_title: String = "",
        var comment_content: String = "",
        var m_date: String = "",
        var id: String = "",
        var home_score: Float = 0F,
        var away_score: Float = 0F,
        var hitter_history: ArrayList<HitterHistory> = arrayListOf(),
        var sports: String = "",
        var homeSeq: String = "",
        var awaySeq: String = "")

    /**
     * Scores are nullable Ints here, unlike the Float scores of the list item, so a missing score
     * stays null.
     */
    data class HitterHistory(
        var home_score: Int? = null,
        var away_score: Int? = null,
        var comment_content: String,
        var text_bold: Boolean,
        var text_color: String,
        var out_comment: String)
}
