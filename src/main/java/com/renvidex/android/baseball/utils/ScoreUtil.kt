/*
 * Turns the home and away score strings of a detail screen's TopInfo into integers, using -1 to
 * mean that the scores are not available.
 */
package com.renvidex.android.baseball.utils

import android.text.TextUtils
import com.renvidex.android.baseball.model.DetailRecordModel
import com.renvidex.android.baseball.model.ScoreCenterBoxScore

object ScoreUtil {

    //상세화면 점수데이터
    fun getHomeScore(topInfo: DetailRecordModel.TopInfo): Int {
        val state = topInfo.state
        val getBoxscore = topInfo.getBoxscore

        return getDetailHomeScore(state, getBoxscore, topInfo.homeScore, topInfo.awayScore)
    }

    fun getAwayScore(topInfo: DetailRecordModel.TopInfo): Int {
        val state = topInfo.state
        val getBoxscore = topInfo.getBoxscore

        return getDetailAwayScore(state, getBoxscore, topInfo.homeScore, topInfo.awayScore)

    }

    private fun getDetailHomeScore(state: String, boxScore: ScoreCenterBoxScore, homeScore: String?, awayScore: String?): Int {
        // Both scores must be present: home "3" with away null gives -1 even for the home side.
        // Text that is not a number makes parseInt throw NumberFormatException.
        if (homeScore.isNullOrBlank() || awayScore.isNullOrBlank()) return -1

        return if (TextUtils.isEmpty(homeScore)) 0 else Integer.parseInt(homeScore)
    }

    private fun getDetailAwayScore(state: String, boxScore: ScoreCenterBoxScore, homeScore: String?, awayScore: String?): Int {
        // Mirrors the home check, so a missing home score also turns the away result into -1.
        if (homeScore.isNullOrBlank() || awayScore.isNullOrBlank()) return -1

        return if (TextUtils.isEmpty(awayScore)) 0
        else Integer.parseInt(awayScore)
    }
}
