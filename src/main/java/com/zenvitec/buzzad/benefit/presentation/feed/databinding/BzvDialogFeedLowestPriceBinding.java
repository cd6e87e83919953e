/*
 * Binds an inflated lowest-price dialog layout, exposing a bottom sheet, a close button, and a
 * title and description text. bind treats the root itself as backgroundLayout and looks up the
 * other four views by id, failing on the first one missing. inflate creates the root and then runs
 * the same bind step, so both paths end with identical checks.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzvDialogFeedLowestPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, since bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ZenvitecButton closeButton;

  @NonNull
  public final TextView lowestPriceDescription;

  @NonNull
  public final TextView lowestPriceTitle;

  private BzvDialogFeedLowestPriceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull ZenvitecButton closeButton, @NonNull TextView lowestPriceDescription,
      @NonNull TextView lowestPriceTitle) {
    this.root = root;
    this.backgroundLayout = backgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeButton = closeButton;
    this.lowestPriceDescription = lowestPriceDescription;
    this.lowestPriceTitle = lowestPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bzv_dialog_feed_lowest_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The background is the root view itself, so it needs no lookup or null check; a root that
      // is not a ConstraintLayout fails with ClassCastException here, before any id is checked.
      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      // id is first assigned here, so every break below has a real id to report.
      id = R.id.bottomSheetLayout;
      ConstraintLayout bottomSheetLayout = rootView.findViewById(id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ZenvitecButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lowestPriceDescription;
      TextView lowestPriceDescription = rootView.findViewById(id);
      if (lowestPriceDescription == null) {
        break missingId;
      }

      id = R.id.lowestPriceTitle;
      TextView lowestPriceTitle = rootView.findViewById(id);
      if (lowestPriceTitle == null) {
        break missingId;
      }

      // Passing rootView in two positions means anything set through backgroundLayout applies to
      // the whole dialog root.
      return new BzvDialogFeedLowestPriceBinding((ConstraintLayout) rootView, backgroundLayout,
          bottomSheetLayout, closeButton, lowestPriceDescription, lowestPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
