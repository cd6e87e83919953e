/*
 * Callbacks for a video creative's playback, landing and errors.
 */
package com.zenvitec.buzzad.benefit.presentation.video

/** Events of a video creative in a MediaView (video creatives are not in this build). */
interface VideoEventListener {
    fun onLanding()
    fun onVideoStarted()
    fun onVideoEnded()
    /**
     * errorMessage may be null.
     */
    fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?)
    fun onPause()
    fun onResume()
    fun onReplay()
}
