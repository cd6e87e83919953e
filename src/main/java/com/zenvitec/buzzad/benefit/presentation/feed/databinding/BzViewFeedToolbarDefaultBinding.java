/*
 * Holds typed references to the three required children of the bz_view_feed_toolbar_default
 * layout, whose root must be a LinearLayout. inflate builds the tree and hands it to bind, which
 * looks up each child by id and throws a NullPointerException naming the first absent one. Only
 * after all three are found does it cast the root and build the binding.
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

public final class BzViewFeedToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout toolbarRightMenuLayout;

  private BzViewFeedToolbarDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textTitle,
      @NonNull LinearLayout toolbarRightMenuLayout) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.toolbarRightMenuLayout = toolbarRightMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    // The inflater itself is told not to attach.
    View root = inflater.inflate(R.layout.bz_view_feed_toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so if only toolbarRightMenuLayout is missing, both earlier
    // checks pass and the message names that id.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbarRightMenuLayout;
      LinearLayout toolbarRightMenuLayout = rootView.findViewById(id);
      if (toolbarRightMenuLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type shows as ClassCastException only
      // when all three children exist.
      return new BzViewFeedToolbarDefaultBinding((LinearLayout) rootView, imageIcon, textTitle,
          toolbarRightMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
