/*
 * Binds the views of the terms view layout under a LinearLayout root: a small header, a progress
 * bar and a scrolling web view. The inflate methods and direct callers all go through bind, which
 * looks up the three views in that order and passes them to the private constructor. A missing
 * view makes bind throw a NullPointerException with that view's ID, so a returned binding never
 * holds a null field.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView;

public final class AvtcbLyTermsViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpTvaHeader;

  @NonNull
  public final ProgressBar avtCpTvaProgressLoader;

  @NonNull
  public final ScrollWebView avtCpTvaWvView;

  private AvtcbLyTermsViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSmallView avtCpTvaHeader, @NonNull ProgressBar avtCpTvaProgressLoader,
      @NonNull ScrollWebView avtCpTvaWvView) {
    this.rootView = rootView;
    this.avtCpTvaHeader = avtCpTvaHeader;
    this.avtCpTvaProgressLoader = avtCpTvaProgressLoader;
    this.avtCpTvaWvView = avtCpTvaWvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyTermsViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyTermsViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; a given parent only lends layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.avtcb_ly_terms_view_activity, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException; since bind
    // runs after this, a missing view throws once the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyTermsViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so only the first missing view of the header,
    // loader and web view is reported.
    missingId: {
      id = R.id.avt_cp_tva_header;
      HeaderSmallView avtCpTvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_tva_progress_loader;
      ProgressBar avtCpTvaProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvaProgressLoader == null) {
        break missingId;
      }

      id = R.id.avt_cp_tva_wv_view;
      // Searches only below rootView; a view of a class other than ScrollWebView under this ID
      // would throw ClassCastException on assignment.
      ScrollWebView avtCpTvaWvView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvaWvView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type passed to bind throws
      // ClassCastException here.
      return new AvtcbLyTermsViewActivityBinding((LinearLayout) rootView, avtCpTvaHeader,
          avtCpTvaProgressLoader, avtCpTvaWvView);
    }
    // Reached only through a break, with id still holding the failed lookup's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
