/*
 * Shows a custom pop preview message by inflating its layout into itself, then filling the title
 * and a countdown description on each updateView call. updateIcon loads the logo, and the result
 * of that load decides whether the button area is shown. getMessage reads back the title text
 * currently displayed.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions

internal class DefaultPopCustomMessageView(context: Context) : PopCustomMessageView(context) {

    private lateinit var titleText: TextView
    private lateinit var descriptionText: TextView
    lateinit var buttonLayout: ViewGroup
    private lateinit var logoImage: ImageView

    /**
     * The layout is attached to this view, so the findViewById calls below only find their views
     * after this inflate.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.bz_view_custom_preview_message, this)

        titleText = findViewById(R.id.textTitle)
        descriptionText = findViewById(R.id.textDescription)
        logoImage = findViewById(R.id.logoImage)
        buttonLayout = findViewById(R.id.layoutButton)
    }

    override fun getDurationInSeconds(): Int = 5

    override fun getMessage(): String = titleText.text.toString()

    override fun updateIcon(iconUrl: String?) {
        // The button area is hidden before loading, so a button left visible by an earlier icon
        // does not stay while the new one loads; only a successful load shows it again.
        buttonLayout.visibility = View.GONE
        val options = imageLoaderOptions {
            imageLoadListener = object : Options.ImageLoaderListener {
                override fun onSuccess() {
                    buttonLayout.visibility = View.VISIBLE
                }
                override fun onFailure() {
                    buttonLayout.visibility = View.GONE
                }
            }
        }
        BuzzImageLoader(context).displayImage(iconUrl, logoImage, options)
    }

    override fun updateView(message: String?, remainSeconds: Int) {
        titleText.text = message
        // The remaining seconds are formatted into the description string, e.g. 5 right after the
        // view is first shown, counting down on each update.
        descriptionText.text = context.getString(R.string.bz_pop_message_view_description, remainSeconds)
    }
}
