/*
 * Provides the six required views of a header layout rooted in a LinearLayout, including a balance
 * container and the parts inside it. bind looks them up below the root in declaration order. It
 * either returns a binding with all six set or throws for the first id it cannot resolve. getRoot
 * returns the root typed as LinearLayout.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * The large header: title, balance (icon, amount, new-mark dot) and close button.
 */
public final class AvtcbLyComponentHeaderBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpChblTvHeaderTitle;

  /**
   * The container is bound separately from its icon, amount and dot, so callers can reach the
   * group itself as well as each part.
   */
  @NonNull
  public final LinearLayout avtCpChblLyBalance;

  @NonNull
  public final ImageView avtCpChblIvHeaderBalanceIcon;

  @NonNull
  public final TextView avtCpChblTvHeaderBalance;

  @NonNull
  public final View avtCpChblVwHeaderBalanceDot;

  @NonNull
  public final ImageView avtCpChblIvHeaderClose;

  private AvtcbLyComponentHeaderBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpChblTvHeaderTitle, @NonNull LinearLayout avtCpChblLyBalance, @NonNull ImageView avtCpChblIvHeaderBalanceIcon, @NonNull TextView avtCpChblTvHeaderBalance, @NonNull View avtCpChblVwHeaderBalanceDot, @NonNull ImageView avtCpChblIvHeaderClose) {
    this.rootView = rootView;
    this.avtCpChblTvHeaderTitle = avtCpChblTvHeaderTitle;
    this.avtCpChblLyBalance = avtCpChblLyBalance;
    this.avtCpChblIvHeaderBalanceIcon = avtCpChblIvHeaderBalanceIcon;
    this.avtCpChblTvHeaderBalance = avtCpChblTvHeaderBalance;
    this.avtCpChblVwHeaderBalanceDot = avtCpChblVwHeaderBalanceDot;
    this.avtCpChblIvHeaderClose = avtCpChblIvHeaderClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is detached and its
   * layout params are not resolved against a container.
   */
  @NonNull
  public static AvtcbLyComponentHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater only derives
    // LayoutParams from parent, and the add below is the single place the view joins a hierarchy.
    View root = inflater.inflate(R.layout.avtcb_ly_component_header_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentHeaderBaseBinding bind(@NonNull View rootView) {
    int id;
    // The checks are ordered: a layout lacking both the title and the close image reports only the
    // title, because the first failure ends the block.
    missingId: {
      id = R.id.avt_cp_chbl_tv_header_title;
      TextView avtCpChblTvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblTvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_chbl_ly_balance;
      LinearLayout avtCpChblLyBalance = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblLyBalance == null) {
        break missingId;
      }

      id = R.id.avt_cp_chbl_iv_header_balance_icon;
      ImageView avtCpChblIvHeaderBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblIvHeaderBalanceIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_chbl_tv_header_balance;
      TextView avtCpChblTvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblTvHeaderBalance == null) {
        break missingId;
      }

      id = R.id.avt_cp_chbl_vw_header_balance_dot;
      View avtCpChblVwHeaderBalanceDot = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblVwHeaderBalanceDot == null) {
        break missingId;
      }

      id = R.id.avt_cp_chbl_iv_header_close;
      ImageView avtCpChblIvHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblIvHeaderClose == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException rather
      // than the missing-view exception.
      return new AvtcbLyComponentHeaderBaseBinding((LinearLayout) rootView, avtCpChblTvHeaderTitle, avtCpChblLyBalance, avtCpChblIvHeaderBalanceIcon, avtCpChblTvHeaderBalance, avtCpChblVwHeaderBalanceDot, avtCpChblIvHeaderClose);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a name such as
    // one ending in id/avt_cp_chbl_iv_header_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
