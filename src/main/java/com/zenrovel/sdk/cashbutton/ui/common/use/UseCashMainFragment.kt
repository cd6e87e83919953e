/*
 * Builds the use-cash menu screen. It has a header and a grid. The header's close action closes
 * the parent activity, and its balance is refreshed on demand. The grid gets one tile for each
 * feature enabled in AppConstants.Setting.AppInfo, added at bind time. Tiles come from
 * makeMenuView, which inflates a row layout and sizes it. Clicking a tile starts that feature's
 * activity with a UseCashParcel marked as coming from this menu.
 */
package com.zenrovel.sdk.cashbutton.ui.common.use

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyUseCashMainFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.purchase.PurchaseMainActivity

/**
 * Gets binding and parentActivity from MainBaseFragment. Tiles are added in onCompleteViewBinding,
 * so the grid reflects the feature flags' values at that call.
 */
internal class UseCashMainFragment : MainBaseFragment<AvtcbLyUseCashMainFragmentBinding>() {

    /**
     * Redraws only the header balance; the menu tiles show no balance and are left untouched.
     */
    override fun receiveBalanceUpdate() {
        binding.avtCpUcmfHeader.refreshBalance()
    }

    /**
     * Tiles are appended in a fixed order: pick, purchase, transfer, exchange. Each is added only
     * when its flag is true, so with all four flags false the grid stays empty. Nothing here
     * removes existing grid children, so each call adds its tiles again.
     */
    override fun onCompleteViewBinding() {
        binding.avtCpUcmfHeader.actionClose {
            parentActivity.actionClose()
        }

        if (AppConstants.Setting.AppInfo.usePick) {
            val icon = R.drawable.avtcb_ic_pick
            val title = getString(R.string.zenrovel_string_use_cash_pick_menu_title)
            val description = getString(R.string.zenrovel_string_use_cash_pick_menu_description)
            val view = makeMenuView(icon, title, description)
            view.setOnClickListener {
                // All four tiles send the same parcel, UseCashParcel(fromUseCashMenu = true); only
                // the target activity differs.
                PickMainActivity.start(parentActivity, UseCashParcel(fromUseCashMenu = true))
            }
            binding.avtCpUcmfLyGrid.addView(view)
        }

        if (AppConstants.Setting.AppInfo.usePurchase) {
            val icon = R.drawable.avtcb_ic_purchase
            val title = getString(R.string.zenrovel_string_use_cash_purchase_menu_title)
            val description = getString(R.string.zenrovel_string_use_cash_purchase_menu_description)
            val view = makeMenuView(icon, title, description)
            view.setOnClickListener {
                PurchaseMainActivity.start(parentActivity, UseCashParcel(fromUseCashMenu = true))
            }
            binding.avtCpUcmfLyGrid.addView(view)
        }

        if (AppConstants.Setting.AppInfo.useTransfer) {
            val icon = R.drawable.avtcb_ic_banking
            val title = getString(R.string.zenrovel_string_use_cash_transfer_menu_title)
            val description = getString(R.string.zenrovel_string_use_cash_transfer_menu_description)
            val view = makeMenuView(icon, title, description)
            view.setOnClickListener {
                BankingMainActivity.start(parentActivity, UseCashParcel(fromUseCashMenu = true))
            }
            binding.avtCpUcmfLyGrid.addView(view)
        }

        if (AppConstants.Setting.AppInfo.useExchange) {
            // Only the exchange tile uses format arguments: currencyName is substituted into both
            // its title and its description strings.
            val currencyName = AppConstants.Setting.AppInfo.currencyName
            val icon = R.drawable.avt_cm_ir_menu_exchange
            val title = getString(R.string.zenrovel_string_use_cash_exchange_menu_title, currencyName)
            val description = getString(R.string.zenrovel_string_use_cash_exchange_menu_description, currencyName)
            val view = makeMenuView(icon, title, description)
            view.setOnClickListener {
                ExchangeMainActivity.start(parentActivity, UseCashParcel(fromUseCashMenu = true))
            }
            binding.avtCpUcmfLyGrid.addView(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun makeMenuView(iconSrc: Int, title: String, description: String): View {
        // Inflating with a null parent drops the row layout's root layout attributes, which is why
        // layoutParams is set explicitly below.
        return LayoutInflater.from(context).inflate(R.layout.avtcb_ly_list_row_use_cash_menu, null).apply {
            val avtCbLrucmIv: ImageView = findViewById(R.id.avt_cp_lrucm_iv)
            avtCbLrucmIv.setImageResource(iconSrc)

            val avtCbLrucmTvTitle: TextView = findViewById(R.id.avt_cp_lrucm_tv_title)
            avtCbLrucmTvTitle.text = title

            val avtCbLrucmTvDescription: TextView = findViewById(R.id.avt_cp_lrucm_tv_description)
            avtCbLrucmTvDescription.text = description

            // Both values go through toPX and are truncated by toInt. The tile is square, 150 by
            // 150 before conversion, with an equal margin of 6 on every side.
            val viewSize = (150).toPX
            val viewMargin = (6).toPX
            layoutParams = RelativeLayout.LayoutParams(viewSize.toInt(), viewSize.toInt()).also { params ->
                params.setMargins(viewMargin.toInt(), viewMargin.toInt(), viewMargin.toInt(), viewMargin.toInt())
            }
        }
    }

    /**
     * CODE and NAME are fixed string constants; createInstance takes no arguments and returns a
     * new fragment.
     */
    companion object {
        const val CODE = "00000"
        const val NAME = "UseCashMainFragment"

        fun createInstance(): UseCashMainFragment {
            return UseCashMainFragment()
        }
    }
}
