/*
 * A floating action button that takes its background tint and icon from a theme and expands or
 * shrinks with scroll position. The constructor wraps the context in a MaterialComponents theme
 * before the superclass sees it, and the theme is applied at construction and again whenever
 * setBuzzAdTheme replaces it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.core.content.ContextCompat

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class OptInAndShowPopButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.extendedFloatingActionButtonStyle,
    ) : ExtendedFloatingActionButton(
            ContextThemeWrapper(context, R.style.Theme_MaterialComponents),
            attrs,
            defStyleAttr,
        ) {
        private var zenvitecTheme: ZenvitecTheme<*> = BuzzAdTheme.getGlobalTheme()

        // Must stay below the zenvitecTheme declaration, because initializers run in order and
        // applyTheme reads that field.
        init {
            applyTheme()
        }

        private fun applyTheme() {
            backgroundTintList = ColorStateList.valueOf(zenvitecTheme.colorPrimary(context))
            icon = ContextCompat.getDrawable(context, zenvitecTheme.rewardIcon)
            invalidate()
        }

        // An offset below 10 extends and 10 or more shrinks: 4 while shrunk extends, 25 while
        // extended shrinks, and repeated events in the same state do nothing.
        fun onScroll(calculatedVerticalScrollOffset: Int) {
            if (calculatedVerticalScrollOffset < 10 && !isExtended) {
                extend()
            } else if (calculatedVerticalScrollOffset >= 10 && isExtended) {
                shrink()
            }
        }

        fun setBuzzAdTheme(zenvitecTheme: ZenvitecTheme<*>) {
            this.zenvitecTheme = zenvitecTheme
            applyTheme()
        }

        companion object
    }
