/*
 * View binding for the bridge point fragment layout. After inflating, it finds six child views by
 * id: a close button, description and title texts, a BridgePointLayout, a top image and a progress
 * bar. These are held as public final fields next to the LinearLayout root. bind checks the views
 * in a fixed order and stops at the first missing one, throwing a NullPointerException whose
 * message carries that view's resource name. A partly filled binding is therefore never built.
 * Both inflate overloads end in bind.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointLayout;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzFragmentBridgePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvitecButton bridgePointCloseButton;

  @NonNull
  public final TextView bridgePointDescription;

  @NonNull
  public final BridgePointLayout bridgePointLayout;

  @NonNull
  public final TextView bridgePointTitle;

  @NonNull
  public final ImageView bridgePointTopImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private BzFragmentBridgePointBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvitecButton bridgePointCloseButton, @NonNull TextView bridgePointDescription,
      @NonNull BridgePointLayout bridgePointLayout, @NonNull TextView bridgePointTitle,
      @NonNull ImageView bridgePointTopImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bridgePointCloseButton = bridgePointCloseButton;
    this.bridgePointDescription = bridgePointDescription;
    this.bridgePointLayout = bridgePointLayout;
    this.bridgePointTitle = bridgePointTitle;
    this.bridgePointTopImage = bridgePointTopImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentBridgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentBridgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to inflate; parent only supplies layout params, and adding is
    // done in the step below.
    View root = inflater.inflate(R.layout.bz_fragment_bridge_point, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentBridgePointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out with id naming the missing view; the return inside
    // is reached only when all six were found.
    missingId: {
      id = R.id.bridgePointCloseButton;
      // The result is cast to the declared type, so a view of another type under this id throws
      // ClassCastException here.
      ZenvitecButton bridgePointCloseButton = rootView.findViewById(id);
      if (bridgePointCloseButton == null) {
        break missingId;
      }

      id = R.id.bridgePointDescription;
      TextView bridgePointDescription = rootView.findViewById(id);
      if (bridgePointDescription == null) {
        break missingId;
      }

      id = R.id.bridgePointLayout;
      // The view under this id must be a BridgePointLayout or a subclass of it.
      BridgePointLayout bridgePointLayout = rootView.findViewById(id);
      if (bridgePointLayout == null) {
        break missingId;
      }

      id = R.id.bridgePointTitle;
      TextView bridgePointTitle = rootView.findViewById(id);
      if (bridgePointTitle == null) {
        break missingId;
      }

      id = R.id.bridgePointTopImage;
      ImageView bridgePointTopImage = rootView.findViewById(id);
      if (bridgePointTopImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Root cast to LinearLayout; any other root type throws ClassCastException.
      return new BzFragmentBridgePointBinding((LinearLayout) rootView, bridgePointCloseButton,
          bridgePointDescription, bridgePointLayout, bridgePointTitle, bridgePointTopImage,
          progressBar);
    }
    // For example, if only the title is absent, the close button, description and layout lookups
    // pass. id then still holds R.id.bridgePointTitle, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
