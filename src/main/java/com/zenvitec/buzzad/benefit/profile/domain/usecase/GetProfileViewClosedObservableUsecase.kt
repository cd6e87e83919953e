/*
 * Exposes a stream of profile-view-closed events; each invoke registers with RxBus for
 * RxBusEventProfileViewClosed, the event that SetProfileViewClosedUsecase publishes.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import com.zenvitec.buzzad.benefit.profile.domain.model.RxBusEventProfileViewClosed
import com.zenvitec.lib.rxbus.RxBus

import io.reactivex.Observable

class GetProfileViewClosedObservableUsecase(private val rxBus: RxBus) {
    operator fun invoke(): Observable<RxBusEventProfileViewClosed> {
        return rxBus.register(RxBusEventProfileViewClosed::class.java)
    }

}
