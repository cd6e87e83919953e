/*
 * Returns a per-install identifier. It creates and saves the identifier on the first call, so
 * later calls get the same value from the store.
 */
package com.zenvitec.buzzad.benefit.core.auth

import com.zenvitec.buzzad.benefit.core.io.DataStore
import java.util.UUID

/**
 * The device's ad id as the session sends it: one random id kept in the SDK's store (no
 * advertising-id service is asked).
 */
object LoadAdIdUseCase {
    private const val KEY_AD_ID = "com.zenvitec.buzzad.benefit.KEY_AD_ID"

    fun execute(dataStore: DataStore): String {
        // The store is read first. A new random UUID is made only when the store gives back null,
        // and it is written before it is returned.
        return dataStore.get(KEY_AD_ID, String::class.java)
            ?: UUID.randomUUID().toString().also { dataStore.set(KEY_AD_ID, it) }
    }
}
