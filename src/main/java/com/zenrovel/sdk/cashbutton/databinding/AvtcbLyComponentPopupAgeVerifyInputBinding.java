/*
 * Binds a confirm button, a close image, a birthdate EditText and its Material TextInputLayout
 * under a LinearLayout root. bind finds each by id below the root in that order. It either returns
 * a complete binding or throws naming the first absent id.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovel.sdk.cashbutton.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the EditText and its TextInputLayout as separate fields, so text is read from one and
 * input-layout state can be set on the other.
 */
public final class AvtcbLyComponentPopupAgeVerifyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avtCpAlcpaviBtConfirm;

  @NonNull
  public final ImageView avtCpAlcpaviIvClose;

  @NonNull
  public final EditText avtCpAlcpaviTiBirthdate;

  @NonNull
  public final TextInputLayout avtCpAlcpaviTilyBirthdate;

  private AvtcbLyComponentPopupAgeVerifyInputBinding(@NonNull LinearLayout rootView, @NonNull Button avtCpAlcpaviBtConfirm, @NonNull ImageView avtCpAlcpaviIvClose, @NonNull EditText avtCpAlcpaviTiBirthdate, @NonNull TextInputLayout avtCpAlcpaviTilyBirthdate) {
    this.rootView = rootView;
    this.avtCpAlcpaviBtConfirm = avtCpAlcpaviBtConfirm;
    this.avtCpAlcpaviIvClose = avtCpAlcpaviIvClose;
    this.avtCpAlcpaviTiBirthdate = avtCpAlcpaviTiBirthdate;
    this.avtCpAlcpaviTilyBirthdate = avtCpAlcpaviTilyBirthdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPopupAgeVerifyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPopupAgeVerifyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to the
    // parent without adding the view; adding happens below only when requested.
    View root = inflater.inflate(R.layout.avtcb_ly_component_popup_age_verify_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPopupAgeVerifyInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avt_cp_alcpavi_bt_confirm;
      Button avtCpAlcpaviBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcpaviBtConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_alcpavi_iv_close;
      ImageView avtCpAlcpaviIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcpaviIvClose == null) {
        break missingId;
      }

      // The EditText and the TextInputLayout are looked up by their own ids; finding one does not
      // imply the other, so each is checked.
      id = R.id.avt_cp_alcpavi_ti_birthdate;
      EditText avtCpAlcpaviTiBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcpaviTiBirthdate == null) {
        break missingId;
      }

      id = R.id.avt_cp_alcpavi_tily_birthdate;
      // The result is cast to TextInputLayout at this assignment, so a different widget type under
      // this id fails with ClassCastException rather than returning null.
      TextInputLayout avtCpAlcpaviTilyBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcpaviTilyBirthdate == null) {
        break missingId;
      }

      return new AvtcbLyComponentPopupAgeVerifyInputBinding((LinearLayout) rootView, avtCpAlcpaviBtConfirm, avtCpAlcpaviIvClose, avtCpAlcpaviTiBirthdate, avtCpAlcpaviTilyBirthdate);
    }
    // For example, if only the TextInputLayout is missing, three checks pass and the message ends
    // with id/avt_cp_alcpavi_tily_birthdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
