/*
 * Binds the small link row layout, made of a navigation icon and its title text, to typed fields.
 * inflate builds R.layout.bz_view_interstitial_ad_link, attaches it when asked, and passes the
 * root to bind. bind requires both views and reports the first one missing. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;

public final class BzViewInterstitialAdLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitleText;

  private BzViewInterstitialAdLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView navigationTitleText) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.navigationTitleText = navigationTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewInterstitialAdLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewInterstitialAdLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bz_view_interstitial_ad_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewInterstitialAdLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Both lookups are required: a missing icon is reported before the title is checked, and a
    // successful pass returns from inside the block.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigationTitleText;
      TextView navigationTitleText = rootView.findViewById(id);
      if (navigationTitleText == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new BzViewInterstitialAdLinkBinding((LinearLayout) rootView, navigationIcon,
          navigationTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
