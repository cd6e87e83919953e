/*
 * Binds the potto result dialog layout: a LinearLayout root holding a description, an OK button, a
 * background image, a row of result numbers and a title. Both inflate forms end in bind, so every
 * way of getting a binding checks that all five views exist.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

/**
 * Binding for bz_fragment_potto_result_dialog (written by hand in the shape of the generated ones).
 */
public final class BzFragmentPottoResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView pottoBackground;

  @NonNull
  public final LinearLayout resultNumbersView;

  @NonNull
  public final TextView titleView;

  private BzFragmentPottoResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionView, @NonNull Button okButton,
      @NonNull ImageView pottoBackground, @NonNull LinearLayout resultNumbersView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.okButton = okButton;
    this.pottoBackground = pottoBackground;
    this.resultNumbersView = resultNumbersView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentPottoResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentPottoResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. With attachToParent true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_fragment_potto_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentPottoResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id first, so the exception names the first
    // missing view. A layout lacking both okButton and titleView reports only okButton.
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pottoBackground;
      ImageView pottoBackground = rootView.findViewById(id);
      if (pottoBackground == null) {
        break missingId;
      }

      id = R.id.resultNumbersView;
      LinearLayout resultNumbersView = rootView.findViewById(id);
      if (resultNumbersView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast fails unless the layout's
      // root is a LinearLayout.
      return new BzFragmentPottoResultDialogBinding((LinearLayout) rootView, descriptionView,
          okButton, pottoBackground, resultNumbersView, titleView);
    }
    // getResourceName gives the package-qualified entry name, so the message reads like
    // package:id/okButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
