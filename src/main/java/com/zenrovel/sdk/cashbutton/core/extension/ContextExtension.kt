/*
 * Holds small Context helpers that show toasts, read asset text and get the host app's launcher
 * label.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * A null context shows nothing, so callers can pass a possibly detached context.
 */
internal fun Context?.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, message, length).show() }
}

/**
 * Same as the string form, but the text is taken from a string resource.
 */
internal fun Context?.showToast(@StringRes messageResID: Int, length: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, messageResID, length).show() }
}

/** The text of a file under assets/. */
internal fun Context.assetText(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

/** The host app's name, as its launcher shows it. */
internal fun Context.partnerAppName(): String = applicationInfo.loadLabel(packageManager).toString()
