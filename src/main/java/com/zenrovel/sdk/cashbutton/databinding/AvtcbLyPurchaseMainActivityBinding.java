/*
 * Binds the purchase screen's inflated layout to typed fields. inflate builds the view tree from
 * the layout resource, adds it to the parent only on request, and passes the root to bind. bind
 * looks up the header and the item list under the root by id and wraps them together with the
 * root. If either child is absent, bind throws instead of returning a binding with a null field,
 * so any binding that exists holds all three views.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

/**
 * The purchase screen: header and the items by category.
 */
public final class AvtcbLyPurchaseMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpPmaHeader;

  @NonNull
  public final ComplexListView avtCpPmaPurchaseItemList;

  private AvtcbLyPurchaseMainActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderSmallView avtCpPmaHeader, @NonNull ComplexListView avtCpPmaPurchaseItemList) {
    this.rootView = rootView;
    this.avtCpPmaHeader = avtCpPmaHeader;
    this.avtCpPmaPurchaseItemList = avtCpPmaPurchaseItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyPurchaseMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyPurchaseMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is then added by hand
    // below. When attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.avtcb_ly_purchase_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyPurchaseMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so a break leaves id holding the one view that
    // was not found. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.avt_cp_pma_header;
      HeaderSmallView avtCpPmaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_purchase_item_list;
      ComplexListView avtCpPmaPurchaseItemList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaPurchaseItemList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new AvtcbLyPurchaseMainActivityBinding((LinearLayout) rootView, avtCpPmaHeader, avtCpPmaPurchaseItemList);
    }
    // getResourceName gives the full "package:type/entry" name, so the message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
