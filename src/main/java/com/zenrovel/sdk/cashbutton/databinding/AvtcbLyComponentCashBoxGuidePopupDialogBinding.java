/*
 * Binds the cash box guide popup dialog layout to a holder of six required child views: two
 * images, a row layout, a SwitchCompat, its text and a close image. inflate creates the tree from
 * the layout and passes the root to bind. bind checks every id in a fixed order. Only when all six
 * are found does it cast the root to FrameLayout and build the binding. All references are final
 * and set once, so they never change after bind returns.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentCashBoxGuidePopupDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCbgupIvCashBoxAvailable;

  @NonNull
  public final ImageView avtCpCbgupIvCashBoxStatusBarDoNotShow;

  @NonNull
  public final LinearLayout avtCpCbgupLyNotifyService;

  /**
   * The view with this id must be a SwitchCompat or a subclass. The generic lookup is assigned
   * without an explicit cast, so a different type throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat avtCpCbgupSwitchNotifyService;

  @NonNull
  public final TextView avtCpCbgupTvNotifyService;

  @NonNull
  public final ImageView avtCpCcbgpIvClose;

  private AvtcbLyComponentCashBoxGuidePopupDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avtCpCbgupIvCashBoxAvailable,
      @NonNull ImageView avtCpCbgupIvCashBoxStatusBarDoNotShow,
      @NonNull LinearLayout avtCpCbgupLyNotifyService,
      @NonNull SwitchCompat avtCpCbgupSwitchNotifyService,
      @NonNull TextView avtCpCbgupTvNotifyService, @NonNull ImageView avtCpCcbgpIvClose) {
    this.rootView = rootView;
    this.avtCpCbgupIvCashBoxAvailable = avtCpCbgupIvCashBoxAvailable;
    this.avtCpCbgupIvCashBoxStatusBarDoNotShow = avtCpCbgupIvCashBoxStatusBarDoNotShow;
    this.avtCpCbgupLyNotifyService = avtCpCbgupLyNotifyService;
    this.avtCpCbgupSwitchNotifyService = avtCpCbgupSwitchNotifyService;
    this.avtCpCbgupTvNotifyService = avtCpCbgupTvNotifyService;
    this.avtCpCcbgpIvClose = avtCpCcbgpIvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashBoxGuidePopupDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxGuidePopupDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root and not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cash_box_guide_popup_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxGuidePopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that was not
    // found, and the shared throw below reports that one.
    missingId: {
      id = R.id.avt_cp_cbgup_iv_cash_box_available;
      ImageView avtCpCbgupIvCashBoxAvailable = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbgupIvCashBoxAvailable == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbgup_iv_cash_box_status_bar_do_not_show;
      ImageView avtCpCbgupIvCashBoxStatusBarDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbgupIvCashBoxStatusBarDoNotShow == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbgup_ly_notify_service;
      LinearLayout avtCpCbgupLyNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbgupLyNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbgup_switch_notify_service;
      SwitchCompat avtCpCbgupSwitchNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbgupSwitchNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbgup_tv_notify_service;
      TextView avtCpCbgupTvNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbgupTvNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_ccbgp_iv_close;
      ImageView avtCpCcbgpIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcbgpIvClose == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a FrameLayout
      // therefore throws ClassCastException only when all six children exist.
      return new AvtcbLyComponentCashBoxGuidePopupDialogBinding((FrameLayout) rootView,
          avtCpCbgupIvCashBoxAvailable, avtCpCbgupIvCashBoxStatusBarDoNotShow,
          avtCpCbgupLyNotifyService, avtCpCbgupSwitchNotifyService, avtCpCbgupTvNotifyService,
          avtCpCcbgpIvClose);
    }
    // Converts the last looked-up id to its resource name for the message, e.g. one ending in
    // id/avt_cp_ccbgp_iv_close if only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
