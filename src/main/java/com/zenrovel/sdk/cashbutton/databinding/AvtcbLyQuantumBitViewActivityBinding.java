/*
 * Binds the views of the avtcb_ly_quantum_bit_view_activity layout to typed final fields, so
 * callers reach each child without their own findViewById calls. Both inflate overloads build the
 * view tree and then hand its root to bind. bind looks up eleven required children by id and
 * passes them, with the RelativeLayout root, to the private constructor only when every one is
 * found. A missing child stops binding with a NullPointerException that names its id, so a
 * constructed binding never holds a null field.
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

public final class AvtcbLyQuantumBitViewActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot so the ViewBinding
   * contract is met with the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpQbvHeader;

  @NonNull
  public final ImageView avtCpQbvIvPageClose;

  @NonNull
  public final LinearLayout avtCpQbvLyBubbleTips;

  @NonNull
  public final RelativeLayout avtCpQbvLyHeaderContainer;

  @NonNull
  public final FrameLayout avtCpQbvLyHeaderProgressContainer;

  @NonNull
  public final FrameLayout avtCpQbvLyRewardProgress;

  @NonNull
  public final FrameLayout avtCpQbvLyRewardProgressAnimationGroup;

  @NonNull
  public final ProgressBar avtCpQbvProgressLoader;

  @NonNull
  public final CircleProgressView avtCpQbvRewardProgress;

  @NonNull
  public final TextView avtCpQbvTvRewardTimeText;

  @NonNull
  public final ScrollWebView avtCpQbvWvView;

  /**
   * Reached only from bind after all eleven lookups succeed, so each argument is already known to
   * be non-null and is stored once without checks.
   */
  private AvtcbLyQuantumBitViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderSmallView avtCpQbvHeader, @NonNull ImageView avtCpQbvIvPageClose,
      @NonNull LinearLayout avtCpQbvLyBubbleTips, @NonNull RelativeLayout avtCpQbvLyHeaderContainer,
      @NonNull FrameLayout avtCpQbvLyHeaderProgressContainer,
      @NonNull FrameLayout avtCpQbvLyRewardProgress,
      @NonNull FrameLayout avtCpQbvLyRewardProgressAnimationGroup,
      @NonNull ProgressBar avtCpQbvProgressLoader, @NonNull CircleProgressView avtCpQbvRewardProgress,
      @NonNull TextView avtCpQbvTvRewardTimeText, @NonNull ScrollWebView avtCpQbvWvView) {
    this.rootView = rootView;
    this.avtCpQbvHeader = avtCpQbvHeader;
    this.avtCpQbvIvPageClose = avtCpQbvIvPageClose;
    this.avtCpQbvLyBubbleTips = avtCpQbvLyBubbleTips;
    this.avtCpQbvLyHeaderContainer = avtCpQbvLyHeaderContainer;
    this.avtCpQbvLyHeaderProgressContainer = avtCpQbvLyHeaderProgressContainer;
    this.avtCpQbvLyRewardProgress = avtCpQbvLyRewardProgress;
    this.avtCpQbvLyRewardProgressAnimationGroup = avtCpQbvLyRewardProgressAnimationGroup;
    this.avtCpQbvProgressLoader = avtCpQbvProgressLoader;
    this.avtCpQbvRewardProgress = avtCpQbvRewardProgress;
    this.avtCpQbvTvRewardTimeText = avtCpQbvTvRewardTimeText;
    this.avtCpQbvWvView = avtCpQbvWvView;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, which is the type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AvtcbLyQuantumBitViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyQuantumBitViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; passing parent still lets the inflater build layout params
    // that fit it.
    View root = inflater.inflate(R.layout.avtcb_ly_quantum_bit_view_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyQuantumBitViewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // for example, if the header is found but the close image is not, id equals
    // R.id.avt_cp_qbv_iv_page_close when the block exits.
    missingId: {
      id = R.id.avt_cp_qbv_header;
      // The lookup searches the views below rootView, not rootView itself, and yields null when
      // the id is absent or rootView is not a ViewGroup.
      HeaderSmallView avtCpQbvHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_iv_page_close;
      ImageView avtCpQbvIvPageClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvIvPageClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_ly_bubble_tips;
      LinearLayout avtCpQbvLyBubbleTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvLyBubbleTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_ly_header_container;
      RelativeLayout avtCpQbvLyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvLyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_ly_header_progress_container;
      FrameLayout avtCpQbvLyHeaderProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvLyHeaderProgressContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_ly_reward_progress;
      FrameLayout avtCpQbvLyRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvLyRewardProgress == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_ly_reward_progress_animation_group;
      FrameLayout avtCpQbvLyRewardProgressAnimationGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvLyRewardProgressAnimationGroup == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_progress_loader;
      ProgressBar avtCpQbvProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvProgressLoader == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_reward_progress;
      CircleProgressView avtCpQbvRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvRewardProgress == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_tv_reward_time_text;
      TextView avtCpQbvTvRewardTimeText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvTvRewardTimeText == null) {
        break missingId;
      }

      id = R.id.avt_cp_qbv_wv_view;
      ScrollWebView avtCpQbvWvView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpQbvWvView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new AvtcbLyQuantumBitViewActivityBinding((RelativeLayout) rootView, avtCpQbvHeader,
          avtCpQbvIvPageClose, avtCpQbvLyBubbleTips, avtCpQbvLyHeaderContainer,
          avtCpQbvLyHeaderProgressContainer, avtCpQbvLyRewardProgress,
          avtCpQbvLyRewardProgressAnimationGroup, avtCpQbvProgressLoader, avtCpQbvRewardProgress,
          avtCpQbvTvRewardTimeText, avtCpQbvWvView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message points at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
