/*
 * Gives typed access to the two TextViews of the avtcb_ly_component_unauthenticated_popup_dialog
 * layout under a LinearLayout root. Inflate creates the tree, bind resolves both ids and the
 * private constructor stores the results. A binding therefore only exists once both views were
 * found.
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

public final class AvtcbLyComponentUnauthenticatedPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpCupdlSnoozeButton;

  @NonNull
  public final TextView avtCpCupdlTvUnavailable;

  private AvtcbLyComponentUnauthenticatedPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpCupdlSnoozeButton, @NonNull TextView avtCpCupdlTvUnavailable) {
    this.rootView = rootView;
    this.avtCpCupdlSnoozeButton = avtCpCupdlSnoozeButton;
    this.avtCpCupdlTvUnavailable = avtCpCupdlTvUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentUnauthenticatedPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentUnauthenticatedPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching is done by hand below so that bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.avtcb_ly_component_unauthenticated_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentUnauthenticatedPopupDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The snooze button is looked up first. If it is missing, id keeps
    // R.id.avt_cp_cupdl_snooze_button and the unavailable text is never checked.
    missingId: {
      id = R.id.avt_cp_cupdl_snooze_button;
      TextView avtCpCupdlSnoozeButton = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCupdlSnoozeButton == null) {
        break missingId;
      }

      id = R.id.avt_cp_cupdl_tv_unavailable;
      TextView avtCpCupdlTvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCupdlTvUnavailable == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AvtcbLyComponentUnauthenticatedPopupDialogBinding((LinearLayout) rootView, avtCpCupdlSnoozeButton, avtCpCupdlTvUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
