/*
 * Shows the purchasable pick items returned by the use-cash API as a list and opens the detail
 * screen for the item the user picks. onCreate reads a UseCashParcel from the intent, sets up the
 * list and calls requestPickItems. On success, that call wraps the response in
 * PurchaseSectionAdapter. If the parcel carries a landingItemID, the screen scrolls to that item
 * and opens it through landingDetailForScrollPosition, either at once or when scrolling goes idle.
 * The landing ID is cleared just before the row is clicked, so the automatic opening happens at
 * most once per parcel.
 */
package com.zenrovel.sdk.cashbutton.ui.common.purchase

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.ItemPickType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.entity.pick.PickGroupEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiUseCash
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowPurchaseContentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyPurchaseMainActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickViewActivity

internal class PurchaseMainActivity : AppBaseActivity<AvtcbLyPurchaseMainActivityBinding>() {

    companion object {

        const val NAME: String = "PurchaseMainActivity"

        /**
         * Adds FLAG_ACTIVITY_CLEAR_TOP so a running instance is reused and any activities above it
         * are cleared. The parcel is stored under the same key that onCreate reads back with
         * extraParcel, so the two keys must stay identical.
         */
        fun start(activity: Activity, parcel: UseCashParcel) {
            val intent = Intent(activity, PurchaseMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("parcel:UseCashParcel", parcel)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }

        const val CODE: String = "00000"
    }

    /**
     * Stays null until the first successful response, and each later success replaces it;
     * landingDetailForScrollPosition does nothing while it is null.
     */
    private var adapter: PurchaseSectionAdapter? = null
    /**
     * Kept mutable because its landingItemID is set to null once the landing item has been opened.
     */
    private var parcel: UseCashParcel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parcel = this.extraParcel<UseCashParcel>("parcel:UseCashParcel")
        parcel?.let { param ->
            if (param.fromUseCashMenu) {
                binding.avtCpPmaHeader.updateTitleText(title = getString(R.string.zenrovel_string_use))
            }
        }

        binding.avtCpPmaHeader.actionBack {
            finish()
        }
        binding.avtCpPmaPurchaseItemList.setListLayoutManager(LinearLayoutManager(this@PurchaseMainActivity))
        binding.avtCpPmaPurchaseItemList.setListHasFixedSize(hasFixedSize = false)
        // Landing is retried every time scrolling settles, which covers the smooth scroll that
        // requestPickItems starts when the target row is not yet on screen.
        binding.avtCpPmaPurchaseItemList.setListAddOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    landingDetailForScrollPosition()
                }
            }
        })
        // The list starts in the loading state, and retry simply repeats the whole request.
        binding.avtCpPmaPurchaseItemList.status = ComplexListView.ComplexStatus.LOADING
        binding.avtCpPmaPurchaseItemList.actionRetry { requestPickItems() }
        requestPickItems()
    }





    private fun requestPickItems() {
        // The dialog is dismissed in both onSuccess and onFailure, so every request that finishes
        // closes it.
        loadingDialog.show()
        ApiUseCash.getPickItems(type = ItemPickType.PURCHASE, response = object : IEnvelopeCallback<ResPickItems> {
            override fun onSuccess(success: ResPickItems) {
                loadingDialog.dismiss()
                // Converts the response's pickList into the per-row entries that the adapter
                // addresses by position.
                val pickGroupEntities = PickGroupEntity.makePurchaseList(picks = success.pickList)
                adapter = PurchaseSectionAdapter(sections = pickGroupEntities)
                adapter?.let {
                    binding.avtCpPmaPurchaseItemList.setListAdapter(adapter = it)

                    parcel?.let { parcel ->
                        parcel.landingItemID?.let { landingItemID ->
                            binding.avtCpPmaPurchaseItemList.requestListPost {
                                try {
                                    val scrollPosition = it.getPositionForPurchaseID(pickItemID = landingItemID)
                                    val layoutManager = binding.avtCpPmaPurchaseItemList.getListLayoutManager()
                                    val landLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
                                    // Compares the target index with the number of attached
                                    // children, not with the last visible index. For example, with
                                    // 6 children attached, index 4 lands at once while index 10
                                    // triggers a smooth scroll whose idle callback lands later. If
                                    // the layout manager is not linear, the count falls back to 0,
                                    // so any found index scrolls first. An unknown ID gives -1,
                                    // which counts as visible and is then ignored by
                                    // landingDetailForScrollPosition.
                                    val isVisibleArea = scrollPosition < landLayoutManager?.childCount ?: 0
                                    if (isVisibleArea.not()) {
                                        binding.avtCpPmaPurchaseItemList.setListSmoothScrollToPosition(position = scrollPosition)
                                    } else if (isVisibleArea) {
                                        landingDetailForScrollPosition()
                                    }
                                } catch (e: Exception) {
                                    LogTracer.e { "$NAME -> requestPickItems -> Landing -> Exception { ${e.message} }" }
                                }
                            }
                        }
                    }
                }
            }

            // On failure the list shows its error state, whose retry action re-requests.
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                binding.avtCpPmaPurchaseItemList.status = ComplexListView.ComplexStatus.ERROR
            }
        })
    }



    /**
     * Opens the landing item's detail by programmatically clicking its row, which runs the click
     * listener set in bindContent. The work is posted with a zero delay so it runs after the
     * current layout or scroll pass. The target is accepted when its index is at most the first
     * completely visible index plus the child count; for example, with first = 3 and 7 children,
     * indices up to 10 pass.
     */
    private fun landingDetailForScrollPosition() {
        adapter?.let { sectionAdapter ->
            parcel?.let { param ->
                param.landingItemID?.let { landingItemID ->
                    binding.avtCpPmaPurchaseItemList.requestListPostDelayed({
                        val scrollPosition = sectionAdapter.getPositionForPurchaseID(pickItemID = landingItemID)
                        if (scrollPosition > -1) {
                            try {
                                // A layout manager that is not linear makes this cast throw, and
                                // the catch below only logs it.
                                val layoutManager = binding.avtCpPmaPurchaseItemList.getListLayoutManager() as LinearLayoutManager
                                val firstVisibleEnabled = layoutManager.findFirstCompletelyVisibleItemPosition()
                                val layLastVisibleEnabled = layoutManager.childCount
                                val isLastDetailLanding = scrollPosition <= firstVisibleEnabled + layLastVisibleEnabled
                                if (isLastDetailLanding) {
                                    val purchaseItemEntity = sectionAdapter.getPurchaseItemEntity(scrollPosition = scrollPosition)
                                    purchaseItemEntity?.let { entity ->
                                        if (landingItemID == entity.pickItemID) {
                                            parcel?.landingItemID = null
                                            val view = layoutManager.findViewByPosition(scrollPosition)
                                            val linearLayout = view?.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_content)
                                            linearLayout?.callOnClick()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                LogTracer.e { "$NAME -> landingDetailForScrollPosition -> Landing -> Exception { ${e.message} }" }
                            }
                        }
                    }, 0L)
                }
            }
        }
    }

    /**
     * Uses a single view type and shows one row per PickGroupEntity; row positions map directly to
     * indexes in sections.
     */
    inner class PurchaseSectionAdapter(private val sections: ArrayList<PickGroupEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewContentViewHolder(private val itemBinding: AvtcbLyListRowPurchaseContentBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * The category header is shown only for rows whose group has a categoryName; otherwise
             * it is hidden, which resets any header left over from a recycled view.
             */
            fun bindContent(entity: PickItemEntity, category: String?) = with(this) {
                if (category == null) {
                    itemBinding.avtCpLrpclWrapCategory.toVisible(false)
                } else {
                    itemBinding.avtCpLrpclWrapCategory.toVisible(true)
                    itemBinding.avtCpLrpclTvCategoryName.text = category
                }
                itemBinding.avtCpLrpclTvShop.text = entity.brandName
                itemBinding.avtCpLrpclTvName.text = entity.title
                itemBinding.avtCpLrpclTvAmount.text = entity.amount.toLocale
                glider.load(entity.imageUrl).into(itemBinding.avtCpLrpclIvImage)
                itemBinding.avtCpLrpclIvImage.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t02)
                // The listener is set again on every bind, so a recycled holder always opens the
                // entity it currently shows.
                itemBinding.avtCpLrpclWrapContent.setOnClickListener {
                    showPickDetail(entity = entity, binding = itemBinding)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = AvtcbLyListRowPurchaseContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewContentViewHolder(itemBinding = itemBinding)
        }

        override fun getItemCount(): Int = sections.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pickGroupEntity = sections[position]
            // Rows whose contentItem is null are not bound by this call.
            pickGroupEntity.contentItem?.let { (holder as ItemViewContentViewHolder).bindContent(entity = it, category = pickGroupEntity.categoryName) }
        }

        /**
         * Scans linearly and returns the index of the first row whose item ID matches, or -1 if
         * none does.
         */
        fun getPositionForPurchaseID(pickItemID: String): Int {
            for (i in sections) {
                i.contentItem?.let {
                    if (it.pickItemID == pickItemID) {
                        return sections.indexOf(i)
                    }
                }
            }
            return -1
        }

        /**
         * Performs no bounds check, so callers must pass a valid index;
         * landingDetailForScrollPosition only calls it with an index greater than -1.
         */
        fun getPurchaseItemEntity(scrollPosition: Int): PickItemEntity? {
            val entity = sections[scrollPosition]
            return entity.contentItem
        }

        /**
         * On Lollipop and later, the shop, name and amount views are paired with transition names
         * to build a shared-element animation; older versions pass null options. The detail screen
         * receives a PickParcel built from the entity's fields.
         */
        fun showPickDetail(entity: PickItemEntity, binding: AvtcbLyListRowPurchaseContentBinding) {
            val transition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions.makeSceneTransitionAnimation(
                    this@PurchaseMainActivity,
                    Pair.create(binding.avtCpLrpclTvShop as View, getString(R.string.zenrovel_transition_name_pick_shop)),
                    Pair.create(binding.avtCpLrpclTvName as View, getString(R.string.zenrovel_transition_name_pick_name)),
                    Pair.create(binding.avtCpLrpclTvAmount as View, getString(R.string.zenrovel_transition_name_pick_amount))
                )
            } else null
            PickViewActivity.start(
                activity = this@PurchaseMainActivity,
                parcel = PickParcel(
                    pickItemID = entity.pickItemID,
                    brandName = entity.brandName,
                    title = entity.title,
                    amount = entity.amount,
                    imageUrl = entity.imageUrl,
                    absolute = entity.absolute
                ),
                options = transition?.toBundle()
            )
        }
    }

}
