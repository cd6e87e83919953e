/*
 * Adds setup to FeedGame: initialization with an Application and app id, an enabled toggle, an
 * integration check and profile assignment.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game

import android.app.Application
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile

interface SdkFeedGame : FeedGame {
    fun init(context: Application, appId: String)

    fun setZenvitecEnabled(enabled: Boolean)

    fun isIntegrated(): Boolean

    fun setProfile(buzzUserProfile: ExternalProfile, adId: String)
}
