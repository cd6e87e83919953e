/*
 * Fetches the current account by delegating to the injected ExternalAuthServiceApi and returning
 * its Single as is. The call takes no arguments, so the API alone decides which account comes
 * back.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import io.reactivex.Single
import javax.inject.Inject

internal class ExternalAuthAccountRemoteDatasource @Inject constructor(
    private val api: ExternalAuthServiceApi
) : ExternalAuthAccountDatasource {

    override fun getAccount(): Single<GetAccountResponse> {
        return api.getAccount()
    }
}
