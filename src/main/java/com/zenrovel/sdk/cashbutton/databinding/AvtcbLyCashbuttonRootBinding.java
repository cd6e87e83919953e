/*
 * Binds the views of the avtcb_ly_cashbutton_root layout to typed public fields, so callers reach
 * each widget without doing their own lookups. Either inflate overload inflates the layout and
 * hands the resulting root to bind. bind looks up every required child by id in a fixed order and
 * passes them all to the private constructor. It stops at the first child it cannot find and
 * throws a NullPointerException naming that id, so a binding object exists only when every field
 * is filled. The root must be a FrameLayout because bind casts it, and one public field refers to
 * that same root object.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.AttendanceBoxButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.CashBoxButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonInspectionBottomView;
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.PopPopBoxButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.TicketButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.MediationBannerView;
import com.zenrovel.sdk.cashbutton.core.widget.popup.BottomSheetPopupView;
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView;
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView;
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBubbleTips;
import com.zenrovel.sdk.cashbutton.ui.common.dashboard.DashboardContentsView;

/**
 * Holds references only: the views resolved once in bind, all tied to the single view tree the
 * binding was built from.
 */
public final class AvtcbLyCashbuttonRootBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot; it is the same object as
     * avtCpBaseCashButtonFrameContainer.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avtCpBaseAcsIvDockDownArrow;

    @NonNull
    public final AttendanceBoxButtonView avtCpBaseAttendanceBoxButton;

    @NonNull
    public final BottomSheetPopupView avtCpBaseBottomSheetPopup;

    @NonNull
    public final ImageView avtCpBaseButtonPositionDummy;

    @NonNull
    public final CashBoxButtonView avtCpBaseCashBoxButton;

    /**
     * Not found by id: bind assigns the root itself here, so changes made through this field
     * affect getRoot() too, and detaching it detaches the whole tree.
     */
    @NonNull
    public final FrameLayout avtCpBaseCashButtonFrameContainer;

    @NonNull
    public final CashButtonView avtCpBaseCashButtonView;

    @NonNull
    public final DashboardContentsView avtCpBaseDashboard;

    @NonNull
    public final DashBoardBubbleTips avtCpBaseDashboardBubbletips;

    @NonNull
    public final CashButtonInspectionBottomView avtCpBaseInspectionView;

    @NonNull
    public final ImageView avtCpBaseIvFlyCoin;

    @NonNull
    public final LinearLayout avtCpBaseLyBalance;

    @NonNull
    public final RelativeLayout avtCpBaseLyBaseContainer;

    @NonNull
    public final MediationBannerView avtCpBaseMediationBanner;

    @NonNull
    public final PopPopBoxButtonView avtCpBasePoppopBoxButton;

    @NonNull
    public final PopupADView avtCpBasePopupAdsView;

    @NonNull
    public final TicketButtonView avtCpBaseTicketButton;

    @NonNull
    public final TickerView avtCpBaseTvBalance;

    @NonNull
    public final TextView avtCpBaseTvFlyCoin;

    @NonNull
    public final TextView avtCpBaseTvNickname;

    @NonNull
    public final View avtCpBaseViewBackgroundActionLayer;

    @NonNull
    public final View avtCpBaseViewBackgroundLayer;

    @NonNull
    public final FrameLayout avtLyFloatingButton;

    /**
     * Private so instances come only from bind, which has checked every argument for null before
     * calling; it just stores each reference.
     */
    private AvtcbLyCashbuttonRootBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView avtCpBaseAcsIvDockDownArrow,
                                         @NonNull AttendanceBoxButtonView avtCpBaseAttendanceBoxButton,
                                         @NonNull BottomSheetPopupView avtCpBaseBottomSheetPopup,
                                         @NonNull ImageView avtCpBaseButtonPositionDummy,
                                         @NonNull CashBoxButtonView avtCpBaseCashBoxButton,
                                         @NonNull FrameLayout avtCpBaseCashButtonFrameContainer,
                                         @NonNull CashButtonView avtCpBaseCashButtonView,
                                         @NonNull DashboardContentsView avtCpBaseDashboard,
                                         @NonNull DashBoardBubbleTips avtCpBaseDashboardBubbletips,
                                         @NonNull CashButtonInspectionBottomView avtCpBaseInspectionView,
                                         @NonNull ImageView avtCpBaseIvFlyCoin, @NonNull LinearLayout avtCpBaseLyBalance,
                                         @NonNull RelativeLayout avtCpBaseLyBaseContainer,
                                         @NonNull MediationBannerView avtCpBaseMediationBanner,
                                         @NonNull PopPopBoxButtonView avtCpBasePoppopBoxButton,
                                         @NonNull PopupADView avtCpBasePopupAdsView,
                                         @NonNull TicketButtonView avtCpBaseTicketButton,
                                         @NonNull TickerView avtCpBaseTvBalance,
                                         @NonNull TextView avtCpBaseTvFlyCoin,
                                         @NonNull TextView avtCpBaseTvNickname,
                                         @NonNull View avtCpBaseViewBackgroundActionLayer,
                                         @NonNull View avtCpBaseViewBackgroundLayer,
                                         @NonNull FrameLayout avtLyFloatingButton) {
        this.rootView = rootView;
        this.avtCpBaseAcsIvDockDownArrow = avtCpBaseAcsIvDockDownArrow;
        this.avtCpBaseAttendanceBoxButton = avtCpBaseAttendanceBoxButton;
        this.avtCpBaseBottomSheetPopup = avtCpBaseBottomSheetPopup;
        this.avtCpBaseButtonPositionDummy = avtCpBaseButtonPositionDummy;
        this.avtCpBaseCashBoxButton = avtCpBaseCashBoxButton;
        this.avtCpBaseCashButtonFrameContainer = avtCpBaseCashButtonFrameContainer;
        this.avtCpBaseCashButtonView = avtCpBaseCashButtonView;
        this.avtCpBaseDashboard = avtCpBaseDashboard;
        this.avtCpBaseDashboardBubbletips = avtCpBaseDashboardBubbletips;
        this.avtCpBaseInspectionView = avtCpBaseInspectionView;
        this.avtCpBaseIvFlyCoin = avtCpBaseIvFlyCoin;
        this.avtCpBaseLyBalance = avtCpBaseLyBalance;
        this.avtCpBaseLyBaseContainer = avtCpBaseLyBaseContainer;
        this.avtCpBaseMediationBanner = avtCpBaseMediationBanner;
        this.avtCpBasePoppopBoxButton = avtCpBasePoppopBoxButton;
        this.avtCpBasePopupAdsView = avtCpBasePopupAdsView;
        this.avtCpBaseTicketButton = avtCpBaseTicketButton;
        this.avtCpBaseTvBalance = avtCpBaseTvBalance;
        this.avtCpBaseTvFlyCoin = avtCpBaseTvFlyCoin;
        this.avtCpBaseTvNickname = avtCpBaseTvNickname;
        this.avtCpBaseViewBackgroundActionLayer = avtCpBaseViewBackgroundActionLayer;
        this.avtCpBaseViewBackgroundLayer = avtCpBaseViewBackgroundLayer;
        this.avtLyFloatingButton = avtLyFloatingButton;
    }

    /**
     * Returns the FrameLayout that bind received, which is the view to add to a window or parent
     * when the binding was inflated without one.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes get no
     * parent to build params from, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AvtcbLyCashbuttonRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build layout params for the root from it; attachToParent then
     * decides whether the root is added. A true flag needs a non-null parent, since addView is
     * called on it.
     */
    @NonNull
    public static AvtcbLyCashbuttonRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false and attaching is done by hand below, so the inflater
        // returns the layout's own root rather than the parent, and that root is what bind must
        // receive to find its children.
        View root = inflater.inflate(R.layout.avtcb_ly_cashbutton_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a child is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves every child id under rootView in field order and builds the binding; the first id
     * that resolves to null aborts the rest. rootView must be a FrameLayout or the casts below
     * throw ClassCastException.
     */
    @NonNull
    public static AvtcbLyCashbuttonRootBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        // Labelled block: every break jumps past the return to the error code, with id still
        // holding the lookup that failed. Example: if the first four lookups succeed and
        // avt_cp_base_cashBoxButton is absent, id equals R.id.avt_cp_base_cashBoxButton when the
        // break runs, and that name appears in the message.
        missingId:
        {
            // ViewBindings.findChildViewById searches the root's children and their descendants
            // but not the root itself; the result takes the type of the variable it is assigned
            // to, so a view with this id but another type throws ClassCastException here.
            id = R.id.avt_cp_base_acs_iv_dock_down_arrow;
            ImageView avtCpBaseAcsIvDockDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseAcsIvDockDownArrow == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_attendanceBoxButton;
            AttendanceBoxButtonView avtCpBaseAttendanceBoxButton = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseAttendanceBoxButton == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_bottom_sheet_popup;
            BottomSheetPopupView avtCpBaseBottomSheetPopup = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseBottomSheetPopup == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_button_position_dummy;
            ImageView avtCpBaseButtonPositionDummy = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseButtonPositionDummy == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_cashBoxButton;
            CashBoxButtonView avtCpBaseCashBoxButton = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseCashBoxButton == null) {
                break missingId;
            }

            // The frame container is the root view, which findChildViewById would not return, so
            // it is taken by a cast instead of a lookup and needs no null check; id is not updated
            // because nothing can go missing here.
            FrameLayout avtCpBaseCashButtonFrameContainer = (FrameLayout) rootView;

            id = R.id.avt_cp_base_cashButtonView;
            CashButtonView avtCpBaseCashButtonView = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseCashButtonView == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_dashboard;
            DashboardContentsView avtCpBaseDashboard = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseDashboard == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_dashboard_bubbletips;
            DashBoardBubbleTips avtCpBaseDashboardBubbletips = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseDashboardBubbletips == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_inspectionView;
            CashButtonInspectionBottomView avtCpBaseInspectionView = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseInspectionView == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_iv_fly_coin;
            ImageView avtCpBaseIvFlyCoin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseIvFlyCoin == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_ly_balance;
            LinearLayout avtCpBaseLyBalance = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseLyBalance == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_ly_base_container;
            RelativeLayout avtCpBaseLyBaseContainer = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseLyBaseContainer == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_mediation_banner;
            MediationBannerView avtCpBaseMediationBanner = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseMediationBanner == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_poppopBoxButton;
            PopPopBoxButtonView avtCpBasePoppopBoxButton = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBasePoppopBoxButton == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_popupAdsView;
            PopupADView avtCpBasePopupAdsView = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBasePopupAdsView == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_ticketButton;
            TicketButtonView avtCpBaseTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseTicketButton == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_tv_balance;
            TickerView avtCpBaseTvBalance = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseTvBalance == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_tv_fly_coin;
            TextView avtCpBaseTvFlyCoin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseTvFlyCoin == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_tv_nickname;
            TextView avtCpBaseTvNickname = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseTvNickname == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_view_background_action_layer;
            View avtCpBaseViewBackgroundActionLayer = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseViewBackgroundActionLayer == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_view_background_layer;
            View avtCpBaseViewBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseViewBackgroundLayer == null) {
                break missingId;
            }

            // Last required child; reaching the return below means all 22 lookups found a view.
            id = R.id.avt_ly_floating_button;
            FrameLayout avtLyFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (avtLyFloatingButton == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly; several
            // neighbours share a type (ImageView, TextView, View, FrameLayout), so a swap would
            // compile and silently bind the wrong view.
            return new AvtcbLyCashbuttonRootBinding((FrameLayout) rootView, avtCpBaseAcsIvDockDownArrow,
                    avtCpBaseAttendanceBoxButton, avtCpBaseBottomSheetPopup, avtCpBaseButtonPositionDummy,
                    avtCpBaseCashBoxButton, avtCpBaseCashButtonFrameContainer, avtCpBaseCashButtonView,
                    avtCpBaseDashboard, avtCpBaseDashboardBubbletips, avtCpBaseInspectionView, avtCpBaseIvFlyCoin,
                    avtCpBaseLyBalance, avtCpBaseLyBaseContainer, avtCpBaseMediationBanner, avtCpBasePoppopBoxButton,
                    avtCpBasePopupAdsView, avtCpBaseTicketButton, avtCpBaseTvBalance, avtCpBaseTvFlyCoin,
                    avtCpBaseTvNickname, avtCpBaseViewBackgroundActionLayer, avtCpBaseViewBackgroundLayer,
                    avtLyFloatingButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, so the message is readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
