/*
 * Supplies the inquiry menu's badge count as a constant 0, so DefaultToolbarMenu always hides that
 * badge.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

import javax.inject.Inject

class InquiryGetNotificationCountUseCase @Inject constructor(): GetNotificationCountUseCase {

    override fun execute(): Single<Int> {
        return Single.just(0)
    }
}
