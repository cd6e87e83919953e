/*
 * Binds a layout whose root is a FrameLayout and which exposes no child views, so the binding only
 * wraps that root and returns it from getRoot. Both inflate overloads lead to bind.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovel.sdk.cashbutton.R;

import java.util.Objects;

public final class AvtcbLyLandingBridgeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AvtcbLyLandingBridgeActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyLandingBridgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyLandingBridgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_landing_bridge_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyLandingBridgeActivityBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this null check is the only validation; a null root
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new AvtcbLyLandingBridgeActivityBinding((FrameLayout) rootView);
  }
}
