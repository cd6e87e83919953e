/*
 * Binds the avtcb_ly_exchange_main_activity layout to typed fields: a ComplexListView of exchange
 * items, a HeaderSmallView header, a LinearBannerView and a title text under a RelativeLayout
 * root. Both inflate overloads end in bind, which looks up the four child ids in a fixed order.
 * bind returns a binding only when all four are found and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

public final class AvtcbLyExchangeMainActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the four public fields are views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComplexListView avtCpEmaExchangeItemList;

  @NonNull
  public final HeaderSmallView avtCpEmaHeader;

  @NonNull
  public final LinearBannerView avtCpEmaLinearBannerView;

  @NonNull
  public final TextView avtCpEmaTitle;

  private AvtcbLyExchangeMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ComplexListView avtCpEmaExchangeItemList, @NonNull HeaderSmallView avtCpEmaHeader,
      @NonNull LinearBannerView avtCpEmaLinearBannerView, @NonNull TextView avtCpEmaTitle) {
    this.rootView = rootView;
    this.avtCpEmaExchangeItemList = avtCpEmaExchangeItemList;
    this.avtCpEmaHeader = avtCpEmaHeader;
    this.avtCpEmaLinearBannerView = avtCpEmaLinearBannerView;
    this.avtCpEmaTitle = avtCpEmaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root keeps no container layout params.
   */
  @NonNull
  public static AvtcbLyExchangeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyExchangeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.avtcb_ly_exchange_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyExchangeMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checking stops at the first null: with both the item list and the title missing, the
      // message names avt_cp_ema_exchange_item_list.
      id = R.id.avt_cp_ema_exchange_item_list;
      ComplexListView avtCpEmaExchangeItemList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEmaExchangeItemList == null) {
        break missingId;
      }

      id = R.id.avt_cp_ema_header;
      HeaderSmallView avtCpEmaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEmaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ema_linearBannerView;
      LinearBannerView avtCpEmaLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEmaLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_ema_title;
      TextView avtCpEmaTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEmaTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element and throws ClassCastException otherwise.
      return new AvtcbLyExchangeMainActivityBinding((RelativeLayout) rootView,
          avtCpEmaExchangeItemList, avtCpEmaHeader, avtCpEmaLinearBannerView, avtCpEmaTitle);
    }
    // id still holds the failed lookup's id, turned into a full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
