/*
 * Builds an intent for LiveCommentActivity that carries a game's schedule, sport, league and team
 * identifiers as string extras, then launches it from the given activity.
 */
package com.renvidex.android.baseball.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.renvidex.android.baseball.ui.livecomment.LiveCommentActivity

object ActivityUtil {

    fun startLiveCommentActivity(
        activity: Activity, mScheduleSeq: String?,
        mSports: String?, mLeagueInfoSeq: String?, mHomeSeq: String, mAwaySeq: String
    ) {
        // isEmpty treats null and "" alike, so if either required value is missing the call does
        // nothing at all; the league, home and away values go through unchecked.
        if (TextUtils.isEmpty(mScheduleSeq) || TextUtils.isEmpty(mSports)) {
            return
        }
        val intent = Intent(activity, LiveCommentActivity::class.java)
        intent.putExtra("schedule_seq", mScheduleSeq)
        intent.putExtra("sports", mSports)
        intent.putExtra("league_info_seq", mLeagueInfoSeq)
        intent.putExtra("home_team_info_seq", mHomeSeq)
        intent.putExtra("away_team_info_seq", mAwaySeq)
        activity.startActivity(intent)
    }
}
