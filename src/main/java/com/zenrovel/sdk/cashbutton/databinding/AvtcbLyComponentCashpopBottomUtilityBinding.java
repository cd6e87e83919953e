/*
 * Binds the cash pop bottom utility layout, whose root is a LinearLayout. The layout holds three
 * required child views typed as CashButtonInCashPop, PopPopBoxButtonInCashPop and
 * TicketButtonInCashPop. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in order and casts the root only after all three are found. A missing child makes
 * bind throw, so a returned binding always has all three views set.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonInCashPop;
import com.zenrovel.sdk.cashbutton.core.widget.PopPopBoxButtonInCashPop;
import com.zenrovel.sdk.cashbutton.core.widget.TicketButtonInCashPop;

public final class AvtcbLyComponentCashpopBottomUtilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CashButtonInCashPop avtCcbulCashpopBottomUtilityCashbuttonView;

  @NonNull
  public final PopPopBoxButtonInCashPop avtCcbulCashpopBottomUtilityPoppopBoxView;

  @NonNull
  public final TicketButtonInCashPop avtCcbulCashpopBottomUtilityTicketView;

  private AvtcbLyComponentCashpopBottomUtilityBinding(@NonNull LinearLayout rootView,
      @NonNull CashButtonInCashPop avtCcbulCashpopBottomUtilityCashbuttonView,
      @NonNull PopPopBoxButtonInCashPop avtCcbulCashpopBottomUtilityPoppopBoxView,
      @NonNull TicketButtonInCashPop avtCcbulCashpopBottomUtilityTicketView) {
    this.rootView = rootView;
    this.avtCcbulCashpopBottomUtilityCashbuttonView = avtCcbulCashpopBottomUtilityCashbuttonView;
    this.avtCcbulCashpopBottomUtilityPoppopBoxView = avtCcbulCashpopBottomUtilityPoppopBoxView;
    this.avtCcbulCashpopBottomUtilityTicketView = avtCcbulCashpopBottomUtilityTicketView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashpopBottomUtilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashpopBottomUtilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the LinearLayout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cashpop_bottom_utility, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashpopBottomUtilityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id pointing at the first
    // absent view in this order: cash button, pop box, ticket.
    missingId: {
      id = R.id.avt_ccbul_cashpop_bottom_utility_cashbutton_view;
      // The view with this id must be an instance of CashButtonInCashPop. Otherwise the assignment
      // of the generic lookup result throws ClassCastException.
      CashButtonInCashPop avtCcbulCashpopBottomUtilityCashbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (avtCcbulCashpopBottomUtilityCashbuttonView == null) {
        break missingId;
      }

      id = R.id.avt_ccbul_cashpop_bottom_utility_poppop_box_view;
      PopPopBoxButtonInCashPop avtCcbulCashpopBottomUtilityPoppopBoxView = ViewBindings.findChildViewById(rootView, id);
      if (avtCcbulCashpopBottomUtilityPoppopBoxView == null) {
        break missingId;
      }

      id = R.id.avt_ccbul_cashpop_bottom_utility_ticket_view;
      TicketButtonInCashPop avtCcbulCashpopBottomUtilityTicketView = ViewBindings.findChildViewById(rootView, id);
      if (avtCcbulCashpopBottomUtilityTicketView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new AvtcbLyComponentCashpopBottomUtilityBinding((LinearLayout) rootView,
          avtCcbulCashpopBottomUtilityCashbuttonView, avtCcbulCashpopBottomUtilityPoppopBoxView,
          avtCcbulCashpopBottomUtilityTicketView);
    }
    // The message uses the resource name of the first missing id, for example one ending in
    // id/avt_ccbul_cashpop_bottom_utility_ticket_view if only the ticket view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
