/*
 * Caches the external-auth session string in the DataStore under one fixed key. loadSession
 * returns null until cacheSession stores a value, and again after resetSession deletes it.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource

import javax.inject.Inject

internal class ExternalAuthSessionLocalDatasource @Inject constructor(
	private val dataStore: DataStore
) : ExternalAuthSessionDatasource {

	private val sessionKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_SESSION"

	/**
	 * Each call replaces the session stored earlier; no history is kept.
	 */
	override fun cacheSession(session: String) {
		dataStore.set(sessionKey, session)
	}

	override fun loadSession(): String? {
		return dataStore.get(sessionKey, String::class.java)
	}

	override fun resetSession() {
		dataStore.delete(sessionKey)
	}
}
