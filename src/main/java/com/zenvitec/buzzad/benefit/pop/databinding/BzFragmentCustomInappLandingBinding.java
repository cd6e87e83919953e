/*
 * Holds typed references to the four views of the custom in-app landing layout, whose root must be
 * a LinearLayout. inflate builds the layout, attaches it to the parent when asked, then hands the
 * root to bind. bind looks up each required view by id and fails with the name of the first one
 * missing.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

/**
 * Binding for bz_fragment_custom_inapp_landing (written by hand in the shape of the generated ones).
 */
public final class BzFragmentCustomInappLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout customContentContainer;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView title;

  private BzFragmentCustomInappLandingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout customContentContainer,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customContentContainer = customContentContainer;
    this.layoutToolbar = layoutToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentCustomInappLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentCustomInappLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The attach is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bz_fragment_custom_inapp_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentCustomInappLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the labeled block early still records which
    // id failed. For example, a layout without title exits with id set to R.id.title, and the
    // message ends with that resource's name.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.customContentContainer;
      FrameLayout customContentContainer = rootView.findViewById(id);
      if (customContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new BzFragmentCustomInappLandingBinding((LinearLayout) rootView, backButton,
          customContentContainer, layoutToolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
