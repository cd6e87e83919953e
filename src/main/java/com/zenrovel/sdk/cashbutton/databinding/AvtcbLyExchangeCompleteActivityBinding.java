/*
 * Binds the avtcb_ly_exchange_complete_activity layout to typed fields: a move button, a
 * HeaderBaseView header, a FlexImageView icon, a LinearBannerView and a LinearLayout container
 * under a RelativeLayout root. Both inflate overloads end in bind. bind resolves the five child
 * ids in a fixed order and constructs the binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.FlexImageView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

public final class AvtcbLyExchangeCompleteActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the public fields are views located inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCpEcaButtonMove;

  @NonNull
  public final HeaderBaseView avtCpEcaHeader;

  @NonNull
  public final FlexImageView avtCpEcaIvExchangeIcon;

  @NonNull
  public final LinearBannerView avtCpEcaLinearBannerView;

  @NonNull
  public final LinearLayout avtCpEcaLyCompleteContainer;

  private AvtcbLyExchangeCompleteActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button avtCpEcaButtonMove, @NonNull HeaderBaseView avtCpEcaHeader,
      @NonNull FlexImageView avtCpEcaIvExchangeIcon,
      @NonNull LinearBannerView avtCpEcaLinearBannerView,
      @NonNull LinearLayout avtCpEcaLyCompleteContainer) {
    this.rootView = rootView;
    this.avtCpEcaButtonMove = avtCpEcaButtonMove;
    this.avtCpEcaHeader = avtCpEcaHeader;
    this.avtCpEcaIvExchangeIcon = avtCpEcaIvExchangeIcon;
    this.avtCpEcaLinearBannerView = avtCpEcaLinearBannerView;
    this.avtCpEcaLyCompleteContainer = avtCpEcaLyCompleteContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout params.
   */
  @NonNull
  public static AvtcbLyExchangeCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyExchangeCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_exchange_complete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyExchangeCompleteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the header and the container missing,
      // the message names avt_cp_eca_header, since checking stops at the first null.
      id = R.id.avt_cp_eca_button_move;
      Button avtCpEcaButtonMove = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaButtonMove == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_header;
      HeaderBaseView avtCpEcaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_iv_exchange_icon;
      FlexImageView avtCpEcaIvExchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaIvExchangeIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_linearBannerView;
      LinearBannerView avtCpEcaLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_eca_ly_complete_container;
      LinearLayout avtCpEcaLyCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpEcaLyCompleteContainer == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new AvtcbLyExchangeCompleteActivityBinding((RelativeLayout) rootView,
          avtCpEcaButtonMove, avtCpEcaHeader, avtCpEcaIvExchangeIcon, avtCpEcaLinearBannerView,
          avtCpEcaLyCompleteContainer);
    }
    // id still holds the id whose lookup returned null; its resource name becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
