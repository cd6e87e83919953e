/*
 * Shows a five-entry bottom tab bar. A tap selects a tab, turns off that tab's "new" mark and
 * reports the choice to a registered callback. Selection goes through the currentTab setter, which
 * restyles the icons and labels only when the value changes; onClick sets it and then calls
 * IBottomTabCallback.onSelected with the same type. The "new" dots mirror the PrefRepository.IsNew
 * flags, and a tap sets the matching flag to false. setCallback must be called before taps are
 * reported, and the news tab also needs the activity it stores for an age check.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBottomMenuBinding

class BottomTabMenuView : LinearLayout, View.OnClickListener {

    /**
     * Inflated with attachToRoot true during property initialization, so the layout's views are
     * already children of this LinearLayout when the constructor body attaches the click
     * listeners.
     */
    private val binding = AvtcbLyComponentBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private var activity: Activity? = null

    /**
     * Label colors: the Off color is for unselected tabs and the On color is for the selected tab.
     */
    private val tabTextColorOff = Color.parseColor("#757575")
    private val tabTextColorOn = Color.parseColor("#212121")

    private var callback: IBottomTabCallback? = null
    /**
     * Starts as NONE, which matches no branch in bindTabMenuStatus, so no tab is highlighted until
     * one is chosen.
     */
    var currentTab: BottomTabMenuType = BottomTabMenuType.NONE
        set(value) {
            // Equal values are skipped. For example, tapping the already selected tab leaves the
            // styling alone, but onClick still calls the callback.
            if (field != value) {
                field = value
                bindTabMenuStatus(value)
            }
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding.avtCpCbmlLyTabMenuOfferwall.setOnClickListener(this@BottomTabMenuView)
        binding.avtCpCbmlLyTabMenuNewsPick.setOnClickListener(this@BottomTabMenuView)
        binding.avtCpCbmlLyTabMenuPick.setOnClickListener(this@BottomTabMenuView)
        binding.avtCpCbmlLyTabMenuInventory.setOnClickListener(this@BottomTabMenuView)
        binding.avtCpCbmlLyTabMenuMore.setOnClickListener(this@BottomTabMenuView)

        // The whole bar is hidden when the SDK does not allow cash use; the listeners stay
        // attached.
        this@BottomTabMenuView.visibility = if (ZenrovelSDK.allowCashUse) View.VISIBLE else View.GONE
        this@BottomTabMenuView.bindTabOnMark()
        // currentTab is still NONE here, so this only paints every tab in its off state. Going
        // through the setter would do nothing, because the value is unchanged.
        this@BottomTabMenuView.bindTabMenuStatus(this@BottomTabMenuView.currentTab)
    }

    /**
     * Until this runs, taps still change the selection but notify no one, and the news tab ignores
     * taps because activity is null.
     */
    fun setCallback(activity: Activity, callback: IBottomTabCallback) {
        this@BottomTabMenuView.activity = activity
        this@BottomTabMenuView.callback = callback
    }

    /**
     * Each dot is visible only while its IsNew flag is true, and every call re-reads all five
     * flags. The pick flag drives the dot of the Use entry.
     */
    fun bindTabOnMark() {
        binding.avtCpCbmlVwTabMenuOfferwallNew.visibility = if (PrefRepository.IsNew.offerwall) View.VISIBLE else View.GONE
        binding.avtCpCbmlVwTabMenuNewsPickNew.visibility = if (PrefRepository.IsNew.newsPick) View.VISIBLE else View.GONE
        binding.avtCpCbmlVwTabMenuUseNew.visibility = if (PrefRepository.IsNew.pick) View.VISIBLE else View.GONE
        binding.avtCpCbmlVwTabMenuInventoryNew.visibility = if (PrefRepository.IsNew.inventory) View.VISIBLE else View.GONE
        binding.avtCpCbmlVwTabMenuMoreNew.visibility = if (PrefRepository.IsNew.more) View.VISIBLE else View.GONE
    }

    /**
     * Resets all five tabs to off icons and Off labels before lighting the selected one, so at
     * most one tab looks active.
     */
    private fun bindTabMenuStatus(selectTab: BottomTabMenuType) {
        binding.avtCpCbmlIvTabMenuOfferwall.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_off)
        binding.avtCpCbmlTvTabMenuOfferwall.setTextColor(tabTextColorOff)
        binding.avtCpCbmlIvTabMenuNewsPick.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_off)
        binding.avtCpCbmlTvTabMenuNewsPick.setTextColor(tabTextColorOff)
        binding.avtCpCbmlIvTabMenuUse.setImageResource(R.drawable.avtcb_vd_tab_menu_use_off)
        binding.avtCpCbmlTvTabMenuUse.setTextColor(tabTextColorOff)
        binding.avtCpCbmlIvTabMenuInventory.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_off)
        binding.avtCpCbmlTvTabMenuInventory.setTextColor(tabTextColorOff)
        binding.avtCpCbmlIvTabMenuMore.setImageResource(R.drawable.avtcb_vd_tab_menu_more_off)
        binding.avtCpCbmlTvTabMenuMore.setTextColor(tabTextColorOff)
        when (selectTab) {
            BottomTabMenuType.OFFERWALL -> {
                binding.avtCpCbmlIvTabMenuOfferwall.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on)
                binding.avtCpCbmlTvTabMenuOfferwall.setTextColor(tabTextColorOn)
            }
            // NEWS and FEED both highlight the news tab; a tap on it selects FEED.
            BottomTabMenuType.NEWS, BottomTabMenuType.FEED -> {
                binding.avtCpCbmlIvTabMenuNewsPick.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on)
                binding.avtCpCbmlTvTabMenuNewsPick.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.USE -> {
                binding.avtCpCbmlIvTabMenuUse.setImageResource(R.drawable.avtcb_vd_tab_menu_use_on)
                binding.avtCpCbmlTvTabMenuUse.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.INVENTORY -> {
                binding.avtCpCbmlIvTabMenuInventory.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on)
                binding.avtCpCbmlTvTabMenuInventory.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.MORE -> {
                binding.avtCpCbmlIvTabMenuMore.setImageResource(R.drawable.avtcb_vd_tab_menu_more_on)
                binding.avtCpCbmlTvTabMenuMore.setTextColor(tabTextColorOn)
            }
            else -> { }
        }
    }

    /**
     * Each branch turns off that tab's flag and dot if set, then assigns currentTab, which
     * restyles the bar, then passes the same type to the callback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_cbml_ly_tab_menu_offerwall -> {
                if (PrefRepository.IsNew.offerwall) {
                    PrefRepository.IsNew.offerwall = false
                    binding.avtCpCbmlVwTabMenuOfferwallNew.visibility = View.GONE
                }
                this@BottomTabMenuView.currentTab = BottomTabMenuType.OFFERWALL
                this@BottomTabMenuView.callback?.onSelected(BottomTabMenuType.OFFERWALL)
            }
            R.id.avt_cp_cbml_ly_tab_menu_news_pick -> {
                // With no activity set, the tap does nothing. Otherwise the flag, selection and
                // callback change only inside the block handed to AgeVerifyHelper.ageVerify.
                activity?.let {
                    AgeVerifyHelper.ageVerify(it) {
                        if (PrefRepository.IsNew.newsPick) {
                            PrefRepository.IsNew.newsPick = false
                            binding.avtCpCbmlVwTabMenuNewsPickNew.visibility = View.GONE
                        }
                        this@BottomTabMenuView.currentTab = BottomTabMenuType.FEED
                        this@BottomTabMenuView.callback?.onSelected(BottomTabMenuType.FEED)
                    }
                }
            }
            // The pick entry selects USE and clears the pick flag, whose dot is the Use view.
            R.id.avt_cp_cbml_ly_tab_menu_pick -> {
                if (PrefRepository.IsNew.pick) {
                    PrefRepository.IsNew.pick = false
                    binding.avtCpCbmlVwTabMenuUseNew.visibility = View.GONE
                }
                this@BottomTabMenuView.currentTab = BottomTabMenuType.USE
                this@BottomTabMenuView.callback?.onSelected(BottomTabMenuType.USE)
            }
            R.id.avt_cp_cbml_ly_tab_menu_inventory -> {
                if (PrefRepository.IsNew.inventory) {
                    PrefRepository.IsNew.inventory = false
                    binding.avtCpCbmlVwTabMenuInventoryNew.visibility = View.GONE
                }
                this@BottomTabMenuView.currentTab = BottomTabMenuType.INVENTORY
                this@BottomTabMenuView.callback?.onSelected(BottomTabMenuType.INVENTORY)
            }
            R.id.avt_cp_cbml_ly_tab_menu_more -> {
                if (PrefRepository.IsNew.more) {
                    PrefRepository.IsNew.more = false
                    binding.avtCpCbmlVwTabMenuMoreNew.visibility = View.GONE
                }
                this@BottomTabMenuView.currentTab = BottomTabMenuType.MORE
                this@BottomTabMenuView.callback?.onSelected(BottomTabMenuType.MORE)
            }
        }
    }

}
