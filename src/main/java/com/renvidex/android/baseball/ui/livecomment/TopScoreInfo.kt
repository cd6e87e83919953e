/*
 * Holds observable header fields for one game's score, filled by
 * LiveCommentViewModel.setTopScoreInfo on each response.
 */
package com.renvidex.android.baseball.ui.livecomment

import androidx.databinding.ObservableField

class TopScoreInfo() {
    val homeNameField = ObservableField<String>()
    val awayNameField = ObservableField<String>()
    val homeScoreField = ObservableField<String>()
    val awayScoreField = ObservableField<String>()
    val homeSeqField = ObservableField<String>()
    val awaySeqField = ObservableField<String>()
    val stateField = ObservableField<String>()
    val dateField = ObservableField<String>()

    /**
     * Higher score as text, or "s" when tied; it is a plain field, so bindings aren't notified of
     * changes.
     */
    var mBoldState: String = "s"
}
