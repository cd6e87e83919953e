/*
 * View binding for the birth year spinner's closed item, a layout made of a single TextView. bind
 * hands that one view back both as the root and as text1, with no child lookup.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;

public final class BzProfileFormBirthYearSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BzProfileFormBirthYearSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.bz_profile_form_birth_year_spinner_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit check, since the @NonNull annotation alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new BzProfileFormBirthYearSpinnerItemBinding((TextView) rootView, text1);
  }
}
