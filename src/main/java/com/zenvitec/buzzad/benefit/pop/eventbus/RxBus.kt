/*
 * Process-wide event bus: publish pushes each event into one PublishSubject, and listen filters
 * that stream by class. A PublishSubject does not replay, so subscribers receive only events
 * published after they subscribe.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subject: PublishSubject<RxEvent> = PublishSubject.create()

    fun <T: RxEvent> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)

    fun publish(event: RxEvent) {
        subject.onNext(event)
    }
}
