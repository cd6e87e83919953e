/*
 * Binds the cash history layout to typed final fields: a LinearLayout root holding a close image,
 * a today-amount text, a TabLayout, a ComplexListView and a LinearBannerView. inflate builds the
 * tree from the layout resource and hands it to bind. bind resolves each child by id in a fixed
 * order and either builds the binding with all five or throws. All five views are required, so a
 * layout without any one of them fails at bind time and never leaves a null field.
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
import com.google.android.material.tabs.TabLayout;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

/**
 * The cash history screen: today's amount, the 14 day tabs, the history list and the banner.
 */
public final class AvtcbLyCashHistoryListActivityBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns typed as LinearLayout so callers can place it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpChlaIvClose;

  @NonNull
  public final TextView avtCpChlaTvTodayAmount;

  @NonNull
  public final TabLayout avtCpChlaTabLayout;

  @NonNull
  public final ComplexListView avtCpChlaWrapCashHistoryList;

  @NonNull
  public final LinearBannerView avtCpFmfLinearBannerView;

  private AvtcbLyCashHistoryListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpChlaIvClose, @NonNull TextView avtCpChlaTvTodayAmount, @NonNull TabLayout avtCpChlaTabLayout, @NonNull ComplexListView avtCpChlaWrapCashHistoryList, @NonNull LinearBannerView avtCpFmfLinearBannerView) {
    this.rootView = rootView;
    this.avtCpChlaIvClose = avtCpChlaIvClose;
    this.avtCpChlaTvTodayAmount = avtCpChlaTvTodayAmount;
    this.avtCpChlaTabLayout = avtCpChlaTabLayout;
    this.avtCpChlaWrapCashHistoryList = avtCpChlaWrapCashHistoryList;
    this.avtCpFmfLinearBannerView = avtCpFmfLinearBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyCashHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyCashHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below, only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.avtcb_ly_cash_history_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyCashHistoryListActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup came back null. For example, if the close image and today amount are found but
    // the tab layout is not, id equals R.id.avt_cp_chla_tab_layout and the message carries that
    // resource name.
    int id;
    missingId: {
      id = R.id.avt_cp_chla_iv_close;
      ImageView avtCpChlaIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChlaIvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_chla_tv_today_amount;
      TextView avtCpChlaTvTodayAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChlaTvTodayAmount == null) {
        break missingId;
      }

      id = R.id.avt_cp_chla_tab_layout;
      TabLayout avtCpChlaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChlaTabLayout == null) {
        break missingId;
      }

      id = R.id.avt_cp_chla_wrap_cash_history_list;
      ComplexListView avtCpChlaWrapCashHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChlaWrapCashHistoryList == null) {
        break missingId;
      }

      id = R.id.avt_cp_fmf_linearBannerView;
      LinearBannerView avtCpFmfLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfLinearBannerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new AvtcbLyCashHistoryListActivityBinding((LinearLayout) rootView, avtCpChlaIvClose, avtCpChlaTvTodayAmount, avtCpChlaTabLayout, avtCpChlaWrapCashHistoryList, avtCpFmfLinearBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
