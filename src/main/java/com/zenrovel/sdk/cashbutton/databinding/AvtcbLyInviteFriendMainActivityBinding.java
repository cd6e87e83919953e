/*
 * Holds typed references to the eight views of the invite-friend screen, whose root is a
 * LinearLayout. Callers either inflate the layout with one of the inflate overloads or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each required view by id
 * in a fixed order and throws on the first one that is absent. The private constructor is reached
 * only from bind, so a built instance has every field filled, and no field changes afterwards.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.FlexImageView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

public final class AvtcbLyInviteFriendMainActivityBinding implements ViewBinding {
  /**
   * The top of the view tree that bind received, cast to LinearLayout and handed back by getRoot;
   * the public fields below are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none of them is null on a built binding.
   */
  @NonNull
  public final Button avtCpIfmaButtonCopyInviteCode;

  @NonNull
  public final Button avtCpIfmaButtonInputCode;

  @NonNull
  public final Button avtCpIfmaButtonInviteFriend;

  @NonNull
  public final HeaderBaseView avtCpIfmaHeader;

  @NonNull
  public final FlexImageView avtCpIfmaIvInviteImage;

  @NonNull
  public final ProgressBar avtCpIfmaProgressbar;

  @NonNull
  public final HeaderSmallView avtCpIfmaSmallHeader;

  @NonNull
  public final TextView avtCpIfmaTvInviteCode;

  private AvtcbLyInviteFriendMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button avtCpIfmaButtonCopyInviteCode, @NonNull Button avtCpIfmaButtonInputCode,
      @NonNull Button avtCpIfmaButtonInviteFriend, @NonNull HeaderBaseView avtCpIfmaHeader,
      @NonNull FlexImageView avtCpIfmaIvInviteImage, @NonNull ProgressBar avtCpIfmaProgressbar,
      @NonNull HeaderSmallView avtCpIfmaSmallHeader, @NonNull TextView avtCpIfmaTvInviteCode) {
    this.rootView = rootView;
    this.avtCpIfmaButtonCopyInviteCode = avtCpIfmaButtonCopyInviteCode;
    this.avtCpIfmaButtonInputCode = avtCpIfmaButtonInputCode;
    this.avtCpIfmaButtonInviteFriend = avtCpIfmaButtonInviteFriend;
    this.avtCpIfmaHeader = avtCpIfmaHeader;
    this.avtCpIfmaIvInviteImage = avtCpIfmaIvInviteImage;
    this.avtCpIfmaProgressbar = avtCpIfmaProgressbar;
    this.avtCpIfmaSmallHeader = avtCpIfmaSmallHeader;
    this.avtCpIfmaTvInviteCode = avtCpIfmaTvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyInviteFriendMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInviteFriendMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params. Attaching is done by hand
    // below, because inflating with attachToRoot true would return the parent rather than the
    // layout's own root that bind needs.
    View root = inflater.inflate(R.layout.avtcb_ly_invite_friend_main_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInviteFriendMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block is a shared exit. A failed lookup breaks out with id still holding the id
    // that failed, and only a run in which all eight views are found reaches the return. For
    // example, if the copy button is found but the input-code button is not, the break happens
    // with id set to avt_cp_ifma_button_input_code, and the button already found is discarded.
    missingId: {
      id = R.id.avt_cp_ifma_button_copy_invite_code;
      Button avtCpIfmaButtonCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaButtonCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_button_input_code;
      Button avtCpIfmaButtonInputCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaButtonInputCode == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_button_invite_friend;
      Button avtCpIfmaButtonInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaButtonInviteFriend == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_header;
      HeaderBaseView avtCpIfmaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_iv_invite_image;
      FlexImageView avtCpIfmaIvInviteImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaIvInviteImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_progressbar;
      ProgressBar avtCpIfmaProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaProgressbar == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_small_header;
      HeaderSmallView avtCpIfmaSmallHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaSmallHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ifma_tv_invite_code;
      TextView avtCpIfmaTvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIfmaTvInviteCode == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new AvtcbLyInviteFriendMainActivityBinding((LinearLayout) rootView,
          avtCpIfmaButtonCopyInviteCode, avtCpIfmaButtonInputCode, avtCpIfmaButtonInviteFriend,
          avtCpIfmaHeader, avtCpIfmaIvInviteImage, avtCpIfmaProgressbar, avtCpIfmaSmallHeader,
          avtCpIfmaTvInviteCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the exact layout entry that was absent instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
