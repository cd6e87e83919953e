/*
 * Binds an attendance list row: a FrameLayout root holding an AppCompatButton for the action and a
 * TextView for the day. Both inflate overloads end in bind, which looks up the two views by id,
 * the button first, and builds the binding only when both are found. The two public fields are set
 * once and never reassigned.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyListRowAttendanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatButton, so callers get that class's API without a cast; it is non-null on
   * any built binding.
   */
  @NonNull
  public final AppCompatButton avtCpLraButtonAction;

  @NonNull
  public final TextView avtCpLraTvDay;

  private AvtcbLyListRowAttendanceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton avtCpLraButtonAction, @NonNull TextView avtCpLraTvDay) {
    this.rootView = rootView;
    this.avtCpLraButtonAction = avtCpLraButtonAction;
    this.avtCpLraTvDay = avtCpLraTvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root, and the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_attendance, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if the action button is missing, the
    // break happens with id as avt_cp_lra_button_action, and the day text is never looked up.
    missingId: {
      id = R.id.avt_cp_lra_button_action;
      AppCompatButton avtCpLraButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLraButtonAction == null) {
        break missingId;
      }

      id = R.id.avt_cp_lra_tv_day;
      TextView avtCpLraTvDay = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLraTvDay == null) {
        break missingId;
      }

      // The row root must be a FrameLayout, or this cast throws ClassCastException after both
      // lookups passed.
      return new AvtcbLyListRowAttendanceBinding((FrameLayout) rootView, avtCpLraButtonAction,
          avtCpLraTvDay);
    }
    // The id left by the break is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
