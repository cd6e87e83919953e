/*
 * Wraps the system audio manager to request music-stream focus and turns focus-change codes into
 * three callbacks on one stored listener. requestAudioFocus stores the listener before asking for
 * focus, and abandonAudioFocus releases focus with the same change-listener object that was
 * registered.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context
import android.media.AudioManager

import javax.inject.Inject

class AudioFocusChecker @Inject constructor(context: Context) {
    private val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: AudioFocusListener? = null
    /**
     * Built once per instance so the object registered in requestAudioFocus is the one
     * abandonAudioFocus hands back. Focus codes other than the four matched are ignored, and
     * nothing is called while no listener is stored.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener {
        listener?.let { audioFocusListener ->
            when (it) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> audioFocusListener.onDuck()
                // Transient and permanent loss both map to onLose, so the listener cannot tell
                // them apart.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> audioFocusListener.onLose()
                AudioManager.AUDIOFOCUS_GAIN -> audioFocusListener.onGain()
            }
        }
    }

    fun requestAudioFocus(listener: AudioFocusListener?) {
        val audioManager = audioManager ?: return
        // Set before the request so a focus change arriving during or right after the request
        // reaches the new listener.
        this.listener = listener
        audioManager.requestAudioFocus(
            focusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(focusChangeListener)
    }

    interface AudioFocusListener {
        fun onDuck()
        fun onLose()
        fun onGain()
    }
}
