package com.zenvitec.buzzad.benefit.presentation.video

/** Events of a video creative in a MediaView (video creatives are not in this build). */
interface VideoEventListener {
    fun onVideoStarted()
    fun onVideoFinished()
    fun onVideoError(status: VideoErrorStatus)
}
