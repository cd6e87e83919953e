package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import android.text.format.DateUtils
import com.zenrovel.sdk.cashbutton.core.extension.isIgnoringBatteyOptimizations
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The battery-optimization notice of the dashboard: shown while the app is optimized, at most
 * once a day.
 */
internal object BatteryOptimizationPopupHelper {

    fun hasBatteryOptimizationPopup(context: Context): Boolean =
        !context.isIgnoringBatteyOptimizations() && !DateUtils.isToday(PrefRepository.BatteryOptimization.popupShowDate)

    fun setBatteryOptimizationPopupShowDate() {
        PrefRepository.BatteryOptimization.popupShowDate = System.currentTimeMillis()
    }
}
