/*
 * Bus event that delivers a PopIconState value to its subscribers.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.lib.rxbus.RxEvent

data class PopControlServicePopIconState(val state: PopIconState): RxEvent()
