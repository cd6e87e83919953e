/*
 * Caches whether app tracking is enabled, as read from a remote config service through a
 * process-wide singleton. init must be called first to create the RemoteConfig; until then
 * fetchAppTrackingEnabled always emits false. After init, a fetch runs when no fetch has yet
 * succeeded or more than UPDATE_INTERVAL has passed since the last success, and otherwise the
 * cached value is emitted. A successful fetch updates the timestamp and cached value together,
 * while a failed one emits the cached value and leaves the timestamp unchanged, so the next call
 * retries.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.content.Context
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.RemoteConfig
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single
import java.util.Date

class AppTrackerRemoteConfig {

    private var lastUpdated: Date? = null
    private var remoteConfig: RemoteConfig? = null

    /**
     * Starts false, so a fetch that fails before any success reports tracking as disabled.
     */
    private var lastAppTrackerEnabled = false

    fun fetchAppTrackingEnabled(): Single<Boolean> {
        BuzzLog.d(TAG, "remoteConfig.isInitialized: ${remoteConfig != null}")
        return if (remoteConfig == null) {
            BuzzLog.d(TAG, "AppTracking is disabled. remote config is not initialized")
            return Single.just(false)
        } else if (isConfigExpired()) {
            // The two doOnSuccess steps run only on a parsed value, and onErrorReturn comes after
            // them, so a failure neither refreshes lastUpdated nor changes the cached value.
            remoteConfig!!.fetchConfigs().map {
                parseAppTrackingEnabled(it)
            }.doOnSuccess {
                updateLastUpdated(it)
            }.doOnSuccess {
                storeAppTrackerEnabled(it)
            }.onErrorReturn {
                fallbackAppTrackerEnabled(it)
            }
        } else {
            BuzzLog.d(TAG, "AppTracking is ${if (lastAppTrackerEnabled) "enabled" else "disabled"}. found from cache")
            return Single.just(lastAppTrackerEnabled)
        }
    }

    private fun updateLastUpdated(enabled: Boolean) {
        lastUpdated = Date()
    }

    private fun storeAppTrackerEnabled(enabled: Boolean) {
        lastAppTrackerEnabled = enabled
    }

    private fun fallbackAppTrackerEnabled(error: Throwable): Boolean {
        BuzzLog.d(TAG, "AppTracking Config Fetching is failure. Use lastUpdatedConfig[$lastAppTrackerEnabled]", error)
        return lastAppTrackerEnabled
    }

    // Never fetched counts as expired
    private fun isConfigExpired(): Boolean {
        val updated = lastUpdated ?: return true
        // UPDATE_INTERVAL is 8 hours in milliseconds, 28,800,000; a fetch that succeeded at time t
        // counts as expired only once the current time is past t + 28,800,000, so exactly at that
        // moment it is still fresh.
        return Date().time > updated.time + UPDATE_INTERVAL
    }

    /**
     * Only the first call creates the RemoteConfig; later calls, even with another app id, ad id
     * or token, leave the existing one in place.
     */
    fun init(context: Context, appId: String, adId: String, token: String) {
        if (remoteConfig == null) {
            remoteConfig = RemoteConfig(context, buildConfigParams(appId, adId, token))
        }
    }

    private fun buildConfigParams(appId: String, adId: String, token: String): ConfigParams {
        return ConfigParams.Builder(appId)
                .ifa(adId)
                .sdkName("BuzzAdBenefit")
                .sdkVersion("3.5.0")
                .sdkVersionCode(ParamsBuilder.SDK_VERSION_CODE)
                .authToken(token).build()
    }

    companion object {
        private const val TAG = "BuzzAdBenefitRemoteConfig"

        const val KEY_APP_TRACKING_ENABLED = "buzz_app_tracking_enabled"

        const val UPDATE_INTERVAL = (8 * 60 * 60 * 1000).toLong()

        private fun parseAppTrackingEnabled(config: Config): Boolean {
            val appTrackerEnabled = config.getValue(KEY_APP_TRACKING_ENABLED)
            // A config without the key turns tracking on, not off.
            if (appTrackerEnabled == null) {
                // No key in Remote Configs
                BuzzLog.d(TAG, "AppTracking is enabled. There is no key in remote configs")
                return true
            }
            // Kotlin's toBoolean gives true only for "true" in any letter case, so values such as
            // "1" or "yes" disable tracking.
            return appTrackerEnabled.toBoolean().also {
                BuzzLog.d(TAG, "AppTracking is ${if (it) "enabled" else "disabled"}")
            }
        }

        // Singleton
        @Volatile
        private var instance: AppTrackerRemoteConfig? = null

        @JvmStatic
        fun getInstance(): AppTrackerRemoteConfig {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                return instance ?: AppTrackerRemoteConfig().also {
                    instance = it
                }
            }
        }
    }

}
