/*
 * Binds the main menu item base layout, whose root is a CardView. That root is exposed both as the
 * binding root and as the card view field. bind casts the root first, then looks up the item
 * container, list container and section text by id. It throws a NullPointerException naming the
 * first one it cannot find. Both inflate overloads create the tree and call bind.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtCmMainMenuItemBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root. bind assigns the cast root here, so this field needs no lookup and
   * cannot be reported missing.
   */
  @NonNull
  public final CardView avtCmWucLyCardView;

  @NonNull
  public final RelativeLayout avtCmWucLyItemContainer;

  @NonNull
  public final LinearLayout avtCmWucLyListItemContainer;

  @NonNull
  public final TextView avtCmWucTvSection;

  private AvtCmMainMenuItemBaseBinding(@NonNull CardView rootView,
      @NonNull CardView avtCmWucLyCardView, @NonNull RelativeLayout avtCmWucLyItemContainer,
      @NonNull LinearLayout avtCmWucLyListItemContainer, @NonNull TextView avtCmWucTvSection) {
    this.rootView = rootView;
    this.avtCmWucLyCardView = avtCmWucLyCardView;
    this.avtCmWucLyItemContainer = avtCmWucLyItemContainer;
    this.avtCmWucLyListItemContainer = avtCmWucLyListItemContainer;
    this.avtCmWucTvSection = avtCmWucTvSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmMainMenuItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmMainMenuItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that addView below is the only attachment. It requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avt_cm_main_menu_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmMainMenuItemBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned. That is allowed because every break below follows an
      // assignment to id, so id is definitely set before the code after the block reads it.
      CardView avtCmWucLyCardView = (CardView) rootView;

      // From here on, id is updated before each lookup. A break leaves it naming the view that was
      // missing, for example the list container's id when that lookup returns null.
      id = R.id.avtCmWucLyItemContainer;
      RelativeLayout avtCmWucLyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCmWucLyItemContainer == null) {
        break missingId;
      }

      id = R.id.avtCmWucLyListItemContainer;
      LinearLayout avtCmWucLyListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCmWucLyListItemContainer == null) {
        break missingId;
      }

      id = R.id.avtCmWucTvSection;
      TextView avtCmWucTvSection = ViewBindings.findChildViewById(rootView, id);
      if (avtCmWucTvSection == null) {
        break missingId;
      }

      // rootView is cast a second time here. The constructor receives the same CardView both as
      // root and as avtCmWucLyCardView.
      return new AvtCmMainMenuItemBaseBinding((CardView) rootView, avtCmWucLyCardView,
          avtCmWucLyItemContainer, avtCmWucLyListItemContainer, avtCmWucTvSection);
    }
    // Reached only through a break. The numeric id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
