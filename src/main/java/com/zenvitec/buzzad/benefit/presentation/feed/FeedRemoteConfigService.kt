/*
 * Wraps a RemoteConfig client built from the app ID, unit ID and the user's ad ID and auth token,
 * and reads feed flags from it. Building the service starts one fetch straight away and only logs
 * a failure. isNewUiEnabled starts another fetch and reads its flag after that fetch completes.
 * Each fetch is a Completable around the client's update: on success it merges the UI config JSON
 * into configMap and then completes.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import javax.inject.Inject

class FeedRemoteConfigService @Inject constructor(
    context: Context,
    @AppId private val appId: String,
    @UnitId private val unitId: String,
    remoteConfigUseCase: FeedRemoteConfigUseCase,
    private val authManager: AuthManager,
) {
    /**
     * Built before the init block runs, because Kotlin runs property initializers and init blocks
     * in declaration order. buildConfigParams calls unitId.toLong(), so a non-numeric unit ID
     * throws while the service is being constructed.
     */
    private val remoteConfig = RemoteConfig(
        context,
        buildConfigParams()
    )
    private val gson = Gson()
    private val configMap = HashMap<String, JsonElement>()

    /**
     * load() is called once here. getFeedRemoteConfig returns this same Single every time and
     * never calls load again.
     */
    private val remoteConfigSingle: Single<FeedRemoteConfig> = remoteConfigUseCase.load()

    /**
     * Placed after remoteConfig, gson and configMap so that all three are set before the update
     * callback uses them. Moving this block above them could leave them null.
     */
    init {
        update()
            .subscribe(
                {
                    noOp()
                },
                {
                    logUpdateError(it)
                }
            )
    }

    fun getFeedRemoteConfig(): Single<FeedRemoteConfig> = remoteConfigSingle

    fun isFeedRouletteEnabled(): Boolean {
        // If the client has no value for this key, true is passed as the default, so the roulette
        // is treated as enabled.
        return remoteConfig.getBoolean(FEED_ROULETTE_ENABLED, true)
    }

    /**
     * Refreshes the remote config, then emits whether the new feed UI is enabled.
     */
    fun isNewUiEnabled(): Single<Boolean> {
        // Read once the update has completed, so the emitted value is the refreshed one.
        return update()
            .andThen(
                Single.fromCallable {
                    remoteConfig.getBoolean(
                        FEED_NEW_UI_ENABLED,
                        false
                    )
                }
            )
    }

    private fun noOp() {
        // empty
    }

    private fun logUpdateError(e: Throwable) {
        BuzzLog.e(
            "FeedRemoteConfigService",
            "Failed to update remote config",
            e
        )
    }

    private fun buildConfigParams() = ConfigParams
        .Builder(appId)
        .unitId(unitId.toLong())
        .ifa(authManager.getUserProfile().adId)
        .sdkName("BuzzAdBenefit")
        .sdkVersion("3.5.0")
        .sdkVersionCode(ParamsBuilder.SDK_VERSION_CODE)
        .authToken(authManager.getAuthToken())
        .build()

    /**
     * putAll merges into the existing map, so keys missing from a newer payload keep their old
     * values. A blank payload is skipped, and a payload that fails to parse is logged and leaves
     * the map as it was.
     */
    private fun initConfigMap() {
        val data = remoteConfig.getString(FEED_UI_CONFIG, "")
        if (data.isNotBlank()) {
            try {
                val type: Type = object : TypeToken<Map<String, JsonElement>>() {}.type
                val map = gson.fromJson<Map<String, JsonElement>>(data, type)
                configMap.putAll(map)
            } catch (e: Exception) {
                BuzzLog.e(
                    "FeedRemoteConfigService",
                    "Failed to parse remote config data",
                    e
                )
            }
        }
    }

    private fun update(): Completable {
        // Nothing is fetched until the Completable is subscribed, and each subscription starts a
        // new fetch.
        return Completable.create(::updateRemoteConfig)
    }

    private fun updateRemoteConfig(emitter: CompletableEmitter) {
        // The fetch runs on the IO scheduler, and its result is delivered on the main thread. That
        // means initConfigMap and the emitter signals always run on the main thread.
        remoteConfig
            .update()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    onUpdateSucceeded(emitter)
                },
                {
                    emitUpdateError(emitter, it)
                }
            )
    }

    private fun onUpdateSucceeded(emitter: CompletableEmitter) {
        // The map is refreshed even if the subscriber has already disposed. Only the completion
        // signal is skipped in that case.
        initConfigMap()
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    private fun emitUpdateError(emitter: CompletableEmitter, e: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }

    companion object {
        private const val FEED_ROULETTE_ENABLED = "buzzad_feed_roulette_enabled"
        private const val FEED_NEW_UI_ENABLED = "buzzad_feed_new_ui_enabled"
        private const val FEED_UI_CONFIG = "buzzad_feed_ui_config"
    }
}
