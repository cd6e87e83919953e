/*
 * Yields a notification count as a Single of one Int, or an error.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase

import io.reactivex.Single

interface GetNotificationCountUseCase {
    fun execute(): Single<Int>
}
