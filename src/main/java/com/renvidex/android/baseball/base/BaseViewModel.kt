package com.renvidex.android.baseball.base

import android.view.View

import androidx.lifecycle.ViewModel

/**
 * Subclasses must assign disposables before using it, since reading an unassigned lateinit
 * property throws.
 */
abstract class BaseViewModel : ViewModel() {

    lateinit var disposables: AutoClearedDisposable

    /**
     * Item 및 각 View 의 onClick 이벤트를 담당하는 리스너
     */
    abstract fun onClickListener(view: View)
}
