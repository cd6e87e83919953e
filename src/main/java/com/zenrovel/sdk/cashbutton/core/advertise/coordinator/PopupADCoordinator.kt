/*
 * Loads a popup ad for one placement, trying an SSP loader first and falling back to a native
 * loader, then reports the outcome to the coordinator callback. requestAD starts the chain, and
 * CallbackSSPAD either reports success, stops on a blocked failure, or calls requestNative. The
 * two loader fields are shared with onResume, onPause and release, which forward to whichever
 * loaders exist. The placement type chooses both ad IDs and is passed along to the success result.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.popup.IPopupADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.popup.PopupADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.popup.PopupADNativeLoader
import com.zenrovel.sdk.cashbutton.core.common.SSPNetworkHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The placement is fixed for the instance, so both ID lookups always resolve to the same
 * configuration group.
 */
internal class PopupADCoordinator(
    private val context: Context,
    private val placementType: PlacementType,
    private val callback: IPopupADCoordinatorCallback
) : BaseCoordinator() {

    /**
     * Each constant maps to one SSP ID and one native ID in getSspID and getNativeID. ENDING alone
     * reads from the inApp group and also skips the age check.
     */
    enum class PlacementType {
        CASHBUTTON,

        ENDING,

        TICKET,

        CASH_BOX,
        POP_POP_BOX,
        ATTENDANCE_BOX
    }

    companion object {
        const val NAME: String = "PopupADCoordinator"
    }

    /**
     * Stays null until requestAD passes its gate, so the lifecycle calls do nothing before then.
     */
    private var sspLoader: PopupADLoader? = null
    /**
     * Set only after an SSP failure that is not blocked, or through the fallback in requestSSP.
     */
    private var nativeLoader: PopupADNativeLoader? = null

    /**
     * Read from preferences on each access, so a change in verification applies at the next
     * requestAD.
     */
    private val isVerified: Boolean get() = PrefRepository.Account.ageVerified

    /**
     * For example, TICKET with no age verification creates no loader and never calls the callback.
     */
    override fun requestAD() {
        if (isVerified || (placementType == PlacementType.ENDING)) {
            this.requestSSP()
        }
    }

    override fun release() {
        // Both fields are cleared so later lifecycle calls skip the released loaders. An exception
        // is logged and not rethrown.
        try {
            this.sspLoader?.release()
            this.sspLoader = null
            this.nativeLoader?.release()
            this.nativeLoader = null
            LogTracer.i { "${this.getTAG()} -> $NAME -> release -> success" }
        } catch (e: Exception) {
            LogTracer.e { "${this.getTAG()} -> $NAME -> release -> exception(${e.message})" }
        }
    }

    override fun onResume() {
        this.sspLoader?.onResume()
        this.nativeLoader?.onResume()
    }

    override fun onPause() {
        this.sspLoader?.onPause()
        this.nativeLoader?.onPause()
    }

    private fun requestSSP() {
        this.sspLoader = PopupADLoader(this.context, this.getSspID(), CallbackSSPAD())
        // The fallback runs only if the safe call evaluates to null. Otherwise an SSP failure
        // reaches native through CallbackSSPAD.onLoadFailed.
        this.sspLoader?.requestAD() ?: run {
            this.requestNative()
        }
    }

    private fun requestNative() {
        this.nativeLoader = PopupADNativeLoader(this.context, this.getNativeID(), CallbackNativeAD())
        // At the end of the chain, a null result reports an unblocked failure.
        this.nativeLoader?.requestAD() ?: run {
            this.callback.onFailure(false)
        }
    }

    private fun getSspID(): String {
        return when (this.placementType) {
            PlacementType.CASHBUTTON -> AppConstants.Setting.Advertise.placement.cashButton.popupSSP
            PlacementType.ENDING -> AppConstants.Setting.Advertise.placement.inApp.endingSSP
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket.popupSSP
            PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.cashBox.popupSSP
            PlacementType.POP_POP_BOX -> AppConstants.Setting.Advertise.placement.poppopBox.popupSSP
            PlacementType.ATTENDANCE_BOX -> AppConstants.Setting.Advertise.placement.attendanceBox.popupSSP
        }
    }
    private fun getNativeID(): String {
        return when (this.placementType) {
            PlacementType.CASHBUTTON -> AppConstants.Setting.Advertise.placement.cashButton.popupNative
            PlacementType.ENDING -> AppConstants.Setting.Advertise.placement.inApp.endingNative
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket.popupNative
            PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.cashBox.popupNative
            PlacementType.POP_POP_BOX -> AppConstants.Setting.Advertise.placement.poppopBox.popupNative
            PlacementType.ATTENDANCE_BOX -> AppConstants.Setting.Advertise.placement.attendanceBox.popupNative
        }
    }

    // SSP Callback
    inner class CallbackSSPAD : IPopupADCallback {
        /**
         * The second argument comes from the network ID the loader reports, checked against this
         * placement.
         */
        override fun onLoadSuccess(view: View, currentNetwork: Int) {
            LogTracer.i { "${this@PopupADCoordinator.getTAG()} -> $NAME -> ${this@PopupADCoordinator.placementType.name} -> SSP -> onLoadSuccess" }
            this@PopupADCoordinator.callback.onSuccess(view, SSPNetworkHelper.isExcludedNetwork(currentNetwork, this@PopupADCoordinator.placementType))
        }

        override fun onLoadFailed(isBlocked: Boolean) {
            LogTracer.i { "${this@PopupADCoordinator.getTAG()} -> $NAME -> ${this@PopupADCoordinator.placementType.name} -> SSP -> onLoadFailed -> Native -> requestLoad { isBlocked: $isBlocked }" }
            // A blocked SSP result ends the chain without trying native.
            if (isBlocked) {
                this@PopupADCoordinator.callback.onFailure(true)
                return
            }
            this@PopupADCoordinator.requestNative()
        }
    }

    inner class CallbackNativeAD : IPopupADCallback {
        override fun onLoadSuccess(view: View, currentNetwork: Int) {
            LogTracer.i { "${this@PopupADCoordinator.getTAG()} -> $NAME -> ${this@PopupADCoordinator.placementType.name} -> Native -> onLoadSuccess" }
            this@PopupADCoordinator.callback.onSuccess(view, SSPNetworkHelper.isExcludedNetwork(currentNetwork, this@PopupADCoordinator.placementType))
        }

        /**
         * Native is the last step, so isBlocked is passed through unchanged.
         */
        override fun onLoadFailed(isBlocked: Boolean) {
            LogTracer.i { "${this@PopupADCoordinator.getTAG()} -> $NAME -> ${this@PopupADCoordinator.placementType.name} -> Native -> onLoadFailed { isBlocked: $isBlocked }" }
            this@PopupADCoordinator.callback.onFailure(isBlocked)
        }
    }
}
