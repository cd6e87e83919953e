/*
 * Gives typed access to the views of the avtcb_ly_list_row_exchange_item layout: an ImageView and
 * two TextViews under a LinearLayout root. The inflate overloads create the row and call bind.
 * bind only builds the binding when all three ids resolve, and otherwise throws a
 * NullPointerException that names the first missing one.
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
 * An exchange item row: icon, what it gives and the cash it costs.
 */
public final class AvtcbLyListRowExchangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpLreiIvIcon;

  @NonNull
  public final TextView avtCpLreiTvTitle;

  @NonNull
  public final TextView avtCpLreiTvAmount;

  private AvtcbLyListRowExchangeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpLreiIvIcon, @NonNull TextView avtCpLreiTvTitle, @NonNull TextView avtCpLreiTvAmount) {
    this.rootView = rootView;
    this.avtCpLreiIvIcon = avtCpLreiIvIcon;
    this.avtCpLreiTvTitle = avtCpLreiTvTitle;
    this.avtCpLreiTvAmount = avtCpLreiTvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of here, so the view passed to bind
    // is always the row root.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowExchangeItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is icon, title, amount. A row missing both title and amount reports only
    // avt_cp_lrei_tv_title, the first null reached.
    missingId: {
      id = R.id.avt_cp_lrei_iv_icon;
      ImageView avtCpLreiIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLreiIvIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrei_tv_title;
      TextView avtCpLreiTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLreiTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrei_tv_amount;
      TextView avtCpLreiTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLreiTvAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, matching
      // getRoot's type.
      return new AvtcbLyListRowExchangeItemBinding((LinearLayout) rootView, avtCpLreiIvIcon, avtCpLreiTvTitle, avtCpLreiTvAmount);
    }
    // Resolves the int id to package:id/name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
