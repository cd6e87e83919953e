/*
 * Gives callers typed access to the views of the dashboard item row layout, so they do not need
 * repeated findViewById calls. Both inflate overloads end in bind. bind looks up each required
 * child by id and reuses the LinearLayout root as one of the fields. It then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Apart from these
 * final view references, the binding keeps no state.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtCmDashboardItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat avtCmDashBoardContainer;

  @NonNull
  public final ImageView avtCmDashBoardIvIcon;

  /**
   * Same object as the root view. bind assigns the cast root here instead of searching by id, so
   * this field can never cause the missing-view failure.
   */
  @NonNull
  public final LinearLayout avtCmLrriContainer;

  @NonNull
  public final ImageView avtCmMmItemIvAmount;

  @NonNull
  public final AppCompatTextView avtCmMmItemTvTitle;

  private AvtCmDashboardItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat avtCmDashBoardContainer, @NonNull ImageView avtCmDashBoardIvIcon,
      @NonNull LinearLayout avtCmLrriContainer, @NonNull ImageView avtCmMmItemIvAmount,
      @NonNull AppCompatTextView avtCmMmItemTvTitle) {
    this.rootView = rootView;
    this.avtCmDashBoardContainer = avtCmDashBoardContainer;
    this.avtCmDashBoardIvIcon = avtCmDashBoardIvIcon;
    this.avtCmLrriContainer = avtCmLrriContainer;
    this.avtCmMmItemIvAmount = avtCmMmItemIvAmount;
    this.avtCmMmItemTvTitle = avtCmMmItemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmDashboardItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets the layout's default params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmDashboardItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent, while attaching happens only in the explicit addView below. That step needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avt_cm_dashboard_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmDashboardItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // view that was absent. Lookups run in field order, so when several views are missing, only
    // the first is reported.
    missingId: {
      id = R.id.avtCmDashBoardContainer;
      LinearLayoutCompat avtCmDashBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCmDashBoardContainer == null) {
        break missingId;
      }

      id = R.id.avtCmDashBoardIvIcon;
      ImageView avtCmDashBoardIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCmDashBoardIvIcon == null) {
        break missingId;
      }

      LinearLayout avtCmLrriContainer = (LinearLayout) rootView;

      id = R.id.avtCmMmItemIvAmount;
      ImageView avtCmMmItemIvAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMmItemIvAmount == null) {
        break missingId;
      }

      id = R.id.avtCmMmItemTvTitle;
      AppCompatTextView avtCmMmItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMmItemTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It is the
      // same root already cast for avtCmLrriContainer.
      return new AvtCmDashboardItemRowBinding((LinearLayout) rootView, avtCmDashBoardContainer,
          avtCmDashBoardIvIcon, avtCmLrriContainer, avtCmMmItemIvAmount, avtCmMmItemTvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
