/*
 * Binds an inflated in-app landing screen layout whose root is a FrameLayout. It exposes back and
 * option image buttons, a title text, a progress-bar background view and a FrameLayout container.
 * inflate builds the root and passes it to bind, which looks up the five children in declaration
 * order and throws on the first that is missing. The private constructor stores them only after
 * all lookups succeed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzvFragmentInappLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView optionButton;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View progressbarBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webViewFragmentContainer;

  private BzvFragmentInappLandingBinding(@NonNull FrameLayout root,
      @NonNull ImageView backButton, @NonNull ImageView optionButton,
      @NonNull View progressbarBackground, @NonNull TextView title,
      @NonNull FrameLayout webViewFragmentContainer) {
    this.root = root;
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.progressbarBackground = progressbarBackground;
    this.title = title;
    this.webViewFragmentContainer = webViewFragmentContainer;
  }

  /**
   * Returns FrameLayout instead of the View declared by ViewBinding, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BzvFragmentInappLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzvFragmentInappLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bzv_fragment_inapp_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzvFragmentInappLandingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.optionButton;
      ImageView optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.progressbarBackground;
      // Because the target type is View, this lookup can only fail by returning null, not by a
      // class mismatch.
      View progressbarBackground = rootView.findViewById(id);
      if (progressbarBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewFragmentContainer;
      FrameLayout webViewFragmentContainer = rootView.findViewById(id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a FrameLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new BzvFragmentInappLandingBinding((FrameLayout) rootView, backButton, optionButton,
          progressbarBackground, title, webViewFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
