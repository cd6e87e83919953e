/*
 * Binds the feed activity toolbar layout, a LinearLayout root with a menu image, an inquiry button
 * image and a title text. Both inflate overloads end in bind, which requires all three children
 * and reports the first missing one by resource name.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView inquiryButton;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedActivityToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMenu, @NonNull ImageView inquiryButton,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.inquiryButton = inquiryButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the toolbar's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.bz_view_feed_activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in the order imageMenu, inquiryButton, textTitle. If inquiryButton is missing,
    // textTitle is not checked and the message names inquiryButton's id.
    missingId: {
      id = R.id.imageMenu;
      ImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.inquiryButton;
      ImageView inquiryButton = rootView.findViewById(id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new BzViewFeedActivityToolbarBinding((LinearLayout) rootView, imageMenu, inquiryButton,
          textTitle);
    }
    // The message is built only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
