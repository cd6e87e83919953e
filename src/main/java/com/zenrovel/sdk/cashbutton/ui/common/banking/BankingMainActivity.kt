/*
 * Runs a bank transfer in order: load the bank list, pick a bank, look up the typed account
 * number's holder name, then load products and transfer the chosen one. The bank and number
 * confirmed by the lookup are kept apart from the current selection. requestTransfer compares the
 * two, so a transfer goes out only for the exact pair that was checked. One loading dialog spans
 * each chain of requests, and onFailed closes it on any failure. A successful transfer resyncs
 * cash and opens the completion screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqTransfer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBanksEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResTransferEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyBankingMainActivityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowBankingBankBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * Bank transfer: pick a bank (GET /banking/banks), enter the account number and look up its
 * holder's real name (GET /banking/realname), pick a product (GET /banking/product) and transfer
 * (POST /banking/transfer) → BankingCompleteActivity.
 */
internal class BankingMainActivity : AppBaseActivity<AvtcbLyBankingMainActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "BankingMainActivity"

        /**
         * With CLEAR_TOP, any screens above an existing instance of this activity in the task are
         * closed before it is shown.
         */
        fun start(activity: Activity, parcel: UseCashParcel) {
            Intent(activity, BankingMainActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(UseCashParcel.NAME, parcel)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    /**
     * Bank highlighted in the list; every row tap changes it, even after a lookup has succeeded.
     */
    private var selectedBank: ResBanksEntity.Bank? = null
    /**
     * Holder name from the last successful lookup; it is sent with the transfer request.
     */
    private var accountName = ""
    /**
     * Bank and account number confirmed by the last successful lookup; they stay unset until a
     * lookup succeeds and change only on another success.
     */
    private var verifiedBank: ResBanksEntity.Bank? = null
    private var verifiedAccountNumber = ""
    /**
     * Set by a product tap, which also enables the transfer button.
     */
    private var selectedProduct: ResProductEntity.Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arriving from the use-cash menu changes only the header title.
        if (extraParcel<UseCashParcel>(UseCashParcel.NAME)?.fromUseCashMenu == true) {
            binding.avtCpBmaHeader.updateTitleText(getString(R.string.zenrovel_string_use))
        }
        binding.avtCpBmaHeader.actionBack { finish() }
        binding.avtCpBmaBankList.layoutManager = LinearLayoutManager(this)
        binding.avtCpBmaButtonRealName.setOnClickListener { requestRealName() }
        binding.avtCpBmaButtonTransfer.setOnClickListener { requestTransfer() }
        // The dialog stays up until the bank list arrives or onFailed dismisses it.
        loadingDialog.show()
        ApiBanking.getBanks(object : IEnvelopeCallback<ResBanksEntity> {
            override fun onSuccess(success: ResBanksEntity) {
                loadingDialog.dismiss()
                binding.avtCpBmaBankList.adapter = BankAdapter(success.bankList)
            }

            override fun onFailure(failure: EnvelopeFailure) = onFailed(failure)
        })
    }

    /**
     * Any cash or coin change only redraws the header balance; the values passed in are not read.
     */
    override fun onCashUpdate(cash: Int, coin: Int) {
        binding.avtCpBmaHeader.refreshBalance()
    }

    /**
     * The shared failure path for every request here: close the dialog and toast the failure.
     */
    private fun onFailed(failure: EnvelopeFailure) {
        loadingDialog.dismiss()
        failure.showToast(this)
    }

    private fun requestRealName() {
        // With no bank chosen the tap is ignored, and no message is shown.
        val bank = selectedBank ?: return
        loadingDialog.show()
        // The number is read exactly as typed, without trimming, and the same string is stored as
        // verified, so any later edit makes the two differ.
        val accountNumber = binding.avtCpBmaEtAccountNumber.text.toString()
        ApiBanking.getRealName(ReqRealName(bank.bankCode, accountNumber), object : IEnvelopeCallback<ResRealNameEntity> {
            override fun onSuccess(success: ResRealNameEntity) {
                accountName = success.accountName
                verifiedBank = bank
                verifiedAccountNumber = accountNumber
                binding.avtCpBmaTvAccountName.text = success.accountName
                // Products are fetched only after a name is confirmed, so the dialog shown above
                // covers both requests and closes on the second one's result.
                ApiBanking.getProduct(object : IEnvelopeCallback<ResProductEntity> {
                    override fun onSuccess(success: ResProductEntity) {
                        loadingDialog.dismiss()
                        showProducts(success.productList)
                    }

                    override fun onFailure(failure: EnvelopeFailure) = onFailed(failure)
                })
            }

            override fun onFailure(failure: EnvelopeFailure) = onFailed(failure)
        })
    }

    private fun showProducts(products: List<ResProductEntity.Product>) {
        // Old rows are removed first, so a repeated lookup does not pile up duplicate rows.
        binding.avtCpBmaLyProducts.removeAllViews()
        products.forEach { product ->
            val row = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, binding.avtCpBmaLyProducts, false) as TextView
            // Row text joins the won amount, formatted by toLocale, with the cash price put
            // through the product cash string.
            row.text = "${product.won.toLocale}원 / " + String.format(getString(R.string.zenrovel_string_banking_product_cash), product.cash.toLocale)
            row.setOnClickListener {
                selectedProduct = product
                // Clearing every row before marking the tapped one leaves exactly one row
                // selected.
                for (i in 0 until binding.avtCpBmaLyProducts.childCount) binding.avtCpBmaLyProducts.getChildAt(i).isSelected = false
                row.isSelected = true
                binding.avtCpBmaButtonTransfer.isEnabled = true
            }
            binding.avtCpBmaLyProducts.addView(row)
        }
    }

    private fun requestTransfer() {
        val bank = selectedBank ?: return
        val product = selectedProduct ?: return
        val accountNumber = binding.avtCpBmaEtAccountNumber.text.toString()
        // Bank and number must both equal what the last lookup confirmed; for example, verifying
        // 123 and then editing it to 1234 shows the real-name toast instead of transferring.
        if (bank != verifiedBank || accountNumber != verifiedAccountNumber) {
            showToast(R.string.zenrovel_string_banking_real_name)
            return
        }
        loadingDialog.show()
        // The name comes from the lookup and the won and cash amounts from the chosen product.
        val request = ReqTransfer(bank.bankCode, accountNumber, accountName, product.won, product.cash)
        ApiBanking.postTransfer(request, object : IEnvelopeCallback<ResTransferEntity> {
            override fun onSuccess(success: ResTransferEntity) {
                loadingDialog.dismiss()
                // Cash is resynced before the completion screen opens, so headers follow the new
                // balance.
                AppDataStore.Cash.synchronization()
                BankingCompleteActivity.start(this@BankingMainActivity, true)
            }

            override fun onFailure(failure: EnvelopeFailure) = onFailed(failure)
        })
    }

    /**
     * An inner class, so rows can read and set the activity's selectedBank directly.
     */
    inner class BankAdapter(private val banks: List<ResBanksEntity.Bank>) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BankViewHolder(AvtcbLyListRowBankingBankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = banks.size

        override fun onBindViewHolder(holder: BankViewHolder, position: Int) = holder.bind(banks[position])

        inner class BankViewHolder(private val itemBinding: AvtcbLyListRowBankingBankBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(bank: ResBanksEntity.Bank) {
                itemBinding.avtCpLrbbTvName.text = bank.bankName
                glider.load(bank.imageUrl).into(itemBinding.avtCpLrbbIvLogo)
                // Only the row equal to selectedBank shows its marker; INVISIBLE keeps the
                // marker's space, so rows do not change size.
                itemBinding.avtCpLrbbViewIsSelect.visibility = if (bank == selectedBank) View.VISIBLE else View.INVISIBLE
                itemBinding.root.setOnClickListener {
                    selectedBank = bank
                    // The whole list is redrawn, so the old marker is hidden and the new one
                    // shown.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
