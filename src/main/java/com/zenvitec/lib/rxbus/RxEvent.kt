package com.zenvitec.lib.rxbus

/**
 * Base of the events published on [RxBus].
 */
open class RxEvent
