/*
 * Declares how the feed drives an external login: it observes a lifecycle, reports login state,
 * and shows or opens point history.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.extauth

import android.view.View

import androidx.lifecycle.Lifecycle

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

interface NaverpayManager {
    fun setLifecycleObserver(lifecycle: Lifecycle?)
    fun isLoggedIn(): Boolean
    fun requestPointHistoryMessage(
        listView: View,
        nativeAd: NativeAd,
        listener: PointHistorySnackBarListener,
    )

    fun openPointHistory()

    /**
     * Callback for requestPointHistoryMessage; onConfirm takes no arguments, so the listener gets
     * no data back.
     */
    interface PointHistorySnackBarListener {
        fun onConfirm()
    }
}
