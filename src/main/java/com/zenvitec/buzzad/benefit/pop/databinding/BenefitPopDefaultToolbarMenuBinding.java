/*
 * Wraps the LinearLayout root of the benefit_pop_default_toolbar_menu layout; it exposes no child
 * views, only the root.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopDefaultToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BenefitPopDefaultToolbarMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopDefaultToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopDefaultToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params from
    // it without attaching; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.benefit_pop_default_toolbar_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopDefaultToolbarMenuBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new BenefitPopDefaultToolbarMenuBinding((LinearLayout) rootView);
  }
}
