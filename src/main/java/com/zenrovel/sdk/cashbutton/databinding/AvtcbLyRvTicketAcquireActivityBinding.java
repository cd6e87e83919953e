/*
 * Binds the views of the cash ticket acquire screen layout to typed fields under a FrameLayout
 * root. Both inflate methods lead to bind, which looks up ten child views in a fixed order and
 * passes them to the private constructor. The first lookup that finds nothing ends the search with
 * a NullPointerException naming that view's ID. A returned instance therefore has every field set,
 * and it holds no state beyond these references.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

public final class AvtcbLyRvTicketAcquireActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button avtCpRtaaButtonAcquire;

  @NonNull
  public final ImageView avtCpRtaaIvCashTicket;

  @NonNull
  public final ImageView avtCpRtaaIvPageClose;

  @NonNull
  public final LinearBannerView avtCpRtaaLinearBannerView;

  @NonNull
  public final RelativeLayout avtCpRtaaLyCashTicketAcquire;

  @NonNull
  public final LinearLayout avtCpRtaaLyCashTicketAcquireTips;

  @NonNull
  public final TextView avtCpRtaaTvCashTicketAcquireTips;

  @NonNull
  public final TextView avtCpRtaaTvCashTicketTips;

  /**
   * A ProgressBar despite the Tv in its name; callers get progress bar methods on it, not text
   * ones.
   */
  @NonNull
  public final ProgressBar avtCpRtaaTvLoadingProgress;

  @NonNull
  public final TextView avtCpRtaaTvLoadingWait;

  /**
   * Private so that only bind, after its null checks, can create an instance; the constructor
   * stores the references without checking them.
   */
  private AvtcbLyRvTicketAcquireActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button avtCpRtaaButtonAcquire, @NonNull ImageView avtCpRtaaIvCashTicket,
      @NonNull ImageView avtCpRtaaIvPageClose,
      @NonNull LinearBannerView avtCpRtaaLinearBannerView,
      @NonNull RelativeLayout avtCpRtaaLyCashTicketAcquire,
      @NonNull LinearLayout avtCpRtaaLyCashTicketAcquireTips,
      @NonNull TextView avtCpRtaaTvCashTicketAcquireTips,
      @NonNull TextView avtCpRtaaTvCashTicketTips,
      @NonNull ProgressBar avtCpRtaaTvLoadingProgress, @NonNull TextView avtCpRtaaTvLoadingWait) {
    this.rootView = rootView;
    this.avtCpRtaaButtonAcquire = avtCpRtaaButtonAcquire;
    this.avtCpRtaaIvCashTicket = avtCpRtaaIvCashTicket;
    this.avtCpRtaaIvPageClose = avtCpRtaaIvPageClose;
    this.avtCpRtaaLinearBannerView = avtCpRtaaLinearBannerView;
    this.avtCpRtaaLyCashTicketAcquire = avtCpRtaaLyCashTicketAcquire;
    this.avtCpRtaaLyCashTicketAcquireTips = avtCpRtaaLyCashTicketAcquireTips;
    this.avtCpRtaaTvCashTicketAcquireTips = avtCpRtaaTvCashTicketAcquireTips;
    this.avtCpRtaaTvCashTicketTips = avtCpRtaaTvCashTicketTips;
    this.avtCpRtaaTvLoadingProgress = avtCpRtaaTvLoadingProgress;
    this.avtCpRtaaTvLoadingWait = avtCpRtaaTvLoadingWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyRvTicketAcquireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyRvTicketAcquireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; a given parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.avtcb_ly_rv_ticket_acquire_activity, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyRvTicketAcquireActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block past the return. The checks stop at the
    // first gap: if the acquire button is missing, none of the later nine lookups run and only its
    // ID is reported.
    missingId: {
      id = R.id.avt_cp_rtaa_button_acquire;
      // Searches only below rootView, not rootView itself; a view of a different class under this
      // ID would throw ClassCastException on assignment.
      Button avtCpRtaaButtonAcquire = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaButtonAcquire == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_iv_cash_ticket;
      ImageView avtCpRtaaIvCashTicket = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaIvCashTicket == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_iv_page_close;
      ImageView avtCpRtaaIvPageClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaIvPageClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_linearBannerView;
      LinearBannerView avtCpRtaaLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_ly_cash_ticket_acquire;
      RelativeLayout avtCpRtaaLyCashTicketAcquire = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaLyCashTicketAcquire == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_ly_cash_ticket_acquire_tips;
      LinearLayout avtCpRtaaLyCashTicketAcquireTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaLyCashTicketAcquireTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_tv_cash_ticket_acquire_tips;
      TextView avtCpRtaaTvCashTicketAcquireTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaTvCashTicketAcquireTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_tv_cash_ticket_tips;
      TextView avtCpRtaaTvCashTicketTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaTvCashTicketTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_tv_loading_progress;
      ProgressBar avtCpRtaaTvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaTvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.avt_cp_rtaa_tv_loading_wait;
      TextView avtCpRtaaTvLoadingWait = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRtaaTvLoadingWait == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another type passed to bind
      // throws ClassCastException here.
      return new AvtcbLyRvTicketAcquireActivityBinding((FrameLayout) rootView,
          avtCpRtaaButtonAcquire, avtCpRtaaIvCashTicket, avtCpRtaaIvPageClose,
          avtCpRtaaLinearBannerView, avtCpRtaaLyCashTicketAcquire,
          avtCpRtaaLyCashTicketAcquireTips, avtCpRtaaTvCashTicketAcquireTips,
          avtCpRtaaTvCashTicketTips, avtCpRtaaTvLoadingProgress, avtCpRtaaTvLoadingWait);
    }
    // id still holds the ID of the lookup that failed, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
