/*
 * A WebView that passes its vertical offset, scroll range and extent to an optional callback on
 * every scroll change.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/** A WebView that reports its vertical scroll offset, range and extent to a callback. */
class ScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var scrollCallback: IScrollComputeCallback? = null

    init {
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webViewClient = WebViewClient()
    }

    fun setScrollCallback(callback: IScrollComputeCallback?) {
        scrollCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Also fires on horizontal-only scrolls. The bottom is reached when offset plus extent
        // reaches range: for example, 1500 + 500 >= 2000.
        scrollCallback?.onScrollCompute(this, computeVerticalScrollOffset(), computeVerticalScrollRange(), computeVerticalScrollExtent())
    }

    interface IScrollComputeCallback {
        fun onScrollCompute(webView: WebView?, offSetY: Int, scrollRange: Int, scrollExtent: Int)
    }
}
