/*
 * Binds the views of the avtcb_ly_random_reward_view_activity layout to typed final fields, one
 * for each of its fourteen required children. The inflate overloads only create the tree and
 * delegate to bind. bind finds the children one by one in a fixed order and either builds the
 * binding with all of them or throws on the first that is absent. The RelativeLayout root is held
 * separately and returned by getRoot. Fields are assigned only in the private constructor, so they
 * stay fixed for the life of the binding.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView;
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView;

public final class AvtcbLyRandomRewardViewActivityBinding implements ViewBinding {
  /**
   * Private root of the tree; callers reach it through getRoot, which returns the RelativeLayout
   * type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpRrvaHeader;

  /**
   * The layout has two ImageView children, this one and avtCpRrvaIvRewardCashIcon; bind tells them
   * apart only by id, so swapping ids in the layout would swap these fields silently.
   */
  @NonNull
  public final ImageView avtCpRrvaIvBubbleClose;

  @NonNull
  public final ImageView avtCpRrvaIvRewardCashIcon;

  @NonNull
  public final LinearLayout avtCpRrvaLyBubbleTips;

  /**
   * Unlike the matching header container in the other bindings here, this one is a LinearLayout;
   * bind's lookup returns it under that type, so the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout avtCpRrvaLyHeaderContainer;

  @NonNull
  public final FrameLayout avtCpRrvaLyHeaderProgressContainer;

  @NonNull
  public final LinearLayout avtCpRrvaLyRewardCashInfo;

  @NonNull
  public final FrameLayout avtCpRrvaLyRewardProgress;

  @NonNull
  public final FrameLayout avtCpRrvaLyRewardProgressAnimationGroup;

  @NonNull
  public final ProgressBar avtCpRrvaProgressLoader;

  @NonNull
  public final CircleProgressView avtCpRrvaRewardProgress;

  @NonNull
  public final TextView avtCpRrvaTvRewardCashText;

  @NonNull
  public final TextView avtCpRrvaTvRewardTimeText;

  @NonNull
  public final ScrollWebView avtCpRrvaWvView;

  private AvtcbLyRandomRewardViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderSmallView avtCpRrvaHeader, @NonNull ImageView avtCpRrvaIvBubbleClose,
      @NonNull ImageView avtCpRrvaIvRewardCashIcon, @NonNull LinearLayout avtCpRrvaLyBubbleTips,
      @NonNull LinearLayout avtCpRrvaLyHeaderContainer,
      @NonNull FrameLayout avtCpRrvaLyHeaderProgressContainer,
      @NonNull LinearLayout avtCpRrvaLyRewardCashInfo,
      @NonNull FrameLayout avtCpRrvaLyRewardProgress,
      @NonNull FrameLayout avtCpRrvaLyRewardProgressAnimationGroup,
      @NonNull ProgressBar avtCpRrvaProgressLoader,
      @NonNull CircleProgressView avtCpRrvaRewardProgress,
      @NonNull TextView avtCpRrvaTvRewardCashText, @NonNull TextView avtCpRrvaTvRewardTimeText,
      @NonNull ScrollWebView avtCpRrvaWvView) {
    this.rootView = rootView;
    this.avtCpRrvaHeader = avtCpRrvaHeader;
    this.avtCpRrvaIvBubbleClose = avtCpRrvaIvBubbleClose;
    this.avtCpRrvaIvRewardCashIcon = avtCpRrvaIvRewardCashIcon;
    this.avtCpRrvaLyBubbleTips = avtCpRrvaLyBubbleTips;
    this.avtCpRrvaLyHeaderContainer = avtCpRrvaLyHeaderContainer;
    this.avtCpRrvaLyHeaderProgressContainer = avtCpRrvaLyHeaderProgressContainer;
    this.avtCpRrvaLyRewardCashInfo = avtCpRrvaLyRewardCashInfo;
    this.avtCpRrvaLyRewardProgress = avtCpRrvaLyRewardProgress;
    this.avtCpRrvaLyRewardProgressAnimationGroup = avtCpRrvaLyRewardProgressAnimationGroup;
    this.avtCpRrvaProgressLoader = avtCpRrvaProgressLoader;
    this.avtCpRrvaRewardProgress = avtCpRrvaRewardProgress;
    this.avtCpRrvaTvRewardCashText = avtCpRrvaTvRewardCashText;
    this.avtCpRrvaTvRewardTimeText = avtCpRrvaTvRewardTimeText;
    this.avtCpRrvaWvView = avtCpRrvaWvView;
  }

  /**
   * Covariant override that hands back the same root object bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the returned root is
   * detached and has no parent-derived layout params.
   */
  @NonNull
  public static AvtcbLyRandomRewardViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyRandomRewardViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root needed by bind;
    // attaching, when asked, is done separately just below.
    View root = inflater.inflate(R.layout.avtcb_ly_random_reward_view_activity, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves both inflated trees and views the caller already owns.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyRandomRewardViewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // Fourteen lookups run in the order of the fields; only the first missing child is reported,
    // so a layout lacking both the header and the web view names only the header.
    missingId: {
      id = R.id.avt_cp_rrva_header;
      // Searches the descendants of rootView; a view carrying this id but of another type gives a
      // ClassCastException on assignment rather than a null.
      HeaderSmallView avtCpRrvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_iv_bubble_close;
      ImageView avtCpRrvaIvBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaIvBubbleClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_iv_reward_cash_icon;
      ImageView avtCpRrvaIvRewardCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaIvRewardCashIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_ly_bubble_tips;
      LinearLayout avtCpRrvaLyBubbleTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyBubbleTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_ly_header_container;
      LinearLayout avtCpRrvaLyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_ly_header_progress_container;
      FrameLayout avtCpRrvaLyHeaderProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyHeaderProgressContainer == null) {
        break missingId;
      }

      // The cash info group is checked after the header progress container and before the reward
      // progress frame; a failure here leaves id set to the cash info id.
      id = R.id.avt_cp_rrva_ly_reward_cash_info;
      LinearLayout avtCpRrvaLyRewardCashInfo = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyRewardCashInfo == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_ly_reward_progress;
      FrameLayout avtCpRrvaLyRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyRewardProgress == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_ly_reward_progress_animation_group;
      FrameLayout avtCpRrvaLyRewardProgressAnimationGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaLyRewardProgressAnimationGroup == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_progress_loader;
      ProgressBar avtCpRrvaProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaProgressLoader == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_reward_progress;
      CircleProgressView avtCpRrvaRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaRewardProgress == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_tv_reward_cash_text;
      TextView avtCpRrvaTvRewardCashText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaTvRewardCashText == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_tv_reward_time_text;
      TextView avtCpRrvaTvRewardTimeText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaTvRewardTimeText == null) {
        break missingId;
      }

      id = R.id.avt_cp_rrva_wv_view;
      ScrollWebView avtCpRrvaWvView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRrvaWvView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one or this line
      // throws a ClassCastException.
      return new AvtcbLyRandomRewardViewActivityBinding((RelativeLayout) rootView, avtCpRrvaHeader,
          avtCpRrvaIvBubbleClose, avtCpRrvaIvRewardCashIcon, avtCpRrvaLyBubbleTips,
          avtCpRrvaLyHeaderContainer, avtCpRrvaLyHeaderProgressContainer, avtCpRrvaLyRewardCashInfo,
          avtCpRrvaLyRewardProgress, avtCpRrvaLyRewardProgressAnimationGroup, avtCpRrvaProgressLoader,
          avtCpRrvaRewardProgress, avtCpRrvaTvRewardCashText, avtCpRrvaTvRewardTimeText, avtCpRrvaWvView);
    }
    // getResourceName maps the failing id to its package:id/name form for the message; the id
    // comes from R, so it is known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which matches the @NonNull return type of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
