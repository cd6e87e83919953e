/*
 * Wraps the bz_view_feed_banner layout, whose FrameLayout root has no children bound by id, so the
 * binding holds only the root. inflate creates the tree and hands it to bind, which checks it for
 * null and casts it.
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

public final class BzViewFeedBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BzViewFeedBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bz_view_feed_banner, parent, false);
    // Passing true needs a non-null parent, since the inflater call above never attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedBannerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would end up stored in the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new BzViewFeedBannerBinding((FrameLayout) rootView);
  }
}
