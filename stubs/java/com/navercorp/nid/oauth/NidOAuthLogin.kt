// Stand-in written for this project: the Naver login SDK's token API (not served by any
// registry), with only the member the app calls.
package com.navercorp.nid.oauth

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK

/** Token calls: deleting the token unlinks the app from the account. */
class NidOAuthLogin {
    fun callDeleteTokenApi(context: Context, callback: OAuthLoginCallback) {
        if (NaverIdLoginSDK.getAccessToken() == null) {
            NaverIdLoginSDK.fail(NidOAuthErrorCode.NO_TOKEN, "no token to delete")
            callback.onFailure(-1, "no token to delete")
        } else {
            NaverIdLoginSDK.logout()
            callback.onSuccess()
        }
    }
}
