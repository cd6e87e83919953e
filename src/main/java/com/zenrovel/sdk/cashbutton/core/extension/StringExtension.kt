/*
 * Encodes strings for transport and display: UTF-8 Base64, URL encoding and HTML rendering.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.util.Base64
import java.net.URLEncoder

/**
 * NO_WRAP keeps the output on one line, with no line breaks inserted.
 */
internal val String.toBase64: String
    get() = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

internal fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

/** The string's HTML markup, rendered. */
internal val String.toHtml: android.text.Spanned
    get() = androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
