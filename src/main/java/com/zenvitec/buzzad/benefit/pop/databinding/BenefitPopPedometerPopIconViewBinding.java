/*
 * Wraps the RelativeLayout root of the benefit_pop_pedometer_pop_icon_view layout, exposing only
 * that root. inflate builds the view and may attach it to a parent; bind checks the root and wraps
 * it.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopPedometerPopIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BenefitPopPedometerPopIconViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerPopIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerPopIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_pop_icon_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerPopIconViewBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, since the annotation does not enforce non-null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new BenefitPopPedometerPopIconViewBinding((RelativeLayout) rootView);
  }
}
