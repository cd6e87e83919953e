/*
 * Binds an icon and a quantity text found under a FrameLayout root. Both inflate overloads end in
 * bind, which returns a binding only when both views are found and otherwise throws with the name
 * of the missing id.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds the CashPop's pop-pop box button (PopPopBoxButtonInCashPop).
 */
public final class AvtcbLyComponentPoppopBoxInCashpopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCpbticlPoppopBoxIcon;

  /**
   * The quantity text is bound after the icon, so its absence is reported only when the icon is
   * present.
   */
  @NonNull
  public final TextView avtCpCpbticlPopPopBoxQuantity;

  private AvtcbLyComponentPoppopBoxInCashpopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avtCpCpbticlPoppopBoxIcon,
      @NonNull TextView avtCpCpbticlPopPopBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCpbticlPoppopBoxIcon = avtCpCpbticlPoppopBoxIcon;
    this.avtCpCpbticlPopPopBoxQuantity = avtCpCpbticlPopPopBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the inflated root, not the parent;
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_in_cashpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only two lookups there are two failure cases. If there is no icon, id is the icon's id;
    // if the icon is present but the quantity is not, id is avt_cp_cpbticl_pop_pop_box_quantity.
    missingId: {
      id = R.id.avt_cp_cpbticl_poppop_box_icon;
      ImageView avtCpCpbticlPoppopBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbticlPoppopBoxIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbticl_pop_pop_box_quantity;
      TextView avtCpCpbticlPopPopBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbticlPopPopBoxQuantity == null) {
        break missingId;
      }

      // The FrameLayout cast fixes the root type this binding accepts.
      return new AvtcbLyComponentPoppopBoxInCashpopBinding((FrameLayout) rootView, avtCpCpbticlPoppopBoxIcon, avtCpCpbticlPopPopBoxQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
