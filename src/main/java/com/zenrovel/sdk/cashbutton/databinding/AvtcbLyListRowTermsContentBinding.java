/*
 * Binds the avtcb_ly_list_row_terms_content layout, a LinearLayout root with one required
 * TextView. inflate creates the tree and calls bind, and bind either returns an instance holding
 * that TextView or throws a NullPointerException naming the missing id.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * A row of the terms list: its title.
 */
public final class AvtcbLyListRowTermsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpLrtclTvTitle;

  private AvtcbLyListRowTermsContentBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpLrtclTvTitle) {
    this.rootView = rootView;
    this.avtCpLrtclTvTitle = avtCpLrtclTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowTermsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowTermsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_terms_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowTermsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; when it is absent, the block is left with id still set to it.
      id = R.id.avt_cp_lrtcl_tv_title;
      TextView avtCpLrtclTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrtclTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AvtcbLyListRowTermsContentBinding((LinearLayout) rootView, avtCpLrtclTvTitle);
    }
    // Example: with no avt_cp_lrtcl_tv_title in the layout, the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
