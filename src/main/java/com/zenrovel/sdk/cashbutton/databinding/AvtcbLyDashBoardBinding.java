/*
 * Binds the views of the avtcb_ly_dash_board layout to typed fields so callers can reach a drop
 * zone, its delete icon and two info texts, a drag-zone frame, a bubble-tips overlay and a
 * CashButtonView without looking them up. Both inflate overloads end in bind. bind resolves seven
 * child ids in a fixed order and builds the object only once all of them are found. The layout's
 * root must be a RelativeLayout, and a missing view ends in a NullPointerException that names its
 * resource.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.CashButtonOverlayBubbleTips;

public final class AvtcbLyDashBoardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avtCpBaseDropZoneView;

  @NonNull
  public final CashButtonOverlayBubbleTips avtCpBaseOverlayBubbletips;

  @NonNull
  public final CashButtonView avtCpBaseOverlayCashButtonView;

  @NonNull
  public final FrameLayout avtCpBaseWrapDragZone;

  @NonNull
  public final ImageView avtCpIvDropZoneDelete;

  @NonNull
  public final TextView avtCpTvDropZoneInfo;

  @NonNull
  public final TextView avtCpTvDropZoneInfoDescription;

  private AvtcbLyDashBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avtCpBaseDropZoneView,
      @NonNull CashButtonOverlayBubbleTips avtCpBaseOverlayBubbletips,
      @NonNull CashButtonView avtCpBaseOverlayCashButtonView,
      @NonNull FrameLayout avtCpBaseWrapDragZone, @NonNull ImageView avtCpIvDropZoneDelete,
      @NonNull TextView avtCpTvDropZoneInfo, @NonNull TextView avtCpTvDropZoneInfoDescription) {
    this.rootView = rootView;
    this.avtCpBaseDropZoneView = avtCpBaseDropZoneView;
    this.avtCpBaseOverlayBubbletips = avtCpBaseOverlayBubbletips;
    this.avtCpBaseOverlayCashButtonView = avtCpBaseOverlayCashButtonView;
    this.avtCpBaseWrapDragZone = avtCpBaseWrapDragZone;
    this.avtCpIvDropZoneDelete = avtCpIvDropZoneDelete;
    this.avtCpTvDropZoneInfo = avtCpTvDropZoneInfo;
    this.avtCpTvDropZoneInfoDescription = avtCpTvDropZoneInfoDescription;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root receives no layout params from any
   * container.
   */
  @NonNull
  public static AvtcbLyDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the inflater use parent only to build layout
    // params for the root; when attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.avtcb_ly_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a layout lacking a required view throws only after root
    // has already joined parent.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyDashBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order: if both the bubble tips and the delete icon were missing,
      // the exception would name only the bubble tips id, because the block exits at the first
      // null.
      id = R.id.avt_cp_base_drop_zone_view;
      RelativeLayout avtCpBaseDropZoneView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseDropZoneView == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_overlay_bubbletips;
      CashButtonOverlayBubbleTips avtCpBaseOverlayBubbletips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseOverlayBubbletips == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_overlay_cashButtonView;
      CashButtonView avtCpBaseOverlayCashButtonView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseOverlayCashButtonView == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_wrap_drag_zone;
      FrameLayout avtCpBaseWrapDragZone = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseWrapDragZone == null) {
        break missingId;
      }

      id = R.id.avt_cp_iv_drop_zone_delete;
      ImageView avtCpIvDropZoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvDropZoneDelete == null) {
        break missingId;
      }

      id = R.id.avt_cp_tv_drop_zone_info;
      TextView avtCpTvDropZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvDropZoneInfo == null) {
        break missingId;
      }

      id = R.id.avt_cp_tv_drop_zone_info_description;
      TextView avtCpTvDropZoneInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvDropZoneInfoDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here even when all seven children were found.
      return new AvtcbLyDashBoardBinding((RelativeLayout) rootView, avtCpBaseDropZoneView,
          avtCpBaseOverlayBubbletips, avtCpBaseOverlayCashButtonView, avtCpBaseWrapDragZone,
          avtCpIvDropZoneDelete, avtCpTvDropZoneInfo, avtCpTvDropZoneInfoDescription);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
