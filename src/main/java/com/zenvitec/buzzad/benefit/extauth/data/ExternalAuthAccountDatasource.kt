/*
 * Fetches the signed-in outside account as one asynchronous response.
 */
package com.zenvitec.buzzad.benefit.extauth.data

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import io.reactivex.Single

internal interface ExternalAuthAccountDatasource {
    fun getAccount(): Single<GetAccountResponse>
}
