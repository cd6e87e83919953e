package com.zenvitec.buzzad.benefit.profile.domain.model

import com.zenvitec.lib.rxbus.RxEvent

/**
 * Published on RxBus when the profile form is closed.
 */
class RxBusEventProfileViewClosed : RxEvent()
