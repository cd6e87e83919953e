/*
 * One shared subject that never completes; register filters it with ofType, so subclasses of the
 * requested class also arrive.
 */
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus: publish hands an event to every subscriber registered for its class.
 */
object RxBus {
    /**
     * Serialized so that publishes from several threads arrive one at a time; nothing is replayed,
     * so events published before a register are missed.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun publish(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : Any> register(eventClass: Class<T>): Observable<T> {
        return subject.ofType(eventClass)
    }
}
