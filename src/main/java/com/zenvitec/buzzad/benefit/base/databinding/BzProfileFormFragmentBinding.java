/*
 * View binding for the profile form fragment layout. After inflating, bind finds ten child views:
 * a birth year spinner with its guide text and divider, a gender radio group with its guide text,
 * divider and two radio buttons, and skip and submit buttons. They are stored as public final
 * fields next to the LinearLayout root. Lookups run in the order the fields are declared and stop
 * at the first absent id. That id is named in the thrown NullPointerException, so a binding exists
 * only when every view was found.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzProfileFormFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner birthYear;

  /**
   * Typed as a plain View: only its presence is checked, not any widget type.
   */
  @NonNull
  public final View birthYearDivider;

  @NonNull
  public final TextView birthYearGuide;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final TextView genderGuide;

  /**
   * Looked up from the root rather than from within gender, so bind itself does not require the
   * radio buttons to sit inside that group.
   */
  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final ZenvitecButton skipButton;

  @NonNull
  public final ZenvitecButton submitButton;

  /**
   * Private, so bind is the only way to get an instance, and only after all ten views are found.
   */
  private BzProfileFormFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner birthYear, @NonNull View birthYearDivider,
      @NonNull TextView birthYearGuide, @NonNull RadioGroup gender, @NonNull View genderDivider,
      @NonNull TextView genderGuide, @NonNull RadioButton radioMan,
      @NonNull RadioButton radioWoman, @NonNull ZenvitecButton skipButton,
      @NonNull ZenvitecButton submitButton) {
    this.rootView = rootView;
    this.birthYear = birthYear;
    this.birthYearDivider = birthYearDivider;
    this.birthYearGuide = birthYearGuide;
    this.gender = gender;
    this.genderDivider = genderDivider;
    this.genderGuide = genderGuide;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; adding to it happens in the explicit step below.
    View root = inflater.inflate(R.layout.bz_profile_form_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzProfileFormFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out with id still naming the missing view; the return
    // inside is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.birthYear;
      // The result is cast to AppCompatSpinner, so a view of another type under this id throws
      // ClassCastException at this assignment.
      AppCompatSpinner birthYear = rootView.findViewById(id);
      if (birthYear == null) {
        break missingId;
      }

      id = R.id.birthYearDivider;
      View birthYearDivider = rootView.findViewById(id);
      if (birthYearDivider == null) {
        break missingId;
      }

      id = R.id.birthYearGuide;
      TextView birthYearGuide = rootView.findViewById(id);
      if (birthYearGuide == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderDivider;
      View genderDivider = rootView.findViewById(id);
      if (genderDivider == null) {
        break missingId;
      }

      id = R.id.genderGuide;
      TextView genderGuide = rootView.findViewById(id);
      if (genderGuide == null) {
        break missingId;
      }

      id = R.id.radioMan;
      RadioButton radioMan = rootView.findViewById(id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = rootView.findViewById(id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.skipButton;
      // Both buttons must be ZenvitecButton instances; a view of another type under either id
      // throws ClassCastException.
      ZenvitecButton skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ZenvitecButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a root of another type throws ClassCastException.
      return new BzProfileFormFragmentBinding((LinearLayout) rootView, birthYear, birthYearDivider,
          birthYearGuide, gender, genderDivider, genderGuide, radioMan, radioWoman, skipButton,
          submitButton);
    }
    // For example, if only submitButton is absent, the nine earlier lookups pass. id then holds
    // R.id.submitButton, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
