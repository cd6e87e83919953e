/*
 * Binds the bottom menu layout: a LinearLayout root holding twenty required children, grouped by
 * the tab names in their ids. They are five ImageViews, five LinearLayouts, five TextViews and
 * five plain Views. inflate turns the layout resource into a view tree and passes it to bind. bind
 * resolves the twenty children one id at a time, in field declaration order, and builds the
 * binding only if every one is found. A single missing id stops the chain with a
 * NullPointerException naming that id, so the layout and this class must keep the same set of ids.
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

/**
 * Holds final references only and keeps no state beyond the views it was bound with, so two binds
 * of the same tree give objects pointing at the same views.
 */
public final class AvtcbLyComponentBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageViews for the five tabs. bind looks them up first, in the order inventory, more, news
   * pick, offerwall, use.
   */
  @NonNull
  public final ImageView avtCpCbmlIvTabMenuInventory;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuMore;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuNewsPick;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuOfferwall;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuUse;

  /**
   * Five LinearLayouts, looked up as the second group of five.
   */
  @NonNull
  public final LinearLayout avtCpCbmlLyTabMenuInventory;

  @NonNull
  public final LinearLayout avtCpCbmlLyTabMenuMore;

  @NonNull
  public final LinearLayout avtCpCbmlLyTabMenuNewsPick;

  @NonNull
  public final LinearLayout avtCpCbmlLyTabMenuOfferwall;

  @NonNull
  public final LinearLayout avtCpCbmlLyTabMenuPick;

  /**
   * TextViews looked up as the third group of five.
   */
  @NonNull
  public final TextView avtCpCbmlTvTabMenuInventory;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuMore;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuNewsPick;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuOfferwall;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuUse;

  /**
   * Typed only as View and looked up last, so any view class at these five ids satisfies bind.
   */
  @NonNull
  public final View avtCpCbmlVwTabMenuInventoryNew;

  @NonNull
  public final View avtCpCbmlVwTabMenuMoreNew;

  @NonNull
  public final View avtCpCbmlVwTabMenuNewsPickNew;

  @NonNull
  public final View avtCpCbmlVwTabMenuOfferwallNew;

  @NonNull
  public final View avtCpCbmlVwTabMenuUseNew;

  /**
   * Takes the root and twenty views in declaration order; bind is the only caller, so every
   * argument has already been found.
   */
  private AvtcbLyComponentBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpCbmlIvTabMenuInventory, @NonNull ImageView avtCpCbmlIvTabMenuMore, @NonNull ImageView avtCpCbmlIvTabMenuNewsPick, @NonNull ImageView avtCpCbmlIvTabMenuOfferwall, @NonNull ImageView avtCpCbmlIvTabMenuUse, @NonNull LinearLayout avtCpCbmlLyTabMenuInventory, @NonNull LinearLayout avtCpCbmlLyTabMenuMore, @NonNull LinearLayout avtCpCbmlLyTabMenuNewsPick, @NonNull LinearLayout avtCpCbmlLyTabMenuOfferwall, @NonNull LinearLayout avtCpCbmlLyTabMenuPick, @NonNull TextView avtCpCbmlTvTabMenuInventory, @NonNull TextView avtCpCbmlTvTabMenuMore, @NonNull TextView avtCpCbmlTvTabMenuNewsPick, @NonNull TextView avtCpCbmlTvTabMenuOfferwall, @NonNull TextView avtCpCbmlTvTabMenuUse, @NonNull View avtCpCbmlVwTabMenuInventoryNew, @NonNull View avtCpCbmlVwTabMenuMoreNew, @NonNull View avtCpCbmlVwTabMenuNewsPickNew, @NonNull View avtCpCbmlVwTabMenuOfferwallNew, @NonNull View avtCpCbmlVwTabMenuUseNew) {
    this.rootView = rootView;
    this.avtCpCbmlIvTabMenuInventory = avtCpCbmlIvTabMenuInventory;
    this.avtCpCbmlIvTabMenuMore = avtCpCbmlIvTabMenuMore;
    this.avtCpCbmlIvTabMenuNewsPick = avtCpCbmlIvTabMenuNewsPick;
    this.avtCpCbmlIvTabMenuOfferwall = avtCpCbmlIvTabMenuOfferwall;
    this.avtCpCbmlIvTabMenuUse = avtCpCbmlIvTabMenuUse;
    this.avtCpCbmlLyTabMenuInventory = avtCpCbmlLyTabMenuInventory;
    this.avtCpCbmlLyTabMenuMore = avtCpCbmlLyTabMenuMore;
    this.avtCpCbmlLyTabMenuNewsPick = avtCpCbmlLyTabMenuNewsPick;
    this.avtCpCbmlLyTabMenuOfferwall = avtCpCbmlLyTabMenuOfferwall;
    this.avtCpCbmlLyTabMenuPick = avtCpCbmlLyTabMenuPick;
    this.avtCpCbmlTvTabMenuInventory = avtCpCbmlTvTabMenuInventory;
    this.avtCpCbmlTvTabMenuMore = avtCpCbmlTvTabMenuMore;
    this.avtCpCbmlTvTabMenuNewsPick = avtCpCbmlTvTabMenuNewsPick;
    this.avtCpCbmlTvTabMenuOfferwall = avtCpCbmlTvTabMenuOfferwall;
    this.avtCpCbmlTvTabMenuUse = avtCpCbmlTvTabMenuUse;
    this.avtCpCbmlVwTabMenuInventoryNew = avtCpCbmlVwTabMenuInventoryNew;
    this.avtCpCbmlVwTabMenuMoreNew = avtCpCbmlVwTabMenuMoreNew;
    this.avtCpCbmlVwTabMenuNewsPickNew = avtCpCbmlVwTabMenuNewsPickNew;
    this.avtCpCbmlVwTabMenuOfferwallNew = avtCpCbmlVwTabMenuOfferwallNew;
    this.avtCpCbmlVwTabMenuUseNew = avtCpCbmlVwTabMenuUseNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are not turned into params and nothing is attached.
   */
  @NonNull
  public static AvtcbLyComponentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false, so parent only supplies layout params. The addView below
    // attaches the root only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_component_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and can also be called directly on a tree inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and the block is left,
    // id is exactly the one that failed. For example, if all five ImageViews and the first four
    // LinearLayouts resolve but avt_cp_cbml_ly_tab_menu_pick does not, the tenth lookup breaks
    // out. The ten later lookups are then skipped and the exception names that id.
    missingId: {
      id = R.id.avt_cp_cbml_iv_tab_menu_inventory;
      ImageView avtCpCbmlIvTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_more;
      ImageView avtCpCbmlIvTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_news_pick;
      ImageView avtCpCbmlIvTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_offerwall;
      ImageView avtCpCbmlIvTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_use;
      ImageView avtCpCbmlIvTabMenuUse = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuUse == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_inventory;
      LinearLayout avtCpCbmlLyTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_more;
      LinearLayout avtCpCbmlLyTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_news_pick;
      LinearLayout avtCpCbmlLyTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_offerwall;
      LinearLayout avtCpCbmlLyTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_pick;
      LinearLayout avtCpCbmlLyTabMenuPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_inventory;
      TextView avtCpCbmlTvTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_more;
      TextView avtCpCbmlTvTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_news_pick;
      TextView avtCpCbmlTvTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_offerwall;
      TextView avtCpCbmlTvTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_use;
      TextView avtCpCbmlTvTabMenuUse = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuUse == null) {
        break missingId;
      }

      // For the typed groups, the assignment casts the result, so a view of another class at those
      // ids throws ClassCastException. These View-typed lookups check only presence.
      id = R.id.avt_cp_cbml_vw_tab_menu_inventory_new;
      View avtCpCbmlVwTabMenuInventoryNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuInventoryNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_more_new;
      View avtCpCbmlVwTabMenuMoreNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuMoreNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_news_pick_new;
      View avtCpCbmlVwTabMenuNewsPickNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuNewsPickNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_offerwall_new;
      View avtCpCbmlVwTabMenuOfferwallNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuOfferwallNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_use_new;
      View avtCpCbmlVwTabMenuUseNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuUseNew == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The arguments follow declaration
      // order, and the cast requires a LinearLayout root.
      return new AvtcbLyComponentBottomMenuBinding((LinearLayout) rootView, avtCpCbmlIvTabMenuInventory, avtCpCbmlIvTabMenuMore, avtCpCbmlIvTabMenuNewsPick, avtCpCbmlIvTabMenuOfferwall, avtCpCbmlIvTabMenuUse, avtCpCbmlLyTabMenuInventory, avtCpCbmlLyTabMenuMore, avtCpCbmlLyTabMenuNewsPick, avtCpCbmlLyTabMenuOfferwall, avtCpCbmlLyTabMenuPick, avtCpCbmlTvTabMenuInventory, avtCpCbmlTvTabMenuMore, avtCpCbmlTvTabMenuNewsPick, avtCpCbmlTvTabMenuOfferwall, avtCpCbmlTvTabMenuUse, avtCpCbmlVwTabMenuInventoryNew, avtCpCbmlVwTabMenuMoreNew, avtCpCbmlVwTabMenuNewsPickNew, avtCpCbmlVwTabMenuOfferwallNew, avtCpCbmlVwTabMenuUseNew);
    }
    // getResourceName gives the package-qualified name for id, so the message shows the missing
    // view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
