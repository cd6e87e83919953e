/*
 * Holds direct references to the views of an inflated toolbar menu-item layout: a menu icon, a
 * plain badge, and a count badge made of a layout, a text view and a separate nine-plus image.
 * Callers either call inflate, which creates the root and hands it to bind, or pass an existing
 * root straight to bind. On both paths bind resolves every child by id before any object is built.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedToolbarMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView countNotificationBadge;

  @NonNull
  public final LinearLayout countNotificationBadgeLayout;

  @NonNull
  public final ImageView countNotificationBadgeNinePlus;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView notificationBadge;

  /**
   * Reached only from bind, after each lookup has returned non-null, so no field here can hold
   * null.
   */
  private BzViewFeedToolbarMenuItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView countNotificationBadge, @NonNull LinearLayout countNotificationBadgeLayout,
      @NonNull ImageView countNotificationBadgeNinePlus, @NonNull ImageView menuIcon,
      @NonNull ImageView notificationBadge) {
    this.root = root;
    this.countNotificationBadge = countNotificationBadge;
    this.countNotificationBadgeLayout = countNotificationBadgeLayout;
    this.countNotificationBadgeNinePlus = countNotificationBadgeNinePlus;
    this.menuIcon = menuIcon;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the layout's
    // own root rather than the parent; parent, when present, only supplies layout params, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.bz_view_feed_toolbar_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countNotificationBadge;
      TextView countNotificationBadge = rootView.findViewById(id);
      if (countNotificationBadge == null) {
        break missingId;
      }

      id = R.id.countNotificationBadgeLayout;
      LinearLayout countNotificationBadgeLayout = rootView.findViewById(id);
      if (countNotificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.countNotificationBadgeNinePlus;
      ImageView countNotificationBadgeNinePlus = rootView.findViewById(id);
      if (countNotificationBadgeNinePlus == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      ImageView notificationBadge = rootView.findViewById(id);
      if (notificationBadge == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new BzViewFeedToolbarMenuItemBinding((ConstraintLayout) rootView, countNotificationBadge,
          countNotificationBadgeLayout, countNotificationBadgeNinePlus, menuIcon,
          notificationBadge);
    }
    // id still holds the value set just before the break, so the message names the exact missing
    // view; for example, a layout without menuIcon stops after three successful lookups and
    // reports menuIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
