/*
 * Routes the pop feed's toolbar actions. Inquiry goes to InquiryManager, settings is layered as a
 * fragment over the current activity's content, and the pedometer and potto actions only write a
 * log line.
 */
package com.zenvitec.buzzad.benefit.pop.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.lib.BuzzLog

/** Where the pop feed's toolbar items lead. */
class PopNavigator {
    fun launchInquiry(context: Context, unitId: String) {
        InquiryManager.showInquiryPage(context, unitId)
    }

    /** The feed's settings over the pop feed (back returns to it). */
    fun launchSettings(context: Context, unitId: String, feedConfig: FeedConfig?) {
        // A context that is not a FragmentActivity cannot host the fragment, so the settings
        // request silently does nothing.
        val activity = context as? FragmentActivity ?: return
        val settings = SettingsFragment.newInstance(unitId, feedConfig)
        // The fragment is added rather than replaced and gets a back-stack entry, so back removes
        // the settings and leaves the feed underneath intact.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, settings)
            .addToBackStack(null)
            .commit()
    }

    /** The pedometer's screens are not part of this build (its item shows only with a pedometer). */
    fun launchPedometer(activity: Activity, popEventSession: PopEventSession?) {
        // Logs only; the activity and the session are ignored.
        BuzzLog.i("PopNavigator", "Pedometer is not integrated")
    }

    /** The potto lottery's screen is not part of this build (its item shows only with a potto config). */
    fun launchPotto(activity: Activity, unitId: String, popEventSession: PopEventSession?) {
        BuzzLog.i("PopNavigator", "Potto is not integrated")
    }
}
