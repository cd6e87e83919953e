/*
 * Holds the two TextViews of the winner display layout, the date/time and the title, under a
 * LinearLayout root. inflate always inflates detached and then adds the root to the parent itself.
 * bind looks each view up by id and fails with the name of the first one it cannot find.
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
 * The rolling winner line: who won what, and when.
 */
public final class AvtSpComponentWinnerDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtSuptLrwdlTvDatetime;

  @NonNull
  public final TextView avtSuptLrwdlTvTitle;

  private AvtSpComponentWinnerDisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView avtSuptLrwdlTvDatetime, @NonNull TextView avtSuptLrwdlTvTitle) {
    this.rootView = rootView;
    this.avtSuptLrwdlTvDatetime = avtSuptLrwdlTvDatetime;
    this.avtSuptLrwdlTvTitle = avtSuptLrwdlTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtSpComponentWinnerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtSpComponentWinnerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avt_sp_component_winner_display, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtSpComponentWinnerDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error below names the view that was not found.
      id = R.id.avt_supt_lrwdl_tv_datetime;
      TextView avtSuptLrwdlTvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtSuptLrwdlTvDatetime == null) {
        break missingId;
      }

      id = R.id.avt_supt_lrwdl_tv_title;
      TextView avtSuptLrwdlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtSuptLrwdlTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AvtSpComponentWinnerDisplayBinding((LinearLayout) rootView, avtSuptLrwdlTvDatetime, avtSuptLrwdlTvTitle);
    }
    // Only a break reaches this line; getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
