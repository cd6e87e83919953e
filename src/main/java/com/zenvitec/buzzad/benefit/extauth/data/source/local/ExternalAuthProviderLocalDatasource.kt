/*
 * Stores the currently selected external auth provider in the DataStore as a Gson JSON string and
 * reads it back. Before each load it checks a value stored under a separate provider key. If that
 * value is "naverpay", a full provider object is saved under the newer key and the separate key is
 * deleted, so later checks find nothing. Saving overwrites and reset deletes. Listing providers is
 * not supported here.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.google.gson.Gson

import io.reactivex.Single

import javax.inject.Inject

internal class ExternalAuthProviderLocalDatasource @Inject constructor(
	private val dataStore: DataStore
) : ExternalAuthProviderDatasource {

	/**
	 * The separate key holds only a bare provider name string, unlike the JSON object stored under
	 * authProviderKey.
	 */
	private val providerKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_PROVIDER"
	private val authProviderKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_AUTH_PROVIDER"

	private fun loadProviderKey(): String? {
		return dataStore.get(providerKey, String::class.java)
	}

	private fun migrateNaverPayProvider() {
		// Any other value under the separate key is left in place and never moved across.
		if (loadProviderKey() == "naverpay") {
			saveCurrentAuthProvider(ExternalAuthProvider("naverpay", "네이버페이", "네이버페이 포인트", "원", "", "https://bridgesvc.s3.amazonaws.com/prod/naverpay-v210407.png"))
			// The separate key is deleted only after saving; if saving throws, the key stays and
			// the next load tries again.
			clearProviderKey()
		}
	}

	private fun clearProviderKey() {
		dataStore.delete(providerKey)
	}

	/**
	 * This local source cannot list providers, so every call throws.
	 */
	override fun getAuthProviders(returnUrl: String): Single<List<ExternalAuthProvider>> {
		throw UnsupportedOperationException()
	}

	override fun loadCurrentAuthProvider(): ExternalAuthProvider? {
		// The migration must run before the read, so a value still under the separate key shows up
		// on this same load.
		migrateNaverPayProvider()
		val jsonData = dataStore.get(authProviderKey, String::class.java)
		return if (jsonData != null) {
			// The stored JSON comes from saveCurrentAuthProvider, so changing
			// ExternalAuthProvider's serialized fields would keep saved data from reading back
			// correctly.
			Gson().fromJson(jsonData, ExternalAuthProvider::class.java)
		} else {
			null
		}
	}

	override fun resetCurrentAuthProvider() {
		dataStore.delete(authProviderKey)
	}

	override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) {
		// Replaces any provider saved earlier; a new Gson instance is built on each call.
		val jsonData = Gson().toJson(provider)
		dataStore.set(authProviderKey, jsonData)
	}
}
