/*
 * Provides typed access to the six children of the avtcb_ly_pick_view_activity layout: a
 * HeaderSmallView, an ImageView, three TextViews and a Button under a LinearLayout root. inflate
 * produces the view tree and passes it to bind; bind can also wrap a root inflated elsewhere. bind
 * resolves the children one at a time in field order, and the private constructor is reached only
 * when all six exist. The first missing child ends the call with a NullPointerException carrying
 * its resource name, so every field of an instance is non-null.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

/**
 * A pick item: header, image, brand, name, price and the button that spends the cash on it.
 */
public final class AvtcbLyPickViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpPvaHeader;

  @NonNull
  public final ImageView avtCpPvaIvImage;

  @NonNull
  public final TextView avtCpPvaTvShop;

  @NonNull
  public final TextView avtCpPvaTvName;

  @NonNull
  public final TextView avtCpPvaTvAmount;

  @NonNull
  public final Button avtCpPvaButtonPick;

  /**
   * Only bind calls this, which keeps the null checks ahead of every construction.
   */
  private AvtcbLyPickViewActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderSmallView avtCpPvaHeader, @NonNull ImageView avtCpPvaIvImage, @NonNull TextView avtCpPvaTvShop, @NonNull TextView avtCpPvaTvName, @NonNull TextView avtCpPvaTvAmount, @NonNull Button avtCpPvaButtonPick) {
    this.rootView = rootView;
    this.avtCpPvaHeader = avtCpPvaHeader;
    this.avtCpPvaIvImage = avtCpPvaIvImage;
    this.avtCpPvaTvShop = avtCpPvaTvShop;
    this.avtCpPvaTvName = avtCpPvaTvName;
    this.avtCpPvaTvAmount = avtCpPvaTvAmount;
    this.avtCpPvaButtonPick = avtCpPvaButtonPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyPickViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyPickViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a parent, when given, only affects layout parameters. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_pick_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyPickViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header comes first, and a view under this id that is not a HeaderSmallView throws
      // ClassCastException when it is assigned.
      id = R.id.avt_cp_pva_header;
      HeaderSmallView avtCpPvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaHeader == null) {
        break missingId;
      }

      // id changes before each search, which is how the message below always names the child that
      // stopped the search.
      id = R.id.avt_cp_pva_iv_image;
      ImageView avtCpPvaIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_pva_tv_shop;
      TextView avtCpPvaTvShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaTvShop == null) {
        break missingId;
      }

      id = R.id.avt_cp_pva_tv_name;
      TextView avtCpPvaTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_pva_tv_amount;
      TextView avtCpPvaTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaTvAmount == null) {
        break missingId;
      }

      // The button is checked last, so a layout lacking it passes five lookups before it fails;
      // the id must also belong to a Button or a subclass.
      id = R.id.avt_cp_pva_button_pick;
      Button avtCpPvaButtonPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPvaButtonPick == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new AvtcbLyPickViewActivityBinding((LinearLayout) rootView, avtCpPvaHeader, avtCpPvaIvImage, avtCpPvaTvShop, avtCpPvaTvName, avtCpPvaTvAmount, avtCpPvaButtonPick);
    }
    // Example: with avt_cp_pva_tv_shop missing, the header and image lookups pass, the search
    // stops at the shop view, and the later three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
