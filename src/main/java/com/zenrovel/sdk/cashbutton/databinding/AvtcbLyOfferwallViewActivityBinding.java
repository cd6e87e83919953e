/*
 * Binds the offerwall view activity layout: a LinearLayout root and seventeen child views, among
 * them buttons, images, text views, a header and a banner. The inflate overloads create the layout
 * and delegate to bind. bind looks up each child by resource ID in a fixed order and builds the
 * binding only when all seventeen are found. If one is missing, it throws a NullPointerException
 * naming that ID. The result is a set of final, non-null references that callers reach through
 * public fields and getRoot.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

/**
 * The fields mirror the IDs in the layout one for one. Adding a view to the binding needs a field,
 * a constructor parameter, a lookup in bind and the matching argument in the constructor call, all
 * kept in the same order.
 */
public final class AvtcbLyOfferwallViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearBannerView avtCpFmfLinearBannerView;

  @NonNull
  public final RelativeLayout avtCpLroLyIcon;

  @NonNull
  public final Button avtCpOvaButtonConfirm;

  @NonNull
  public final Button avtCpOvaButtonValidate;

  @NonNull
  public final HeaderSmallView avtCpOvaHeader;

  @NonNull
  public final ImageView avtCpOvaIvBadge;

  @NonNull
  public final ImageView avtCpOvaIvImage;

  /**
   * Typed as plain View, so any view class may carry this ID, but only View methods are available
   * without a cast.
   */
  @NonNull
  public final View avtCpOvaLyDivider;

  @NonNull
  public final TextView avtCpOvaTvActionType;

  /**
   * AppCompatTextView rather than TextView: the layout element must be that class or a subclass,
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView avtCpOvaTvClose;

  @NonNull
  public final TextView avtCpOvaTvDescription;

  @NonNull
  public final TextView avtCpOvaTvDetailDescription;

  @NonNull
  public final TextView avtCpOvaTvDetailTitle;

  @NonNull
  public final AppCompatTextView avtCpOvaTvHide;

  @NonNull
  public final AppCompatTextView avtCpOvaTvReward;

  @NonNull
  public final AppCompatTextView avtCpOvaTvRewardInquiry;

  @NonNull
  public final TextView tvOfferwallTitle;

  /**
   * The parameter order must match the argument order in bind. Several neighbours share a type, so
   * a swap would still compile but wire the wrong views.
   */
  private AvtcbLyOfferwallViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearBannerView avtCpFmfLinearBannerView,
      @NonNull RelativeLayout avtCpLroLyIcon, @NonNull Button avtCpOvaButtonConfirm,
      @NonNull Button avtCpOvaButtonValidate, @NonNull HeaderSmallView avtCpOvaHeader,
      @NonNull ImageView avtCpOvaIvBadge, @NonNull ImageView avtCpOvaIvImage,
      @NonNull View avtCpOvaLyDivider, @NonNull TextView avtCpOvaTvActionType,
      @NonNull AppCompatTextView avtCpOvaTvClose, @NonNull TextView avtCpOvaTvDescription,
      @NonNull TextView avtCpOvaTvDetailDescription, @NonNull TextView avtCpOvaTvDetailTitle,
      @NonNull AppCompatTextView avtCpOvaTvHide, @NonNull AppCompatTextView avtCpOvaTvReward,
      @NonNull AppCompatTextView avtCpOvaTvRewardInquiry, @NonNull TextView tvOfferwallTitle) {
    this.rootView = rootView;
    this.avtCpFmfLinearBannerView = avtCpFmfLinearBannerView;
    this.avtCpLroLyIcon = avtCpLroLyIcon;
    this.avtCpOvaButtonConfirm = avtCpOvaButtonConfirm;
    this.avtCpOvaButtonValidate = avtCpOvaButtonValidate;
    this.avtCpOvaHeader = avtCpOvaHeader;
    this.avtCpOvaIvBadge = avtCpOvaIvBadge;
    this.avtCpOvaIvImage = avtCpOvaIvImage;
    this.avtCpOvaLyDivider = avtCpOvaLyDivider;
    this.avtCpOvaTvActionType = avtCpOvaTvActionType;
    this.avtCpOvaTvClose = avtCpOvaTvClose;
    this.avtCpOvaTvDescription = avtCpOvaTvDescription;
    this.avtCpOvaTvDetailDescription = avtCpOvaTvDetailDescription;
    this.avtCpOvaTvDetailTitle = avtCpOvaTvDetailTitle;
    this.avtCpOvaTvHide = avtCpOvaTvHide;
    this.avtCpOvaTvReward = avtCpOvaTvReward;
    this.avtCpOvaTvRewardInquiry = avtCpOvaTvRewardInquiry;
    this.tvOfferwallTitle = tvOfferwallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use LinearLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no attach is tried.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is left to the addView below, and
    // a true attachToParent with a null parent cannot reach it safely.
    View root = inflater.inflate(R.layout.avtcb_ly_offerwall_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break jumps past the constructor call to the throw. id still holds the ID just
    // searched, which is the first one missing in this order.
    missingId: {
      id = R.id.avt_cp_fmf_linearBannerView;
      // The result is cast to the declared type on assignment. A view of another class with this
      // ID throws ClassCastException rather than breaking out.
      LinearBannerView avtCpFmfLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_lro_ly_icon;
      RelativeLayout avtCpLroLyIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLroLyIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_button_confirm;
      Button avtCpOvaButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaButtonConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_button_validate;
      Button avtCpOvaButtonValidate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaButtonValidate == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_header;
      HeaderSmallView avtCpOvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_iv_badge;
      ImageView avtCpOvaIvBadge = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaIvBadge == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_iv_image;
      ImageView avtCpOvaIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaIvImage == null) {
        break missingId;
      }

      // Any view found with this ID is accepted, because the target type is View.
      id = R.id.avt_cp_ova_ly_divider;
      View avtCpOvaLyDivider = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaLyDivider == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_action_type;
      TextView avtCpOvaTvActionType = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvActionType == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_close;
      AppCompatTextView avtCpOvaTvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_description;
      TextView avtCpOvaTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_detail_description;
      TextView avtCpOvaTvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvDetailDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_detail_title;
      TextView avtCpOvaTvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_hide;
      AppCompatTextView avtCpOvaTvHide = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvHide == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_reward;
      AppCompatTextView avtCpOvaTvReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_reward_inquiry;
      AppCompatTextView avtCpOvaTvRewardInquiry = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvRewardInquiry == null) {
        break missingId;
      }

      // This ID has a different prefix from the rest but is just as required. If it is absent,
      // bind aborts like for any other view.
      id = R.id.tv_offerwall_title;
      TextView tvOfferwallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. A different root
      // class throws ClassCastException here.
      return new AvtcbLyOfferwallViewActivityBinding((LinearLayout) rootView,
          avtCpFmfLinearBannerView, avtCpLroLyIcon, avtCpOvaButtonConfirm, avtCpOvaButtonValidate,
          avtCpOvaHeader, avtCpOvaIvBadge, avtCpOvaIvImage, avtCpOvaLyDivider, avtCpOvaTvActionType,
          avtCpOvaTvClose, avtCpOvaTvDescription, avtCpOvaTvDetailDescription,
          avtCpOvaTvDetailTitle, avtCpOvaTvHide, avtCpOvaTvReward, avtCpOvaTvRewardInquiry,
          tvOfferwallTitle);
    }
    // Turns the failed numeric ID into its full resource name for the message. This throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
