package com.zenvitec.buzzad.benefit.extauth.domain.model

import com.zenvitec.lib.rxbus.RxEvent

/** Published when the outside login view closes. */
class RxBusEventExternalAuthClosed : RxEvent()
