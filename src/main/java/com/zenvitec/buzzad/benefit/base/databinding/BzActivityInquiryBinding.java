/*
 * View binding for the inquiry screen layout. It inflates the layout, then looks up its progress
 * bar and web view once and keeps them as fields alongside the RelativeLayout root. Both inflate
 * overloads end in bind. bind checks each required view in turn and throws, naming the first one
 * it cannot find.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;

public final class BzActivityInquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar inquiryProgressBar;

  @NonNull
  public final WebView inquiryWebView;

  private BzActivityInquiryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar inquiryProgressBar, @NonNull WebView inquiryWebView) {
    this.rootView = rootView;
    this.inquiryProgressBar = inquiryProgressBar;
    this.inquiryWebView = inquiryWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: parent only supplies layout params, and adding happens
    // in the explicit step below.
    View root = inflater.inflate(R.layout.bz_activity_inquiry, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzActivityInquiryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out with id still holding the missing view's id; the
    // method returns from inside only when both views were found.
    missingId: {
      id = R.id.inquiryProgressBar;
      ProgressBar inquiryProgressBar = rootView.findViewById(id);
      if (inquiryProgressBar == null) {
        break missingId;
      }

      id = R.id.inquiryWebView;
      WebView inquiryWebView = rootView.findViewById(id);
      if (inquiryWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new BzActivityInquiryBinding((RelativeLayout) rootView, inquiryProgressBar,
          inquiryWebView);
    }
    // Turns the numeric id into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
