/*
 * Static data binding adapters let layout XML set a view's visibility, enabled and selected state,
 * text, and images loaded through GlideUtil. Each method is @JvmStatic so generated binding code
 * can call it on the object without an instance, and layouts use the names given in
 * @BindingAdapter.
 */
package com.renvidex.android.baseball.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.renvidex.android.baseball.extension.toGone
import com.renvidex.android.baseball.extension.toVisible
import com.renvidex.android.baseball.utils.GlideUtil

object CommonBindingAdapter {

    /**
     * Visibility 관련 Binding Adapters
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun isVisible(view: View, isVisible: Boolean) {
        // GONE also frees the view's layout space, unlike isInVisible below, which keeps it.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    @JvmStatic
    @BindingAdapter("isInVisible")
    fun isInVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("isEnable")
    fun isEnable(view: View, isEnable: Boolean) {
        view.isEnabled = isEnable
    }

    @JvmStatic
    @BindingAdapter("setImage")
    fun setImage(imageView: ImageView, url: String?) {
        // A null or empty url skips loading, so the image the view already shows stays.
        if (!url.isNullOrEmpty()) {
            GlideUtil.loadImage(imageView, url, ImageView.ScaleType.CENTER_CROP)
        }
    }

    @JvmStatic
    @BindingAdapter("setImageGone")
    fun setImageGone(imageView: ImageView, url: String?) {
        // An empty url hides the view; otherwise it is made visible again before loading, which
        // undoes an earlier hide.
        if (url.isNullOrEmpty()) imageView.toGone()
        else {
            imageView.toVisible()
            GlideUtil.loadImage(imageView, url, ImageView.ScaleType.CENTER_CROP)
        }
    }

    @JvmStatic
    @BindingAdapter("setImageGoneFixCenter")
    fun setImageGoneFixCenter(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) imageView.toGone()
        else {
            imageView.toVisible()
            // Same as setImageGone except for FIT_CENTER scaling.
            GlideUtil.loadImage(imageView, url, ImageView.ScaleType.FIT_CENTER)
        }
    }

    @JvmStatic
    @BindingAdapter("setText")
    fun setString(textView: TextView, text: String?) {
        // Null keeps the current text.
        text?.let {
            textView.text = it
        }
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun isSelected(view: View, isSelect: Boolean) {
        view.isSelected = isSelect
    }
}
