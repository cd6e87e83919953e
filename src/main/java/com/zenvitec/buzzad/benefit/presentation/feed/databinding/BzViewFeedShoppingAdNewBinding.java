/*
 * Holds typed references to the views of the bz_view_feed_shopping_ad_new layout: a NativeAdView
 * root with fourteen required children, among them four ConstraintLayout barriers, a Space, a
 * DefaultRewardView and four TextViews. inflate creates that tree and passes the root to bind,
 * while callers holding an existing tree can call bind directly. bind checks the children one by
 * one in declaration order and throws a NullPointerException naming the first one not found.
 * Otherwise it builds a binding whose fields are final and whose root is also exposed as
 * nativeAdContainerView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultRewardView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewFeedShoppingAdNewBinding implements ViewBinding {
  /**
   * Shares its object with nativeAdContainerView, because bind assigns the root to both.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Like the other barriers and rightSpace, this is a layout helper that bind still insists on, so
   * removing it from the layout breaks every bind.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as a ConstraintLayout, not a TextView, so the layout's view with this id must be a
   * ConstraintLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout comparePriceButton;

  @NonNull
  public final ImageView comparePriceIcon;

  @NonNull
  public final TextView comparePriceText;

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
  public final TextView textDiscountRatio;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textPrice;

  private BzViewFeedShoppingAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout comparePriceButton,
      @NonNull ImageView comparePriceIcon, @NonNull TextView comparePriceText,
      @NonNull Barrier infoBarrier, @NonNull MediaView mediaView,
      @NonNull Barrier mediaViewBarrier, @NonNull ImageView mediaViewPlaceHolder,
      @NonNull NativeAdView nativeAdContainerView, @NonNull DefaultRewardView rewardView,
      @NonNull Barrier rightBarrier, @NonNull Space rightSpace, @NonNull TextView textDiscountRatio,
      @NonNull TextView textOriginalPrice, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.comparePriceButton = comparePriceButton;
    this.comparePriceIcon = comparePriceIcon;
    this.comparePriceText = comparePriceText;
    this.infoBarrier = infoBarrier;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.rewardView = rewardView;
    this.rightBarrier = rightBarrier;
    this.rightSpace = rightSpace;
    this.textDiscountRatio = textDiscountRatio;
    this.textOriginalPrice = textOriginalPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent then serves only for layout
    // params. attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bz_view_feed_shopping_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is set before each search, the break leaves it on the failed view. For example,
    // if comparePriceIcon and textPrice are both missing, only comparePriceIcon, the third check,
    // is reported, and the lookups after it never run.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      ConstraintLayout comparePriceButton = rootView.findViewById(id);
      if (comparePriceButton == null) {
        break missingId;
      }

      id = R.id.comparePriceIcon;
      ImageView comparePriceIcon = rootView.findViewById(id);
      if (comparePriceIcon == null) {
        break missingId;
      }

      id = R.id.comparePriceText;
      TextView comparePriceText = rootView.findViewById(id);
      if (comparePriceText == null) {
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

      // The root doubles as this view, so there is no lookup or null check. The cast throws
      // ClassCastException for a root that is not a NativeAdView, but only after the eight lookups
      // above succeed.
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

      id = R.id.textDiscountRatio;
      TextView textDiscountRatio = rootView.findViewById(id);
      if (textDiscountRatio == null) {
        break missingId;
      }

      id = R.id.textOriginalPrice;
      TextView textOriginalPrice = rootView.findViewById(id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // Every one of the fourteen lookups has returned a view by this point, so all @NonNull
      // fields receive real views.
      return new BzViewFeedShoppingAdNewBinding((NativeAdView) rootView, bottomBarrier,
          comparePriceButton, comparePriceIcon, comparePriceText, infoBarrier, mediaView,
          mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, rewardView, rightBarrier,
          rightSpace, textDiscountRatio, textOriginalPrice, textPrice);
    }
    // Converts the remembered id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
