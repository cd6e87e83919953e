/*
 * Lists exchange items. onCreate puts the list view into its loading state, wires retry to the
 * same request and asks for the list. Success installs an adapter over the returned items; failure
 * switches the view to its error state. Each row shows a title, price and icon, and a tap opens
 * ExchangeConfirmActivity with a parcel built from the item's fields.
 */
package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.ExchangeProductParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiExchange
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyExchangeMainActivityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowExchangeItemBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * The exchange items of the host app's currency (GET /shop/exchange/list); a tap opens the item's
 * ExchangeConfirmActivity.
 */
internal class ExchangeMainActivity : AppBaseActivity<AvtcbLyExchangeMainActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "ExchangeMainActivity"

        /**
         * With CLEAR_TOP, screens above an existing instance of this activity in the task are
         * closed before it is shown.
         */
        fun start(activity: Activity, parcel: UseCashParcel) {
            Intent(activity, ExchangeMainActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(UseCashParcel.NAME, parcel)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arriving from the use-cash menu changes only the header title.
        if (extraParcel<UseCashParcel>(UseCashParcel.NAME)?.fromUseCashMenu == true) {
            binding.avtCpEmaHeader.updateTitleText(getString(R.string.zenrovel_string_use))
        }
        binding.avtCpEmaHeader.actionBack { finish() }
        binding.avtCpEmaExchangeItemList.setListLayoutManager(LinearLayoutManager(this))
        // LOADING is set only here, before the first request; a retry shows the dialog but does
        // not set this status again.
        binding.avtCpEmaExchangeItemList.status = ComplexListView.ComplexStatus.LOADING
        // Retry reruns the same request, with no limit on attempts.
        binding.avtCpEmaExchangeItemList.actionRetry { requestExchangeList() }
        requestExchangeList()
    }

    /**
     * Cash and coin changes only redraw the header balance.
     */
    override fun onCashUpdate(cash: Int, coin: Int) {
        binding.avtCpEmaHeader.refreshBalance()
    }

    private fun requestExchangeList() {
        // The dialog wraps every request, including retries, and both callbacks dismiss it.
        loadingDialog.show()
        ApiExchange.getList(object : IEnvelopeCallback<ResExchangeListEntity> {
            override fun onSuccess(success: ResExchangeListEntity) {
                loadingDialog.dismiss()
                // Each success installs a new adapter over the full list instead of updating the
                // old one.
                binding.avtCpEmaExchangeItemList.setListAdapter(ExchangeListAdapter(success.exchangeList))
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // A failure only changes the status: there is no toast, and the view's retry
                // action is the way back.
                binding.avtCpEmaExchangeItemList.status = ComplexListView.ComplexStatus.ERROR
            }
        })
    }

    /**
     * An inner class, so rows can use the activity's glider and getString, and can start the
     * confirm screen from this activity.
     */
    inner class ExchangeListAdapter(private val items: List<ExchangeItemEntity>) : RecyclerView.Adapter<ExchangeListAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(AvtcbLyListRowExchangeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

        inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowExchangeItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: ExchangeItemEntity) {
                itemBinding.avtCpLreiTvTitle.text = item.title
                // The row shows useAmount, the cash price, through the same string the banking
                // products use; exchangeAmount goes only into the parcel.
                itemBinding.avtCpLreiTvAmount.text = String.format(getString(R.string.zenrovel_string_banking_product_cash), item.useAmount.toLocale)
                glider.load(item.imageUrl).into(itemBinding.avtCpLreiIvIcon)
                itemBinding.root.setOnClickListener {
                    // The parcel copies every item field the confirm screen gets, and no options
                    // bundle is passed.
                    ExchangeConfirmActivity.start(
                        this@ExchangeMainActivity,
                        ExchangeProductParcel(item.exchangeItemID, item.title, item.exchangeAmount, item.useAmount, item.imageUrl, item.bgResId),
                        null
                    )
                }
            }
        }
    }
}
