/*
 * Binds a bank list row: a RelativeLayout root with a FlexImageView for the logo, a TextView for
 * the name, and an ImageView for the selection mark. inflate builds the tree and passes its root
 * to bind. bind looks up the three views in the order logo, name, selection mark, and throws at
 * the first one that is absent. Once built, the binding exposes the three views through final
 * public fields.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.FlexImageView;

public final class AvtcbLyListRowBankingBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexImageView avtCpLrbbIvLogo;

  @NonNull
  public final TextView avtCpLrbbTvName;

  /**
   * Typed as a plain ImageView, unlike the logo's FlexImageView; code that sets its image must use
   * the ImageView API.
   */
  @NonNull
  public final ImageView avtCpLrbbViewIsSelect;

  private AvtcbLyListRowBankingBankBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexImageView avtCpLrbbIvLogo, @NonNull TextView avtCpLrbbTvName,
      @NonNull ImageView avtCpLrbbViewIsSelect) {
    this.rootView = rootView;
    this.avtCpLrbbIvLogo = avtCpLrbbIvLogo;
    this.avtCpLrbbTvName = avtCpLrbbTvName;
    this.avtCpLrbbViewIsSelect = avtCpLrbbViewIsSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowBankingBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowBankingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the row root, with the parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_banking_bank, parent, false);
    // A null parent here throws NullPointerException at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowBankingBankBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For example, if the logo and name are found but the selection mark is not, the third check
    // breaks with id as avt_cp_lrbb_view_is_select, and the message names that entry while the two
    // views already found are discarded.
    missingId: {
      id = R.id.avt_cp_lrbb_iv_logo;
      FlexImageView avtCpLrbbIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrbbIvLogo == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrbb_tv_name;
      TextView avtCpLrbbTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrbbTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrbb_view_is_select;
      ImageView avtCpLrbbViewIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrbbViewIsSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // even though all three lookups succeeded.
      return new AvtcbLyListRowBankingBankBinding((RelativeLayout) rootView, avtCpLrbbIvLogo,
          avtCpLrbbTvName, avtCpLrbbViewIsSelect);
    }
    // The id held at the break is turned into its resource name, so the exception shows which of
    // the three entries failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
