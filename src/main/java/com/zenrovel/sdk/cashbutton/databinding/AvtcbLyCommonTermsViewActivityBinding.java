/*
 * Binds the terms view layout: a LinearLayout root with a close ImageView, a ProgressBar and a
 * ScrollWebView. inflate builds the tree from the layout and passes it to bind. bind looks up the
 * three children by id and either returns a binding holding all of them or throws, naming the
 * first one missing.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView;

/**
 * A terms page opened from outside the terms list: close button, read progress and the page.
 */
public final class AvtcbLyCommonTermsViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpCtvaIvClose;

  @NonNull
  public final ProgressBar avtCpCtvaProgressLoader;

  @NonNull
  public final ScrollWebView avtCpCtvaWvTermsView;

  /**
   * Called only from bind once the three lookups succeed, so none of the public fields is ever
   * null.
   */
  private AvtcbLyCommonTermsViewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpCtvaIvClose, @NonNull ProgressBar avtCpCtvaProgressLoader, @NonNull ScrollWebView avtCpCtvaWvTermsView) {
    this.rootView = rootView;
    this.avtCpCtvaIvClose = avtCpCtvaIvClose;
    this.avtCpCtvaProgressLoader = avtCpCtvaProgressLoader;
    this.avtCpCtvaWvTermsView = avtCpCtvaWvTermsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyCommonTermsViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyCommonTermsViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent below only when attachToParent is
    // set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_common_terms_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyCommonTermsViewActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view. For example, with
    // the close image and progress bar found and the web view absent, the message names
    // avt_cp_ctva_wv_terms_view.
    int id;
    missingId: {
      id = R.id.avt_cp_ctva_iv_close;
      ImageView avtCpCtvaIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtvaIvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctva_progress_loader;
      ProgressBar avtCpCtvaProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtvaProgressLoader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctva_wv_terms_view;
      ScrollWebView avtCpCtvaWvTermsView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtvaWvTermsView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AvtcbLyCommonTermsViewActivityBinding((LinearLayout) rootView, avtCpCtvaIvClose, avtCpCtvaProgressLoader, avtCpCtvaWvTermsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
