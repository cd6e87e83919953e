/*
 * Exposes seven views of R.layout.avtcb_ly_component_poppop_box_guide_popup_dialog under a
 * FrameLayout root: three images, a row container, a SwitchCompat and two texts. inflate builds
 * the tree and hands it to bind, which looks the IDs up in a fixed order and throws with the
 * resource name of the first one absent, so an instance always has all seven fields set.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Holds only view references; reading or changing the switch state goes through
 * avtCpCpbgpdSwitchCashpopService directly.
 */
public final class AvtcbLyComponentPoppopBoxGuidePopupDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCpbgpdIvClose;

  @NonNull
  public final ImageView avtCpCpbgpdIvDescription;

  @NonNull
  public final ImageView avtCpCpbgpdIvGuide;

  @NonNull
  public final LinearLayout avtCpCpbgpdLyCashpopService;

  /**
   * Typed SwitchCompat, so the layout must use that class (or a subclass) at this ID, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat avtCpCpbgpdSwitchCashpopService;

  @NonNull
  public final TextView avtCpCpbgpdTvCashpopService;

  @NonNull
  public final TextView avtCpCpbgpdWarnText;

  /**
   * Private; the arguments arrive from bind in field order and are already checked.
   */
  private AvtcbLyComponentPoppopBoxGuidePopupDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avtCpCpbgpdIvClose, @NonNull ImageView avtCpCpbgpdIvDescription,
      @NonNull ImageView avtCpCpbgpdIvGuide, @NonNull LinearLayout avtCpCpbgpdLyCashpopService,
      @NonNull SwitchCompat avtCpCpbgpdSwitchCashpopService,
      @NonNull TextView avtCpCpbgpdTvCashpopService, @NonNull TextView avtCpCpbgpdWarnText) {
    this.rootView = rootView;
    this.avtCpCpbgpdIvClose = avtCpCpbgpdIvClose;
    this.avtCpCpbgpdIvDescription = avtCpCpbgpdIvDescription;
    this.avtCpCpbgpdIvGuide = avtCpCpbgpdIvGuide;
    this.avtCpCpbgpdLyCashpopService = avtCpCpbgpdLyCashpopService;
    this.avtCpCpbgpdSwitchCashpopService = avtCpCpbgpdSwitchCashpopService;
    this.avtCpCpbgpdTvCashpopService = avtCpCpbgpdTvCashpopService;
    this.avtCpCpbgpdWarnText = avtCpCpbgpdWarnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater is never asked to attach, and
   * addView does it explicitly.
   */
  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout parameters
    // from that container.
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_guide_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; the root must be a FrameLayout, or the final cast
   * throws.
   */
  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a failed one it names the missing view.
    int id;
    missingId: {
      // The first failed lookup ends the search, so if several views are absent only the earliest
      // in this order is reported.
      id = R.id.avt_cp_cpbgpd_iv_close;
      ImageView avtCpCpbgpdIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdIvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_iv_description;
      ImageView avtCpCpbgpdIvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdIvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_iv_guide;
      ImageView avtCpCpbgpdIvGuide = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdIvGuide == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_ly_cashpop_service;
      LinearLayout avtCpCpbgpdLyCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdLyCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_switch_cashpop_service;
      // The generic lookup returns any view with this ID; assigning it to a SwitchCompat local is
      // where a wrong widget type shows up.
      SwitchCompat avtCpCpbgpdSwitchCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdSwitchCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_tv_cashpop_service;
      TextView avtCpCpbgpdTvCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdTvCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_warn_text;
      TextView avtCpCpbgpdWarnText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdWarnText == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new AvtcbLyComponentPoppopBoxGuidePopupDialogBinding((FrameLayout) rootView,
          avtCpCpbgpdIvClose, avtCpCpbgpdIvDescription, avtCpCpbgpdIvGuide,
          avtCpCpbgpdLyCashpopService, avtCpCpbgpdSwitchCashpopService, avtCpCpbgpdTvCashpopService,
          avtCpCpbgpdWarnText);
    }
    // Example: with avt_cp_cpbgpd_warn_text absent, all six earlier lookups succeed, id ends at
    // R.id.avt_cp_cpbgpd_warn_text, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
