/*
 * Wraps the avtcb_ly_list_row_winner_display layout, a LinearLayout root and two TextViews, in
 * typed fields. Both inflate overloads finish in bind, which also works on a root inflated
 * elsewhere. bind searches for the title first and then the datetime view, and builds an instance
 * only when both are found; otherwise it throws with the missing id's resource name.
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

/**
 * A row of the rolling winner list: who won what, and when.
 */
public final class AvtcbLyListRowWinnerDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpLrwdlTvTitle;

  @NonNull
  public final TextView avtCpLrwdlTvDatetime;

  private AvtcbLyListRowWinnerDisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpLrwdlTvTitle, @NonNull TextView avtCpLrwdlTvDatetime) {
    this.rootView = rootView;
    this.avtCpLrwdlTvTitle = avtCpLrwdlTvTitle;
    this.avtCpLrwdlTvDatetime = avtCpLrwdlTvDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowWinnerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no container's layout parameters, and the caller
    // adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowWinnerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a true attachToParent with a null parent fails at
    // the addView call with NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_winner_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowWinnerDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups happen in this order, so a layout missing both children reports only the title.
      id = R.id.avt_cp_lrwdl_tv_title;
      TextView avtCpLrwdlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrwdlTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrwdl_tv_datetime;
      TextView avtCpLrwdlTvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrwdlTvDatetime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new AvtcbLyListRowWinnerDisplayBinding((LinearLayout) rootView, avtCpLrwdlTvTitle, avtCpLrwdlTvDatetime);
    }
    // Example: if only the datetime view is missing, id is R.id.avt_cp_lrwdl_tv_datetime, and that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
