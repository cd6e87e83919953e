/*
 * Shows the user's inventory as a scrolling list and reloads it after a detail screen returns. The
 * fragment fetches items through ApiInventory. It hands the result to an inner adapter, which
 * builds either a section header row or an item row for each entry, depending on the entry's item
 * type. Tapping an item row opens InventoryViewActivity with shared-element transitions. A
 * non-cancelled result from that activity, like the list view's retry action, leads back to
 * requestInventoryItems. Callbacks check isAvailable before touching the binding or the dialog,
 * since they may run after the view is gone.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInventoryMainFragmentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowInventoryBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowInventorySectionBinding
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment

@Suppress("ObjectLiteralToLambda", "PrivatePropertyName", "unused")
class InventoryMainFragment : MainBaseFragment<AvtcbLyInventoryMainFragmentBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "InventoryMainFragment"

        fun createInstance(): InventoryMainFragment {
            return InventoryMainFragment()
        }
    }

    /**
     * Called by the base fragment when the balance changes; it only refreshes the header, and the
     * list is not reloaded.
     */
    override fun receiveBalanceUpdate() {
        binding.avtCpImfHeader?.refreshBalance()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs once the view binding exists. The list is put in LOADING state before the first
     * request, so it shows a loading state until the callback installs an adapter or switches to
     * ERROR.
     */
    override fun onCompleteViewBinding() {
        binding.avtCpImfHeader.actionClose {
            parentActivity.actionClose()
        }

        binding.avtCpImfWrapList.setListLayoutManager(LinearLayoutManager(parentActivity))
        binding.avtCpImfWrapList.status = ComplexListView.ComplexStatus.LOADING
        // The retry action is skipped when the fragment is no longer available, so a late tap
        // cannot start a request for a detached view.
        binding.avtCpImfWrapList.actionRetry {
            if (isAvailable()) {
                this.requestInventoryItems()
            }
        }
        this.requestInventoryItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result never reloads the list, so backing out of the detail screen keeps the
        // current rows.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // reload the list when the inventory request returns a result
        when (requestCode) {
            InventoryViewActivity.REQUEST_CODE -> {
                this@InventoryMainFragment.requestInventoryItems()
            }
        }
    }

    /**
     * Shows the loading dialog and replaces the whole adapter on success, so each call rebuilds
     * every row from the fresh response. On failure the list switches to ERROR, which exposes the
     * retry action set up in onCompleteViewBinding.
     */
    private fun requestInventoryItems() {
        loadingDialog.show()

        ApiInventory.getItems(object : IEnvelopeCallback<ResInventoryItems> {
            override fun onSuccess(success: ResInventoryItems) {
                // The response can arrive after the view is destroyed, so the binding is touched
                // only while the fragment is available.
                if (this@InventoryMainFragment.isAvailable()) {
                    binding.avtCpImfWrapList.setListAdapter(
                        InventoryAdapter(success.itemList)
                    )
                    loadingDialog.dismiss()
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (this@InventoryMainFragment.isAvailable()) {
                    binding.avtCpImfWrapList.status = ComplexListView.ComplexStatus.ERROR
                    loadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * Holds one flat list in which section entries and item entries are mixed in server order.
     * Each entry's itemType value doubles as its RecyclerView view type.
     */
    internal inner class InventoryAdapter(private val inventoryList: List<InventoryItemEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            return inventoryList[position].itemType.value
        }

        override fun getItemCount(): Int {
            return this.inventoryList.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only SECTION gets the header layout; every other type, vouchers included, uses the
            // item row layout.
            return if (viewType == InventoryItemType.SECTION.value) {
                val binding = AvtcbLyListRowInventorySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                (InventorySectionViewHolder(binding))
            } else {
                val binding = AvtcbLyListRowInventoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                (InventoryContentViewHolder(binding))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows bound while the fragment is unavailable are left unfilled, which avoids calling
            // getString or the image loader on a detached fragment.
            if (this@InventoryMainFragment.isAvailable()) {
                if (this.getItemViewType(position) == InventoryItemType.SECTION.value) {
                    (holder as InventorySectionViewHolder).bindSection()
                } else {
                    (holder as InventoryContentViewHolder).bindContent()
                }
            }
        }

        inner class InventorySectionViewHolder(private val itemBinding: AvtcbLyListRowInventorySectionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bindSection() {
                // The entry is read at the holder's current adapter position rather than a
                // captured one, so it matches the row being bound.
                val entity = inventoryList[adapterPosition]
                itemBinding.avtCpLrislTvName.text = entity.name
                // The divider above a section is hidden only for the very first row. For example,
                // a section at position 0 has no line, while one at position 5 shows it.
                itemBinding.avtCpLrislViewLine.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            }
        }

        inner class InventoryContentViewHolder(private val itemBinding: AvtcbLyListRowInventoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bindContent() {
                val entity = inventoryList[adapterPosition]

                // Shows the voucher's usage text, or null when the entry has no voucher.
                itemBinding.avtCpLriTvShop.text = entity.voucherEntity?.usage

                itemBinding.avtCpLriTvName.text = entity.name

                // Formats the expiry with the pattern from resources, and falls back to "-" when
                // the item has no expiry.
                itemBinding.avtCpLriTvExpireDatetime.text = entity.expireDateTime?.toString(getString(R.string.zenrovel_string_inventory_expire_datetime_pattern)) ?: "-"
                glider.load(entity.imageUrl)
                    .into(itemBinding.avtCpLriIvImage)

                // The barcode shows only for a VOUCHER whose status is CHECKED or USED. For
                // example, VOUCHER+USED is visible, VOUCHER+EXPIRED is gone, and any non-voucher
                // is gone.
                itemBinding.avtCpLriIvBarcode.visibility = when (entity.itemType) {
                    InventoryItemType.VOUCHER -> {
                        if (entity.status == InventoryItemStatusType.CHECKED ||
                            entity.status == InventoryItemStatusType.USED
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    else -> {
                        View.GONE
                    }
                }

                itemBinding.root.setOnClickListener {
                    // Expired items never open the detail screen; they only show a snackbar
                    // message.
                    if (entity.status == InventoryItemStatusType.EXPIRED) {
                        parentActivity.showSnackBar(getString(R.string.zenrovel_string_inventory_item_used))
                        return@setOnClickListener
                    }

                    val bundle: Bundle?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The barcode is added as a fifth shared element only when it is visible
                        // on this row, so the transition never names a hidden view. Otherwise four
                        // pairs are passed.
                        val options = if (itemBinding.avtCpLriIvBarcode.visibility == View.VISIBLE) {
                            val images = Pair.create<View, String>(itemBinding.avtCpLriIvImage, getString(R.string.zenrovel_transition_name_inventory_image))
                            val shop = Pair.create<View, String>(itemBinding.avtCpLriTvShop, getString(R.string.zenrovel_transition_name_inventory_shop))
                            val name = Pair.create<View, String>(itemBinding.avtCpLriTvName, getString(R.string.zenrovel_transition_name_inventory_name))
                            val date = Pair.create<View, String>(itemBinding.avtCpLriTvExpireDatetime, getString(R.string.zenrovel_transition_name_inventory_date))
                            val barcode = Pair.create<View, String>(itemBinding.avtCpLriIvBarcode, getString(R.string.zenrovel_transition_name_inventory_barcode))

                            ActivityOptions.makeSceneTransitionAnimation(parentActivity,
                                images, shop, name, date, barcode)
                        } else {
                            val image = Pair.create<View, String>(itemBinding.avtCpLriIvImage, getString(R.string.zenrovel_transition_name_inventory_image))
                            val shop = Pair.create<View, String>(itemBinding.avtCpLriTvShop, getString(R.string.zenrovel_transition_name_inventory_shop))
                            val name = Pair.create<View, String>(itemBinding.avtCpLriTvName, getString(R.string.zenrovel_transition_name_inventory_name))
                            val date = Pair.create<View, String>(itemBinding.avtCpLriTvExpireDatetime, getString(R.string.zenrovel_transition_name_inventory_date))

                            ActivityOptions.makeSceneTransitionAnimation(parentActivity, image, shop, name, date)
                        }

                        bundle = options.toBundle()
                    } else {
                        bundle = null
                    }

                    // Opens the detail screen with the store ID, name and list position. The
                    // bundle carries the transition options, or null.
                    InventoryViewActivity.start(
                        parentActivity, InventoryDetailParcel(
                            entity.storeID,
                            entity.name,
                            adapterPosition
                        ), bundle
                    )
                }

                // EXPIRED or USED rows are faded to 20% opacity, and the image is drawn in
                // grayscale through a zero-saturation color matrix on a gray background.
                if (entity.status == InventoryItemStatusType.EXPIRED ||
                    entity.status == InventoryItemStatusType.USED
                ) {
                    itemBinding.root.alpha = 0.2f
                    itemBinding.avtCpLriIvImage.colorFilter = ColorMatrixColorFilter(
                        ColorMatrix().apply { setSaturation(0f) })
                    itemBinding.avtCpLriIvImage.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_gray)
                } else {
                    // Every visual property is reset here because holders are recycled. A holder
                    // that last showed a dimmed row would otherwise stay faded and gray. The image
                    // background alternates by position: 0 and 2 use t01, while 1 and 3 use t02.
                    itemBinding.root.alpha = 1f
                    itemBinding.avtCpLriIvImage.colorFilter = null
                    itemBinding.avtCpLriIvImage.setBackgroundResource(
                        if (adapterPosition % 2 == 0) R.drawable.avtcb_shp_rt_pick_item_t01
                        else R.drawable.avtcb_shp_rt_pick_item_t02
                    )
                }
            }
        }
    }
}
