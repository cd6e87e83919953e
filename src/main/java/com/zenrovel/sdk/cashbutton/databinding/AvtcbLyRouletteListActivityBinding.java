/*
 * Binds the avtcb_ly_roulette_list_activity layout, whose root is a LinearLayout, to seven typed
 * child fields. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * each child by id in order and constructs the binding only when all seven exist; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the root that was
 * passed in, cast to LinearLayout.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.TicketAcquireButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

public final class AvtcbLyRouletteListActivityBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; it is the LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id uses the fmf prefix, unlike the rla prefix of the other children, so changes to it must
   * be made under that id in the layout.
   */
  @NonNull
  public final LinearBannerView avtCpFmfLinearBannerView;

  /**
   * Two children share the TicketAcquireButtonView type, this one and
   * avtCpRlaButtonCashTicketRvAcquire; only their ids tell them apart.
   */
  @NonNull
  public final TicketAcquireButtonView avtCpRlaButtonCashTicketAcquire;

  @NonNull
  public final TicketAcquireButtonView avtCpRlaButtonCashTicketRvAcquire;

  @NonNull
  public final HeaderBaseView avtCpRlaHeader;

  @NonNull
  public final RecyclerView avtCpRlaRcvWinnerList;

  @NonNull
  public final TextView avtCpRlaTvCashTicketQuantity;

  @NonNull
  public final ComplexListView avtCpRlaWrapList;

  /**
   * Private, so bind is the only way to build a binding, which guarantees all seven arguments are
   * non-null.
   */
  private AvtcbLyRouletteListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearBannerView avtCpFmfLinearBannerView,
      @NonNull TicketAcquireButtonView avtCpRlaButtonCashTicketAcquire,
      @NonNull TicketAcquireButtonView avtCpRlaButtonCashTicketRvAcquire,
      @NonNull HeaderBaseView avtCpRlaHeader, @NonNull RecyclerView avtCpRlaRcvWinnerList,
      @NonNull TextView avtCpRlaTvCashTicketQuantity, @NonNull ComplexListView avtCpRlaWrapList) {
    this.rootView = rootView;
    this.avtCpFmfLinearBannerView = avtCpFmfLinearBannerView;
    this.avtCpRlaButtonCashTicketAcquire = avtCpRlaButtonCashTicketAcquire;
    this.avtCpRlaButtonCashTicketRvAcquire = avtCpRlaButtonCashTicketRvAcquire;
    this.avtCpRlaHeader = avtCpRlaHeader;
    this.avtCpRlaRcvWinnerList = avtCpRlaRcvWinnerList;
    this.avtCpRlaTvCashTicketQuantity = avtCpRlaTvCashTicketQuantity;
    this.avtCpRlaWrapList = avtCpRlaWrapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller decides where the returned root goes.
   */
  @NonNull
  public static AvtcbLyRouletteListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyRouletteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.avtcb_ly_roulette_list_activity, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyRouletteListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // After a break, id still holds the last id tried, so the message names the first child not
    // found in the order below.
    missingId: {
      id = R.id.avt_cp_fmf_linearBannerView;
      LinearBannerView avtCpFmfLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_button_cash_ticket_acquire;
      TicketAcquireButtonView avtCpRlaButtonCashTicketAcquire = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaButtonCashTicketAcquire == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_button_cash_ticket_rv_acquire;
      TicketAcquireButtonView avtCpRlaButtonCashTicketRvAcquire = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaButtonCashTicketRvAcquire == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_header;
      HeaderBaseView avtCpRlaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_rcv_winner_list;
      RecyclerView avtCpRlaRcvWinnerList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaRcvWinnerList == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_tv_cash_ticket_quantity;
      TextView avtCpRlaTvCashTicketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaTvCashTicketQuantity == null) {
        break missingId;
      }

      id = R.id.avt_cp_rla_wrap_list;
      ComplexListView avtCpRlaWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRlaWrapList == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown here.
      return new AvtcbLyRouletteListActivityBinding((LinearLayout) rootView,
          avtCpFmfLinearBannerView, avtCpRlaButtonCashTicketAcquire, avtCpRlaButtonCashTicketRvAcquire,
          avtCpRlaHeader, avtCpRlaRcvWinnerList, avtCpRlaTvCashTicketQuantity, avtCpRlaWrapList);
    }
    // Resolves the failing id to its package:id/name string so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
