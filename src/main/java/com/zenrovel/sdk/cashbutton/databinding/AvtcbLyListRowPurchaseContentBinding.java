/*
 * Maps the avtcb_ly_list_row_purchase_content layout, a LinearLayout root with seven required
 * children, to typed public fields. inflate builds the view tree and passes it to bind, or a
 * caller binds a root it already has. bind looks up the children in field order, and only when all
 * are present does it call the private constructor. The first child it cannot find ends the call
 * with a NullPointerException carrying that child's resource name.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * A purchase item row: its category heading (first row of a category), image, brand, name and price.
 */
public final class AvtcbLyListRowPurchaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first, so if it is missing, no other lookup runs and the message names this id.
   */
  @NonNull
  public final LinearLayout avtCpLrpclWrapCategory;

  @NonNull
  public final TextView avtCpLrpclTvCategoryName;

  @NonNull
  public final LinearLayout avtCpLrpclWrapContent;

  @NonNull
  public final ImageView avtCpLrpclIvImage;

  @NonNull
  public final TextView avtCpLrpclTvShop;

  @NonNull
  public final TextView avtCpLrpclTvName;

  @NonNull
  public final TextView avtCpLrpclTvAmount;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private AvtcbLyListRowPurchaseContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avtCpLrpclWrapCategory, @NonNull TextView avtCpLrpclTvCategoryName, @NonNull LinearLayout avtCpLrpclWrapContent, @NonNull ImageView avtCpLrpclIvImage, @NonNull TextView avtCpLrpclTvShop, @NonNull TextView avtCpLrpclTvName, @NonNull TextView avtCpLrpclTvAmount) {
    this.rootView = rootView;
    this.avtCpLrpclWrapCategory = avtCpLrpclWrapCategory;
    this.avtCpLrpclTvCategoryName = avtCpLrpclTvCategoryName;
    this.avtCpLrpclWrapContent = avtCpLrpclWrapContent;
    this.avtCpLrpclIvImage = avtCpLrpclIvImage;
    this.avtCpLrpclTvShop = avtCpLrpclTvShop;
    this.avtCpLrpclTvName = avtCpLrpclTvName;
    this.avtCpLrpclTvAmount = avtCpLrpclTvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowPurchaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching; the caller places getRoot() in a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means a given parent only supplies layout parameters; attaching is done
    // by addView below. If attachToParent is true and parent is null, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_purchase_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowPurchaseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that a break out of the block leaves the failing id
      // for the message.
      id = R.id.avt_cp_lrpcl_wrap_category;
      LinearLayout avtCpLrpclWrapCategory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclWrapCategory == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_category_name;
      TextView avtCpLrpclTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvCategoryName == null) {
        break missingId;
      }

      // From here on the ids are the R.id constants also used by AvtcbLyListRowPickContentBinding,
      // so changing them affects both row layouts.
      id = R.id.avt_cp_lrpcl_wrap_content;
      LinearLayout avtCpLrpclWrapContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclWrapContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_iv_image;
      ImageView avtCpLrpclIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_shop;
      TextView avtCpLrpclTvShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvShop == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrpcl_tv_name;
      TextView avtCpLrpclTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvName == null) {
        break missingId;
      }

      // Final lookup; passing it means all seven children exist under the root.
      id = R.id.avt_cp_lrpcl_tv_amount;
      TextView avtCpLrpclTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrpclTvAmount == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all the
      // child lookups have succeeded.
      return new AvtcbLyListRowPurchaseContentBinding((LinearLayout) rootView, avtCpLrpclWrapCategory, avtCpLrpclTvCategoryName, avtCpLrpclWrapContent, avtCpLrpclIvImage, avtCpLrpclTvShop, avtCpLrpclTvName, avtCpLrpclTvAmount);
    }
    // Example: a layout with no avt_cp_lrpcl_tv_category_name fails on the second lookup, and this
    // line turns that id into the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
