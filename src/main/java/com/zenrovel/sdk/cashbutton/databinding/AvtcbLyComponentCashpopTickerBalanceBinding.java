/*
 * Gives callers typed access to a layout whose root is a FrameLayout, with four child views that
 * must all be present, each held in a final field. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order. It either returns a binding with every field set, or
 * throws naming the first id it could not find, so no caller ever sees a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds the CashPop's balance (CashPopBalanceView): icon, amount and the new-balance dot.
 */
public final class AvtcbLyComponentCashpopTickerBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCctblCashpopIvToolbarBalanceIcon;

  @NonNull
  public final LinearLayout avtCpCctblCashpopLyToolbarBalance;

  @NonNull
  public final TextView avtCpCctblCashpopTvToolbarBalance;

  @NonNull
  public final View avtCpCctblCashpopVwBalanceDot;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private AvtcbLyComponentCashpopTickerBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avtCpCctblCashpopIvToolbarBalanceIcon,
      @NonNull LinearLayout avtCpCctblCashpopLyToolbarBalance,
      @NonNull TextView avtCpCctblCashpopTvToolbarBalance,
      @NonNull View avtCpCctblCashpopVwBalanceDot) {
    this.rootView = rootView;
    this.avtCpCctblCashpopIvToolbarBalanceIcon = avtCpCctblCashpopIvToolbarBalanceIcon;
    this.avtCpCctblCashpopLyToolbarBalance = avtCpCctblCashpopLyToolbarBalance;
    this.avtCpCctblCashpopTvToolbarBalance = avtCpCctblCashpopTvToolbarBalance;
    this.avtCpCctblCashpopVwBalanceDot = avtCpCctblCashpopVwBalanceDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashpopTickerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashpopTickerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can still build LayoutParams for
    // that parent; adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cashpop_ticker_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashpopTickerBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, and id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.avt_cp_cctbl_cashpop_iv_toolbar_balance_icon;
      ImageView avtCpCctblCashpopIvToolbarBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopIvToolbarBalanceIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_cctbl_cashpop_ly_toolbar_balance;
      LinearLayout avtCpCctblCashpopLyToolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopLyToolbarBalance == null) {
        break missingId;
      }

      id = R.id.avt_cp_cctbl_cashpop_tv_toolbar_balance;
      TextView avtCpCctblCashpopTvToolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopTvToolbarBalance == null) {
        break missingId;
      }

      id = R.id.avt_cp_cctbl_cashpop_vw_balance_dot;
      View avtCpCctblCashpopVwBalanceDot = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCctblCashpopVwBalanceDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AvtcbLyComponentCashpopTickerBalanceBinding((FrameLayout) rootView, avtCpCctblCashpopIvToolbarBalanceIcon, avtCpCctblCashpopLyToolbarBalance, avtCpCctblCashpopTvToolbarBalance, avtCpCctblCashpopVwBalanceDot);
    }
    // Converts the failed id to its full resource name. For example, if only the text view is
    // absent, the icon and container lookups pass, id stops at the text view's id, and the message
    // ends in id/avt_cp_cctbl_cashpop_tv_toolbar_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
