/*
 * Supplies the two values the base SnackBarManager asks each provider for: the name taken from the
 * NAVERPAY entry of BuzzAdBenefitExternalAuthProvider and a fixed point-history web address. The
 * constructor only forwards its context and use cases to the base class.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.naverpay

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.BuzzAdBenefitExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.provider.SnackBarManager

internal class NaverpaySnackBarManager(
    context: Context,
    loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) : SnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase),
    LifecycleObserver {

    /**
     * This is a getter, so it reads the enum on each access and always matches the NAVERPAY
     * entry's providerName.
     */
    override val providerName: String get() {
        return BuzzAdBenefitExternalAuthProvider.NAVERPAY.providerName
    }

    /**
     * Returns the same constant string on every access. The base class decides where it is used.
     */
    override val pointHistoryUrl: String get() {
        return "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
    }
}
