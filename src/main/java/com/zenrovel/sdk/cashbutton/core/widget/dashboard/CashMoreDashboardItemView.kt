/*
 * Displays one selectable dashboard row whose title and icon depend on a DashboardItemType. setUI
 * stores the item values, makes the row clickable and binds the views through itemBind. A click
 * then reports the type and a chosen value to callbackItemSelected. Clicks do nothing until setUI
 * has run, because the listener is attached there.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.databinding.AvtCmDashboardItemRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

internal class CashMoreDashboardItemView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        internal const val NAME = "DashboardItemView"
    }

    private var itemAmount: Int = 0
    var itemType: DashboardItemType = DashboardItemType.PURCHASE
    private var itemCode: String = ""
    private var itemImageUrl: String = ""

    var callbackItemSelected: IDashboardItemCallback? = null

    private val binding = AvtCmDashboardItemRowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The defaults give itemAmount -1 and an empty code and URL, so a BANKING row set up without
     * an amount reports "-1" when clicked.
     */
    fun setUI(itemType: DashboardItemType, itemAmount: Int = -1, itemCode: String = "", itemImageUrl: String = "") {
        this.itemType = itemType
        this.itemAmount = itemAmount
        this.itemImageUrl = itemImageUrl
        this.itemCode = itemCode
        this.setOnClickListener(this)
        this.itemBind()
    }

    private fun itemBind() {
        // Only OFFERWALL rows show the amount icon and use the amount as the title, so itemAmount
        // 300 shows "300". Other types show their type's value.
        this.binding.avtCmMmItemIvAmount.visibility = if (this.itemType == DashboardItemType.OFFERWALL) View.VISIBLE else View.GONE
        this.binding.avtCmMmItemTvTitle.text = if (this.itemType == DashboardItemType.OFFERWALL) this.itemAmount.toString() else this.itemType.value
        when (this.itemType) {
            DashboardItemType.NEWS -> this.binding.avtCmDashBoardIvIcon.setImageResource(R.drawable.avt_cm_dashboard_item_news)
            DashboardItemType.MENU_MORE -> this.binding.avtCmDashBoardIvIcon.setImageResource(R.drawable.avt_cm_dashboard_more)
            DashboardItemType.EXCHANGE -> this.binding.avtCmDashBoardIvIcon.setImageResource(R.drawable.avt_cm_dashboard_exchange_zzal)
            else -> {
                // Types without a bundled drawable load itemImageUrl with 24 px rounded corners
                // and fall back to the coin drawable on error. The lambda reads the field when it
                // runs, so a setUI call made before then changes which URL is loaded.
                this.binding.avtCmDashBoardIvIcon.post {
                    Glide.with(ZenrovelSDK.appContext)
                        .load(itemImageUrl)
                        .apply(RequestOptions().transform(RoundedCorners(24)))
                        .error(R.drawable.avtcb_vd_coin_16x16)
                        .into(this.binding.avtCmDashBoardIvIcon)
                }
            }
        }
    }

    override fun onClick(v: View?) {

        // BANKING rows report their amount as text; every other type reports its item code.
        val selectedValue = when (this.itemType) {
            DashboardItemType.BANKING -> itemAmount.toString()
            else -> itemCode
        }
        callbackItemSelected?.onSelected(this.itemType, selectedValue)
    }
}
