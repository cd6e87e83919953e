/*
 * Binds the reward CPC banner layout: a FrameLayout root holding a FrameLayout frame, a
 * HouseBannerView and a TextView. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks the three children up by id and returns a binding only when all are present;
 * otherwise it throws NullPointerException carrying the resource name of the first one missing.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.HouseBannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Binding for the reward CPC banner: the house banner under the ad's frame and the reward badge.
 */
public final class AvtcbLyComponentBannerRewardCpcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpCbrlFrameRewardBanner;

  @NonNull
  public final HouseBannerView avtCpCbrlHouseBanner;

  @NonNull
  public final TextView avtCpCbrlRewardCpcBannerPoint;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private AvtcbLyComponentBannerRewardCpcBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avtCpCbrlFrameRewardBanner,
      @NonNull HouseBannerView avtCpCbrlHouseBanner,
      @NonNull TextView avtCpCbrlRewardCpcBannerPoint) {
    this.rootView = rootView;
    this.avtCpCbrlFrameRewardBanner = avtCpCbrlFrameRewardBanner;
    this.avtCpCbrlHouseBanner = avtCpCbrlHouseBanner;
    this.avtCpCbrlRewardCpcBannerPoint = avtCpCbrlRewardCpcBannerPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root joins parent through the addView below, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_component_banner_reward_cpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, with the frame present and the house banner absent, id is left as
      // R.id.avt_cp_cbrl_house_banner and the text lookup never runs.
      id = R.id.avt_cp_cbrl_frame_reward_banner;
      FrameLayout avtCpCbrlFrameRewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlFrameRewardBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_house_banner;
      HouseBannerView avtCpCbrlHouseBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlHouseBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_reward_cpc_banner_point;
      TextView avtCpCbrlRewardCpcBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlRewardCpcBannerPoint == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, else it throws ClassCastException.
      return new AvtcbLyComponentBannerRewardCpcBinding((FrameLayout) rootView, avtCpCbrlFrameRewardBanner, avtCpCbrlHouseBanner, avtCpCbrlRewardCpcBannerPoint);
    }
    // The message is built from the resource name rather than the number, so it names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
