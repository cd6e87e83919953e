/*
 * Extension helpers that treat an Int as a resource ID and resolve it through the application-wide
 * context and resources from JDApplication, so callers need no Context of their own. The View
 * helpers only switch visibility.
 */
package com.renvidex.android.baseball.extension

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.renvidex.android.baseball.JDApplication

fun Int.toResString(): String {
    return JDApplication.resources().getString(this)
}

/**
 * Formats the string resource with value filling its single format argument.
 */
fun Int.toResStringAndValue(value: String): String {
    return JDApplication.resources().getString(this, value)
}

/**
 * May return null when the drawable cannot be loaded; AppCompatResources also inflates vector
 * drawables on older platforms.
 */
fun Int.toDrawable(): Drawable? {
    return AppCompatResources.getDrawable(JDApplication.applicationContext(), this);
}

fun Int.toResColor(): Int {
    // Context.getColor exists only from API 23, so older devices go through ContextCompat.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) JDApplication.applicationContext().getColor(this)
    else ContextCompat.getColor(JDApplication.applicationContext(), this)
}

fun Int.toResStyle(view: TextView) {
    TextViewCompat.setTextAppearance(view, this)
}

fun Int.toDimensionPixelOffset(): Int {
    return JDApplication.applicationContext().resources.getDimensionPixelOffset(this)
}

fun View.toVisible() {
    this.visibility = View.VISIBLE
}

fun View.toGone() {
    this.visibility = View.GONE
}

fun View.toInvisible() {
    this.visibility = View.INVISIBLE
}
