/*
 * Shows a full-width privacy policy banner whose link text uses the theme's primary color and,
 * when tapped, asks the system to open the policy URL. The theme starts as the global theme.
 * setBuzzAdTheme replaces it and reruns applyTheme, which updates the color and click handler on
 * an already shown banner.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

internal class FeedPrivacyPolicyBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var buzzAdTheme: ZenvitecTheme<*> = BuzzAdTheme.getGlobalTheme()
    private val policyLinkView: TextView

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Inflating into this view must come before findViewById, since the link lives in the
        // inflated layout, and applyTheme needs policyLinkView assigned.
        LayoutInflater.from(context).inflate(R.layout.bz_view_privacy_policy_banner, this)
        policyLinkView = findViewById(R.id.privacyPolicyLink)
        applyTheme(context)
    }

    private fun applyTheme(context: Context) {
        policyLinkView.setTextColor(buzzAdTheme.colorPrimary(context))
        // Setting the listener again replaces the previous one, so repeated theme changes leave a
        // single click handler.
        policyLinkView.setOnClickListener { openPrivacyPolicy(context, it) }

        invalidate()
    }

    fun setBuzzAdTheme(zenvitecTheme: ZenvitecTheme<*>) {
        this.buzzAdTheme = zenvitecTheme
        applyTheme(context)
    }

    private fun openPrivacyPolicy(
        context: Context,
        view: View,
    ) {
        // ACTION_VIEW with the URL from a string resource lets the system choose an app to show
        // the page.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(context.getString(R.string.bz_privacy_policy_url))
        }
        context.startActivity(intent)
    }
}
