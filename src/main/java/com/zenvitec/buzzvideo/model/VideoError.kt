/*
 * The error kinds that are reported through ErrorEvents.Error. The two network variants carry
 * which request failed, and NetworkErrorOnConnected also carries the throwable.
 */
package com.zenvitec.buzzvideo.model

internal sealed class VideoError {
    data class NetworkDisconnected(val networkType: NetworkType) : VideoError()
    data class NetworkErrorOnConnected(val networkType: NetworkType, val throwable: Throwable) : VideoError()
    object OutOfMemory : VideoError()
    object PlayerError : VideoError()
    object AlreadyParticipated : VideoError()

    companion object {
        /**
         * True only for a network variant whose type is RequestRewardPostback. A null input or any
         * other variant yields null, which never equals it.
         */
        fun isRewardPostbackError(videoError: VideoError?): Boolean {
            return (
                (
                        (videoError as? NetworkDisconnected)?.networkType
                            ?: (videoError as? NetworkErrorOnConnected)?.networkType
                        ) == NetworkType.RequestRewardPostback
                )
        }
    }
}
