/*
 * Bus event whose isStarted flag defaults to true when created without arguments.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.lib.rxbus.RxEvent

data class PopControlServiceOnStartCommandEvent(val isStarted: Boolean = true): RxEvent()
