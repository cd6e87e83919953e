/*
 * Draws the floating button from AppDataStore.Coin.balance and the SDK's inspecting and
 * isLoginVerify flags. init draws it once; update redraws every part after any of these changes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashbuttonWidgetBinding

/**
 * The floating cash button: the coins waiting on it (on while there are any), the inspection
 * mark while the service is under inspection and the sign-in mark before the user is signed in.
 */
internal class CashButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseButtonView<AvtcbLyCashbuttonWidgetBinding>(context, attrs) {

    init {
        update()
    }

    fun update() {
        val coin = AppDataStore.Coin.balance
        // For example, 1200 coins while not inspecting gives the on frame, the coin and hole
        // shown, and the text "1,200" in an English locale. Zero coins, or inspecting, gives the
        // off images.
        val isOn = coin > 0 && !ZenrovelSDK.inspecting
        binding.avtCpCwlCashbuttonFrame.setBackgroundResource(if (isOn) R.drawable.avtcb_vd_cashbutton_frame_on else R.drawable.avtcb_vd_cashbutton_frame_off)
        binding.avtCpCwlCashbuttonCoin.toVisible(isOn)
        binding.avtCpCwlCashbuttonHole.toVisible(isOn)
        binding.avtCpCwlCashbuttonCoinOff.toVisible(!isOn)
        binding.avtCpCwlCashbuttonHoleOff.toVisible(!isOn)
        // The count is set even while inspecting hides it, so it is already current when
        // inspection ends.
        binding.avtCpCwlTvCoin.text = coin.toLocale
        binding.avtCpCwlTvCoin.toVisible(!ZenrovelSDK.inspecting)
        binding.avtCpCwlTvCoinInspection.toVisible(ZenrovelSDK.inspecting)
        // Independent of the coin and inspection state.
        binding.avtCpCwlCashbuttonVerifyLogin.toVisible(!ZenrovelSDK.isLoginVerify)
    }
}
