/*
 * Gives typed access to the views of the avtcb_ly_list_row_inventory layout: two ImageViews and
 * three TextViews under a LinearLayout root. Each inflate overload builds the view tree and passes
 * its root to bind, which finds all five views by id before the private constructor stores them. A
 * missing id ends in a NullPointerException naming it. Since the fields are final, the binding
 * always points at the views of the tree it was bound to.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AvtcbLyListRowInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpLriIvBarcode;

  @NonNull
  public final ImageView avtCpLriIvImage;

  @NonNull
  public final TextView avtCpLriTvExpireDatetime;

  @NonNull
  public final TextView avtCpLriTvName;

  @NonNull
  public final TextView avtCpLriTvShop;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private AvtcbLyListRowInventoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpLriIvBarcode, @NonNull ImageView avtCpLriIvImage, @NonNull TextView avtCpLriTvExpireDatetime, @NonNull TextView avtCpLriTvName, @NonNull TextView avtCpLriTvShop) {
    this.rootView = rootView;
    this.avtCpLriIvBarcode = avtCpLriIvBarcode;
    this.avtCpLriIvImage = avtCpLriIvImage;
    this.avtCpLriTvExpireDatetime = avtCpLriTvExpireDatetime;
    this.avtCpLriTvName = avtCpLriTvName;
    this.avtCpLriTvShop = avtCpLriTvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so root-level layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the LinearLayout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_inventory, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The barcode image is looked up first, then the image, expiry, name and shop views. Each
    // break carries the id of the view just found missing.
    missingId: {
      id = R.id.avt_cp_lri_iv_barcode;
      ImageView avtCpLriIvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriIvBarcode == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_iv_image;
      ImageView avtCpLriIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_expire_datetime;
      TextView avtCpLriTvExpireDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvExpireDatetime == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_name;
      TextView avtCpLriTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_shop;
      TextView avtCpLriTvShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvShop == null) {
        break missingId;
      }

      return new AvtcbLyListRowInventoryBinding((LinearLayout) rootView, avtCpLriIvBarcode, avtCpLriIvImage, avtCpLriTvExpireDatetime, avtCpLriTvName, avtCpLriTvShop);
    }
    // With avt_cp_lri_tv_shop absent, four lookups pass and id holds R.id.avt_cp_lri_tv_shop. The
    // message then ends with ...:id/avt_cp_lri_tv_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
