/*
 * Binds an inflated HTML view layout to one child of the custom HtmlAdView type inside a
 * ConstraintLayout root. inflate builds the root and passes it to bind, which resolves the child
 * by id and fails with a NullPointerException naming the id when it is absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView;

public final class BzvViewHtmlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HtmlAdView htmlView;

  private BzvViewHtmlViewBinding(@NonNull ConstraintLayout root, @NonNull HtmlAdView htmlView) {
    this.root = root;
    this.htmlView = htmlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzvViewHtmlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzvViewHtmlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bzv_view_html_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzvViewHtmlViewBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.htmlView;
      // If the view with this id is not an HtmlAdView, the assignment throws ClassCastException
      // rather than yielding null, so the missing-view message is never reached for a wrong type.
      HtmlAdView htmlView = rootView.findViewById(id);
      if (htmlView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; getRoot then returns that same view.
      return new BzvViewHtmlViewBinding((ConstraintLayout) rootView, htmlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
