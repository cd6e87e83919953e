/*
 * Wraps a PointUseCase so callers get activation state, balance and point settings as RxJava
 * Singles, or the balance through a listener callback. Settings pass through toPointConfig, so
 * callers receive BuzzAdPointConfig rather than the library's PointAppConfig.
 */
package com.zenvitec.buzzad.benefit.core.point

import com.zenvitec.lib.point.domain.PointUseCase
import com.zenvitec.lib.point.domain.model.PointAppConfig
import io.reactivex.Single

class PointManager(
    private val pointUseCase: PointUseCase
) {

    fun isActivated(): Single<Boolean> = pointUseCase.isActivated()

    fun getBalance(): Single<Int> = pointUseCase.getBalance()

    fun getBalance(listener: OnPointLoadedListener) {
        // Subscribes with no scheduler and drops the returned Disposable, so the listener runs on
        // whatever thread the Single emits on and this call cannot be cancelled.
        pointUseCase.getBalance().subscribe(
            { notifyPointLoaded(listener, it) },
            { notifyError(listener, it) }
        )
    }

    /**
     * Mapping happens inside the Single, so a failed config load reaches subscribers as an error
     * and toPointConfig is never called.
     */
    fun getAppConfig(): Single<BuzzAdPointConfig> = pointUseCase.getAppConfig().map { toPointConfig(it) }

    private fun notifyPointLoaded(listener: OnPointLoadedListener, amount: Int) {
        listener.onPointLoaded(amount)
    }

    private fun notifyError(listener: OnPointLoadedListener, error: Throwable) {
        listener.onError(error)
    }

    private fun toPointConfig(pointAppConfig: PointAppConfig): BuzzAdPointConfig {
        return BuzzAdPointConfig(
            minRedeemAmount = pointAppConfig.minRedeemAmount,
            autoRedeem = pointAppConfig.autoRedeem,
            pointRate = pointAppConfig.pointRate
        )
    }
}
