/*
 * Binds the bottom sheet popup layout to typed view references. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up five required
 * children by id, reuses the root itself as the attendance-contents frame, and stores everything
 * in one holder whose fields are final. Callers reach child views through the public fields and
 * the whole tree through getRoot. If the layout lacks any required id, bind throws and no binding
 * is created.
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

public final class AvtcbLyComponentBottomSheetPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView avtCpCbspButtonRequestNotice;

  @NonNull
  public final TextView avtCpCbspButtonRequestSettings;

  @NonNull
  public final ImageView avtCpCbspIvClose;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both, so changing
   * this frame changes the root.
   */
  @NonNull
  public final FrameLayout avtCpCbspLyAttendanceContents;

  @NonNull
  public final TextView avtCpCbspTvMessage;

  @NonNull
  public final TextView avtCpCbspTvNotiDescription;

  private AvtcbLyComponentBottomSheetPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView avtCpCbspButtonRequestNotice,
      @NonNull TextView avtCpCbspButtonRequestSettings, @NonNull ImageView avtCpCbspIvClose,
      @NonNull FrameLayout avtCpCbspLyAttendanceContents, @NonNull TextView avtCpCbspTvMessage,
      @NonNull TextView avtCpCbspTvNotiDescription) {
    this.rootView = rootView;
    this.avtCpCbspButtonRequestNotice = avtCpCbspButtonRequestNotice;
    this.avtCpCbspButtonRequestSettings = avtCpCbspButtonRequestSettings;
    this.avtCpCbspIvClose = avtCpCbspIvClose;
    this.avtCpCbspLyAttendanceContents = avtCpCbspLyAttendanceContents;
    this.avtCpCbspTvMessage = avtCpCbspTvMessage;
    this.avtCpCbspTvNotiDescription = avtCpCbspTvNotiDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBottomSheetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stays detached and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBottomSheetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching, so that the inflated root
    // (not the parent) is returned and can go to bind. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.avtcb_ly_component_bottom_sheet_popup, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBottomSheetPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out leaves id holding the
    // first missing view in lookup order. For example, if both the close icon and the message are
    // absent, the close icon's id is the one reported.
    missingId: {
      id = R.id.avt_cp_cbsp_button_request_notice;
      TextView avtCpCbspButtonRequestNotice = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbspButtonRequestNotice == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbsp_button_request_settings;
      TextView avtCpCbspButtonRequestSettings = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbspButtonRequestSettings == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbsp_iv_close;
      ImageView avtCpCbspIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbspIvClose == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so rootView must be a FrameLayout or this
      // line throws ClassCastException.
      FrameLayout avtCpCbspLyAttendanceContents = (FrameLayout) rootView;

      id = R.id.avt_cp_cbsp_tv_message;
      TextView avtCpCbspTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbspTvMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbsp_tv_noti_description;
      TextView avtCpCbspTvNotiDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbspTvNotiDescription == null) {
        break missingId;
      }

      return new AvtcbLyComponentBottomSheetPopupBinding((FrameLayout) rootView,
          avtCpCbspButtonRequestNotice, avtCpCbspButtonRequestSettings, avtCpCbspIvClose,
          avtCpCbspLyAttendanceContents, avtCpCbspTvMessage, avtCpCbspTvNotiDescription);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/avt_cp_cbsp_iv_close, so the exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
