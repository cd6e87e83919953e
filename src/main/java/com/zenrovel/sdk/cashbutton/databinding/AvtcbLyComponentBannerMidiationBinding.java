/*
 * Binds the mediation banner layout: a FrameLayout root with seven required children. They are a
 * FrameLayout for the CPC banner, a progress bar, a NativeBannerView, a RewardCpcBannerView, a
 * CardView, a second FrameLayout and a TextView. inflate builds the tree and passes it to bind,
 * which resolves the children by id in a fixed order. Only when all seven exist does bind build
 * the binding; otherwise it throws NullPointerException naming the id. The fields are final and
 * public, so callers read views straight off the binding.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.RewardCpcBannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Binding for the mediation banner: the reward CPC banner, the guide message and the native banner, each in its own container.
 */
public final class AvtcbLyComponentBannerMidiationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpCbmlLyCpcBanner;

  @NonNull
  public final ProgressBar avtCpCbmlMidiationBannerProgressbar;

  /**
   * Two fields relate to the native banner: this NativeBannerView and the FrameLayout
   * avtCpCbrlLyNativeBanner. They have separate ids and separate lookups.
   */
  @NonNull
  public final NativeBannerView avtCpCbmlNativeBanner;

  @NonNull
  public final RewardCpcBannerView avtCpCbmlReardCpcBanner;

  /**
   * The CardView and the TextView avtCpCbrlTvGuideMessage are bound separately, so the text is its
   * own field and is not reached through the card.
   */
  @NonNull
  public final CardView avtCpCbrlLyGuideMesage;

  @NonNull
  public final FrameLayout avtCpCbrlLyNativeBanner;

  @NonNull
  public final TextView avtCpCbrlTvGuideMessage;

  /**
   * Takes the seven views in the same order bind finds them; only bind calls it.
   */
  private AvtcbLyComponentBannerMidiationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avtCpCbmlLyCpcBanner,
      @NonNull ProgressBar avtCpCbmlMidiationBannerProgressbar,
      @NonNull NativeBannerView avtCpCbmlNativeBanner,
      @NonNull RewardCpcBannerView avtCpCbmlReardCpcBanner,
      @NonNull CardView avtCpCbrlLyGuideMesage,
      @NonNull FrameLayout avtCpCbrlLyNativeBanner,
      @NonNull TextView avtCpCbrlTvGuideMessage) {
    this.rootView = rootView;
    this.avtCpCbmlLyCpcBanner = avtCpCbmlLyCpcBanner;
    this.avtCpCbmlMidiationBannerProgressbar = avtCpCbmlMidiationBannerProgressbar;
    this.avtCpCbmlNativeBanner = avtCpCbmlNativeBanner;
    this.avtCpCbmlReardCpcBanner = avtCpCbmlReardCpcBanner;
    this.avtCpCbrlLyGuideMesage = avtCpCbrlLyGuideMesage;
    this.avtCpCbrlLyNativeBanner = avtCpCbrlLyNativeBanner;
    this.avtCpCbrlTvGuideMessage = avtCpCbrlTvGuideMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBannerMidiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBannerMidiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root gets layout params from parent without being added.
    // The addView below attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_component_banner_midiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBannerMidiationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if the CPC container and progress bar resolve but the native banner view does
      // not, the block ends with id set to R.id.avt_cp_cbml_native_banner and the remaining four
      // lookups are skipped.
      id = R.id.avt_cp_cbml_ly_cpc_banner;
      FrameLayout avtCpCbmlLyCpcBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyCpcBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_midiation_banner_progressbar;
      ProgressBar avtCpCbmlMidiationBannerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlMidiationBannerProgressbar == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_native_banner;
      NativeBannerView avtCpCbmlNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlNativeBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_reard_cpc_banner;
      RewardCpcBannerView avtCpCbmlReardCpcBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlReardCpcBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_ly_guide_mesage;
      CardView avtCpCbrlLyGuideMesage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlLyGuideMesage == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_ly_native_banner;
      FrameLayout avtCpCbrlLyNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlLyNativeBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_tv_guide_message;
      TextView avtCpCbrlTvGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlTvGuideMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new AvtcbLyComponentBannerMidiationBinding((FrameLayout) rootView, avtCpCbmlLyCpcBanner, avtCpCbmlMidiationBannerProgressbar, avtCpCbmlNativeBanner, avtCpCbmlReardCpcBanner, avtCpCbrlLyGuideMesage, avtCpCbrlLyNativeBanner, avtCpCbrlTvGuideMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
