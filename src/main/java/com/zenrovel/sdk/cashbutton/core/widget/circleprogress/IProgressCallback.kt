/*
 * Receives the clamped value that reached the ring's maximum.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

interface IProgressCallback {
    fun onCompleted(progressValue: Float)
}
