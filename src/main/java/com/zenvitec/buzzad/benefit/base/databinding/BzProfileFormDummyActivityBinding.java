/*
 * View binding for a layout that exposes only its FrameLayout root. inflate builds the view and
 * bind wraps it without looking up any children.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;

public final class BzProfileFormDummyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BzProfileFormDummyActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzProfileFormDummyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzProfileFormDummyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it solely by the explicit step
    // below.
    View root = inflater.inflate(R.layout.bz_profile_form_dummy_activity, parent, false);
    if (attachToParent) {
      // parent is nullable only when attachToParent is false; otherwise addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzProfileFormDummyActivityBinding bind(@NonNull View rootView) {
    // Runtime null check, since the @NonNull annotation does not enforce this.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new BzProfileFormDummyActivityBinding((FrameLayout) rootView);
  }
}
