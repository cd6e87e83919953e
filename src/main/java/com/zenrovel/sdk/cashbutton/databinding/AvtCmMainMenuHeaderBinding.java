/*
 * Binds the main menu header layout, whose RelativeLayout root contains the name, title and
 * balance icon images, a cash container, a ticker for the cash value, a name text, tab containers
 * and a header row. bind resolves nine children by id in field order. The tenth field, the profile
 * container, is the root itself. If a lookup returns null, bind throws a NullPointerException
 * naming that id. Otherwise it returns a binding whose fields are all set. Both inflate overloads
 * funnel into bind, so every binding goes through the same checks.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView;

public final class AvtCmMainMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avtCmMfIvNameArrow;

  @NonNull
  public final ImageView avtCmMfIvTitle;

  @NonNull
  public final LinearLayout avtCmMfLyCash;

  /**
   * Holds the root view, not a separate child. bind casts rootView into this field, so it is never
   * looked up and never reported missing.
   */
  @NonNull
  public final RelativeLayout avtCmMfLyProfileContainer;

  @NonNull
  public final LinearLayout avtCmMfLyTabItems;

  @NonNull
  public final HorizontalScrollView avtCmMfLyTabScrView;

  /**
   * Custom ticker view. If the view under this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TickerView avtCmMfTvCash;

  @NonNull
  public final AppCompatTextView avtCmMfTvName;

  @NonNull
  public final LinearLayout avtCmMmHeaderLayout;

  /**
   * Backed by a snake_case resource id, unlike the camelCase ids of the other fields. Searching
   * resources for the field name will not find it.
   */
  @NonNull
  public final ImageView avtCpChblIvHeaderBalanceIcon;

  private AvtCmMainMenuHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avtCmMfIvNameArrow, @NonNull ImageView avtCmMfIvTitle,
      @NonNull LinearLayout avtCmMfLyCash, @NonNull RelativeLayout avtCmMfLyProfileContainer,
      @NonNull LinearLayout avtCmMfLyTabItems,
      @NonNull HorizontalScrollView avtCmMfLyTabScrView, @NonNull TickerView avtCmMfTvCash,
      @NonNull AppCompatTextView avtCmMfTvName, @NonNull LinearLayout avtCmMmHeaderLayout,
      @NonNull ImageView avtCpChblIvHeaderBalanceIcon) {
    this.rootView = rootView;
    this.avtCmMfIvNameArrow = avtCmMfIvNameArrow;
    this.avtCmMfIvTitle = avtCmMfIvTitle;
    this.avtCmMfLyCash = avtCmMfLyCash;
    this.avtCmMfLyProfileContainer = avtCmMfLyProfileContainer;
    this.avtCmMfLyTabItems = avtCmMfLyTabItems;
    this.avtCmMfLyTabScrView = avtCmMfLyTabScrView;
    this.avtCmMfTvCash = avtCmMfTvCash;
    this.avtCmMfTvName = avtCmMfTvName;
    this.avtCmMmHeaderLayout = avtCmMmHeaderLayout;
    this.avtCpChblIvHeaderBalanceIcon = avtCpChblIvHeaderBalanceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmMainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and carries default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmMainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only through addView keeps inflation and attachment separate. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avt_cm_main_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmMainMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.avtCmMfIvNameArrow;
      ImageView avtCmMfIvNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfIvNameArrow == null) {
        break missingId;
      }

      id = R.id.avtCmMfIvTitle;
      ImageView avtCmMfIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfIvTitle == null) {
        break missingId;
      }

      id = R.id.avtCmMfLyCash;
      LinearLayout avtCmMfLyCash = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfLyCash == null) {
        break missingId;
      }

      // The root is cast here with no id update and no null check. A root of another type throws
      // ClassCastException at this point, before the remaining lookups run.
      RelativeLayout avtCmMfLyProfileContainer = (RelativeLayout) rootView;

      id = R.id.avtCmMfLyTabItems;
      LinearLayout avtCmMfLyTabItems = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfLyTabItems == null) {
        break missingId;
      }

      id = R.id.avtCmMfLyTabScrView;
      HorizontalScrollView avtCmMfLyTabScrView = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfLyTabScrView == null) {
        break missingId;
      }

      id = R.id.avtCmMfTvCash;
      TickerView avtCmMfTvCash = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfTvCash == null) {
        break missingId;
      }

      id = R.id.avtCmMfTvName;
      AppCompatTextView avtCmMfTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMfTvName == null) {
        break missingId;
      }

      id = R.id.avtCmMmHeaderLayout;
      LinearLayout avtCmMmHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtCmMmHeaderLayout == null) {
        break missingId;
      }

      // The id constant uses the layout's snake_case name, while the field takes its camelCase
      // form.
      id = R.id.avt_cp_chbl_iv_header_balance_icon;
      ImageView avtCpChblIvHeaderBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpChblIvHeaderBalanceIcon == null) {
        break missingId;
      }

      // The same root reference is passed twice: once as the binding root and once as the profile
      // container.
      return new AvtCmMainMenuHeaderBinding((RelativeLayout) rootView, avtCmMfIvNameArrow,
          avtCmMfIvTitle, avtCmMfLyCash, avtCmMfLyProfileContainer, avtCmMfLyTabItems,
          avtCmMfLyTabScrView, avtCmMfTvCash, avtCmMfTvName, avtCmMmHeaderLayout,
          avtCpChblIvHeaderBalanceIcon);
    }
    // getResourceName turns the stored id into its full resource name. For example, a missing
    // ticker is reported by its resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
