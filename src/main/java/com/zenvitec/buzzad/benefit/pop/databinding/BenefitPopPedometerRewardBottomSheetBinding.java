/*
 * Binds the benefit_pop_pedometer_reward_bottom_sheet layout, rooted at a ConstraintLayout, to
 * typed fields. inflate builds the tree and hands its root to bind, which looks up six children by
 * id in order and throws at the first absent one. The root is exposed twice: privately as
 * rootLayout for getRoot and publicly as rootView, and both are set to the same object.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopPedometerRewardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imagePedometerReward;

  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * Same object as rootLayout; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textPedometerRewardDescription;

  @NonNull
  public final TextView textPedometerRewardTitle;

  @NonNull
  public final Guideline topGuideline;

  private BenefitPopPedometerRewardBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull ImageView imagePedometerReward,
      @NonNull FrameLayout nativeAdContainer, @NonNull ConstraintLayout rootView,
      @NonNull TextView textPedometerRewardDescription,
      @NonNull TextView textPedometerRewardTitle, @NonNull Guideline topGuideline) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.imagePedometerReward = imagePedometerReward;
    this.nativeAdContainer = nativeAdContainer;
    this.rootView = rootView;
    this.textPedometerRewardDescription = textPedometerRewardDescription;
    this.textPedometerRewardTitle = textPedometerRewardTitle;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BenefitPopPedometerRewardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerRewardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind casts to ConstraintLayout.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_reward_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerRewardBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves this labeled block for the error path and skips the constructor, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imagePedometerReward;
      ImageView imagePedometerReward = rootView.findViewById(id);
      if (imagePedometerReward == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so its position matters. If the first three views exist but
      // the root is not a ConstraintLayout, ClassCastException is thrown here before
      // textPedometerRewardDescription is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.textPedometerRewardDescription;
      TextView textPedometerRewardDescription = rootView.findViewById(id);
      if (textPedometerRewardDescription == null) {
        break missingId;
      }

      id = R.id.textPedometerRewardTitle;
      TextView textPedometerRewardTitle = rootView.findViewById(id);
      if (textPedometerRewardTitle == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root, once cast again here and once as
      // rootView1.
      return new BenefitPopPedometerRewardBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          imagePedometerReward, nativeAdContainer, rootView1, textPedometerRewardDescription,
          textPedometerRewardTitle, topGuideline);
    }
    // Example: if only topGuideline is missing, id holds R.id.topGuideline and its
    // package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
