/*
 * Inflates the HTML ad layout straight into this FrameLayout when the view is built.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzvViewHtmlAdBinding

/** The view of an HTML ad creative: its web view (bzv_view_html_ad). */
class HtmlAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // With attachToRoot true, the inflated views become children of this view at once; the
        // binding object is not kept afterwards.
        BzvViewHtmlAdBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
