/*
 * launch reports its outcome only through the optional listener: a failure status, landing
 * success, or another app launched.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Opens landing pages: by default in the browser (a view intent); a publisher may set its own.
 */
open class Launcher {
    enum class Status {
        INVALID_URL,
        NO_ACTIVITY
    }

    interface LauncherEventListener {
        fun onLandingSucceeded(launcher: Launcher, launchInfo: LaunchInfo)
        fun onLandingFailed(launcher: Launcher, launchInfo: LaunchInfo, status: Status)
        fun onOtherAppLaunched(launcher: Launcher, launchInfo: LaunchInfo)
    }

    open fun launch(context: Context, launchInfo: LaunchInfo, listener: LauncherEventListener?) {
        val scheme = launchInfo.uri.scheme
        // A URI without a scheme, such as a bare path, fails as INVALID_URL before any intent is
        // sent.
        if (scheme.isNullOrEmpty()) {
            listener?.onLandingFailed(this, launchInfo, Status.INVALID_URL)
            return
        }
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        val intent = Intent(Intent.ACTION_VIEW, launchInfo.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            listener?.onLandingFailed(this, launchInfo, Status.NO_ACTIVITY)
            return
        }
        // Only http and https count as landing; any other scheme that resolved, for example
        // market, is reported as another app launched.
        if (scheme == "http" || scheme == "https") listener?.onLandingSucceeded(this, launchInfo)
        else listener?.onOtherAppLaunched(this, launchInfo)
    }
}
