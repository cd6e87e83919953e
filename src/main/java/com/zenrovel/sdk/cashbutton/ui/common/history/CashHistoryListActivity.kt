/*
 * Shows a user's cash history for one of the last fourteen days, picked from a row of date tabs,
 * as a paged list. Selecting a tab writes that day into the shared request entity with page 1,
 * then calls the cash API; the response either replaces the list or, for later pages, is appended
 * to it. A "more" row on the last item raises the page and repeats the same request, so the tab
 * listener, the adapter and the request callbacks all read and change the one request entity. The
 * banner view is driven by the activity's resume, pause and destroy callbacks.
 */
package com.zenrovel.sdk.cashbutton.ui.common.history

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ReqCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryCashEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryDayEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashHistoryListActivityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowCashHistoryBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import kotlin.math.abs

/**
 * Hosts the date tabs, the today amount text, the history list and a banner, all reached through
 * the generated view binding supplied by the base class.
 */
internal class CashHistoryListActivity : AppBaseActivity<AvtcbLyCashHistoryListActivityBinding>() {
    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE
    private var cashHistoryListAdapter: CashHistoryListAdapter? = null
    /**
     * Single mutable query shared by tab selection, load-more clicks and the failure rollback;
     * every request sends its current year, month, date, page and count.
     */
    private val requestEntity = ReqCashHistory()

    /**
     * Built during construction, before onCreate, so the tab labels and the request dates come
     * from the clock at the moment the activity was created.
     */
    private val historyDay: List<HistoryDayEntity> = makeHistoryDay()

    override fun onResume() {
        super.onResume()
        // The banner gets no lifecycle events of its own, so each activity callback is forwarded
        // to it.
        binding.avtCpFmfLinearBannerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.avtCpFmfLinearBannerView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.avtCpFmfLinearBannerView.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.avtCpChlaIvClose.setOnClickListener { finish() }

        binding.avtCpChlaWrapCashHistoryList.setListHasFixedSize(false)
        binding.avtCpChlaWrapCashHistoryList.setListLayoutManager(LinearLayoutManager(this))
        // The list starts in the loading state; the retry action set below issues the same request
        // again with whatever the request entity holds.
        binding.avtCpChlaWrapCashHistoryList.status = ComplexListView.ComplexStatus.LOADING
        binding.avtCpChlaWrapCashHistoryList.setListAddItemDecoration(
            VerticalDividerItemDecoration(
                this, R.drawable.avtcb_d_v_l_dfe4e9_s24, 1.toPX.toInt(), false
            )
        )
        binding.avtCpChlaWrapCashHistoryList.actionRetry { this.requestCashHistory() }

        cashHistoryListAdapter = CashHistoryListAdapter()
        binding.avtCpChlaWrapCashHistoryList.setListAdapter(cashHistoryListAdapter)

        // Must run after the adapter is attached, because the tab selection it schedules triggers
        // the first request, whose response goes into the adapter.
        initDayTab()
    }

    /**
     * A null argument leaves the matching field as it was, so a page-only call keeps the selected
     * day and count. A tab change passes page 1 but no count, so the count stays at its current
     * value.
     */
    fun updateRequestEntity(historyDay: HistoryDayEntity? = null, page: Int? = null, count: Int? = null) {
        historyDay?.run {
            this@CashHistoryListActivity.requestEntity.year = this.year
            this@CashHistoryListActivity.requestEntity.month = this.month
            this@CashHistoryListActivity.requestEntity.date = this.date
        }
        page?.run { this@CashHistoryListActivity.requestEntity.page = this }
        count?.run { this@CashHistoryListActivity.requestEntity.count = this }
    }

    private fun initDayTab() {
        historyDay.forEach {
            val layoutView =
                LayoutInflater.from(this).inflate(R.layout.avtcb_ly_list_row_date_history, null)
            layoutView.findViewById<TextView>(R.id.avt_cp_lrdh_tv_day).text = it.day
            layoutView.findViewById<TextView>(R.id.avt_cp_lrdh_tv_date).text = it.date.toString()

            val tabView = binding.avtCpChlaTabLayout.newTab().setCustomView(layoutView)
            binding.avtCpChlaTabLayout.addTab(tabView)
        }

        binding.avtCpChlaTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { tabLayout ->
                    tabLayout.customView?.findViewById<ImageView>(R.id.avt_cp_lrdh_iv_icon)?.toVisible(false)
                    tabLayout.customView?.findViewById<TextView>(R.id.avt_cp_lrdh_tv_date)?.setTextColor(Color.parseColor("#212121"))
                }
            }

            // Each switch to a new day resets the page to 1, so the response replaces the list
            // instead of being appended to it.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { tabLayout ->

                    tabLayout.customView?.findViewById<ImageView>(R.id.avt_cp_lrdh_iv_icon)?.toVisible(true)
                    tabLayout.customView?.findViewById<TextView>(R.id.avt_cp_lrdh_tv_date)?.setTextColor(Color.WHITE)

                    // The tab position indexes historyDay directly, which works because the tabs
                    // were added in the same order as the list.
                    updateRequestEntity(historyDay[tabLayout.position], 1)
                    requestCashHistory()
                }
            }
        })

        // Today is the last entry and is preset before any tab event fires. The posted select of
        // the last tab then fires onTabSelected, and that call makes the first request.
        updateRequestEntity(historyDay.last())
        binding.avtCpChlaTabLayout.post {
            binding.avtCpChlaTabLayout.getTabAt(historyDay.lastIndex)?.select()
        }
    }

    // The last 14 days, oldest first; the first generated entry (today) gets a "today" prefix.
    private fun makeHistoryDay(): List<HistoryDayEntity> {
        val tempCalendar = Calendar.getInstance()
        val tempList = mutableListOf<HistoryDayEntity>()
        (1..14).forEachIndexed { index, _ ->
            var tempDay = ""
            if (index == 0) tempDay = "오늘."
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the range
            // parseDay maps.
            tempDay += parseDay(tempCalendar.get(Calendar.DAY_OF_WEEK))
            tempList.add(HistoryDayEntity(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, tempCalendar.get(Calendar.DAY_OF_MONTH), tempDay))
            // Stepping back one day per pass crosses month and year boundaries correctly. For
            // example, from January 2 the calendar goes to January 1 and then to December 31 of
            // the year before.
            tempCalendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return tempList.reversed()
    }

    private fun requestCashHistory() {
        this.loadingDialog.show()
        ApiCash.getHistory(this.requestEntity, object : IEnvelopeCallback<ResCashHistory> {
            override fun onSuccess(success: ResCashHistory) {
                binding.avtCpChlaTvTodayAmount.text = success.button.toLocale

                // A page above 1 comes only from a load-more click, so its rows are appended. Page
                // 1 replaces the whole list and also sets the total used to decide whether the
                // footer shows.
                if (requestEntity.page > 1) {
                    cashHistoryListAdapter?.addItem(success.history)
                } else {
                    cashHistoryListAdapter?.setItem(success.history)
                    cashHistoryListAdapter?.totalItemCount = success.totalCount
                }
                loadingDialog.dismiss()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // A failure on page 1 leaves nothing valid on screen, so the amount shows "0" and
                // the list switches to its error state, where retry is offered.
                if (requestEntity.page == 1) {
                    binding.avtCpChlaTvTodayAmount.text = "0"
                    binding.avtCpChlaWrapCashHistoryList.status = ComplexListView.ComplexStatus.ERROR
                } else {
                    // The page goes back so the next load-more asks for the same page again.
                    requestEntity.page -= 1
                }
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Maps Calendar's day-of-week numbers to one-character weekday labels; any other value gives
     * "-".
     */
    private fun parseDay(dayOfWeek: Int) = when (dayOfWeek) {
        1 -> "일"
        2 -> "월"
        3 -> "화"
        4 -> "수"
        5 -> "목"
        6 -> "금"
        7 -> "토"
        else -> "-"
    }

    /**
     * Inner class, so it reads the activity's requestEntity to learn the page size and calls back
     * into the activity to load the next page.
     */
    inner class CashHistoryListAdapter(private var historyList: List<HistoryCashEntity> = mutableListOf()) :
        RecyclerView.Adapter<CashHistoryListAdapter.ItemViewHolder>() {

        /**
         * The server's total row count, set only by a page-1 response; it stays 0 until then.
         */
        var totalItemCount: Int = 0

        // A full page was loaded and not everything is shown yet.
        private fun getHasMoreFooter(): Boolean {
            // With a count of 20 and a total of 57, showing 40 rows gives 40 % 20 == 0 and 40 !=
            // 57, so the footer is shown. Showing 57 rows gives 57 % 20 != 0, so it is hidden, and
            // so is the case where exactly 40 rows exist out of a total of 40.
            return (itemCount % requestEntity.count == 0 && totalItemCount != itemCount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemViewBinding = AvtcbLyListRowCashHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(itemViewBinding)
        }

        override fun getItemCount(): Int = historyList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (this@CashHistoryListActivity.isFinishing) return
            // The flag is recomputed on every bind and can be true only on the last row, so
            // earlier rows lose the footer once they are bound again.
            historyList[position].hasMoreFooter = (position == itemCount - 1) && getHasMoreFooter()
            holder.bindItemView(historyList[position])
        }

        inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowCashHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bindItemView(item: HistoryCashEntity) {
                itemBinding.cashHistoryBadge.setViewBadge(item.historyType, item.historyRelationType)
                itemBinding.cashHistoryDescription.text = item.description
                itemBinding.cashHistorySubject.text = item.subject
                // Only the size of the amount is shown; whether the cash was earned, used or
                // cancelled is shown by the badge.
                itemBinding.cashHistoryAmount.text = abs(item.cash).toLocale

                item.createDateTime?.let {
                    itemBinding.cashHistoryCreateDatetime.toInVisible(true)
                    // Formats the timestamp as year.month.day followed by 24-hour time with
                    // seconds.
                    itemBinding.cashHistoryCreateDatetime.text = it.toString("yyyy.MM.dd HH:mm:ss")
                } ?: run {
                    itemBinding.cashHistoryCreateDatetime.toInVisible(false)
                }

                itemBinding.cashHistoryEol.toVisible(item.hasMoreFooter)
                itemBinding.cashHistoryEolMore.setOnClickListener {
                    // The page is raised before the request is sent. If that request fails, the
                    // failure callback lowers the page again.
                    this@CashHistoryListActivity.updateRequestEntity(page = this@CashHistoryListActivity.requestEntity.page + 1)
                    this@CashHistoryListActivity.requestCashHistory()
                }
            }

            private fun TextView.setViewBadge(cashHistoryType: CashHistoryType, cashHistoryRelationType: CashHistoryRelationType) {
                when (cashHistoryType) {
                    CashHistoryType.ACCUMULATE -> {
                        this.setText(R.string.zenrovel_string_badge_cash_accumulate)
                        this.setBackgroundResource(R.drawable.avtcb_shp_rt_0091ea_r4)
                    }
                    CashHistoryType.USE -> {
                        this.setText(R.string.zenrovel_string_badge_cash_use)
                        this.setBackgroundResource(R.drawable.avtcb_shp_rt_ff9100_r4)
                    }
                    CashHistoryType.CANCEL -> {
                        // A cancel entry is labelled by the kind of entry it cancels, but every
                        // cancel entry uses the same background.
                        when (cashHistoryRelationType) {
                            CashHistoryRelationType.ACCUMULATE -> this.setText(R.string.zenrovel_string_badge_cash_cancel_accumulate)
                            CashHistoryRelationType.USE -> this.setText(R.string.zenrovel_string_badge_cash_cancel_use)
                            CashHistoryRelationType.NONE -> this.setText(R.string.zenrovel_string_badge_cash_cancel)
                            else -> {}
                        }
                        this.setBackgroundResource(R.drawable.avtcb_shp_rt_ef5350_r4)
                    }
                    CashHistoryType.NONE -> this.toInVisible(true)
                    else -> {}
                }
            }
        }

        fun addItem(newItemList: List<HistoryCashEntity>) {
            val lastIndex = historyList.lastIndex
            // The old last row is rebound so that its footer is recomputed and hidden once rows
            // follow it. For example, with 20 rows it rebinds index 19 and then inserts the new
            // rows from index 20 on.
            notifyItemChanged(lastIndex)
            (historyList as MutableList<HistoryCashEntity>).addAll(newItemList)
            notifyItemRangeInserted(lastIndex + 1, newItemList.size)
        }

        fun setItem(newItemList: List<HistoryCashEntity>) {
            // Replaces the list reference instead of copying the rows into it, so later appends
            // work on the list passed in here.
            historyList = newItemList
            notifyDataSetChanged()
        }
    }

    companion object {

        const val CODE = "00000"
        const val NAME = "CashHistoryListActivity"

        fun start(activity: Activity) {
            Intent(activity, CashHistoryListActivity::class.java).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(intent, ActivityTransitionType.NONE.value, finish = false)
            }
        }
    }
}
