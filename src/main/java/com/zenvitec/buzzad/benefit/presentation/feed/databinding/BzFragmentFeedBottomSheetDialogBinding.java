/*
 * Binds the bottom sheet dialog layout, whose FrameLayout root holds a single FrameLayout child
 * exposed as container. Both inflate methods funnel into bind, which checks that the child exists
 * and otherwise throws.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFragmentFeedBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BzFragmentFeedBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always the layout root; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bz_fragment_feed_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding bind(@NonNull View rootView) {
    // With one required child no labeled block is needed, so the lookup and its failure report sit
    // together.
    int id = R.id.container;
    FrameLayout container = rootView.findViewById(id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast succeeds only when the view given to bind is a FrameLayout; a different root raises
    // ClassCastException.
    return new BzFragmentFeedBottomSheetDialogBinding((FrameLayout) rootView, container);
  }
}
