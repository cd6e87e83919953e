/*
 * Gives callers an Observable of RxBusEventExternalAuthClosed events from the injected RxBus. It
 * is called through invoke() rather than execute(), unlike the other use cases here.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.Observable
import javax.inject.Inject

class GetExternalAuthViewClosedObservableUseCase @Inject constructor(private val rxBus: RxBus) {

    operator fun invoke(): Observable<RxBusEventExternalAuthClosed> {
        return rxBus.register(RxBusEventExternalAuthClosed::class.java)
    }
}
