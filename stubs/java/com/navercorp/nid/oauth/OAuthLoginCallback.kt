// Stand-in written for this project: the Naver login SDK's callback (not served by any registry),
// with the members the app implements.
package com.navercorp.nid.oauth

/** The outcome of a Naver login call. */
interface OAuthLoginCallback {
    fun onSuccess()

    fun onFailure(httpStatus: Int, message: String)

    fun onError(errorCode: Int, message: String)
}
