/*
 * Binds the cash box button layout to a small holder. inflate builds the tree and hands its root
 * to bind. bind casts the root to FrameLayout, finds the single required quantity text view, and
 * returns a binding in which the frame field and the root are the same object. If the quantity
 * view is absent, bind throws instead of returning.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentCashBoxButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpCcbblCashBoxFrame;

  @NonNull
  public final TextView avtCpCcbblCashBoxQuantity;

  private AvtcbLyComponentCashBoxButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avtCpCcbblCashBoxFrame, @NonNull TextView avtCpCcbblCashBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCcbblCashBoxFrame = avtCpCcbblCashBoxFrame;
    this.avtCpCcbblCashBoxQuantity = avtCpCcbblCashBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back for bind. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cash_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding bind(@NonNull View rootView) {
    // The root doubles as the frame field, so a root that is not a FrameLayout throws
    // ClassCastException here, before any lookup.
    FrameLayout avtCpCcbblCashBoxFrame = (FrameLayout) rootView;

    int id = R.id.avt_cp_ccbbl_cash_box_quantity;
    TextView avtCpCcbblCashBoxQuantity = ViewBindings.findChildViewById(rootView, id);
    // Only one id is required, so a plain check replaces the labeled block. The message names the
    // id through getResourceName.
    if (avtCpCcbblCashBoxQuantity == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AvtcbLyComponentCashBoxButtonBinding((FrameLayout) rootView, avtCpCcbblCashBoxFrame,
        avtCpCcbblCashBoxQuantity);
  }
}
