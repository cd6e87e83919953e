/*
 * Binds a list row whose root is a NativeAdView from the buzzad library, with no other child views
 * exposed. bind checks the root for null, casts it, and stores the same object in both fields.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovel.sdk.cashbutton.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.Objects;

public final class AvtcbLyListRowAdNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Refers to the same object as rootView, since the root itself is the view this field names.
   */
  @NonNull
  public final NativeAdView avtCpCbnlLyNative;

  private AvtcbLyListRowAdNativeLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView avtCpCbnlLyNative) {
    this.rootView = rootView;
    this.avtCpCbnlLyNative = avtCpCbnlLyNative;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_ad_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowAdNativeLayoutBinding bind(@NonNull View rootView) {
    // No id lookup happens in this class, so this null check is the only failure besides the cast;
    // a null root throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a NativeAdView, or this cast throws ClassCastException.
    NativeAdView avtCpCbnlLyNative = (NativeAdView) rootView;

    return new AvtcbLyListRowAdNativeLayoutBinding((NativeAdView) rootView, avtCpCbnlLyNative);
  }
}
