/*
 * Binds the bz_view_feed_error layout, a LinearLayout root, to its description text, image and
 * title text. inflate builds the tree and passes its root to bind. bind finds the three children
 * by id in order, then either returns the binding or throws a NullPointerException naming the
 * first missing id.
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

public final class BzViewFeedErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedErrorDescription;

  @NonNull
  public final ImageView feedErrorImageView;

  @NonNull
  public final TextView feedErrorTitle;

  /**
   * Private; bind calls it only after all three children were found.
   */
  private BzViewFeedErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedErrorDescription, @NonNull ImageView feedErrorImageView,
      @NonNull TextView feedErrorTitle) {
    this.rootView = rootView;
    this.feedErrorDescription = feedErrorDescription;
    this.feedErrorImageView = feedErrorImageView;
    this.feedErrorTitle = feedErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. With attachToParent true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_view_feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookup order is description, image, title. For example, if the image and title are both
      // missing, the break happens at feedErrorImageView and only that id is reported.
      id = R.id.feedErrorDescription;
      TextView feedErrorDescription = rootView.findViewById(id);
      if (feedErrorDescription == null) {
        break missingId;
      }

      id = R.id.feedErrorImageView;
      ImageView feedErrorImageView = rootView.findViewById(id);
      if (feedErrorImageView == null) {
        break missingId;
      }

      id = R.id.feedErrorTitle;
      TextView feedErrorTitle = rootView.findViewById(id);
      if (feedErrorTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a wrong root type with a
      // missing child reports the missing id instead.
      return new BzViewFeedErrorBinding((LinearLayout) rootView, feedErrorDescription,
          feedErrorImageView, feedErrorTitle);
    }
    // id is the id whose lookup returned null; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
