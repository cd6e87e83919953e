/*
 * Binds the next button, indicator container and ViewPager2 of the guide activity layout, whose
 * root is a RelativeLayout. inflate creates the view tree and passes it to bind. bind must find
 * all three children by id before it builds the binding. If any is missing, it throws a
 * NullPointerException that carries that view's resource name, so a returned binding always has
 * every field set.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtCmGuideActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCmGaBtNext;

  @NonNull
  public final LinearLayout avtCmGaIndicator;

  @NonNull
  public final ViewPager2 avtCmGaVpContent;

  private AvtCmGuideActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button avtCmGaBtNext,
      @NonNull LinearLayout avtCmGaIndicator, @NonNull ViewPager2 avtCmGaVpContent) {
    this.rootView = rootView;
    this.avtCmGaBtNext = avtCmGaBtNext;
    this.avtCmGaIndicator = avtCmGaIndicator;
    this.avtCmGaVpContent = avtCmGaVpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtCmGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtCmGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to produce matching layout params. Attachment happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.avt_cm_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtCmGuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after this block knows which view was absent.
    // The order button, indicator, pager decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.avtCmGaBtNext;
      Button avtCmGaBtNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCmGaBtNext == null) {
        break missingId;
      }

      id = R.id.avtCmGaIndicator;
      LinearLayout avtCmGaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avtCmGaIndicator == null) {
        break missingId;
      }

      id = R.id.avtCmGaVpContent;
      ViewPager2 avtCmGaVpContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCmGaVpContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AvtCmGuideActivityBinding((RelativeLayout) rootView, avtCmGaBtNext, avtCmGaIndicator,
          avtCmGaVpContent);
    }
    // The numeric id is mapped to its resource entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
