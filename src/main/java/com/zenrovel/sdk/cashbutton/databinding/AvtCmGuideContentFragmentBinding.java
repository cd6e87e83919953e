/*
 * Binds the content image and description text of the guide content layout, whose root is a
 * RelativeLayout. Both inflate overloads defer to bind. bind resolves the two children in turn and
 * throws a NullPointerException naming the first absent id if either lookup returns null.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtCmGuideContentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avtCmGaIvContent;

  @NonNull
  public final TextView avtCmGaTvDescription;

  private AvtCmGuideContentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avtCmGaIvContent, @NonNull TextView avtCmGaTvDescription) {
    this.rootView = rootView;
    this.avtCmGaIvContent = avtCmGaIvContent;
    this.avtCmGaTvDescription = avtCmGaTvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmGuideContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmGuideContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avt_cm_guide_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmGuideContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the ImageView lookup fails, the TextView lookup never runs, so id still holds the image's
    // id when the message is built.
    missingId: {
      id = R.id.avtCmGaIvContent;
      ImageView avtCmGaIvContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCmGaIvContent == null) {
        break missingId;
      }

      id = R.id.avtCmGaTvDescription;
      TextView avtCmGaTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCmGaTvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new AvtCmGuideContentFragmentBinding((RelativeLayout) rootView, avtCmGaIvContent,
          avtCmGaTvDescription);
    }
    // getResourceName maps the numeric id to its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
