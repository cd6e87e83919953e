/*
 * Inflates the shared custom-preview layout into itself and runs a fixed five-second countdown. On
 * each tick it rewrites the description with the seconds that remain, and it reports the layout's
 * title text as its message.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.R

/** The default message for a user not signed in: a title and the seconds left, in the custom message's layout. */
internal class DefaultPopAnonymousMessageView(context: Context) : PopAnonymousMessageView(context) {
    private val titleText: TextView
    private val descriptionText: TextView

    init {
        // Inflated with this view as root, so the two views found below are children of this
        // frame.
        LayoutInflater.from(context).inflate(R.layout.bz_view_custom_preview_message, this)
        titleText = findViewById(R.id.textTitle)
        descriptionText = findViewById(R.id.textDescription)
    }

    override fun getDurationInSeconds(): Int = 5

    override fun getMessage(): String = titleText.text.toString()

    override fun updateView(remainSeconds: Int) {
        descriptionText.text = context.getString(R.string.bz_pop_message_view_description, remainSeconds)
    }
}
