/*
 * Gives typed access to the views of the avtcb_ly_component_popup_notification_setting_dialog
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind finds one
 * ImageView and two TextViews by id before it calls the private constructor. A binding therefore
 * exists only when all three views were found, and its fields never change afterwards.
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

public final class AvtcbLyComponentPopupNotificationSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpCpnsIvPopupNoticeContent;

  @NonNull
  public final TextView avtCpCpnsTvPopupClose;

  @NonNull
  public final TextView avtCpCpnsTvPopupLaunchSetting;

  private AvtcbLyComponentPopupNotificationSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpCpnsIvPopupNoticeContent, @NonNull TextView avtCpCpnsTvPopupClose, @NonNull TextView avtCpCpnsTvPopupLaunchSetting) {
    this.rootView = rootView;
    this.avtCpCpnsIvPopupNoticeContent = avtCpCpnsIvPopupNoticeContent;
    this.avtCpCpnsTvPopupClose = avtCpCpnsTvPopupClose;
    this.avtCpCpnsTvPopupLaunchSetting = avtCpCpnsTvPopupLaunchSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPopupNotificationSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPopupNotificationSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. The parent is still passed so its layout params apply, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.avtcb_ly_component_popup_notification_setting_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPopupNotificationSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.avt_cp_cpns_iv_popup_notice_content;
      ImageView avtCpCpnsIvPopupNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpnsIvPopupNoticeContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpns_tv_popup_close;
      TextView avtCpCpnsTvPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpnsTvPopupClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpns_tv_popup_launch_setting;
      TextView avtCpCpnsTvPopupLaunchSetting = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpnsTvPopupLaunchSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AvtcbLyComponentPopupNotificationSettingDialogBinding((LinearLayout) rootView, avtCpCpnsIvPopupNoticeContent, avtCpCpnsTvPopupClose, avtCpCpnsTvPopupLaunchSetting);
    }
    // If the close TextView is absent, id stays R.id.avt_cp_cpns_tv_popup_close and the message
    // ends with its resource name in package:id/avt_cp_cpns_tv_popup_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
