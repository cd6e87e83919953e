/*
 * Binds the first phone verification step: a LinearLayout root with the phone number field, a
 * caution text and the request button. inflate inflates the layout without attaching, adds the
 * root to the parent if asked, and then hands it to bind, which finds each view by id in turn.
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
 * Phone verification, step 1: the number and the button that asks for a code.
 */
public final class AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText avtCpPnifEtPhoneNumber;

  @NonNull
  public final TextView avtCpPnifTvCaution;

  @NonNull
  public final Button avtCpPnifButtonRequest;

  private AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText avtCpPnifEtPhoneNumber, @NonNull TextView avtCpPnifTvCaution, @NonNull Button avtCpPnifButtonRequest) {
    this.rootView = rootView;
    this.avtCpPnifEtPhoneNumber = avtCpPnifEtPhoneNumber;
    this.avtCpPnifTvCaution = avtCpPnifTvCaution;
    this.avtCpPnifButtonRequest = avtCpPnifButtonRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout parameters meant for that
    // parent.
    View root = inflater.inflate(R.layout.avtcb_ly_account_verify_phone_number_input_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first keeps the failing id at hand for the message after the block.
      id = R.id.avt_cp_pnif_et_phone_number;
      // Found views are cast to their field types, so a view of another class under this id throws
      // a ClassCastException.
      EditText avtCpPnifEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPnifEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_pnif_tv_caution;
      TextView avtCpPnifTvCaution = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPnifTvCaution == null) {
        break missingId;
      }

      id = R.id.avt_cp_pnif_button_request;
      Button avtCpPnifButtonRequest = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPnifButtonRequest == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws here.
      return new AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding((LinearLayout) rootView, avtCpPnifEtPhoneNumber, avtCpPnifTvCaution, avtCpPnifButtonRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
