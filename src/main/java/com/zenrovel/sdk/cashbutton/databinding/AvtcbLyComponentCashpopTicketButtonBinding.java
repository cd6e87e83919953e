/*
 * Exposes an amount TextView and an icon ImageView found under a FrameLayout root, and treats that
 * root as the frame. inflate always routes through bind, which checks each child in order and
 * throws with the resource name of the first missing id.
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
 * Binds the CashPop's ticket button (TicketButtonInCashPop); the root FrameLayout is also the frame field.
 */
public final class AvtcbLyComponentCashpopTicketButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView avtCpCctblCashpopTicketButtonAmount;

  /**
   * The same object as rootView: bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout avtCpCctblCashpopTicketButtonFrame;

  @NonNull
  public final ImageView avtCpCctblCashpopTicketButtonIcon;

  private AvtcbLyComponentCashpopTicketButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView avtCpCctblCashpopTicketButtonAmount,
      @NonNull FrameLayout avtCpCctblCashpopTicketButtonFrame,
      @NonNull ImageView avtCpCctblCashpopTicketButtonIcon) {
    this.rootView = rootView;
    this.avtCpCctblCashpopTicketButtonAmount = avtCpCctblCashpopTicketButtonAmount;
    this.avtCpCctblCashpopTicketButtonFrame = avtCpCctblCashpopTicketButtonFrame;
    this.avtCpCctblCashpopTicketButtonIcon = avtCpCctblCashpopTicketButtonIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashpopTicketButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashpopTicketButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater size the root with the parent's
    // LayoutParams; the view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cashpop_ticket_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashpopTicketButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avt_cp_cctbl_cashpop_ticket_button_amount;
      // findChildViewById searches below the root, never the root itself, and returns null if no
      // descendant carries the id.
      TextView avtCpCctblCashpopTicketButtonAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopTicketButtonAmount == null) {
        break missingId;
      }

      // No id check is needed because the frame is the root. It also means a root that is not a
      // FrameLayout fails here with ClassCastException rather than the missing-view exception.
      FrameLayout avtCpCctblCashpopTicketButtonFrame = (FrameLayout) rootView;

      id = R.id.avt_cp_cctbl_cashpop_ticket_button_icon;
      ImageView avtCpCctblCashpopTicketButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopTicketButtonIcon == null) {
        break missingId;
      }

      return new AvtcbLyComponentCashpopTicketButtonBinding((FrameLayout) rootView, avtCpCctblCashpopTicketButtonAmount, avtCpCctblCashpopTicketButtonFrame, avtCpCctblCashpopTicketButtonIcon);
    }
    // Reached only through a break, so id names the failed lookup: the amount's id if the first
    // check fails, or the icon's id if only the second does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
