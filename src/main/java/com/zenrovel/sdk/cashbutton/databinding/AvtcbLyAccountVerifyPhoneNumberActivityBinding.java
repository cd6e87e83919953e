/*
 * Binds the phone verification screen's layout, a LinearLayout root holding one FrameLayout where
 * the steps are placed. It is created by inflate, either detached or added to a given parent, or
 * by bind on an existing view. bind throws a NullPointerException naming the id if the container
 * is absent.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * The phone verification screen: title and the container of its two steps.
 */
public final class AvtcbLyAccountVerifyPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avtCpAvpnaLyContentView;

  private AvtcbLyAccountVerifyPhoneNumberActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avtCpAvpnaLyContentView) {
    this.rootView = rootView;
    this.avtCpAvpnaLyContentView = avtCpAvpnaLyContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent adds the root afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_account_verify_phone_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_avpna_ly_content_view;
      // findChildViewById searches the children of rootView, so the root's own id does not count.
      FrameLayout avtCpAvpnaLyContentView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnaLyContentView == null) {
        break missingId;
      }

      return new AvtcbLyAccountVerifyPhoneNumberActivityBinding((LinearLayout) rootView, avtCpAvpnaLyContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
