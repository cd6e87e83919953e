/*
 * Gives typed access to the nine child views of the avtcb_ly_list_row_pick_content layout beneath
 * its LinearLayout root. inflate creates the view tree and hands it to bind; bind can also wrap a
 * root inflated elsewhere. bind resolves the children one by one in declaration order, and only
 * when all nine are found does it call the private constructor. A missing child stops the search
 * at once and throws a NullPointerException whose message is the resource name of that child's id.
 * Every public field is therefore non-null for the life of the instance.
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
 * A pick item row: image, brand, name, price, entries and the last winner.
 */
public final class AvtcbLyListRowPickContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root LinearLayout; bind looks it up first, so its absence is
   * reported before any other missing child.
   */
  @NonNull
  public final LinearLayout avtCpLrpclWrapContent;

  @NonNull
  public final ImageView avtCpLrpclIvImage;

  @NonNull
  public final TextView avtCpLrpclTvShop;

  @NonNull
  public final TextView avtCpLrpclTvName;

  @NonNull
  public final TextView avtCpLrpclTvAmount;

  @NonNull
  public final TextView avtCpLrpclTvEntryCount;

  @NonNull
  public final TextView avtCpLrpclTvWinner;

  @NonNull
  public final TextView avtCpLrpclTvWinnerSeparator;

  @NonNull
  public final TextView avtCpLrpclTvWinnerDatetime;

  /**
   * Private: bind is the only caller, so the field values always match what bind found under
   * rootView.
   */
  private AvtcbLyListRowPickContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avtCpLrpclWrapContent, @NonNull ImageView avtCpLrpclIvImage, @NonNull TextView avtCpLrpclTvShop, @NonNull TextView avtCpLrpclTvName, @NonNull TextView avtCpLrpclTvAmount, @NonNull TextView avtCpLrpclTvEntryCount, @NonNull TextView avtCpLrpclTvWinner, @NonNull TextView avtCpLrpclTvWinnerSeparator, @NonNull TextView avtCpLrpclTvWinnerDatetime) {
    this.rootView = rootView;
    this.avtCpLrpclWrapContent = avtCpLrpclWrapContent;
    this.avtCpLrpclIvImage = avtCpLrpclIvImage;
    this.avtCpLrpclTvShop = avtCpLrpclTvShop;
    this.avtCpLrpclTvName = avtCpLrpclTvName;
    this.avtCpLrpclTvAmount = avtCpLrpclTvAmount;
    this.avtCpLrpclTvEntryCount = avtCpLrpclTvEntryCount;
    this.avtCpLrpclTvWinner = avtCpLrpclTvWinner;
    this.avtCpLrpclTvWinnerSeparator = avtCpLrpclTvWinnerSeparator;
    this.avtCpLrpclTvWinnerDatetime = avtCpLrpclTvWinnerDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowPickContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowPickContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_pick_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowPickContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so whenever a break leaves the block,
      // id names the child that was not found.
      id = R.id.avt_cp_lrpcl_wrap_content;
      LinearLayout avtCpLrpclWrapContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclWrapContent == null) {
        break missingId;
      }

      // These ids are the same R.id constants that AvtcbLyListRowPurchaseContentBinding looks up,
      // so both row layouts must keep them.
      id = R.id.avt_cp_lrpcl_iv_image;
      ImageView avtCpLrpclIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_shop;
      TextView avtCpLrpclTvShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvShop == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_name;
      TextView avtCpLrpclTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_amount;
      TextView avtCpLrpclTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvAmount == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_entry_count;
      TextView avtCpLrpclTvEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvEntryCount == null) {
        break missingId;
      }

      // The winner, separator and datetime views are required like the rest; a layout without them
      // cannot be bound even if the other six are present.
      id = R.id.avt_cp_lrpcl_tv_winner;
      TextView avtCpLrpclTvWinner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvWinner == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_winner_separator;
      TextView avtCpLrpclTvWinnerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvWinnerSeparator == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all nine children were found.
      id = R.id.avt_cp_lrpcl_tv_winner_datetime;
      TextView avtCpLrpclTvWinnerDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvWinnerDatetime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new AvtcbLyListRowPickContentBinding((LinearLayout) rootView, avtCpLrpclWrapContent, avtCpLrpclIvImage, avtCpLrpclTvShop, avtCpLrpclTvName, avtCpLrpclTvAmount, avtCpLrpclTvEntryCount, avtCpLrpclTvWinner, avtCpLrpclTvWinnerSeparator, avtCpLrpclTvWinnerDatetime);
    }
    // Example: if only the separator is missing, six lookups succeed, id holds
    // R.id.avt_cp_lrpcl_tv_winner_separator, and the datetime view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
