/*
 * Binds two Buttons and two TextViews of a dialog layout rooted in a LinearLayout. bind looks up
 * the negative button, positive button, message and subject in that order, and throws naming the
 * first id it cannot find.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances exist only with all four views present, since the constructor is private and bind
 * throws before calling it otherwise.
 */
public final class AvtcbLyComponentMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avtCpCmdlButtonNegative;

  @NonNull
  public final Button avtCpCmdlButtonPositive;

  @NonNull
  public final TextView avtCpCmdlTvMessage;

  @NonNull
  public final TextView avtCpCmdlTvSubject;

  private AvtcbLyComponentMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button avtCpCmdlButtonNegative, @NonNull Button avtCpCmdlButtonPositive, @NonNull TextView avtCpCmdlTvMessage, @NonNull TextView avtCpCmdlTvSubject) {
    this.rootView = rootView;
    this.avtCpCmdlButtonNegative = avtCpCmdlButtonNegative;
    this.avtCpCmdlButtonPositive = avtCpCmdlButtonPositive;
    this.avtCpCmdlTvMessage = avtCpCmdlTvMessage;
    this.avtCpCmdlTvSubject = avtCpCmdlTvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds the root if it must join a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root equal to the
    // inflated layout, whichever branch runs.
    View root = inflater.inflate(R.layout.avtcb_ly_component_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because the checks run in field order, a layout missing both buttons reports only the
    // negative one.
    missingId: {
      id = R.id.avt_cp_cmdl_button_negative;
      Button avtCpCmdlButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCmdlButtonNegative == null) {
        break missingId;
      }

      id = R.id.avt_cp_cmdl_button_positive;
      Button avtCpCmdlButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCmdlButtonPositive == null) {
        break missingId;
      }

      id = R.id.avt_cp_cmdl_tv_message;
      TextView avtCpCmdlTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCmdlTvMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_cmdl_tv_subject;
      TextView avtCpCmdlTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCmdlTvSubject == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the root type; a layout with another root fails here with
      // ClassCastException.
      return new AvtcbLyComponentMessageDialogBinding((LinearLayout) rootView, avtCpCmdlButtonNegative, avtCpCmdlButtonPositive, avtCpCmdlTvMessage, avtCpCmdlTvSubject);
    }
    // getResourceName expands the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
