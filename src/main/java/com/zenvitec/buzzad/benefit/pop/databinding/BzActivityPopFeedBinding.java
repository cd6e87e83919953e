/*
 * Binds the bz_activity_pop_feed layout, rooted at a ConstraintLayout, to seven typed fields.
 * inflate builds the tree and passes its root to bind, which finds six children by id in order and
 * throws NullPointerException with the resource name of the first absent one. popActivityLayout is
 * not looked up because it is the root itself, so that field and getRoot return the same object.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.popicon.PopIconView;

public final class BzActivityPopFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout layoutUtilityLayout;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout popActivityLayout;

  @NonNull
  public final PopIconView popCloseButton;

  @NonNull
  public final CoordinatorLayout snackbarLocation;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final FrameLayout utilityLayout;

  private BzActivityPopFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout feedContainer, @NonNull ConstraintLayout layoutUtilityLayout,
      @NonNull ConstraintLayout popActivityLayout, @NonNull PopIconView popCloseButton,
      @NonNull CoordinatorLayout snackbarLocation, @NonNull FrameLayout toolbarLayout,
      @NonNull FrameLayout utilityLayout) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
    this.layoutUtilityLayout = layoutUtilityLayout;
    this.popActivityLayout = popActivityLayout;
    this.popCloseButton = popCloseButton;
    this.snackbarLocation = snackbarLocation;
    this.toolbarLayout = toolbarLayout;
    this.utilityLayout = utilityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzActivityPopFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzActivityPopFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind's cast. The parent, when given,
    // only supplies layout params until addView, which needs it to be non-null.
    View root = inflater.inflate(R.layout.bz_activity_pop_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzActivityPopFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break exits this labeled block to the error path, with id naming the lookup that failed.
    missingId: {
      id = R.id.feedContainer;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.layoutUtilityLayout;
      ConstraintLayout layoutUtilityLayout = rootView.findViewById(id);
      if (layoutUtilityLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and it comes after the second lookup. If feedContainer and
      // layoutUtilityLayout exist but the root is not a ConstraintLayout, ClassCastException is
      // thrown here before popCloseButton is checked.
      ConstraintLayout popActivityLayout = (ConstraintLayout) rootView;

      id = R.id.popCloseButton;
      PopIconView popCloseButton = rootView.findViewById(id);
      if (popCloseButton == null) {
        break missingId;
      }

      id = R.id.snackbarLocation;
      CoordinatorLayout snackbarLocation = rootView.findViewById(id);
      if (snackbarLocation == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.utilityLayout;
      FrameLayout utilityLayout = rootView.findViewById(id);
      if (utilityLayout == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new BzActivityPopFeedBinding((ConstraintLayout) rootView, feedContainer,
          layoutUtilityLayout, popActivityLayout, popCloseButton, snackbarLocation, toolbarLayout,
          utilityLayout);
    }
    // Example: if only utilityLayout is absent, five lookups pass, the sixth breaks with id =
    // R.id.utilityLayout, and its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
