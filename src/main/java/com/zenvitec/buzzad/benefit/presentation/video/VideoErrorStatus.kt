/*
 * Kinds of failure a video creative reports through onError.
 */
package com.zenvitec.buzzad.benefit.presentation.video

enum class VideoErrorStatus {
    UNSUPPORTED,
    PLAYER_ERROR,
    NETWORK_ERROR
}
