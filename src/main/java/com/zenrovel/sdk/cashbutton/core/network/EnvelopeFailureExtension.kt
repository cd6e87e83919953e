/*
 * Turns an EnvelopeFailure into text for the user, falling back to rawValue when message is empty,
 * and shows it as a toast.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.extension.showToast

internal val EnvelopeFailure.toMessage: String
    get() = message.ifEmpty { rawValue }

internal fun EnvelopeFailure.showToast(context: Context?) = context.showToast(toMessage)
