/*
 * Gets the external-auth account from the datasource and maps the response to the domain
 * ExternalAuthAccount. The datasource's Single gets a map step and is handed back, so the caller
 * subscribes once and receives the mapped account or the datasource's error.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.mapper.GetAccountResponseDataMapper
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository

import io.reactivex.Single

import javax.inject.Inject

internal class ExternalAuthAccountRepositoryImpl @Inject constructor(
	datasource: ExternalAuthAccountDatasource
) : ExternalAuthAccountRepository {

	private val accountDatasource = datasource

	/**
	 * Takes no arguments, so the datasource alone decides which account is fetched.
	 */
	override fun getAccount(): Single<ExternalAuthAccount> {
		return transform(accountDatasource.getAccount())
	}

	/**
	 * Wraps the incoming Single without subscribing; errors skip the mapper and reach the caller
	 * unchanged.
	 */
	fun transform(account: Single<GetAccountResponse>): Single<ExternalAuthAccount> {
		return account.map { GetAccountResponseDataMapper().transform(it) }
	}
}
