/*
 * Binds the benefit_pop_view_pop_menu layout, whose root is a RelativeLayout, to five typed child
 * fields: a TextView, a LinearLayout and three ImageViews. inflate turns the layout into a view
 * tree and passes its root to bind. bind finds each child by id in field order and, at the first
 * absent one, throws NullPointerException with its resource name. Construction goes only through
 * bind, so every field of a returned binding is non-null.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopViewPopMenuBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding root type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countNotificationBadge;

  @NonNull
  public final LinearLayout countNotificationBadgeLayout;

  @NonNull
  public final ImageView countNotificationBadgeNinePlus;

  @NonNull
  public final ImageView imageMenuItem;

  @NonNull
  public final ImageView notificationBadge;

  private BenefitPopViewPopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countNotificationBadge,
      @NonNull LinearLayout countNotificationBadgeLayout,
      @NonNull ImageView countNotificationBadgeNinePlus, @NonNull ImageView imageMenuItem,
      @NonNull ImageView notificationBadge) {
    this.rootView = rootView;
    this.countNotificationBadge = countNotificationBadge;
    this.countNotificationBadgeLayout = countNotificationBadgeLayout;
    this.countNotificationBadgeNinePlus = countNotificationBadgeNinePlus;
    this.imageMenuItem = imageMenuItem;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopViewPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopViewPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds layout params for that parent's type. false keeps the
    // inflated root as the return value so bind can cast it.
    View root = inflater.inflate(R.layout.benefit_pop_view_pop_menu, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopViewPopMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break exits this labeled block to the error path, with id holding the id just looked up.
    missingId: {
      id = R.id.countNotificationBadge;
      // findViewById checks rootView itself and every descendant.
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

      id = R.id.imageMenuItem;
      ImageView imageMenuItem = rootView.findViewById(id);
      if (imageMenuItem == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      ImageView notificationBadge = rootView.findViewById(id);
      if (notificationBadge == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new BenefitPopViewPopMenuBinding((RelativeLayout) rootView, countNotificationBadge,
          countNotificationBadgeLayout, countNotificationBadgeNinePlus, imageMenuItem,
          notificationBadge);
    }
    // Example: if countNotificationBadge is absent, the first lookup breaks, no other lookup runs,
    // and the message carries that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
