/*
 * Shows a paged list of notices. onCreate wires the header back action, the list wrapper and a
 * scroll listener, then loads the first page through requestNotices. Each response advances offset
 * and hasNext and goes to the inner adapter, which either replaces or appends rows. The adapter
 * uses hasNextItem to show a loading row or an end-of-list row under the last item. Scrolling near
 * the end requests another page only while hasNext is true, and tapping a row opens that notice's
 * detail screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common.notice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.NoticeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView.ComplexStatus
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowNoticeContentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyNoticeListActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

internal class NoticeListActivity : AppBaseActivity<AvtcbLyNoticeListActivityBinding>() {

    companion object {
        const val CODE = "00100"
        const val NAME = "NoticeListActivity"
        fun start(activity: Activity) {
            Intent(activity, NoticeListActivity::class.java).run {
                // With CLEAR_TOP, any activities above an existing instance of this screen in the
                // task are cleared instead of a second list being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     *  data
     */
    private val limit: Int = 15
    /**
     * Counts the notices received so far and is sent as the start of the next request; it only
     * grows, e.g. pages of 15 then 7 give offsets 0, 15 and 22.
     */
    private var offset: Int = 0
    private val noticeAdapter = NoticeListAdapter()
    /**
     * Guards paging: it is true only after a full page has arrived, and it is cleared while a
     * next-page request is pending.
     */
    private var hasNext: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         *  header
         */
        binding.avtCpNlaHeader.actionBack {
            finish()
        }
        /**
         * scroller
         */
        val linearLayoutManager = LinearLayoutManager(this)
        val scrollListener: RecyclerViewScroller = object : RecyclerViewScroller(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (hasNext) {
                    // Cleared before the delayed request so repeated scroll callbacks cannot queue
                    // duplicate page loads; onSuccess sets it again from the next response.
                    hasNext = false
                    binding.avtCpNlaWrapList.postDelayed({ requestNotices(true) }, 1000)
                }
            }
        }
        /**
         * list
         */
        binding.avtCpNlaWrapList.run {
            setListHasFixedSize(true)
            setListAddOnScrollListener(scrollListener)
            setListLayoutManager(linearLayoutManager)
            setListAdapter(noticeAdapter)
            status = ComplexStatus.LOADING
            actionRetry { requestNotices(false) }
        }
        /**
         * request
         */
        requestNotices(false)
    }

    private fun requestNotices(isAppend: Boolean) {
        if (!isAppend) {
            // Only a non-append load blocks the screen with the dialog; appended pages rely on the
            // loading row shown under the last item instead.
            loadingDialog.show()
        }
        ApiSupport.getNotices(offset, limit, object : IEnvelopeCallback<ResNoticeList> {
            override fun onSuccess(success: ResNoticeList) {
                loadingDialog.dismiss()
                // A short page means there are no more notices: 15 items with a limit of 15 keeps
                // paging on, while 7 of 15 stops it.
                hasNext = (success.noticeList.size >= limit)
                offset += success.noticeList.size
                noticeAdapter.updateData(success.noticeList, isAppend, hasNext)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                hasNext = false
                noticeAdapter.updateHasNextItem(false)
                // A failed append keeps the rows already shown and only hides the loading row. A
                // failed first load switches the wrapper to its error state, whose retry calls
                // requestNotices(false).
                if (!isAppend) {
                    binding.avtCpNlaWrapList.status = ComplexStatus.ERROR
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    internal inner class NoticeListAdapter : RecyclerView.Adapter<NoticeListAdapter.ItemViewHolder>() {

        private var hasNextItem: Boolean = false
        private var noticeList: List<NoticeItemEntity> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = AvtcbLyListRowNoticeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(itemBinding)
        }

        override fun getItemCount(): Int = noticeList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(noticeList[position], (position == (itemCount - 1)))
        }

        fun updateData(noticeList: List<NoticeItemEntity>, isAppend: Boolean, hasNext: Boolean) {
            // Appending adds to the current list in place through a MutableList cast, so it needs
            // that list to be mutable; replacing adopts the response's list as is.
            if (isAppend) {
                (this.noticeList as MutableList).addAll(noticeList)
            } else {
                this.noticeList = noticeList
            }
            this.hasNextItem = hasNext
            // A full refresh is used because a hasNext change alters the footer of the last
            // existing row as well as adding any new rows.
            notifyDataSetChanged()
        }

        fun updateHasNextItem(hasNext: Boolean) {
            this.hasNextItem = hasNext
            notifyDataSetChanged()
        }

        internal inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowNoticeContentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bindView(entity: NoticeItemEntity, isLastItem: Boolean) {
                itemBinding.root.run {
                    setOnClickListener {
                        NoticeViewActivity.start(currentActivity, NoticeParcel(entity.noticeID))
                    }
                }
                itemBinding.run {
                    avtCpLrnclTvTitle.text = entity.subject
                    avtCpLrnclTvDatetime.text = entity.noticeDateTime?.toString("yyyy.MM.dd")
                    // Only the last row carries a footer: a loading row while more pages are
                    // expected, otherwise an end-of-list row whose tap scrolls the list back to
                    // the top.
                    avtCpLrnclLyLoading.visibility = if (isLastItem && hasNextItem) View.VISIBLE else View.GONE
                    avtCpLrnclLyEol.apply {
                        visibility = if (isLastItem && !hasNextItem) View.VISIBLE else View.GONE
                        setOnClickListener { binding.avtCpNlaWrapList.setListSmoothScrollToPosition(0) }
                    }
                }
            }
        }
    }

}
