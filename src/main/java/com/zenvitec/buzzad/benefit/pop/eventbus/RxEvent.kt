package com.zenvitec.buzzad.benefit.pop.eventbus

/** Events of the pop's own [RxBus]. */
interface RxEvent
