/*
 * Exposes an ImageView and five TextViews of a popup layout with a FrameLayout root as final
 * fields. bind resolves the six ids in field order, mixing the avt_cp_cpdb_ and avt_cp_cpbd_
 * prefixes exactly as the resources declare them. It throws for the first missing id, so any
 * binding that exists has every field set.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * The transfer / lack-of-cash popup: icon or name, message, description, and its two buttons.
 */
public final class AvtcbLyComponentPopupBankingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCpdbIvIcon;

  /**
   * This field and the two below it with Iv in their names are TextViews; the declared type, not
   * the name, decides what the lookup result is cast to.
   */
  @NonNull
  public final TextView avtCpCpdbIvName;

  @NonNull
  public final TextView avtCpCpbdIvMessage;

  @NonNull
  public final TextView avtCpCpbdIvDescription;

  @NonNull
  public final TextView avtCpCpbdTvPopupClose;

  @NonNull
  public final TextView avtCpCpbdTvPopupTransfer;

  private AvtcbLyComponentPopupBankingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView avtCpCpdbIvIcon, @NonNull TextView avtCpCpdbIvName, @NonNull TextView avtCpCpbdIvMessage, @NonNull TextView avtCpCpbdIvDescription, @NonNull TextView avtCpCpbdTvPopupClose, @NonNull TextView avtCpCpbdTvPopupTransfer) {
    this.rootView = rootView;
    this.avtCpCpdbIvIcon = avtCpCpdbIvIcon;
    this.avtCpCpdbIvName = avtCpCpdbIvName;
    this.avtCpCpbdIvMessage = avtCpCpbdIvMessage;
    this.avtCpCpbdIvDescription = avtCpCpbdIvDescription;
    this.avtCpCpbdTvPopupClose = avtCpCpbdTvPopupClose;
    this.avtCpCpbdTvPopupTransfer = avtCpCpbdTvPopupTransfer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPopupBankingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no LayoutParams from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPopupBankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root itself; receiving the
    // parent would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.avtcb_ly_component_popup_banking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPopupBankingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands at the throw with id set to the lookup that failed. For example, a layout
    // missing only the transfer text passes five checks and reports avt_cp_cpbd_tv_popup_transfer.
    missingId: {
      id = R.id.avt_cp_cpdb_iv_icon;
      ImageView avtCpCpdbIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpdbIvIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpdb_iv_name;
      TextView avtCpCpdbIvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpdbIvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbd_iv_message;
      TextView avtCpCpbdIvMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbdIvMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbd_iv_description;
      TextView avtCpCpbdIvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbdIvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbd_tv_popup_close;
      TextView avtCpCpbdTvPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbdTvPopupClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbd_tv_popup_transfer;
      TextView avtCpCpbdTvPopupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbdTvPopupTransfer == null) {
        break missingId;
      }

      // The FrameLayout cast defines which root this binding accepts; another root type throws
      // ClassCastException.
      return new AvtcbLyComponentPopupBankingDialogBinding((FrameLayout) rootView, avtCpCpdbIvIcon, avtCpCpdbIvName, avtCpCpbdIvMessage, avtCpCpbdIvDescription, avtCpCpbdTvPopupClose, avtCpCpbdTvPopupTransfer);
    }
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
