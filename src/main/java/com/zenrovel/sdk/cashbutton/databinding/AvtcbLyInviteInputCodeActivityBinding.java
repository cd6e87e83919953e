/*
 * Binds the invite-code input screen. It has a LinearLayout root holding an EditText for the code,
 * a header view, a header title text, a confirm button, and two further text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the six views by id in
 * declaration order and builds the binding only when all six are present. Callers then read the
 * public fields, which stay fixed for the life of the object.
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
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;

public final class AvtcbLyInviteInputCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built binding, since bind returns only after this lookup and every later one
   * succeeded.
   */
  @NonNull
  public final EditText avtCpIicaEtInviteCode;

  @NonNull
  public final HeaderBaseView avtCpIicaHeader;

  @NonNull
  public final TextView avtCpIicaHeaderTitle;

  @NonNull
  public final Button avtCpIicaInputCodeConfirm;

  @NonNull
  public final TextView avtCpIicaTvInviteInputCodeCaution;

  @NonNull
  public final TextView avtCpIicaTvInviteSubDescription;

  private AvtcbLyInviteInputCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText avtCpIicaEtInviteCode, @NonNull HeaderBaseView avtCpIicaHeader,
      @NonNull TextView avtCpIicaHeaderTitle, @NonNull Button avtCpIicaInputCodeConfirm,
      @NonNull TextView avtCpIicaTvInviteInputCodeCaution,
      @NonNull TextView avtCpIicaTvInviteSubDescription) {
    this.rootView = rootView;
    this.avtCpIicaEtInviteCode = avtCpIicaEtInviteCode;
    this.avtCpIicaHeader = avtCpIicaHeader;
    this.avtCpIicaHeaderTitle = avtCpIicaHeaderTitle;
    this.avtCpIicaInputCodeConfirm = avtCpIicaInputCodeConfirm;
    this.avtCpIicaTvInviteInputCodeCaution = avtCpIicaTvInviteInputCodeCaution;
    this.avtCpIicaTvInviteSubDescription = avtCpIicaTvInviteSubDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyInviteInputCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, the only combination that
    // cannot fail on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInviteInputCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.avtcb_ly_invite_input_code_activity, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInviteInputCodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if the caution text is
    // absent, the break leaves id as avt_cp_iica_tv_invite_input_code_caution, the EditText,
    // header, title and button found so far are dropped, and the sub-description is never looked
    // up.
    missingId: {
      id = R.id.avt_cp_iica_et_invite_code;
      EditText avtCpIicaEtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaEtInviteCode == null) {
        break missingId;
      }

      id = R.id.avt_cp_iica_header;
      HeaderBaseView avtCpIicaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_iica_header_title;
      TextView avtCpIicaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaHeaderTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_iica_input_code_confirm;
      Button avtCpIicaInputCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaInputCodeConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_iica_tv_invite_input_code_caution;
      TextView avtCpIicaTvInviteInputCodeCaution = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaTvInviteInputCodeCaution == null) {
        break missingId;
      }

      id = R.id.avt_cp_iica_tv_invite_sub_description;
      TextView avtCpIicaTvInviteSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIicaTvInviteSubDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all lookups passed.
      return new AvtcbLyInviteInputCodeActivityBinding((LinearLayout) rootView,
          avtCpIicaEtInviteCode, avtCpIicaHeader, avtCpIicaHeaderTitle, avtCpIicaInputCodeConfirm,
          avtCpIicaTvInviteInputCodeCaution, avtCpIicaTvInviteSubDescription);
    }
    // Resolves the id that failed to its resource name for the exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
