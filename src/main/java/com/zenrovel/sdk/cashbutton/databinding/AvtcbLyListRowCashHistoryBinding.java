/*
 * Gives typed access to the views of one avtcb_ly_list_row_cash_history row under a LinearLayout
 * root. Inflate builds the row and bind resolves all seven ids before the private constructor
 * stores them, so every field can be set without null checks. Unlike the other bindings here, its
 * ids carry no avt_cp prefix, so bind looks up cash_history_* names.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * A row of the cash history: badge, subject, description, time, amount and the more-footer.
 */
public final class AvtcbLyListRowCashHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashHistoryBadge;

  @NonNull
  public final TextView cashHistorySubject;

  @NonNull
  public final TextView cashHistoryDescription;

  @NonNull
  public final TextView cashHistoryCreateDatetime;

  @NonNull
  public final TextView cashHistoryAmount;

  /**
   * A LinearLayout, not a TextView; bind casts the view with id cash_history_eol to this type.
   */
  @NonNull
  public final LinearLayout cashHistoryEol;

  /**
   * Looked up from the root like every other field, so it is found wherever it sits below the
   * root.
   */
  @NonNull
  public final TextView cashHistoryEolMore;

  private AvtcbLyListRowCashHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView cashHistoryBadge, @NonNull TextView cashHistorySubject, @NonNull TextView cashHistoryDescription, @NonNull TextView cashHistoryCreateDatetime, @NonNull TextView cashHistoryAmount, @NonNull LinearLayout cashHistoryEol, @NonNull TextView cashHistoryEolMore) {
    this.rootView = rootView;
    this.cashHistoryBadge = cashHistoryBadge;
    this.cashHistorySubject = cashHistorySubject;
    this.cashHistoryDescription = cashHistoryDescription;
    this.cashHistoryCreateDatetime = cashHistoryCreateDatetime;
    this.cashHistoryAmount = cashHistoryAmount;
    this.cashHistoryEol = cashHistoryEol;
    this.cashHistoryEolMore = cashHistoryEolMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowCashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are dropped. The
    // three-argument overload with a parent and attachToParent false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so root is the row's LinearLayout and not parent.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_cash_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowCashHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order; the first that returns null breaks here with id still
    // holding its value.
    missingId: {
      id = R.id.cash_history_badge;
      TextView cashHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryBadge == null) {
        break missingId;
      }

      id = R.id.cash_history_subject;
      TextView cashHistorySubject = ViewBindings.findChildViewById(rootView, id);
      if (cashHistorySubject == null) {
        break missingId;
      }

      id = R.id.cash_history_description;
      TextView cashHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryDescription == null) {
        break missingId;
      }

      id = R.id.cash_history_create_datetime;
      TextView cashHistoryCreateDatetime = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryCreateDatetime == null) {
        break missingId;
      }

      id = R.id.cash_history_amount;
      TextView cashHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryAmount == null) {
        break missingId;
      }

      id = R.id.cash_history_eol;
      LinearLayout cashHistoryEol = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryEol == null) {
        break missingId;
      }

      id = R.id.cash_history_eol_more;
      TextView cashHistoryEolMore = ViewBindings.findChildViewById(rootView, id);
      if (cashHistoryEolMore == null) {
        break missingId;
      }

      // Every view was found; the cast requires the row root to be a LinearLayout.
      return new AvtcbLyListRowCashHistoryBinding((LinearLayout) rootView, cashHistoryBadge, cashHistorySubject, cashHistoryDescription, cashHistoryCreateDatetime, cashHistoryAmount, cashHistoryEol, cashHistoryEolMore);
    }
    // A row without cash_history_eol_more passes six lookups. id is then
    // R.id.cash_history_eol_more, and the message ends in ...:id/cash_history_eol_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
