/*
 * Binds the main menu fragment layout by fetching six children of its CoordinatorLayout root by
 * id. These include an app bar, a collapsing toolbar, a custom header, a title image, a network
 * error view and a custom scroll content view. inflate creates the tree and calls bind, which
 * performs the lookups in field order. The first view that is absent stops the lookups, and its
 * resource name goes into a NullPointerException. On success every field is non-null, so callers
 * can use them without checks.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.AvtNetworkErrorView;
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHeaderView;
import com.zenrovel.sdk.support.ui.widget.scrollview.AvtUnitScrollContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AvtCmMainMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout avtCmMfAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout avtCmMfCollapsingToolbar;

  /**
   * A project-specific view type. If the view found under this id is of another class, the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MainMenuHeaderView avtCmMfHeader;

  @NonNull
  public final ImageView avtCmMfIvTitle;

  @NonNull
  public final AvtNetworkErrorView avtCmNetWorkError;

  @NonNull
  public final AvtUnitScrollContentView avtCmmFScrollView;

  private AvtCmMainMenuFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout avtCmMfAppBarLayout,
      @NonNull CollapsingToolbarLayout avtCmMfCollapsingToolbar,
      @NonNull MainMenuHeaderView avtCmMfHeader, @NonNull ImageView avtCmMfIvTitle,
      @NonNull AvtNetworkErrorView avtCmNetWorkError,
      @NonNull AvtUnitScrollContentView avtCmmFScrollView) {
    this.rootView = rootView;
    this.avtCmMfAppBarLayout = avtCmMfAppBarLayout;
    this.avtCmMfCollapsingToolbar = avtCmMfCollapsingToolbar;
    this.avtCmMfHeader = avtCmMfHeader;
    this.avtCmMfIvTitle = avtCmMfIvTitle;
    this.avtCmNetWorkError = avtCmNetWorkError;
    this.avtCmmFScrollView = avtCmmFScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the root parent-specific
    // layout params while keeping attachment explicit. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.avt_cm_main_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmMainMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup currently running. For example, if the header is
    // missing, the app bar and toolbar lookups have succeeded, id equals the header's id, and the
    // break skips the remaining three lookups.
    missingId: {
      id = R.id.avtCmMfAppBarLayout;
      AppBarLayout avtCmMfAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfAppBarLayout == null) {
        break missingId;
      }

      id = R.id.avtCmMfCollapsingToolbar;
      CollapsingToolbarLayout avtCmMfCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.avtCmMfHeader;
      MainMenuHeaderView avtCmMfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfHeader == null) {
        break missingId;
      }

      id = R.id.avtCmMfIvTitle;
      ImageView avtCmMfIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfIvTitle == null) {
        break missingId;
      }

      id = R.id.avtCmNetWorkError;
      AvtNetworkErrorView avtCmNetWorkError = ViewBindings.findChildViewById(rootView, id);
      if (avtCmNetWorkError == null) {
        break missingId;
      }

      id = R.id.avtCmmFScrollView;
      AvtUnitScrollContentView avtCmmFScrollView = ViewBindings.findChildViewById(rootView, id);
      if (avtCmmFScrollView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new AvtCmMainMenuFragmentBinding((CoordinatorLayout) rootView, avtCmMfAppBarLayout,
          avtCmMfCollapsingToolbar, avtCmMfHeader, avtCmMfIvTitle, avtCmNetWorkError,
          avtCmmFScrollView);
    }
    // Only the first missing id is reported, even if later views in the order would also be
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
