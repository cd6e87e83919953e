/*
 * Supplies a placeholder view made of an image and a description, then restyles it for each
 * placeholder state. getView must run before updateView, because it stores the context and the two
 * child views that updateView later changes. Until then, updateView returns without doing
 * anything. Each handled state sets the image saturation to 1 or 0 and picks its own description
 * string.
 */
package com.zenvitec.buzzad.benefit.pop.potto.customization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzresource.setImageViewSaturation

class DefaultPottoPlaceHolder : PottoPlaceHolder {
    private var placeholderImage: ImageView? = null
    private var placeholderDescription: TextView? = null
    /**
     * Set only by getView. updateView uses it to resolve strings and treats null as "no view yet".
     */
    private var context: Context? = null

    override fun getView(context: Context): View {
        this.context = context
        // Inflating with a null parent returns the layout root itself, so the caller decides where
        // it is attached.
        return LayoutInflater.from(context)
            .inflate(R.layout.benefit_pop_potto_placeholder_image_description, null)
            .apply {
                placeholderImage = findViewById(R.id.placeholderImage)
                placeholderDescription = findViewById(R.id.placeholderDescription)
            }
    }

    override fun updateView(state: PottoPlaceHolder.State) {
        // Returns quietly when getView has not been called, so early state updates are dropped
        // rather than queued.
        val context = context ?: return

        when (state) {
            PottoPlaceHolder.State.DRAWABLE -> {
                placeholderImage?.setImageViewSaturation(1F)
                placeholderDescription?.text = context.getString(R.string.pop_potto_description_drawable)
            }
            PottoPlaceHolder.State.ALREADY_DRAWN -> {
                // Saturation 0 is used for ALREADY_DRAWN and FAILED; the other three handled
                // states use 1.
                placeholderImage?.setImageViewSaturation(0F)
                placeholderDescription?.text = context.getString(R.string.pop_potto_description_already_drew)
            }
            PottoPlaceHolder.State.LAST_DAY -> {
                placeholderImage?.setImageViewSaturation(1F)
                placeholderDescription?.text = context.getString(R.string.pop_potto_description_succeeded)
            }
            PottoPlaceHolder.State.FAILED -> {
                placeholderImage?.setImageViewSaturation(0F)
                placeholderDescription?.text = context.getString(R.string.pop_potto_description_failed)
            }
            PottoPlaceHolder.State.NEVER_PARTICIPATED -> {
                placeholderImage?.setImageViewSaturation(1F)
                placeholderDescription?.text = context.getString(R.string.pop_potto_description_unqualified)
            }
            else -> {}
        }
    }
}
