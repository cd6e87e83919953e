/*
 * Fetches the live comment feed for one game: getLiveComment builds a query map and passes it,
 * with seq, to the API service, returning that service's Single to the caller.
 */
package com.renvidex.android.baseball.network.repository

import com.renvidex.android.baseball.api.API
import com.renvidex.android.baseball.network.APIClient
import com.renvidex.android.baseball.network.response.LiveCommentResponse
import com.renvidex.android.baseball.utils.CommonUtils

import io.reactivex.Single

import java.util.HashMap

class DetailRepository {

    private var service: API = APIClient.getClient().create(API::class.java)

    fun getLiveComment(sports: String, seq: String): Single<LiveCommentResponse> {
        val paramsMap = HashMap<String, String>().also {
            it["os"] = "a"
            it["version"] = "3.1.21"
            it["lang"] = CommonUtils.getAPILanguageCode()
            // The sports argument is sent under the "status" key, not "sports".
            it["status"] = sports
        }

        return service.getLiveComment(seq, paramsMap)
    }
}
