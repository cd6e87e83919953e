/*
 * Binds the newer native ad item layout, a NativeAdView root that arranges a media view, its
 * placeholder image, a reward view, a call-to-action text and a title. Four ConstraintLayout
 * barriers and a space take part in that arrangement. Both inflate overloads end in bind, which
 * finds the children by id in a fixed order. It throws naming the first one absent; otherwise it
 * builds an object holding final references to all of them. The root appears both as getRoot's
 * result and as nativeAdContainerView.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class BzViewFeedAdNewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet it is still a required lookup, so
   * a layout without this id makes bind throw.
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

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView textCta;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier infoBarrier, @NonNull MediaView mediaView,
      @NonNull Barrier mediaViewBarrier, @NonNull ImageView mediaViewPlaceHolder,
      @NonNull NativeAdView nativeAdContainerView, @NonNull DefaultRewardView rewardView,
      @NonNull Barrier rightBarrier, @NonNull Space rightSpace, @NonNull TextView textCta,
      @NonNull TextView textTitle) {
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
    this.textCta = textCta;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item comes back detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the NativeAdView root that bind casts; a parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bz_view_feed_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedAdNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in field order. For example, a layout missing rightSpace passes seven
    // lookups (four barriers, the media view, the placeholder and rewardView) and fails with id at
    // R.id.rightSpace.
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

      // Taken from the root itself with no id lookup, so it cannot trigger the failure path; a
      // root that is not a NativeAdView throws ClassCastException here instead.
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
      // Space only reserves room in the layout but is required like the rest.
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.textCta;
      TextView textCta = rootView.findViewById(id);
      if (textCta == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All eleven children are non-null here; the root is passed twice, once as rootView and once
      // as nativeAdContainerView.
      return new BzViewFeedAdNewBinding((NativeAdView) rootView, bottomBarrier, infoBarrier,
          mediaView, mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, rewardView,
          rightBarrier, rightSpace, textCta, textTitle);
    }
    // id holds the first failing lookup; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
