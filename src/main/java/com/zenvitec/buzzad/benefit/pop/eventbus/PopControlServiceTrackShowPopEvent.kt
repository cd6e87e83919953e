/*
 * Bus event carrying PopParams; as a data class, equality compares the params.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams
import com.zenvitec.lib.rxbus.RxEvent

data class PopControlServiceTrackShowPopEvent(val popParams: PopParams): RxEvent()
