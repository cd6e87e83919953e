/*
 * Binds an inflated reward layout to its image and text views, where the image is the app's own
 * ParticipatableImageView type. inflate builds the root and delegates to bind, which resolves both
 * children in order, image first, and throws on the first one not found.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.ParticipatableImageView;

public final class BzViewRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ParticipatableImageView imageReward;

  @NonNull
  public final TextView textReward;

  private BzViewRewardBinding(@NonNull ConstraintLayout root,
      @NonNull ParticipatableImageView imageReward, @NonNull TextView textReward) {
    this.root = root;
    this.imageReward = imageReward;
    this.textReward = textReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzViewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bz_view_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewRewardBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageReward;
      // findViewById takes its return type from the variable, so if the view with this id is some
      // other class, the assignment throws ClassCastException instead of yielding null.
      ParticipatableImageView imageReward = rootView.findViewById(id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = rootView.findViewById(id);
      if (textReward == null) {
        break missingId;
      }

      // Only built when both lookups succeed; the same rootView becomes the binding's root, so
      // getRoot returns the very view that was passed in.
      return new BzViewRewardBinding((ConstraintLayout) rootView, imageReward, textReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
