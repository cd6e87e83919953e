/*
 * Collects Rx Disposables through add() into one CompositeDisposable and clears that container
 * from annotated lifecycle callbacks, so subscriptions end without the screen disposing of each
 * one. clear() disposes of the current entries but leaves the container usable, so add() still
 * works after a stop.
 */
package com.renvidex.android.baseball.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a screen's Rx subscriptions and disposes of them with its lifecycle: on stop when
 * alwaysClearOnStop, else only when the screen is destroyed (then it also stops observing).
 * Register it with lifecycle.addObserver.
 */
class AutoClearedDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val alwaysClearOnStop: Boolean = true,
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : LifecycleObserver {

    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cleanUp() {
        if (alwaysClearOnStop) {
            compositeDisposable.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachSelf() {
        // Removing the observer after the final clear drops the lifecycle's reference to this
        // object, so no later event reaches it.
        compositeDisposable.clear()
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
