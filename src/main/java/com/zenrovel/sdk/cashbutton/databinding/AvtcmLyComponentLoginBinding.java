/*
 * Wraps the login component layout, whose root is a CardView and which exposes no child views, so
 * bind only checks and casts the root. inflate builds the layout detached, adds it to the parent
 * when asked, and then binds it.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcmLyComponentLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AvtcmLyComponentLoginBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcmLyComponentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcmLyComponentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcm_ly_component_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcmLyComponentLoginBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root that is not a CardView
    // fails on the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvtcmLyComponentLoginBinding((CardView) rootView);
  }
}
