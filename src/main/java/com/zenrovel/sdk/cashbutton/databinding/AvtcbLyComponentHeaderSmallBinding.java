/*
 * Gives typed, never-null access to the five required views of a compact header layout under a
 * LinearLayout root. Every construction path goes through bind. bind resolves the ids in
 * declaration order and throws on the first one missing, so the fields are all set once a binding
 * exists.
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
 * The small header: back arrow, title and balance (icon, amount, new-mark dot).
 */
public final class AvtcbLyComponentHeaderSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpChslIvArrowBack;

  @NonNull
  public final TextView avtCpChslTvHeaderTitle;

  @NonNull
  public final ImageView avtCpChslIvHeaderBalanceIcon;

  @NonNull
  public final TextView avtCpChslTvHeaderBalance;

  @NonNull
  public final View avtCpChslVwHeaderBalanceDot;

  /**
   * Private; bind is the only caller, and it passes views it has already verified.
   */
  private AvtcbLyComponentHeaderSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpChslIvArrowBack, @NonNull TextView avtCpChslTvHeaderTitle, @NonNull ImageView avtCpChslIvHeaderBalanceIcon, @NonNull TextView avtCpChslTvHeaderBalance, @NonNull View avtCpChslVwHeaderBalanceDot) {
    this.rootView = rootView;
    this.avtCpChslIvArrowBack = avtCpChslIvArrowBack;
    this.avtCpChslTvHeaderTitle = avtCpChslTvHeaderTitle;
    this.avtCpChslIvHeaderBalanceIcon = avtCpChslIvHeaderBalanceIcon;
    this.avtCpChslTvHeaderBalance = avtCpChslTvHeaderBalance;
    this.avtCpChslVwHeaderBalanceDot = avtCpChslVwHeaderBalanceDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentHeaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentHeaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, but the view is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_component_header_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentHeaderSmallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for a failed lookup: any break jumps to the throw
    // below with id left at the failing id.
    missingId: {
      id = R.id.avt_cp_chsl_iv_arrow_back;
      // Yields null when no view below the root has this id, which triggers the break.
      ImageView avtCpChslIvArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChslIvArrowBack == null) {
        break missingId;
      }

      id = R.id.avt_cp_chsl_tv_header_title;
      TextView avtCpChslTvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChslTvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_chsl_iv_header_balance_icon;
      ImageView avtCpChslIvHeaderBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChslIvHeaderBalanceIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_chsl_tv_header_balance;
      TextView avtCpChslTvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChslTvHeaderBalance == null) {
        break missingId;
      }

      id = R.id.avt_cp_chsl_vw_header_balance_dot;
      View avtCpChslVwHeaderBalanceDot = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChslVwHeaderBalanceDot == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; this is the only successful return, reached when all
      // five views are found.
      return new AvtcbLyComponentHeaderSmallBinding((LinearLayout) rootView, avtCpChslIvArrowBack, avtCpChslTvHeaderTitle, avtCpChslIvHeaderBalanceIcon, avtCpChslTvHeaderBalance, avtCpChslVwHeaderBalanceDot);
    }
    // For example, a layout missing only the dot passes four checks and leaves id at
    // avt_cp_chsl_vw_header_balance_dot, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
