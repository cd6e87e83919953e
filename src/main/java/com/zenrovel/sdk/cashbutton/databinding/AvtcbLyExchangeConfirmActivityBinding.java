/*
 * Binds the avtcb_ly_exchange_confirm_activity layout. It exposes a transfer button, a header, an
 * icon, a banner view, a complete container, and two text views for a cash amount and a won label.
 * It also exposes the root RelativeLayout itself as a named container. Both inflate overloads end
 * in bind, which checks seven child ids in a fixed order and throws a NullPointerException naming
 * the first missing one. The root must be a RelativeLayout.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

public final class AvtcbLyExchangeConfirmActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as avtCpEcaLyBaseContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCpEcaButtonTransfer;

  @NonNull
  public final HeaderBaseView avtCpEcaHeader;

  @NonNull
  public final ImageView avtCpEcaIvIcon;

  @NonNull
  public final LinearBannerView avtCpEcaLinearBannerView;

  /**
   * Set to the root view itself rather than to a child, so it and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout avtCpEcaLyBaseContainer;

  @NonNull
  public final LinearLayout avtCpEcaLyCompleteContainer;

  /**
   * Typed as AppCompatTextView, so the layout must place that class, or a subclass of it, at
   * avt_cp_eca_tv_cash.
   */
  @NonNull
  public final AppCompatTextView avtCpEcaTvCash;

  @NonNull
  public final TextView avtCpEcaTvWon;

  private AvtcbLyExchangeConfirmActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button avtCpEcaButtonTransfer, @NonNull HeaderBaseView avtCpEcaHeader,
      @NonNull ImageView avtCpEcaIvIcon, @NonNull LinearBannerView avtCpEcaLinearBannerView,
      @NonNull RelativeLayout avtCpEcaLyBaseContainer,
      @NonNull LinearLayout avtCpEcaLyCompleteContainer, @NonNull AppCompatTextView avtCpEcaTvCash,
      @NonNull TextView avtCpEcaTvWon) {
    this.rootView = rootView;
    this.avtCpEcaButtonTransfer = avtCpEcaButtonTransfer;
    this.avtCpEcaHeader = avtCpEcaHeader;
    this.avtCpEcaIvIcon = avtCpEcaIvIcon;
    this.avtCpEcaLinearBannerView = avtCpEcaLinearBannerView;
    this.avtCpEcaLyBaseContainer = avtCpEcaLyBaseContainer;
    this.avtCpEcaLyCompleteContainer = avtCpEcaLyCompleteContainer;
    this.avtCpEcaTvCash = avtCpEcaTvCash;
    this.avtCpEcaTvWon = avtCpEcaTvWon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root gets no parent layout params.
   */
  @NonNull
  public static AvtcbLyExchangeConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyExchangeConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attachToParent true then calls addView on
    // parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.avtcb_ly_exchange_confirm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyExchangeConfirmActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null in this order wins: if the transfer button and the won text were both
      // absent, only avt_cp_eca_button_transfer is reported.
      id = R.id.avt_cp_eca_button_transfer;
      Button avtCpEcaButtonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaButtonTransfer == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_header;
      HeaderBaseView avtCpEcaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_iv_icon;
      ImageView avtCpEcaIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaIvIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_linearBannerView;
      LinearBannerView avtCpEcaLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaLinearBannerView == null) {
        break missingId;
      }

      // The base container is the layout's root element, not a child, so it is taken from rootView
      // by a cast instead of searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout avtCpEcaLyBaseContainer = (RelativeLayout) rootView;

      id = R.id.avt_cp_eca_ly_complete_container;
      LinearLayout avtCpEcaLyCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaLyCompleteContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_tv_cash;
      AppCompatTextView avtCpEcaTvCash = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaTvCash == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_tv_won;
      TextView avtCpEcaTvWon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaTvWon == null) {
        break missingId;
      }

      // avtCpEcaLyBaseContainer and the first argument are the same rootView, passed twice under
      // different roles.
      return new AvtcbLyExchangeConfirmActivityBinding((RelativeLayout) rootView,
          avtCpEcaButtonTransfer, avtCpEcaHeader, avtCpEcaIvIcon, avtCpEcaLinearBannerView,
          avtCpEcaLyBaseContainer, avtCpEcaLyCompleteContainer, avtCpEcaTvCash, avtCpEcaTvWon);
    }
    // id holds the id whose lookup failed; getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
