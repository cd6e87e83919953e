/*
 * Adapts the Benefit SDK's session check so the video library counts a user as logged in exactly
 * when a session exists.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data

import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzvideo.auth.VideoAuthManager

/**
 * AuthManager impl for Benefit SDK.
 */
internal class BenefitVideoAuthManager(private val authManager: AuthManager) :
    VideoAuthManager {
    override fun isLogin(): Boolean {
        return authManager.hasSession()
    }
}
