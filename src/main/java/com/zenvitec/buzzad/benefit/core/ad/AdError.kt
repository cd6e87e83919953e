/*
 * Carries load failures to OnAdsLoadedListener; errorType is copied only from an ApiException
 * cause, so network and other failures carry null.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.core.network.ApiException

/**
 * Why ads could not be loaded; [errorType] tells the server's error kinds apart (EMPTY_RESPONSE:
 * no fill).
 */
class AdError : Exception {
    val errorType: ApiException.ErrorType?

    constructor(cause: Throwable) : super(cause.message, cause) {
        errorType = (cause as? ApiException)?.errorType
    }

    /**
     * The message is the enum name, for example EMPTY_RESPONSE.
     */
    constructor(errorType: ApiException.ErrorType) : super(errorType.name) {
        this.errorType = errorType
    }
}
