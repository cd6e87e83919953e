/*
 * Binds the views of the interstitial ad layout to typed fields, so the code that shows the ad
 * avoids repeated lookups. inflate builds the layout R.layout.bz_fragment_interstitial_ad,
 * attaches it to a parent when asked, then hands the root to bind. bind can also be called on a
 * view inflated elsewhere. bind looks up each id under the root and fails on the first absent
 * required view. It accepts absent optional views, then passes every reference to the private
 * constructor. Once built, the binding only holds references: it never queries the view tree
 * again, so views added or replaced later are not reflected.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Instances are immutable because every field is final and set once by the private constructor;
 * inflate and bind are the only ways to obtain one.
 */
public final class BzFragmentInterstitialAdBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultCtaView adCtaView;

  @NonNull
  public final TextView adDescriptionText;

  @NonNull
  public final ImageView adIconImage;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final TickerView adTickerView;

  @NonNull
  public final TextView adTitleText;

  @Nullable
  public final Guideline bottomPadding;

  /**
   * cardView and cpsLayout are typed as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View cardView;

  @Nullable
  public final Space closeButtonSpace;

  @NonNull
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  @NonNull
  public final View cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @NonNull
  public final TextView discountPercentageText;

  @NonNull
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @NonNull
  public final AppCompatImageView interstitialAdCloseButton;

  @NonNull
  public final AppCompatImageView interstitialAdInquiryButton;

  @NonNull
  public final ConstraintLayout interstitialAdLayout;

  @Nullable
  public final Guideline leftMargin;

  @Nullable
  public final Guideline leftPadding;

  @NonNull
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Space mediaViewRightMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  @Nullable
  public final Guideline rightMargin;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Private so that bind is the only caller, which is what upholds the non-null guarantee of the
   * required fields. It stores references as given and checks nothing itself. Arguments are
   * positional and many share a type (TextView, Guideline, Space), so swapping two in the call
   * from bind would still compile but wire the wrong views.
   */
  private BzFragmentInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultCtaView adCtaView, @NonNull TextView adDescriptionText,
      @NonNull ImageView adIconImage, @NonNull MediaView adMediaView,
      @NonNull TickerView adTickerView, @NonNull TextView adTitleText,
      @Nullable Guideline bottomPadding, @NonNull View cardView, @Nullable Space closeButtonSpace,
      @NonNull TextView comparePriceButton, @Nullable TextView cpsDescription,
      @NonNull View cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @NonNull TextView discountPercentageText, @NonNull TextView discountedPriceText,
      @Nullable Space imageTitleSpace, @Nullable Guideline inquiryTopPadding,
      @NonNull AppCompatImageView interstitialAdCloseButton,
      @NonNull AppCompatImageView interstitialAdInquiryButton,
      @NonNull ConstraintLayout interstitialAdLayout, @Nullable Guideline leftMargin,
      @Nullable Guideline leftPadding, @NonNull LinearLayout linkViewContainer,
      @Nullable Guideline mediaViewBottomMargin, @Nullable CardView mediaViewContainer,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Space mediaViewRightMargin, @Nullable Guideline mediaViewTopMargin,
      @NonNull NativeAdView nativeAdView, @NonNull TextView originalPriceText,
      @Nullable LinearLayout priceLayout, @Nullable Guideline rightMargin,
      @Nullable Guideline rightPadding, @Nullable Space titleDescriptionSpace,
      @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.cardView = cardView;
    this.closeButtonSpace = closeButtonSpace;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryTopPadding = inquiryTopPadding;
    this.interstitialAdCloseButton = interstitialAdCloseButton;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.interstitialAdLayout = interstitialAdLayout;
    this.leftMargin = leftMargin;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainer = mediaViewContainer;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewRightMargin = mediaViewRightMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.nativeAdView = nativeAdView;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
    this.rightMargin = rightMargin;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout parameters for the root; attachToParent decides
   * whether the root is also added to it.
   */
  @NonNull
  public static BzFragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that attaching, when requested, happens through addView
    // below instead of inside inflate.
    View root = inflater.inflate(R.layout.bz_fragment_interstitial_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the root stays added to the
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static BzFragmentInterstitialAdBinding bind(@NonNull View rootView) {
    // Required views break out with the id of the first one missing; optional ones may stay null.
    int id;
    // The label lets each failed check jump past the constructor call to the error path while id
    // still holds the failing id; a full pass returns from inside the block and never reaches the
    // code after it. The label and the String declared below share the name missingId, which Java
    // allows because labels use a separate namespace.
    missingId: {
      // id is reassigned only before required lookups, since optional lookups never take the error
      // path.
      id = R.id.ad_cta_view;
      DefaultCtaView adCtaView = rootView.findViewById(id);
      if (adCtaView == null) {
        break missingId;
      }

      id = R.id.ad_description_text;
      TextView adDescriptionText = rootView.findViewById(id);
      if (adDescriptionText == null) {
        break missingId;
      }

      id = R.id.ad_icon_image;
      ImageView adIconImage = rootView.findViewById(id);
      if (adIconImage == null) {
        break missingId;
      }

      id = R.id.ad_media_view;
      MediaView adMediaView = rootView.findViewById(id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_ticker_view;
      TickerView adTickerView = rootView.findViewById(id);
      if (adTickerView == null) {
        break missingId;
      }

      id = R.id.ad_title_text;
      TextView adTitleText = rootView.findViewById(id);
      if (adTitleText == null) {
        break missingId;
      }

      // Optional: stored as null when absent, and id is left unchanged.
      Guideline bottomPadding = rootView.findViewById(R.id.bottom_padding);

      id = R.id.card_view;
      View cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      Space closeButtonSpace = rootView.findViewById(R.id.closeButtonSpace);

      id = R.id.comparePriceButton;
      TextView comparePriceButton = rootView.findViewById(id);
      if (comparePriceButton == null) {
        break missingId;
      }

      // cpsDescription is optional while cpsLayout and the price text views are required, so a
      // layout without the description still binds.
      TextView cpsDescription = rootView.findViewById(R.id.cpsDescription);

      id = R.id.cpsLayout;
      View cpsLayout = rootView.findViewById(id);
      if (cpsLayout == null) {
        break missingId;
      }

      Space ctaLinkSpace = rootView.findViewById(R.id.ctaLinkSpace);

      Space ctaTopSpace = rootView.findViewById(R.id.ctaTopSpace);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = rootView.findViewById(id);
      if (discountPercentageText == null) {
        break missingId;
      }

      id = R.id.discountedPriceText;
      TextView discountedPriceText = rootView.findViewById(id);
      if (discountedPriceText == null) {
        break missingId;
      }

      Space imageTitleSpace = rootView.findViewById(R.id.imageTitleSpace);

      Guideline inquiryTopPadding = rootView.findViewById(R.id.inquiryTopPadding);

      id = R.id.interstitial_ad_close_button;
      AppCompatImageView interstitialAdCloseButton = rootView.findViewById(id);
      if (interstitialAdCloseButton == null) {
        break missingId;
      }

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = rootView.findViewById(id);
      if (interstitialAdInquiryButton == null) {
        break missingId;
      }

      id = R.id.interstitial_ad_layout;
      ConstraintLayout interstitialAdLayout = rootView.findViewById(id);
      if (interstitialAdLayout == null) {
        break missingId;
      }

      Guideline leftMargin = rootView.findViewById(R.id.left_margin);

      Guideline leftPadding = rootView.findViewById(R.id.left_padding);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = rootView.findViewById(id);
      if (linkViewContainer == null) {
        break missingId;
      }

      Guideline mediaViewBottomMargin = rootView.findViewById(R.id.media_view_bottom_margin);

      // The media view container and its wrapper are optional, but adMediaView itself is required,
      // so the media view must exist even when those containers do not.
      CardView mediaViewContainer = rootView.findViewById(R.id.media_view_container);

      LinearLayout mediaViewContainerWrapper = rootView.findViewById(R.id.media_view_container_wrapper);

      Guideline mediaViewLeftMargin = rootView.findViewById(R.id.media_view_left_margin);

      Space mediaViewRightMargin = rootView.findViewById(R.id.media_view_right_margin);

      Guideline mediaViewTopMargin = rootView.findViewById(R.id.media_view_top_margin);

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      LinearLayout priceLayout = rootView.findViewById(R.id.priceLayout);

      Guideline rightMargin = rootView.findViewById(R.id.right_margin);

      Guideline rightPadding = rootView.findViewById(R.id.right_padding);

      Space titleDescriptionSpace = rootView.findViewById(R.id.titleDescriptionSpace);

      Guideline topPadding = rootView.findViewById(R.id.top_padding);

      // The root is cast only here, after all lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new BzFragmentInterstitialAdBinding((ConstraintLayout) rootView, adCtaView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText, bottomPadding,
          cardView, closeButtonSpace, comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace,
          ctaTopSpace, discountPercentageText, discountedPriceText, imageTitleSpace,
          inquiryTopPadding, interstitialAdCloseButton, interstitialAdInquiryButton,
          interstitialAdLayout, leftMargin, leftPadding, linkViewContainer, mediaViewBottomMargin,
          mediaViewContainer, mediaViewContainerWrapper, mediaViewLeftMargin, mediaViewRightMargin,
          mediaViewTopMargin, nativeAdView, originalPriceText, priceLayout, rightMargin,
          rightPadding, titleDescriptionSpace, topPadding);
    }
    // Example: if every required view up to ad_title_text is found but card_view is absent, id
    // still holds R.id.card_view here, and the message ends with that resource's full name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A bad layout therefore fails at bind time with an unchecked exception, not later on first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
