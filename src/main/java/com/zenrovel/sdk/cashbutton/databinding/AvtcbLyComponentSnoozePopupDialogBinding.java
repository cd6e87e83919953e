/*
 * Gives typed access to the five TextViews of the avtcb_ly_component_snooze_popup_dialog layout:
 * four named avtCpCspdlBt… and one title. Callers inflate or bind a root view, and bind finds each
 * view by id among the root's descendants. It builds the binding only when all five are present,
 * so every public field is non-null for the binding's lifetime.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentSnoozePopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpCspdlBtDay;

  @NonNull
  public final TextView avtCpCspdlBtOff;

  @NonNull
  public final TextView avtCpCspdlBtOn;

  @NonNull
  public final TextView avtCpCspdlBtWeek;

  @NonNull
  public final TextView avtCpCspdlTvTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private AvtcbLyComponentSnoozePopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avtCpCspdlBtDay, @NonNull TextView avtCpCspdlBtOff,
      @NonNull TextView avtCpCspdlBtOn, @NonNull TextView avtCpCspdlBtWeek,
      @NonNull TextView avtCpCspdlTvTitle) {
    this.rootView = rootView;
    this.avtCpCspdlBtDay = avtCpCspdlBtDay;
    this.avtCpCspdlBtOff = avtCpCspdlBtOff;
    this.avtCpCspdlBtOn = avtCpCspdlBtOn;
    this.avtCpCspdlBtWeek = avtCpCspdlBtWeek;
    this.avtCpCspdlTvTitle = avtCpCspdlTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentSnoozePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentSnoozePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.avtcb_ly_component_snooze_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentSnoozePopupDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view for the error
    // message.
    int id;
    // Checks run day, off, on, week, title. If both off and week were missing, only off would be
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.avt_cp_cspdl_bt_day;
      TextView avtCpCspdlBtDay = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCspdlBtDay == null) {
        break missingId;
      }

      id = R.id.avt_cp_cspdl_bt_off;
      TextView avtCpCspdlBtOff = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCspdlBtOff == null) {
        break missingId;
      }

      id = R.id.avt_cp_cspdl_bt_on;
      TextView avtCpCspdlBtOn = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCspdlBtOn == null) {
        break missingId;
      }

      id = R.id.avt_cp_cspdl_bt_week;
      TextView avtCpCspdlBtWeek = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCspdlBtWeek == null) {
        break missingId;
      }

      id = R.id.avt_cp_cspdl_tv_title;
      TextView avtCpCspdlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCspdlTvTitle == null) {
        break missingId;
      }

      return new AvtcbLyComponentSnoozePopupDialogBinding((LinearLayout) rootView, avtCpCspdlBtDay,
          avtCpCspdlBtOff, avtCpCspdlBtOn, avtCpCspdlBtWeek, avtCpCspdlTvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like
    // ...:id/avt_cp_cspdl_bt_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
