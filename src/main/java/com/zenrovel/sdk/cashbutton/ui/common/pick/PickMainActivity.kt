/*
 * Shows a screen that lists pick items and, above them, a strip of recent winners. onCreate reads
 * the UseCashParcel extra, wires the header and both lists, and then starts two independent
 * network requests. A successful pick-items response builds a PickSectionAdapter from the grouped
 * list. If the parcel carries a landingItemID, a landing action is posted once the adapter is
 * attached, and again each time scrolling settles. Tapping a row opens PickViewActivity, with a
 * shared-element transition on API 21 and above.
 */
package com.zenrovel.sdk.cashbutton.ui.common.pick

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.ItemPickType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickWinners
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.entity.pick.PickGroupEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toFeedTime
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiUseCash
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowPickContentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyPickMainActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.WinnerDisplayAdapter
import org.joda.time.DateTime

internal class PickMainActivity : AppBaseActivity<AvtcbLyPickMainActivityBinding>() {
    /**
     * Set in onCreate from the intent extra, so it is null when the extra is absent.
     * fromUseCashMenu picks the header title, and landingItemID decides whether any landing action
     * is ever posted.
     */
    internal var parcel: UseCashParcel? = null

    /**
     * Stays null until the first successful pick-items response and is replaced on every later
     * success, such as after a retry. While it is null, landingDetailForScrollPosition does
     * nothing.
     */
    private var adapter: PickSectionAdapter? = null
    /**
     * Must be assigned before requestWinner runs, because the winners callback passes it to
     * WinnerDisplayAdapter. Touching the lateinit field before that assignment throws.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Created only when the winners response is non-empty, so onDestroy may find it null.
     */
    private var winnerDisplayAdapter: WinnerDisplayAdapter? = null

    companion object {
        const val CODE = "00000"
        const val NAME = "PickMainActivity"
        fun start(activity: Activity, parcel: UseCashParcel) {
            activity.start(
                intent = Intent(activity, PickMainActivity::class.java).apply {
                    // With CLEAR_TOP, any activities above an existing instance of this screen in
                    // the task are cleared instead of stacking a second copy on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // The key must match the one read back in onCreate, or parcel ends up null.
                    putExtra("parcel:UseCashParcel", parcel)
                },
                transitionType = ActivityTransitionType.NONE.value,
                finish = false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parcel = extraParcel("parcel:UseCashParcel")
        // Comparing with true treats both a missing parcel and a null flag as false, so the
        // default header title stays.
        if (this.parcel?.fromUseCashMenu == true) {
            binding.avtCpPmaHeader.updateTitleText(getString(R.string.zenrovel_string_use))
        }
        binding.avtCpPmaHeader.actionBack {
            this.finish()
        }

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.avtCpPmaRcvWinnerList.setHasFixedSize(true)
        binding.avtCpPmaRcvWinnerList.layoutManager = layoutManager
        binding.avtCpPmaRcvWinnerList.addOnItemTouchListener(WinnerListTouchListener())
        binding.avtCpPmaPickItemList.setListLayoutManager(LinearLayoutManager(this))
        binding.avtCpPmaPickItemList.setListHasFixedSize(false)
        binding.avtCpPmaPickItemList.setListAddOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // once scrolling settles, open the landing item if one was requested
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    landingDetailForScrollPosition()
                }
            }
        })
        // The list starts in LOADING. Only the failure callback moves it to ERROR, and the retry
        // action sends the request again.
        binding.avtCpPmaPickItemList.status = ComplexListView.ComplexStatus.LOADING
        binding.avtCpPmaPickItemList.actionRetry { requestPickItems() }

        // The two requests are not chained, so either callback may arrive first, and each one
        // touches only its own views.
        requestWinner()
        requestPickItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from the winner adapter's teardown is logged rather than thrown, so the
        // destroy path carries on.
        try {
            this.winnerDisplayAdapter?.destroyed()
        } catch (e: Exception) {
            LogTracer.e { DestroyLogAction(e).invoke() }
        }
    }

    private fun requestPickItems() {
        // Both callbacks dismiss the dialog, so every call, retries included, is balanced by
        // exactly one dismiss.
        this.loadingDialog.show()
        ApiUseCash.getPickItems(null, ItemPickType.PICK, object : IEnvelopeCallback<ResPickItems> {
            override fun onSuccess(success: ResPickItems) {
                this@PickMainActivity.loadingDialog.dismiss()
                // A fresh adapter replaces any earlier one, and later scroll-landing actions are
                // built from this newest one.
                adapter = PickSectionAdapter(sections = PickGroupEntity.makePickList(success.pickList))
                adapter?.let { adapter ->
                    binding.avtCpPmaPickItemList.setListAdapter(adapter)
                    // A PickItemLandingAction is posted only when both the parcel and its
                    // landingItemID exist. Otherwise the list is shown as is.
                    parcel?.let { parcel ->
                        parcel.landingItemID?.let { pickItemID ->
                            binding.avtCpPmaPickItemList.requestListPost(PickItemLandingAction(adapter, pickItemID, this@PickMainActivity))
                        }
                    }
                }
            }

            // On failure the list shows its error state, whose retry action asks again.
            override fun onFailure(failure: EnvelopeFailure) {
                this@PickMainActivity.loadingDialog.dismiss()
                binding.avtCpPmaPickItemList.status = ComplexListView.ComplexStatus.ERROR
            }
        })
    }

    /**
     * Runs on every scroll-idle event. Nothing here clears landingItemID, so each settle posts
     * another ScrollLandingAction with zero delay for as long as an adapter and an ID exist.
     */
    internal fun landingDetailForScrollPosition() {
        this.adapter?.let { adapter ->
            this.parcel?.let { parcel ->
                parcel.landingItemID?.let { pickItemID ->
                    binding.avtCpPmaPickItemList.requestListPostDelayed(ScrollLandingAction(adapter, pickItemID, this), 0)
                }
            }
        }
    }

    private fun requestWinner() {
        // Asks for up to 50 winners starting at offset 0, with no pickItemID.
        ApiUseCash.getPickWinners(pickItemID = null, offset = 0, limit = 50, object : IEnvelopeCallback<ResPickWinners> {
            override fun onSuccess(success: ResPickWinners) {
                // An empty list shows the empty-state label instead of the recycler view.
                if (success.winnerList.size > 0) {
                    try {
                        // The adapter is given the same LinearLayoutManager that onCreate attached
                        // to the winner list.
                        winnerDisplayAdapter = WinnerDisplayAdapter(this@PickMainActivity, layoutManager)
                        winnerDisplayAdapter?.let { adapter ->
                            binding.avtCpPmaRcvWinnerList.toVisible(true)
                            binding.avtCpPmaTvWinnerListNull.toVisible(false)
                            binding.avtCpPmaRcvWinnerList.adapter = adapter
                            adapter.setWinners(WinnerDisplayAdapter.convertWinnerToRanking(success.winnerList))
                        } ?: run {
                            binding.avtCpPmaRcvWinnerList.toVisible(false)
                            binding.avtCpPmaTvWinnerListNull.toVisible(true)
                        }
                    } catch (e: Exception) {
                        binding.avtCpPmaRcvWinnerList.toVisible(false)
                        binding.avtCpPmaTvWinnerListNull.toVisible(true)
                    }
                } else {
                    binding.avtCpPmaRcvWinnerList.toVisible(false)
                    binding.avtCpPmaTvWinnerListNull.toVisible(true)
                }
            }

            // A failed request also falls back to the empty-state label. There is no retry for
            // winners.
            override fun onFailure(failure: EnvelopeFailure) {
                binding.avtCpPmaRcvWinnerList.toVisible(false)
                binding.avtCpPmaTvWinnerListNull.toVisible(true)
            }
        })
    }

    /**
     * One row per PickGroupEntity, and every row uses the same content view holder.
     */
    inner class PickSectionAdapter(private val sections: ArrayList<PickGroupEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val contentBinding = AvtcbLyListRowPickContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewContentViewHolder(contentBinding)
        }

        override fun getItemCount(): Int {
            return this.sections.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sectionEntity = this.sections[position]
            sectionEntity.contentItem?.let {
                (holder as ItemViewContentViewHolder).bindContent(it)
            }
        }

        inner class ItemViewContentViewHolder(private val itemBinding: AvtcbLyListRowPickContentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bindContent(contentEntity: PickItemEntity) {
                itemBinding.avtCpLrpclTvShop.text = contentEntity.brandName
                itemBinding.avtCpLrpclTvName.text = contentEntity.title
                // A null winDateTime falls back to today's date in yyyy.MM.dd form, for example
                // 2020.01.05.
                itemBinding.avtCpLrpclTvWinnerDatetime.text = contentEntity.winDateTime?.toFeedTime() ?: DateTime().toString("yyyy.MM.dd")
                // Both a null and an empty nickname count as no winner. Each branch sets the
                // separator and date visibility explicitly, because recycled holders keep the
                // state from their previous binding.
                if (contentEntity.nickname.isNullOrEmpty()) {
                    itemBinding.avtCpLrpclTvWinner.text = getString(R.string.zenrovel_string_who_won_null).toHtml
                    itemBinding.avtCpLrpclTvWinnerSeparator.visibility = View.GONE
                    itemBinding.avtCpLrpclTvWinnerDatetime.visibility = View.GONE
                } else {
                    itemBinding.avtCpLrpclTvWinner.text = String.format(getString(R.string.zenrovel_string_who_won), contentEntity.nickname).toHtml
                    itemBinding.avtCpLrpclTvWinnerSeparator.visibility = View.VISIBLE
                    itemBinding.avtCpLrpclTvWinnerDatetime.visibility = View.VISIBLE
                }
                // entryCount is substituted into the string resource, and the result is parsed as
                // HTML.
                itemBinding.avtCpLrpclTvEntryCount.text = String.format(getString(R.string.zenrovel_string_pick_entry_count), contentEntity.entryCount).toHtml
                itemBinding.avtCpLrpclTvAmount.text = contentEntity.amount.toLocale
                // glider is inherited from the base activity.
                glider.load(contentEntity.imageUrl).into(itemBinding.avtCpLrpclIvImage)
                itemBinding.avtCpLrpclIvImage.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t01)
                // The click handler captures this row's entity and binding, so rebinding a
                // recycled holder replaces it with the new item's.
                itemBinding.avtCpLrpclWrapContent.setOnClickListener {
                    showPickDetail(contentEntity, itemBinding)
                }
            }
        }

        /**
         * Returns the first matching position, or -1 when no section has that pickItemID.
         */
        fun getPositionForPickID(pickItemID: String): Int {
            return this.sections.indexOfFirst { it.contentItem?.pickItemID == pickItemID }
        }

        /**
         * Indexes the list directly, so -1 or any position outside 0 until getItemCount throws.
         * Callers should validate the position first, for example one from getPositionForPickID.
         */
        fun getPickItemEntity(scrollPosition: Int): PickItemEntity? {
            return this.sections[scrollPosition].contentItem
        }

        fun showPickDetail(entity: PickItemEntity, binding: AvtcbLyListRowPickContentBinding) {
            // From API 21 the shop, name and amount views are paired with their transition-name
            // strings. On older versions options stays null, and no options bundle is passed on.
            val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions.makeSceneTransitionAnimation(this@PickMainActivity,
                    Pair.create(binding.avtCpLrpclTvShop as View, getString(R.string.zenrovel_transition_name_pick_shop)),
                    Pair.create(binding.avtCpLrpclTvName as View, getString(R.string.zenrovel_transition_name_pick_name)),
                    Pair.create(binding.avtCpLrpclTvAmount as View, getString(R.string.zenrovel_transition_name_pick_amount)),
                )
            } else {
                null
            }
            // The PickParcel copies identifier, brand, title, amount, image and the absolute flag
            // from the tapped entity.
            PickViewActivity.start(
                this@PickMainActivity,
                PickParcel(entity.pickItemID, entity.brandName, entity.title, entity.amount, entity.imageUrl, entity.absolute),
                options?.toBundle()
            )
        }
    }
}
