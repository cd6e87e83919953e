/*
 * Holds the cached remote feed config for one unit, with an expiry in epoch seconds that is
 * checked against the device clock. The two checks report an expiry already past, or one more than
 * 21600 seconds (six hours) ahead. Each reset method returns a copy whose expiry is moved forward
 * by six hours, one hour or one minute, and leaves this record unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.UnitId
import com.google.gson.annotations.SerializedName

data class FeedRemoteConfigRecord(
    @SerializedName("unit_id")
    @UnitId
    val unitId: String,
    @SerializedName("config")
    val config: FeedRemoteConfig? = null,
    @SerializedName("expires_at")
    val expiresAt: Long,
) {
    private fun currentTimeSeconds(): Long {
        // Converts to whole seconds to match expiresAt; 1700000000999 ms becomes 1700000000.
        return System.currentTimeMillis() / 1000
    }

    fun hasTooLongLifespan(): Boolean {
        // True when the expiry lies more than the six-hour TTL beyond now.
        return expiresAt > currentTimeSeconds() + FEED_REMOTE_CONFIG_TTL_IN_SECONDS
    }

    fun isOutdated(): Boolean {
        return expiresAt < currentTimeSeconds()
    }

    fun resetExpiresAtOnLongLifespan(): FeedRemoteConfigRecord {
        return copy(
            expiresAt = currentTimeSeconds() + FEED_REMOTE_CONFIG_TTL_IN_SECONDS
        )
    }

    fun resetExpiresAtOnOutdated(): FeedRemoteConfigRecord {
        return copy(
            expiresAt = currentTimeSeconds() + FEED_REMOTE_CONFIG_TTL_IN_SECONDS_ON_OUTDATED
        )
    }

    fun resetExpiresAtOnError(): FeedRemoteConfigRecord {
        return copy(
            expiresAt = currentTimeSeconds() + FEED_REMOTE_CONFIG_TTL_IN_SECONDS_ON_ERROR
        )
    }

    companion object {
        private const val FEED_REMOTE_CONFIG_TTL_IN_SECONDS = 21600L
        private const val FEED_REMOTE_CONFIG_TTL_IN_SECONDS_ON_OUTDATED = 3600L
        private const val FEED_REMOTE_CONFIG_TTL_IN_SECONDS_ON_ERROR = 60L

        operator fun invoke(
            unitId: String,
            config: FeedRemoteConfig?,
            expiresAt: Long? = null,
        ): FeedRemoteConfigRecord {
            return FeedRemoteConfigRecord(
                unitId = unitId,
                config = config,
                expiresAt = expiresAt ?: 0L
            )
        }
    }
}
