/*
 * Fills the offerwall tab from one getOfferwalls request made after the views are bound. The
 * answer's tabs become a row of TextViews and a ViewPager with one page per tab. Each page is a
 * RecyclerView of the ads whose section that tab lists, and a tab's TextView moves the pager to
 * its page. Balance updates from the main screen refresh only the header.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceBoxPopupDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyOfferwallMainFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment

/**
 * The main screen's offerwall tab: the offerwall's tabs over pages of their sections' ads; an ad
 * opens OfferwallViewActivity. The bottom bar's attendance box button opens its popup.
 */
internal class OfferwallMainFragment : MainBaseFragment<AvtcbLyOfferwallMainFragmentBinding>() {

    override fun receiveBalanceUpdate() = binding.avtCpOmfHeader.refreshBalance()

    override fun onCompleteViewBinding() {
        binding.avtCpOmfHeader.actionClose { parentActivity.actionClose() }
        binding.avtCpOmfButtonOpenExternalOfferwall.toVisible(false)
        binding.avtCpOmfBaseAttendanceBoxButton.setOnClickListener {
            AttendanceBoxPopupDialog().show(parentActivity.supportFragmentManager, AttendanceBoxPopupDialog.NAME)
        }
        ApiAdvertising.getOfferwalls(object : IEnvelopeCallback<ResOfferWallList> {
            override fun onSuccess(success: ResOfferWallList) {
                // An answer arriving after the fragment has left its activity is dropped, since
                // bind calls requireContext, which throws when the fragment is not attached.
                if (isAdded) bind(success)
            }

            // A failure only shows a toast; the tab row and the pager stay empty.
            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(context)
        })
    }

    private fun bind(list: ResOfferWallList) {
        // Clears earlier tab views, so binding a second answer does not append duplicates.
        binding.avtCpOmfLyTab.removeAllViews()
        list.tabs.forEachIndexed { index, tab ->
            binding.avtCpOmfLyTab.addView(TextView(requireContext()).apply {
                text = tab.tabName
                // setPadding takes pixels, so each tab gets 32 px on the sides and 24 px top and
                // bottom at any density.
                setPadding(32, 24, 32, 24)
                // Each listener captures its own index: the third tab sets page 2.
                setOnClickListener { binding.avtCpOmfVpContent.currentItem = index }
            })
        }
        binding.avtCpOmfVpContent.adapter = object : PagerAdapter() {
            // One page per tab; an empty tab list gives no pages.
            override fun getCount() = list.tabs.size
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same instance.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            override fun instantiateItem(container: ViewGroup, position: Int): Any = RecyclerView(container.context).also {
                it.layoutManager = LinearLayoutManager(container.context)
                // An ad shows on every tab whose sectionList holds its section. A section listed
                // by tabs 0 and 2 puts its ads on both pages, and a section no tab lists puts them
                // on none. The filter runs again each time the pager creates the page.
                it.adapter = ItemAdapter(list.offerwalls.filter { ad -> ad.section in list.tabs[position].sectionList })
                container.addView(it)
            }
        }
    }

    private inner class ItemAdapter(val items: List<ResOfferWallList.OfferWallItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A bare holder; the row's views are looked up by id on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.avtcb_ly_list_row_offerwall, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.avt_cp_lro_tv_title).text = item.title
            holder.itemView.findViewById<TextView>(R.id.avt_cp_lro_tv_description).text = item.description
            holder.itemView.findViewById<TextView>(R.id.avt_cp_lro_tv_reward).text = "+${item.reward.toLocale}"
            // The row's advertiseID decides which ad OfferwallViewActivity opens.
            holder.itemView.setOnClickListener { OfferwallViewActivity.start(parentActivity, item.advertiseID) }
        }
    }
}
