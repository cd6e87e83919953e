/*
 * Bus event whose isGrant flag defaults to true when it is omitted.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.lib.rxbus.RxEvent

data class PopPermissionCompleteEvent(val isGrant: Boolean = true): RxEvent()
