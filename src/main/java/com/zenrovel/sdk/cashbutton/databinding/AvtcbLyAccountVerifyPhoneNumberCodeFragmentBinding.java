/*
 * Binds the second phone verification step: a LinearLayout root with the phone number text, the
 * code field, a caution text and the confirm and back buttons. The fields are final and all five
 * views must exist. bind checks them in declaration order and stops at the first one it cannot
 * find.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Phone verification, step 2: the number, the code and its confirm and back buttons.
 */
public final class AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpPncfTvPhoneNumber;

  @NonNull
  public final EditText avtCpPncfEtCode;

  @NonNull
  public final TextView avtCpPncfTvCaution;

  @NonNull
  public final Button avtCpPncfButtonConfirm;

  @NonNull
  public final Button avtCpPncfButtonBack;

  private AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpPncfTvPhoneNumber, @NonNull EditText avtCpPncfEtCode, @NonNull TextView avtCpPncfTvCaution, @NonNull Button avtCpPncfButtonConfirm, @NonNull Button avtCpPncfButtonBack) {
    this.rootView = rootView;
    this.avtCpPncfTvPhoneNumber = avtCpPncfTvPhoneNumber;
    this.avtCpPncfEtCode = avtCpPncfEtCode;
    this.avtCpPncfTvCaution = avtCpPncfTvCaution;
    this.avtCpPncfButtonConfirm = avtCpPncfButtonConfirm;
    this.avtCpPncfButtonBack = avtCpPncfButtonBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the layout parameters come from the parent without
    // adding the view twice.
    View root = inflater.inflate(R.layout.avtcb_ly_account_verify_phone_number_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are tried in this order, so if both the code field and the confirm button are
      // absent, the exception names the code field.
      id = R.id.avt_cp_pncf_tv_phone_number;
      TextView avtCpPncfTvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPncfTvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_pncf_et_code;
      // The view found under this id must be an EditText, or the assignment throws a
      // ClassCastException.
      EditText avtCpPncfEtCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPncfEtCode == null) {
        break missingId;
      }

      id = R.id.avt_cp_pncf_tv_caution;
      TextView avtCpPncfTvCaution = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPncfTvCaution == null) {
        break missingId;
      }

      id = R.id.avt_cp_pncf_button_confirm;
      Button avtCpPncfButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPncfButtonConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_pncf_button_back;
      Button avtCpPncfButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPncfButtonBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field is non-null, as the annotations
      // state.
      return new AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding((LinearLayout) rootView, avtCpPncfTvPhoneNumber, avtCpPncfEtCode, avtCpPncfTvCaution, avtCpPncfButtonConfirm, avtCpPncfButtonBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, which ends in
    // id/avt_cp_pncf_button_back when the back button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
