/*
 * Turns one AdnAdLoadData into a Single that will yield an SdkRenderer for the requested network.
 * Each call builds a new Dagger component bound to the application context and that load data. It
 * then checks SdkIntegrationChecker before asking the component for the network's renderer.
 * Unsupported types, missing SDKs and errors thrown while the component builds the renderer all
 * produce a Single that fails with an IllegalStateException on subscription instead of throwing.
 */
package com.zenvitec.adnadloader

import android.content.Context

import com.zenvitec.adnadloader.di.DaggerSdkRendererFactoryComponent
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Create [SdkRenderer] to render ad.
 */
class SdkRendererFactory(context: Context) {
    /**
     * Only this context is handed to the component; the factory keeps no other state between
     * calls.
     */
    private val appContext: Context = context
    private val logTag = "SdkRendererFactory"

    private fun emitNotIntegratedError(
        adnAdLoadData: AdnAdLoadData,
        emitter: SingleEmitter<SdkRenderer>
    ) {
        // The message carries the requested type, such as "OUTBRAIN is not integrated.", and is
        // used for every failure path.
        emitter.onError(IllegalStateException("${adnAdLoadData.type} is not integrated."))
    }

    /**
     * Create an [SdkRenderer] with the given [AdnAdLoadData].
     * The sdk to create is selected corresponding to the [AdnAdLoadData.type].
     *
     * If the sdk is not set to the application, return a [Single] that fails with an [IllegalStateException].
     */
    fun create(adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> {
        // Only building the component happens here; the network objects are provided later, inside
        // the try block, when a renderer getter is called.
        val dagger = DaggerSdkRendererFactoryComponent.factory()
            .create(appContext, adnAdLoadData)

        return try {
            // Only OUTBRAIN and ADFIT_NATIVE have renderers; every other type, including the
            // banner networks the checker knows about, falls through to the failing Single.
            when (adnAdLoadData.type) {
                AdnAdLoadData.AdnNetwork.OUTBRAIN -> {
                    if (SdkIntegrationChecker().hasOutbrainIntegrated()) {
                        // Providing this renderer runs the module code, including Outbrain
                        // registration, before the Single is returned.
                        dagger.getOutbrainRenderer()
                    } else {
                        Single.create { emitter ->
                            emitNotIntegratedError(adnAdLoadData, emitter)
                        }
                    }
                }
                AdnAdLoadData.AdnNetwork.ADFIT_NATIVE -> {
                    if (SdkIntegrationChecker().hasAdFitIntegrated()) {
                        dagger.getAdFitRenderer()
                    } else {
                        Single.create { emitter ->
                            emitNotIntegratedError(adnAdLoadData, emitter)
                        }
                    }
                }
                else -> Single.create { emitter -> emitNotIntegratedError(adnAdLoadData, emitter) }
            }
        } catch (throwable: Throwable) {
            // Errors thrown while providing the renderer, for example by an SDK's create or
            // register call, are logged at warning level and then turned into the same deferred
            // error.
            BuzzLog.w(logTag, "${adnAdLoadData.type} library error: $throwable")
            Single.create { emitter -> emitNotIntegratedError(adnAdLoadData, emitter) }
        }
    }
}
