/*
 * Gives typed access to five required views of the avtcb_ly_inspection_activity layout under a
 * RelativeLayout root: two Buttons, an ImageView and two TextViews. Both inflate paths inflate
 * that layout and pass it to bind. bind resolves the ids in a fixed order and either returns a
 * fully filled instance or throws, naming the first id it could not find.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyInspectionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCpIaButtonClose;

  @NonNull
  public final Button avtCpIaButtonLink;

  @NonNull
  public final ImageView avtCpIaIvLogo;

  @NonNull
  public final TextView avtCpIaTvMessage;

  @NonNull
  public final TextView avtCpIaTvPeriod;

  private AvtcbLyInspectionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button avtCpIaButtonClose, @NonNull Button avtCpIaButtonLink,
      @NonNull ImageView avtCpIaIvLogo, @NonNull TextView avtCpIaTvMessage,
      @NonNull TextView avtCpIaTvPeriod) {
    this.rootView = rootView;
    this.avtCpIaButtonClose = avtCpIaButtonClose;
    this.avtCpIaButtonLink = avtCpIaButtonLink;
    this.avtCpIaIvLogo = avtCpIaIvLogo;
    this.avtCpIaTvMessage = avtCpIaTvMessage;
    this.avtCpIaTvPeriod = avtCpIaTvPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyInspectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and gets its final layout params only
    // when the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInspectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachToParent is honoured by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_inspection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInspectionActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.avt_cp_ia_button_close;
      Button avtCpIaButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIaButtonClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_ia_button_link;
      Button avtCpIaButtonLink = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIaButtonLink == null) {
        break missingId;
      }

      id = R.id.avt_cp_ia_iv_logo;
      ImageView avtCpIaIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIaIvLogo == null) {
        break missingId;
      }

      id = R.id.avt_cp_ia_tv_message;
      TextView avtCpIaTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIaTvMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_ia_tv_period;
      TextView avtCpIaTvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIaTvPeriod == null) {
        break missingId;
      }

      // Example: if avt_cp_ia_iv_logo is absent, the two Button lookups succeed, the block is left
      // at the third step, and this line is never reached.
      return new AvtcbLyInspectionActivityBinding((RelativeLayout) rootView, avtCpIaButtonClose,
          avtCpIaButtonLink, avtCpIaIvLogo, avtCpIaTvMessage, avtCpIaTvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
