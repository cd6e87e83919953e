package com.zenvitec.buzzad.benefit.event

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.lib.rxbus.RxEvent

/**
 * Published on RxBus once the ad server opened a session for the user.
 */
class SessionReadyEvent(val userProfile: UserProfile) : RxEvent()
