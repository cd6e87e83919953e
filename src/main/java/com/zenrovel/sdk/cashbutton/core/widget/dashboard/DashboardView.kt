/*
 * A LinearLayout widget that builds a row of dashboard tiles and passes tile selections to an
 * outside callback. The first loadDashboard call shows a progress bar and either fetches items
 * through ApiApp or, when ZenrovelSDK.allowCashUse is false, uses a fixed four-item list. After
 * the progress bar fades out, the items become DashboardItemView or CashMoreDashboardItemView
 * children. Offerwall tiles show one offerwall picked at random from those cached in
 * PrefRepository, and AppDataStore is asked to synchronize when that cache is empty. Later loads
 * only report loaded and rebind the existing tiles, and onDestroy clears the flag so the next load
 * rebuilds.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.forEach

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeOut
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashboardBinding

class DashboardView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        internal const val NAME = "Dashboard#View"
    }

    /**
     * Receives onSelected from every tile through callbackItemSelected, and onLoaded after a build
     * or a refresh; while null, these events are dropped.
     */
    var callbackDashboard: IDashboardCallback? = null
    private val binding: AvtcbLyComponentDashboardBinding = AvtcbLyComponentDashboardBinding.inflate(LayoutInflater.from(context), this, true)

    private var dashboardItems: List<DashboardItemEntity>? = null
    private var offerWallItemView: DashboardItemView? = null
    private var moreOfferWallItemView: CashMoreDashboardItemView? = null
    /**
     * Set as soon as the request starts, not when the items arrive, so a second loadDashboard
     * during the wait takes the refresh branch and reports onLoaded before any tile exists.
     */
    private var isInitialized: Boolean = false

    /**
     * One instance is shared by all tiles, and it reads callbackDashboard when a selection
     * happens, so a callback assigned after the tiles are built still receives events.
     */
    private val callbackItemSelected = object : IDashboardItemCallback {
        override fun onSelected(itemType: DashboardItemType, itemCode: String) {
            callbackDashboard?.onSelected(itemType, itemCode)
        }
    }

    fun loadDashboard() {
        if (!isInitialized) {
            // Clears leftovers so a rebuild after onDestroy starts from an empty row.
            binding.dashboardContent.removeAllViews()
            requestDashboard()
            isInitialized = true
            return
        }
        callbackDashboard?.onLoaded()
        refreshViewBind()
    }

    private fun requestDashboard() {
        binding.dashboardProgressbar.toVisible(true)
        if (ZenrovelSDK.allowCashUse) {
            ApiApp.getDashboard(object : IEnvelopeCallback<ResDashboard> {
                override fun onSuccess(success: ResDashboard) {
                    progressDismiss(success.dashboardItems)
                }

                // A null list makes addDashboardItems fall back to four default tiles.
                override fun onFailure(failure: EnvelopeFailure) {
                    progressDismiss()
                }
            })
            return
        }
        // Without cash use there is no request; this list goes straight to addMoreDashboardItems
        // once the progress bar fades out.
        progressDismiss(arrayListOf<DashboardItemEntity>().apply {
            add(DashboardItemEntity(itemType = DashboardItemType.OFFERWALL))
            add(DashboardItemEntity(itemType = DashboardItemType.NEWS))
            add(DashboardItemEntity(itemType = DashboardItemType.EXCHANGE))
            add(DashboardItemEntity(itemType = DashboardItemType.MENU_MORE))
        })
    }

    /**
     * The flag given by the synchronization decides whether an empty cache in showOfferWallItem
     * asks for another synchronization or shows the default tile.
     */
    private fun requestDashboardOfferWall() = AppDataStore.DashBoard.synchronization { refresh ->
        showOfferWallItem(refresh)
    }

    private fun showOfferWallItem(isRefresh: Boolean = true) {
        if (offerWallItemView == null) {
            offerWallItemView = getDashItemView(DashboardItemType.DEFAULT_OFFERWALL, 100)
        }
        val offerWalls = ResDashboardOfferWall().apply { parser(PrefRepository.DashBoard.offerWalls) }
        // With an empty cache, the stored offerwalls are reset before the tile either waits on a
        // new synchronization or shows the default amount of 100.
        if (offerWalls.dashboardOfferWallItems.size == 0) {
            PrefRepository.DashBoard.resetOfferwalls()
            if (isRefresh) {
                requestDashboardOfferWall()
            } else {
                offerWallItemView?.setUI(DashboardItemType.DEFAULT_OFFERWALL, 100)
            }
            return
        }
        // Math.random is in [0, 1), so the product floors to a valid index: size 3 and random 0.7
        // give 2.1, so index 2, never 3.
        val index = (offerWalls.dashboardOfferWallItems.size * Math.random()).toInt()
        val item = offerWalls.dashboardOfferWallItems[index]
        LogTracer.i { "$NAME -> showOfferWallItem -> size = ${offerWalls.dashboardOfferWallItems.size} $index ${item.title} checkAdvertiseID" }
        // Both tile kinds get the same pick; whichever of the two was never set is skipped by the
        // safe call.
        offerWallItemView?.setUI(DashboardItemType.OFFERWALL, item.amount, item.itemID, item.imageUrl)
        moreOfferWallItemView?.setUI(DashboardItemType.OFFERWALL, item.amount, item.itemID, item.imageUrl)
    }

    private fun progressDismiss(dashboardItems: List<DashboardItemEntity>? = null) {
        // Items are added only in the animation end handler, so if the progress bar is not visible
        // at this point, nothing is added.
        if (binding.dashboardProgressbar.visibility == View.VISIBLE) {
            binding.dashboardProgressbar.fadeOut(callback = object : AnimationEventCallback() {
                override fun onAnimationEnd(animation: Animation?) {
                    binding.dashboardProgressbar.visibility = View.GONE
                    // The flag is read again when the animation ends, and it picks which kind of
                    // tile view is built.
                    if (ZenrovelSDK.allowCashUse) {
                        addDashboardItems(dashboardItems)
                    } else {
                        addMoreDashboardItems(dashboardItems)
                    }
                }
            })
        }
    }

    private fun addDashboardItems(dashboardItems: List<DashboardItemEntity>? = null) {
        if (dashboardItems == null) {
            // Fixed order with cash, news pick, offerwall and inventory tiles; the else branch is
            // only there to make the when exhaustive.
            repeat(4) { index ->
                binding.dashboardContent.addView(getDashItemView(
                        itemType = when (index) {
                            0 -> DashboardItemType.DEFAULT_CASH
                            1 -> DashboardItemType.DEFAULT_NEWS_PICK
                            2 -> DashboardItemType.DEFAULT_OFFERWALL
                            3 -> DashboardItemType.DEFAULT_INVENTORY
                            else -> DashboardItemType.DEFAULT_OFFERWALL
                        }
                ))
            }
        } else {
            // Kept for refreshViewBind, which swaps PICK and PURCHASE data on later loads.
            this.dashboardItems = dashboardItems
            var hasInvite = false
            dashboardItems.forEach {
                if (it.itemType == DashboardItemType.PICK || it.itemType == DashboardItemType.PURCHASE) {
                    if (hasInvite) {
                        return@forEach
                    }
                    // with invites enabled, only the first pick/purchase item is shown
                    if (AppConstants.Setting.App.invite.useInvite) {
                        hasInvite = true
                    }
                }
                val view: DashboardItemView = when (it.itemType) {
                    // A server offerwall entry is replaced by a default 100 tile whose content
                    // then comes from the cached offerwalls.
                    DashboardItemType.OFFERWALL -> {
                        getDashItemView(
                                itemType = DashboardItemType.DEFAULT_OFFERWALL,
                                itemAmount = 100
                        ).also {
                            offerWallItemView = it
                            requestDashboardOfferWall()
                        }
                    }
                    else -> {
                        getDashItemView(
                                itemType = it.itemType,
                                itemAmount = it.cash,
                                itemCode = it.id,
                                itemImageUrl = it.imageUrl
                        )
                    }
                }
                binding.dashboardContent.addView(view)

            }
            // The invite tile is appended after all server items with a fixed amount of 500.
            if (AppConstants.Setting.App.invite.useInvite) {
                /** get invite. */
                binding.dashboardContent.addView(getDashItemView(
                        itemType = DashboardItemType.DEFAULT_FRIEND_INVITE,
                        itemAmount = 500
                ))
            }
        }
        // Deferred to the message queue so it runs after the new children are attached; onLoaded
        // is skipped if onDestroy has cleared isInitialized in the meantime.
        post {
            updateBalance()
            if (isInitialized) {
                callbackDashboard?.onLoaded()
            }
        }
    }

    /**
     * An amount of -1 and empty strings mean nothing was given for that field.
     */
    private fun getDashItemView(
            itemType: DashboardItemType,
            itemAmount: Int = -1,
            itemCode: String = "",
            itemImageUrl: String = ""
    ): DashboardItemView {
        return DashboardItemView(context).apply {
            setUI(itemType, itemAmount, itemCode, itemImageUrl)
            this.callbackItemSelected = this@DashboardView.callbackItemSelected
            // A width of 0 with weight 1 splits the row equally, so four tiles each take a quarter
            // of the width.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        }
    }

    /**
     * A null list adds nothing, and unlike addDashboardItems this path triggers neither
     * updateBalance nor onLoaded.
     */
    private fun addMoreDashboardItems(dashboardItems: List<DashboardItemEntity>?) {
        dashboardItems?.forEach {
            val view = getMoreDashItemView(
                    itemType = it.itemType,
                    itemAmount = it.cash,
                    itemCode = it.id,
                    itemImageUrl = it.imageUrl
            )
            // The offerwall tile keeps the server data until the synchronization result rebinds
            // it.
            if (it.itemType == DashboardItemType.OFFERWALL) {
                moreOfferWallItemView = view
                requestDashboardOfferWall()
            }
            binding.dashboardContent.addView(view)
        }
    }

    private fun getMoreDashItemView(
            itemType: DashboardItemType,
            itemAmount: Int = -1,
            itemCode: String = "",
            itemImageUrl: String = ""
    ): CashMoreDashboardItemView {
        return CashMoreDashboardItemView(context).apply {
            setUI(itemType, itemAmount, itemCode, itemImageUrl)
            this.callbackItemSelected = this@DashboardView.callbackItemSelected
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        }
    }

    /**
     * With invites on, a PICK tile is rebound with the PURCHASE entry's data and a PURCHASE tile
     * with the PICK entry's; if several entries match, the last one in the list wins.
     */
    private fun refreshViewBind() {
        if (AppConstants.Setting.App.invite.useInvite) {
            binding.dashboardContent.forEach { child ->
                (child as? DashboardItemView)?.let { itemView ->
                    when (itemView.itemType) {
                        DashboardItemType.PICK -> {
                            dashboardItems?.forEach { dashboardItem ->
                                if (dashboardItem.itemType == DashboardItemType.PURCHASE) {
                                    itemView.setUI(
                                            itemType = dashboardItem.itemType,
                                            itemAmount = dashboardItem.cash,
                                            itemCode = dashboardItem.id,
                                            itemImageUrl = dashboardItem.imageUrl
                                    )
                                }
                            }
                        }
                        DashboardItemType.PURCHASE -> {
                            dashboardItems?.forEach { dashboardItem ->
                                if (dashboardItem.itemType == DashboardItemType.PICK) {
                                    itemView.setUI(
                                            itemType = dashboardItem.itemType,
                                            itemAmount = dashboardItem.cash,
                                            itemCode = dashboardItem.id,
                                            itemImageUrl = dashboardItem.imageUrl
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Picks a new random offerwall from the cache without asking for a synchronization.
        showOfferWallItem(isRefresh = false)
    }

    /**
     * Only children that are DashboardItemView are updated; any other children are skipped by the
     * safe cast.
     */
    fun updateBalance() = binding.dashboardContent.forEach {
        (it as? DashboardItemView)?.updateBalance()
    }

    fun onDestroy() {
        binding.dashboardContent.forEach {
            (it as? DashboardItemView)?.destroy()
        }
        // The views are destroyed at once, but removing them is posted to the message queue, while
        // the flag reset below takes effect immediately.
        post {
            binding.dashboardContent.removeAllViews()
        }
        isInitialized = false
    }

    fun onResume() {
        // Shows a fresh random offerwall on each resume; an empty cache shows the default tile
        // instead of synchronizing.
        showOfferWallItem(isRefresh = false)
    }
}
