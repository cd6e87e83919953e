/*
 * View binding for a birth year spinner dropdown row whose root is itself a CheckedTextView. bind
 * does not search for a child: it exposes that same view twice, as the root and as text1.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;

public final class BzProfileFormBirthYearSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private BzProfileFormBirthYearSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the step below.
    View root = inflater.inflate(R.layout.bz_profile_form_birth_year_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzProfileFormBirthYearSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Explicit check, since the @NonNull annotation does not reject null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so changes through text1 change the row. A root of any other type
    // throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new BzProfileFormBirthYearSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
