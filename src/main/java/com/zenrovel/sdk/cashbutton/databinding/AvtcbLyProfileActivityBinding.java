/*
 * Binds the avtcb_ly_profile_activity layout, a LinearLayout root with a HeaderSmallView, three
 * TextViews and a Button, to typed fields. An inflate overload creates the tree and hands it to
 * bind, or a caller passes an existing root to bind. bind checks the five children in field order
 * and returns an instance only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

/**
 * The profile screen: nickname, cash, invite code and the invite button.
 */
public final class AvtcbLyProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpPaHeader;

  @NonNull
  public final TextView avtCpPaTvNickname;

  @NonNull
  public final TextView avtCpPaTvCash;

  @NonNull
  public final TextView avtCpPaTvInviteCode;

  @NonNull
  public final Button avtCpPaButtonInvite;

  /**
   * Private, so instances come only from bind, after all five lookups succeed.
   */
  private AvtcbLyProfileActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderSmallView avtCpPaHeader, @NonNull TextView avtCpPaTvNickname, @NonNull TextView avtCpPaTvCash, @NonNull TextView avtCpPaTvInviteCode, @NonNull Button avtCpPaButtonInvite) {
    this.rootView = rootView;
    this.avtCpPaHeader = avtCpPaHeader;
    this.avtCpPaTvNickname = avtCpPaTvNickname;
    this.avtCpPaTvCash = avtCpPaTvCash;
    this.avtCpPaTvInviteCode = avtCpPaTvInviteCode;
    this.avtCpPaButtonInvite = avtCpPaButtonInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater and done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.avtcb_ly_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under this id must be a HeaderSmallView; any other type throws ClassCastException
      // on assignment rather than counting as missing.
      id = R.id.avt_cp_pa_header;
      HeaderSmallView avtCpPaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaHeader == null) {
        break missingId;
      }

      // From here the lookups are TextViews; each one sets id first, so a failure leaves the id
      // for the message.
      id = R.id.avt_cp_pa_tv_nickname;
      TextView avtCpPaTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaTvNickname == null) {
        break missingId;
      }

      id = R.id.avt_cp_pa_tv_cash;
      TextView avtCpPaTvCash = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaTvCash == null) {
        break missingId;
      }

      id = R.id.avt_cp_pa_tv_invite_code;
      TextView avtCpPaTvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaTvInviteCode == null) {
        break missingId;
      }

      // The invite button is checked last, and its id must belong to a Button or a subclass of it.
      id = R.id.avt_cp_pa_button_invite;
      Button avtCpPaButtonInvite = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaButtonInvite == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root element is not a LinearLayout.
      return new AvtcbLyProfileActivityBinding((LinearLayout) rootView, avtCpPaHeader, avtCpPaTvNickname, avtCpPaTvCash, avtCpPaTvInviteCode, avtCpPaButtonInvite);
    }
    // Example: if avt_cp_pa_tv_cash is missing, the header and nickname lookups pass, id holds the
    // cash view's id, and the invite code and button are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
