/*
 * Binds the views of the benefit_pop_pedometer_progress_view layout to typed fields: ten views
 * under a LinearLayout root. A caller gets an instance through inflate, which builds the view tree
 * and passes its root to bind, or by calling bind on a tree inflated elsewhere. bind looks up each
 * child by id in a fixed order and throws at the first absent one, so a binding that is returned
 * never holds a null field. The fields are final and set once, so they keep pointing at the views
 * found at bind time.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView;
import com.zenvitec.buzzresource.BuzzCircleProgressView;

public final class BenefitPopPedometerProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuzzCircleProgressView circleProgressView;

  @NonNull
  public final BuzzCircleProgressView circleProgressViewCompleted;

  @NonNull
  public final ImageView imageViewCompleted;

  @NonNull
  public final RewardIconView imageViewPointAvailable;

  @NonNull
  public final RelativeLayout layoutCircleProgressView;

  @NonNull
  public final RelativeLayout layoutCompleted;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textInProgress;

  @NonNull
  public final TextView textMaxProgress;

  @NonNull
  public final TextView textRewardAvailable;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BenefitPopPedometerProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull BuzzCircleProgressView circleProgressView,
      @NonNull BuzzCircleProgressView circleProgressViewCompleted,
      @NonNull ImageView imageViewCompleted, @NonNull RewardIconView imageViewPointAvailable,
      @NonNull RelativeLayout layoutCircleProgressView, @NonNull RelativeLayout layoutCompleted,
      @NonNull TextView textCompleted, @NonNull TextView textInProgress,
      @NonNull TextView textMaxProgress, @NonNull TextView textRewardAvailable) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.circleProgressViewCompleted = circleProgressViewCompleted;
    this.imageViewCompleted = imageViewCompleted;
    this.imageViewPointAvailable = imageViewPointAvailable;
    this.layoutCircleProgressView = layoutCircleProgressView;
    this.layoutCompleted = layoutCompleted;
    this.textCompleted = textCompleted;
    this.textInProgress = textInProgress;
    this.textMaxProgress = textMaxProgress;
    this.textRewardAvailable = textRewardAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater.inflate returns the
    // parent instead of the inflated root, and bind would then cast the wrong view. Passing parent
    // still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_progress_view, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: any break skips the constructor call and lands on the error path, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.circleProgressView;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the tree.
      BuzzCircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.circleProgressViewCompleted;
      BuzzCircleProgressView circleProgressViewCompleted = rootView.findViewById(id);
      if (circleProgressViewCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewCompleted;
      ImageView imageViewCompleted = rootView.findViewById(id);
      if (imageViewCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewPointAvailable;
      RewardIconView imageViewPointAvailable = rootView.findViewById(id);
      if (imageViewPointAvailable == null) {
        break missingId;
      }

      id = R.id.layoutCircleProgressView;
      RelativeLayout layoutCircleProgressView = rootView.findViewById(id);
      if (layoutCircleProgressView == null) {
        break missingId;
      }

      id = R.id.layoutCompleted;
      RelativeLayout layoutCompleted = rootView.findViewById(id);
      if (layoutCompleted == null) {
        break missingId;
      }

      id = R.id.textCompleted;
      TextView textCompleted = rootView.findViewById(id);
      if (textCompleted == null) {
        break missingId;
      }

      id = R.id.textInProgress;
      TextView textInProgress = rootView.findViewById(id);
      if (textInProgress == null) {
        break missingId;
      }

      id = R.id.textMaxProgress;
      TextView textMaxProgress = rootView.findViewById(id);
      if (textMaxProgress == null) {
        break missingId;
      }

      id = R.id.textRewardAvailable;
      TextView textRewardAvailable = rootView.findViewById(id);
      if (textRewardAvailable == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BenefitPopPedometerProgressViewBinding((LinearLayout) rootView, circleProgressView,
          circleProgressViewCompleted, imageViewCompleted, imageViewPointAvailable,
          layoutCircleProgressView, layoutCompleted, textCompleted, textInProgress, textMaxProgress,
          textRewardAvailable);
    }
    // Example: if the layout lacks textCompleted, the first six lookups pass and the seventh
    // breaks with id = R.id.textCompleted. getResourceName then turns that id into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
