/*
 * Wraps an inflated SDK ad container layout that has no child views bound, only its FrameLayout
 * root. inflate creates the root and passes it to bind, which just validates and casts it.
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

public final class BzvViewFeedSdkAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private BzvViewFeedSdkAdContainerBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzvViewFeedSdkAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzvViewFeedSdkAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bzv_view_feed_sdk_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzvViewFeedSdkAdContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and casting null succeeds, so
    // without this check a binding with a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new BzvViewFeedSdkAdContainerBinding((FrameLayout) rootView);
  }
}
