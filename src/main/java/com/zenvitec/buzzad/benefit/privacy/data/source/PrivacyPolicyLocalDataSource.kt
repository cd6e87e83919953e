/*
 * Stores the consent as a Boolean under one fixed key in DataStore.
 */
package com.zenvitec.buzzad.benefit.privacy.data.source

import com.zenvitec.buzzad.benefit.core.io.DataStore
import javax.inject.Inject

/**
 * The consent as the SDK's store keeps it. A publisher that never asks keeps the consent given
 * (the publisher's own terms cover it).
 */
class PrivacyPolicyLocalDataSource @Inject constructor(private val dataStore: DataStore) : PrivacyPolicyDataSource {
    /**
     * The boxed Boolean class lets an absent value come back as null, which turns into true.
     */
    override fun isAccepted(): Boolean = dataStore.get(KEY_ACCEPTED, Boolean::class.javaObjectType) ?: true

    override fun updateAcceptedStatus(accepted: Boolean) {
        // Storing false is the only way isAccepted later returns false.
        dataStore.set(KEY_ACCEPTED, accepted)
    }

    companion object {
        private const val KEY_ACCEPTED = "com.zenvitec.buzzad.benefit.privacy.KEY_ACCEPTED"
    }
}
