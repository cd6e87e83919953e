/*
 * Holds typed references to the views of the bz_view_feed_sdk_ad_new layout, including its
 * ConstraintLayout barriers and a Space, under a NativeAdView root. inflate creates the tree and
 * forwards its root to bind, and bind can also be called directly on an existing tree. bind checks
 * twelve children in a fixed order and throws a NullPointerException naming the first absent one.
 * Only when all twelve are found does it build the binding, whose final fields keep pointing at
 * that tree.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultRewardView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewFeedSdkAdNewBinding implements ViewBinding {
  /**
   * Same object as nativeAdContainerView, because both come from the one root passed to bind.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Barriers only position other views, yet bind still requires this one, so dropping it from the
   * layout makes every bind call throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Barrier mediaViewBarrier;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  @NonNull
  public final NativeAdView nativeAdContainerView;

  @NonNull
  public final DefaultRewardView rewardView;

  @NonNull
  public final Barrier rightBarrier;

  /**
   * Required like the barriers, so the layout must keep a Space with this id.
   */
  @NonNull
  public final Space rightSpace;

  @NonNull
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView textCta;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedSdkAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier infoBarrier,
      @NonNull MediaView mediaView, @NonNull Barrier mediaViewBarrier,
      @NonNull ImageView mediaViewPlaceHolder, @NonNull NativeAdView nativeAdContainerView,
      @NonNull DefaultRewardView rewardView, @NonNull Barrier rightBarrier,
      @NonNull Space rightSpace, @NonNull LinearLayout sponsoredLayout, @NonNull TextView textCta,
      @NonNull TextView textSeparator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.infoBarrier = infoBarrier;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.rewardView = rewardView;
    this.rightBarrier = rightBarrier;
    this.rightSpace = rightSpace;
    this.sponsoredLayout = sponsoredLayout;
    this.textCta = textCta;
    this.textSeparator = textSeparator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params here. addView below does the attaching,
    // and a null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.bz_view_feed_sdk_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each one, so only the
    // first gap is reported. If rewardView and textCta are both missing, the message names
    // rewardView, which is checked sixth, and textCta is never searched.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      Barrier infoBarrier = rootView.findViewById(id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaViewBarrier;
      Barrier mediaViewBarrier = rootView.findViewById(id);
      if (mediaViewBarrier == null) {
        break missingId;
      }

      id = R.id.mediaViewPlaceHolder;
      ImageView mediaViewPlaceHolder = rootView.findViewById(id);
      if (mediaViewPlaceHolder == null) {
        break missingId;
      }

      // Filled from the root rather than by lookup, so there is no null check. A root that is not
      // a NativeAdView throws ClassCastException here, after the five lookups above have passed.
      NativeAdView nativeAdContainerView = (NativeAdView) rootView;

      id = R.id.rewardView;
      DefaultRewardView rewardView = rootView.findViewById(id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.sponsoredLayout;
      LinearLayout sponsoredLayout = rootView.findViewById(id);
      if (sponsoredLayout == null) {
        break missingId;
      }

      id = R.id.textCta;
      TextView textCta = rootView.findViewById(id);
      if (textCta == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = rootView.findViewById(id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, which is what makes the @NonNull
      // fields hold.
      return new BzViewFeedSdkAdNewBinding((NativeAdView) rootView, bottomBarrier, infoBarrier,
          mediaView, mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, rewardView,
          rightBarrier, rightSpace, sponsoredLayout, textCta, textSeparator, textTitle);
    }
    // Turns the saved id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
