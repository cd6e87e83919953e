/*
 * Binds nineteen required views of the avtcb_ly_inventory_view_activity layout under a
 * RelativeLayout root. They are Buttons, ImageViews, TextViews, four nested RelativeLayouts, a
 * HeaderSmallView and one plain View. Either inflate method inflates the layout, adds it to a
 * parent if asked, and passes the root to bind; bind can also be called directly on an existing
 * tree. bind looks the views up in the order of the constructor's parameters and stops at the
 * first one missing, so a result it returns has every field set and non-null.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

public final class AvtcbLyInventoryViewActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is separate from the four RelativeLayout fields
   * below, which are descendants found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCpIvaButtonBarcodeBigClose;

  @NonNull
  public final Button avtCpIvaButtonConfirm;

  /**
   * HeaderSmallView here, where the other bindings use HeaderBaseView. The view under this id must
   * be of this class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HeaderSmallView avtCpIvaHeader;

  @NonNull
  public final ImageView avtCpIvaIvBarcodeBigOpen;

  @NonNull
  public final ImageView avtCpIvaIvBarcodeOpen;

  @NonNull
  public final ImageView avtCpIvaIvImage;

  /**
   * The nested RelativeLayout fields are looked up by id like the leaf views, so each must sit
   * somewhere below the root; the root itself never matches their ids.
   */
  @NonNull
  public final RelativeLayout avtCpIvaLyBarcode;

  @NonNull
  public final RelativeLayout avtCpIvaLyBigBarcode;

  @NonNull
  public final RelativeLayout avtCpIvaLyBigBarcodeContent;

  @NonNull
  public final RelativeLayout avtCpIvaLyDetail;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View avtCpIvaLyLine;

  @NonNull
  public final TextView avtCpIvaTvBarcodeCover;

  @NonNull
  public final TextView avtCpIvaTvBarcodePinBigNumber;

  @NonNull
  public final TextView avtCpIvaTvBarcodePinNumber;

  @NonNull
  public final TextView avtCpIvaTvDetailDescription;

  @NonNull
  public final TextView avtCpIvaTvDetailTitle;

  @NonNull
  public final TextView avtCpIvaTvExpireDatetime;

  @NonNull
  public final TextView avtCpIvaTvItemShop;

  @NonNull
  public final TextView avtCpIvaTvTitle;

  /**
   * The parameter order matches the field order and the lookup order in bind. Many neighbours
   * share a type, such as the run of TextViews, so swapping two arguments would still compile and
   * bind views to the wrong fields.
   */
  private AvtcbLyInventoryViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button avtCpIvaButtonBarcodeBigClose, @NonNull Button avtCpIvaButtonConfirm,
      @NonNull HeaderSmallView avtCpIvaHeader, @NonNull ImageView avtCpIvaIvBarcodeBigOpen,
      @NonNull ImageView avtCpIvaIvBarcodeOpen, @NonNull ImageView avtCpIvaIvImage,
      @NonNull RelativeLayout avtCpIvaLyBarcode, @NonNull RelativeLayout avtCpIvaLyBigBarcode,
      @NonNull RelativeLayout avtCpIvaLyBigBarcodeContent,
      @NonNull RelativeLayout avtCpIvaLyDetail, @NonNull View avtCpIvaLyLine,
      @NonNull TextView avtCpIvaTvBarcodeCover, @NonNull TextView avtCpIvaTvBarcodePinBigNumber,
      @NonNull TextView avtCpIvaTvBarcodePinNumber,
      @NonNull TextView avtCpIvaTvDetailDescription, @NonNull TextView avtCpIvaTvDetailTitle,
      @NonNull TextView avtCpIvaTvExpireDatetime, @NonNull TextView avtCpIvaTvItemShop,
      @NonNull TextView avtCpIvaTvTitle) {
    this.rootView = rootView;
    this.avtCpIvaButtonBarcodeBigClose = avtCpIvaButtonBarcodeBigClose;
    this.avtCpIvaButtonConfirm = avtCpIvaButtonConfirm;
    this.avtCpIvaHeader = avtCpIvaHeader;
    this.avtCpIvaIvBarcodeBigOpen = avtCpIvaIvBarcodeBigOpen;
    this.avtCpIvaIvBarcodeOpen = avtCpIvaIvBarcodeOpen;
    this.avtCpIvaIvImage = avtCpIvaIvImage;
    this.avtCpIvaLyBarcode = avtCpIvaLyBarcode;
    this.avtCpIvaLyBigBarcode = avtCpIvaLyBigBarcode;
    this.avtCpIvaLyBigBarcodeContent = avtCpIvaLyBigBarcodeContent;
    this.avtCpIvaLyDetail = avtCpIvaLyDetail;
    this.avtCpIvaLyLine = avtCpIvaLyLine;
    this.avtCpIvaTvBarcodeCover = avtCpIvaTvBarcodeCover;
    this.avtCpIvaTvBarcodePinBigNumber = avtCpIvaTvBarcodePinBigNumber;
    this.avtCpIvaTvBarcodePinNumber = avtCpIvaTvBarcodePinNumber;
    this.avtCpIvaTvDetailDescription = avtCpIvaTvDetailDescription;
    this.avtCpIvaTvDetailTitle = avtCpIvaTvDetailTitle;
    this.avtCpIvaTvExpireDatetime = avtCpIvaTvExpireDatetime;
    this.avtCpIvaTvItemShop = avtCpIvaTvItemShop;
    this.avtCpIvaTvTitle = avtCpIvaTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout each time; the binding keeps no state beyond the references
    // set at construction.
    return rootView;
  }

  @NonNull
  public static AvtcbLyInventoryViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent, the inflater has no parent to build the root's layout params from, so
    // whoever later attaches getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInventoryViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself. When the caller asked
    // to attach, the addView below does it instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_inventory_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent, and the root stays attached.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInventoryViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block and skips the constructor call, falling through to the throw
    // after it.
    missingId: {
      id = R.id.avt_cp_iva_button_barcode_big_close;
      Button avtCpIvaButtonBarcodeBigClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaButtonBarcodeBigClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_button_confirm;
      Button avtCpIvaButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaButtonConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_header;
      HeaderSmallView avtCpIvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_iv_barcode_big_open;
      ImageView avtCpIvaIvBarcodeBigOpen = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaIvBarcodeBigOpen == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_iv_barcode_open;
      ImageView avtCpIvaIvBarcodeOpen = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaIvBarcodeOpen == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_iv_image;
      ImageView avtCpIvaIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_ly_barcode;
      RelativeLayout avtCpIvaLyBarcode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaLyBarcode == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_ly_big_barcode;
      RelativeLayout avtCpIvaLyBigBarcode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaLyBigBarcode == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_ly_big_barcode_content;
      RelativeLayout avtCpIvaLyBigBarcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaLyBigBarcodeContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_ly_detail;
      RelativeLayout avtCpIvaLyDetail = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaLyDetail == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_ly_line;
      // Because this variable is typed View, this step can fail only for a missing id, never for a
      // wrong view class.
      View avtCpIvaLyLine = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaLyLine == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_barcode_cover;
      TextView avtCpIvaTvBarcodeCover = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvBarcodeCover == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_barcode_pin_big_number;
      TextView avtCpIvaTvBarcodePinBigNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvBarcodePinBigNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_barcode_pin_number;
      TextView avtCpIvaTvBarcodePinNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvBarcodePinNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_detail_description;
      TextView avtCpIvaTvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvDetailDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_detail_title;
      TextView avtCpIvaTvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_expire_datetime;
      TextView avtCpIvaTvExpireDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvExpireDatetime == null) {
        break missingId;
      }

      id = R.id.avt_cp_iva_tv_item_shop;
      TextView avtCpIvaTvItemShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvItemShop == null) {
        break missingId;
      }

      // Example: a layout that lacks only avt_cp_iva_tv_title passes the first eighteen checks and
      // breaks here, so the exception names this id.
      id = R.id.avt_cp_iva_tv_title;
      TextView avtCpIvaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvaTvTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. The cast of rootView to RelativeLayout throws a
      // ClassCastException if the root has another type, even after all nineteen children were
      // found.
      return new AvtcbLyInventoryViewActivityBinding((RelativeLayout) rootView,
          avtCpIvaButtonBarcodeBigClose, avtCpIvaButtonConfirm, avtCpIvaHeader,
          avtCpIvaIvBarcodeBigOpen, avtCpIvaIvBarcodeOpen, avtCpIvaIvImage, avtCpIvaLyBarcode,
          avtCpIvaLyBigBarcode, avtCpIvaLyBigBarcodeContent, avtCpIvaLyDetail, avtCpIvaLyLine,
          avtCpIvaTvBarcodeCover, avtCpIvaTvBarcodePinBigNumber, avtCpIvaTvBarcodePinNumber,
          avtCpIvaTvDetailDescription, avtCpIvaTvDetailTitle, avtCpIvaTvExpireDatetime,
          avtCpIvaTvItemShop, avtCpIvaTvTitle);
    }
    // getResourceName turns the stored int id back into its package-qualified resource name, so in
    // the example above the message ends in id/avt_cp_iva_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
