/*
 * Shows one inventory item and lets the user use it. onCreate reads the item parcel, wires the
 * back, barcode and confirm buttons, then loads the item's details. A voucher fills the shop,
 * description and pin texts; with no voucher the barcode area is hidden. Confirm sends the use
 * request for the same store id, resyncs cash and finishes with RESULT_OK, so the caller that
 * started this for a result can tell the item was used.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInventoryViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * An inventory item (GET /inventory/item): image, shop, name, voucher pin and its big barcode
 * view; confirm uses the item (PUT /inventory/item/use) and returns RESULT_OK, on which the
 * inventory list (request 20001) reloads.
 */
internal class InventoryViewActivity : AppBaseActivity<AvtcbLyInventoryViewActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "InventoryViewActivity"
        /**
         * The request code the caller matches in its result handling.
         */
        const val REQUEST_CODE = 20001

        fun start(activity: Activity, parcel: InventoryDetailParcel, options: Bundle?) {
            Intent(activity, InventoryViewActivity::class.java).run {
                putExtra(InventoryDetailParcel.NAME, parcel)
                // Started for a result, so a finish after a successful use hands back RESULT_OK,
                // while going back or a failed use leaves the default RESULT_CANCELED.
                activity.startActivityForResult(this, REQUEST_CODE, options)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the parcel there is no store id to load, so the screen closes at once.
        val parcel = extraParcel<InventoryDetailParcel>(InventoryDetailParcel.NAME) ?: return finish()
        binding.avtCpIvaHeader.actionBack { finish() }
        binding.avtCpIvaTvTitle.text = parcel.title
        // Open and close only toggle the full-screen barcode layer; no request is made.
        binding.avtCpIvaIvBarcodeOpen.setOnClickListener { binding.avtCpIvaLyBigBarcode.visibility = View.VISIBLE }
        binding.avtCpIvaButtonBarcodeBigClose.setOnClickListener { binding.avtCpIvaLyBigBarcode.visibility = View.GONE }
        binding.avtCpIvaButtonConfirm.setOnClickListener {
            // Confirm is active before the details arrive, since it needs only the store id from
            // the parcel.
            loadingDialog.show()
            ApiInventory.putItemUse(parcel.storeID, object : IEnvelopeCallback<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    loadingDialog.dismiss()
                    AppDataStore.Cash.synchronization()
                    // setResult comes before finish, so the caller receives it.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // On failure the screen stays open and the user can confirm again.
                    loadingDialog.dismiss()
                    failure.showToast(this@InventoryViewActivity)
                }
            })
        }
        loadingDialog.show()
        ApiInventory.getItem(parcel.storeID, object : IEnvelopeCallback<ResInventoryItem> {
            override fun onSuccess(success: ResInventoryItem) {
                loadingDialog.dismiss()
                glider.load(success.imageUrl).into(binding.avtCpIvaIvImage)
                val voucher = success.voucherEntity
                // Without a voucher the barcode area is hidden, while the item image still loads.
                binding.avtCpIvaLyBarcode.visibility = if (voucher == null) View.GONE else View.VISIBLE
                voucher ?: return
                binding.avtCpIvaTvItemShop.text = voucher.usage
                binding.avtCpIvaTvDetailDescription.text = voucher.description
                binding.avtCpIvaTvBarcodePinNumber.text = voucher.pinNumber
                binding.avtCpIvaTvBarcodePinBigNumber.text = voucher.pinNumber
                // The cover view is shown only for a used voucher; the pin texts are filled either
                // way.
                binding.avtCpIvaTvBarcodeCover.visibility = if (voucher.voucherUsed) View.VISIBLE else View.GONE
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showToast(this@InventoryViewActivity)
            }
        })
    }
}
