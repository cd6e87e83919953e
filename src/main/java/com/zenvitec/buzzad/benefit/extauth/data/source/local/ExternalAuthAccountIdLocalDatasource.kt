/*
 * Keeps the external-auth account id in the shared DataStore under one fixed key and offers load,
 * save and delete on it.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource

import javax.inject.Inject

internal class ExternalAuthAccountIdLocalDatasource @Inject constructor(
	private val dataStore: DataStore
) : ExternalAuthAccountIdDatasource {

	/**
	 * The key must stay the same across releases, or ids saved earlier can no longer be found.
	 */
	private val accountIdKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_ACCOUNT_ID"

	/**
	 * Returns null when nothing has been saved or after resetAccountId has deleted the key.
	 */
	override fun loadAccountId(): String? {
		return dataStore.get(accountIdKey, String::class.java)
	}

	override fun resetAccountId() {
		dataStore.delete(accountIdKey)
	}

	override fun saveAccountId(accountId: String) {
		dataStore.set(accountIdKey, accountId)
	}
}
