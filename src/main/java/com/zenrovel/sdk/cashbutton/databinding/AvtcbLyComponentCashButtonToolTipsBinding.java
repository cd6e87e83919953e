/*
 * Binds the tool tips layout, whose root is a RelativeLayout. bind finds the body, the close
 * image, the message text and the pointer image by id. It reuses the root as the bubble-tips
 * layout and returns all of them in one holder with final fields. The inflate overloads create the
 * tree and feed its root to bind. If a required id is missing, bind throws instead of returning a
 * partial binding.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentCashButtonToolTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout avtCpBaseBubbleTipsBody;

  @NonNull
  public final ImageView avtCpBaseIvBubbleTipsClose;

  @NonNull
  public final TextView avtCpBaseIvBubbleTipsMessage;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout avtCpBaseLyBubbleTips;

  @NonNull
  public final ImageView avtCpBaseTooltipsPointer;

  private AvtcbLyComponentCashButtonToolTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout avtCpBaseBubbleTipsBody,
      @NonNull ImageView avtCpBaseIvBubbleTipsClose,
      @NonNull TextView avtCpBaseIvBubbleTipsMessage,
      @NonNull RelativeLayout avtCpBaseLyBubbleTips,
      @NonNull ImageView avtCpBaseTooltipsPointer) {
    this.rootView = rootView;
    this.avtCpBaseBubbleTipsBody = avtCpBaseBubbleTipsBody;
    this.avtCpBaseIvBubbleTipsClose = avtCpBaseIvBubbleTipsClose;
    this.avtCpBaseIvBubbleTipsMessage = avtCpBaseIvBubbleTipsMessage;
    this.avtCpBaseLyBubbleTips = avtCpBaseLyBubbleTips;
    this.avtCpBaseTooltipsPointer = avtCpBaseTooltipsPointer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root is returned for bind. The parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cash_button_tool_tips, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and store their id first, so the exception reports the earliest
    // missing view.
    missingId: {
      id = R.id.avt_cp_base_bubble_tips_body;
      LinearLayout avtCpBaseBubbleTipsBody = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseBubbleTipsBody == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_iv_bubble_tips_close;
      ImageView avtCpBaseIvBubbleTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseIvBubbleTipsClose == null) {
        break missingId;
      }

      // This id is bound as a TextView, and the layout's view with this id must be one.
      id = R.id.avt_cp_base_iv_bubble_tips_message;
      TextView avtCpBaseIvBubbleTipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseIvBubbleTipsMessage == null) {
        break missingId;
      }

      // The root is cast directly, not searched for, so a root of any other type throws
      // ClassCastException here.
      RelativeLayout avtCpBaseLyBubbleTips = (RelativeLayout) rootView;

      id = R.id.avt_cp_base_tooltips_pointer;
      ImageView avtCpBaseTooltipsPointer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseTooltipsPointer == null) {
        break missingId;
      }

      return new AvtcbLyComponentCashButtonToolTipsBinding((RelativeLayout) rootView,
          avtCpBaseBubbleTipsBody, avtCpBaseIvBubbleTipsClose, avtCpBaseIvBubbleTipsMessage,
          avtCpBaseLyBubbleTips, avtCpBaseTooltipsPointer);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
