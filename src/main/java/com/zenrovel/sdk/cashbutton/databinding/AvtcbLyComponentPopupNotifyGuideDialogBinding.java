/*
 * Gives typed access to the two TextViews of the avtcb_ly_component_popup_notify_guide_dialog
 * layout, whose root is a LinearLayout. The inflate overloads create the tree and delegate to
 * bind. bind checks that both views exist before it builds the binding through the private
 * constructor, and a missing view ends in a NullPointerException naming it.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AvtcbLyComponentPopupNotifyGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpCpngTvNotifyOn;

  @NonNull
  public final TextView avtCpCpngTvPopupClose;

  private AvtcbLyComponentPopupNotifyGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpCpngTvNotifyOn, @NonNull TextView avtCpCpngTvPopupClose) {
    this.rootView = rootView;
    this.avtCpCpngTvNotifyOn = avtCpCpngTvNotifyOn;
    this.avtCpCpngTvPopupClose = avtCpCpngTvPopupClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPopupNotifyGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPopupNotifyGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent says, so inflate returns the layout root itself
    // and bind gets the right view.
    View root = inflater.inflate(R.layout.avtcb_ly_component_popup_notify_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPopupNotifyGuideDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id set to that
    // view's id. For example, id is R.id.avt_cp_cpng_tv_popup_close when only the notify-on view
    // exists.
    missingId: {
      id = R.id.avt_cp_cpng_tv_notify_on;
      TextView avtCpCpngTvNotifyOn = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpngTvNotifyOn == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpng_tv_popup_close;
      TextView avtCpCpngTvPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpngTvPopupClose == null) {
        break missingId;
      }

      return new AvtcbLyComponentPopupNotifyGuideDialogBinding((LinearLayout) rootView, avtCpCpngTvNotifyOn, avtCpCpngTvPopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
