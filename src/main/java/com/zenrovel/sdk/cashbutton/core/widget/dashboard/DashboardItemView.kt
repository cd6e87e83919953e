/*
 * Displays a dashboard item with a title, an amount, an icon and a circular progress view that
 * fills toward a target and changes colours once full. setUI resets the completion flag and runs
 * itemBind, which sets the texts, picks the icon, configures the progress range and colours,
 * attaches the click listener and fills the progress. Blue-group types are filled to their own
 * amount. Other types are filled with the stored cash balance through updateBalance, which can be
 * called again later to refresh. progressCallback switches to highlight colours the first time the
 * progress view reports completion after each setUI.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.IProgressCallback
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashboardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

internal class DashboardItemView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        internal const val NAME = "Dashboard#ItemView"
    }

    /**
     * setUI sets this back to false, so the completion colours are applied once per binding.
     */
    private var isComplete = false
    private var itemAmount: Int = 0
    var itemType: DashboardItemType = DashboardItemType.PURCHASE
    private var itemCode: String = ""
    private var itemImageUrl: String = ""

    var callbackItemSelected: IDashboardItemCallback? = null

    private val binding = AvtcbLyComponentDashboardItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must run before the row reacts to clicks, since itemBind attaches the listener.
     */
    fun setUI(itemType: DashboardItemType, itemAmount: Int = -1, itemCode: String = "", itemImageUrl: String = "") {
        this.itemType = itemType
        this.itemAmount = itemAmount
        this.itemCode = itemCode
        this.itemImageUrl = itemImageUrl
        this.isComplete = false
        this.itemBind()
    }

    private fun itemBind() {

        this.binding.tvItemTitle.text = when (this.itemType) {
            // EXCHANGE titles are prefixed with the app's currency name and a space; other types
            // show their type's value.
            DashboardItemType.EXCHANGE -> "${AppConstants.Setting.AppInfo.currencyName} ${this.itemType.value}"
            else -> this.itemType.value
        }
        // OFFERWALL amounts get a leading plus, so 1000 shows as "+" followed by 1000 in locale
        // format. The text starts grey with a silver coin until completion recolours it.
        this.binding.tvItemAmount.text = if (this.itemType == DashboardItemType.OFFERWALL) "+${this.itemAmount.toLocale}" else this.itemAmount.toLocale
        this.binding.tvItemAmount.setTextColor(Color.parseColor("#B8B8B8"))
        this.binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avtcb_vd_coin_stroke_silver_10x10, 0)
        when (this.itemType) {
            DashboardItemType.DEFAULT_OFFERWALL -> this.binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on)
            DashboardItemType.DEFAULT_NEWS_PICK -> this.binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on)
            DashboardItemType.DEFAULT_CASH -> this.binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_use_on)
            DashboardItemType.DEFAULT_INVENTORY -> this.binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on)
            DashboardItemType.DEFAULT_FRIEND_INVITE -> this.binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_friends_invite)
            else -> {
                // Non-default types load itemImageUrl after the image view posts, with 24 px
                // rounded corners, and use the coin drawable if loading fails.
                this.binding.ivItemImage.post {
                    Glide.with(ZenrovelSDK.appContext)
                        .load(this.itemImageUrl)
                        .apply(RequestOptions().transform(RoundedCorners(24)))
                        .error(R.drawable.avtcb_vd_coin_16x16)
                        .into(this.binding.ivItemImage)
                }
            }
        }
        when (this.itemType) {
            DashboardItemType.DEFAULT_OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE, DashboardItemType.OFFERWALL -> {
                // Blue
                this.binding.cpvItemProgress.updateProgressColor(Color.parseColor("#0091EA"))
                this.binding.cpvItemProgress.updateProgressCenterColor(Color.parseColor("#FFFFFF"))
                this.binding.cpvItemProgress.updateProgressBackgroundColor(Color.parseColor("#F1F4f8"))
                this.binding.cpvItemProgress.setProgressMin(0f)
                // The maximum is itemAmount when positive and 0 otherwise. For example, itemAmount
                // 500 gives max 500, and the value set below is also 500, which fills the ring.
                this.binding.cpvItemProgress.setProgressMax(if (this.itemAmount > 0) this.itemAmount.toFloat() else 0f)
                this.binding.cpvItemProgress.setProgressCallback(this.progressCallback)
                this.binding.cpvItemProgress.updateSmoothProgressValue(if (this.itemAmount > 0) this.itemAmount.toFloat() else 0f)
            }
            else -> {
                // Orange
                this.binding.cpvItemProgress.updateProgressColor(Color.parseColor("#FF9100"))
                this.binding.cpvItemProgress.updateProgressCenterColor(Color.parseColor("#FFFFFF"))
                this.binding.cpvItemProgress.updateProgressBackgroundColor(Color.parseColor("#F1F4f8"))
                this.binding.cpvItemProgress.setProgressMin(0f)
                // Orange types get the same range but no value here; updateBalance, called at the
                // end of itemBind, supplies it.
                this.binding.cpvItemProgress.setProgressMax(if (this.itemAmount > 0) this.itemAmount.toFloat() else 0f)
                this.binding.cpvItemProgress.setProgressCallback(this.progressCallback)
            }
        }
        this.setOnClickListener(this)
        this.updateBalance()
        // Every bind, including a rebind through setUI, fades the row in with 500L.
        AnimationExtension.fadeIn(view = this, singly = 500L)
    }

    /**
     * Fills the progress with AppDataStore.Cash.balance for every type except
     * DEFAULT_FRIEND_INVITE and OFFERWALL, whose value stays at itemAmount. DEFAULT_OFFERWALL is
     * not skipped, so its progress moves on from itemAmount to the balance.
     */
    fun updateBalance() {
        when (this.itemType) {
            DashboardItemType.DEFAULT_FRIEND_INVITE, DashboardItemType.OFFERWALL -> return
            else -> this.binding.cpvItemProgress.updateSmoothProgressValue(AppDataStore.Cash.balance)
        }
    }

    /**
     * Clears any running animation on the icon image only.
     */
    fun destroy() {
        this.binding.ivItemImage.clearAnimation()
    }

    /**
     * Initialised during construction, before setUI can run, so itemBind can hand it to the
     * progress view. An init block placed above this property must not reach itemBind, because
     * this value is still unset there.
     */
    private val progressCallback = object : IProgressCallback {
        override fun onCompleted(progressValue: Float) {
            // The flag ensures repeated completion reports recolour only once until the next
            // setUI.
            if (this@DashboardItemView.isComplete.not()) {
                this@DashboardItemView.isComplete = true
                when (this@DashboardItemView.itemType) {
                    DashboardItemType.DEFAULT_OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE, DashboardItemType.OFFERWALL -> {
                        this@DashboardItemView.binding.cpvItemProgress.updateProgressCenterColor(Color.parseColor("#E0F3FF"))
                        this@DashboardItemView.binding.tvItemAmount.setTextColor(Color.parseColor("#0091EA"))
                        this@DashboardItemView.binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avtcb_vd_coin_stroke_blue_10x10, 0)
                    }
                    else -> {
                        this@DashboardItemView.binding.cpvItemProgress.updateProgressCenterColor(Color.parseColor("#FFEDD5"))
                        this@DashboardItemView.binding.tvItemAmount.setTextColor(Color.parseColor("#FF9100"))
                        this@DashboardItemView.binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avtcb_vd_coin_stroke_orange_10x10, 0)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {

        // BANKING rows report their amount as text, so 250 gives "250"; every other type reports
        // its item code.
        val selectedValue = when (this.itemType) {
            DashboardItemType.BANKING -> itemAmount.toString()
            else -> itemCode
        }
        callbackItemSelected?.onSelected(this.itemType, selectedValue)
    }
}
