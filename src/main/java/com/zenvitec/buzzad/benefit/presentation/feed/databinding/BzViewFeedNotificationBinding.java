/*
 * Binds the bz_view_feed_notification layout, a ConstraintLayout root, to its description text,
 * icon and title text. inflate builds the tree and passes its root to bind. bind finds the three
 * children by id in order and returns the binding, or throws a NullPointerException naming the
 * first id that is missing.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private; only bind constructs it, after every child has been found.
   */
  private BzViewFeedNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationDescription, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationDescription = notificationDescription;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. Passing attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.bz_view_feed_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Order is description, icon, title. For example, with the icon and title both absent, the
      // break leaves id at R.id.notificationIcon and only that is reported.
      id = R.id.notificationDescription;
      TextView notificationDescription = rootView.findViewById(id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new BzViewFeedNotificationBinding((ConstraintLayout) rootView, notificationDescription,
          notificationIcon, notificationTitle);
    }
    // id holds the id whose lookup failed; getResourceName turns it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
