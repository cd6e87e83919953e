/*
 * Holds typed references to the views of the avtcb_ly_feed_main_fragment layout, whose root must
 * be a RelativeLayout. Callers either use one of the two inflate methods, which both end in bind,
 * or call bind on a view tree they already have. bind looks up eleven required child views by id
 * and builds the object only when every one is found, so each public field is non-null for the
 * life of the instance. The fields are final and set once in the private constructor, so bind is
 * the only way to make an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView;
import com.zenrovel.sdk.cashbutton.core.widget.viewpager.SwipeLockableViewPager;

public final class AvtcbLyFeedMainFragmentBinding implements ViewBinding {
  /**
   * The view that was inflated or passed to bind. getRoot returns it, and bind's lookups never
   * match it, because they search only below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button avtCpCfhlButtonFeed;

  @NonNull
  public final Button avtCpCfhlButtonNews;

  @NonNull
  public final LinearLayout avtCpCfhlFeedHeader;

  @NonNull
  public final ImageView avtCpCfhlFeedInquiry;

  @NonNull
  public final ImageView avtCpCfhlIvBubbleNotifyClose;

  @NonNull
  public final TextView avtCpCfhlIvBubbleNotifyMessage;

  @NonNull
  public final LinearLayout avtCpCfhlLyBubbleTips;

  @NonNull
  public final LinearLayout avtCpCfhlLyTop;

  /**
   * Typed as TickerView, so if the view under this id has another class, the assignment in bind
   * throws a ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final TickerView avtCpCfhlTvTotalReward;

  @NonNull
  public final SwipeLockableViewPager avtCpCfhlVpContent;

  @NonNull
  public final HeaderBaseView avtCpFmfHeader;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself only stores them.
   */
  private AvtcbLyFeedMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button avtCpCfhlButtonFeed, @NonNull Button avtCpCfhlButtonNews,
      @NonNull LinearLayout avtCpCfhlFeedHeader, @NonNull ImageView avtCpCfhlFeedInquiry,
      @NonNull ImageView avtCpCfhlIvBubbleNotifyClose,
      @NonNull TextView avtCpCfhlIvBubbleNotifyMessage,
      @NonNull LinearLayout avtCpCfhlLyBubbleTips, @NonNull LinearLayout avtCpCfhlLyTop,
      @NonNull TickerView avtCpCfhlTvTotalReward,
      @NonNull SwipeLockableViewPager avtCpCfhlVpContent,
      @NonNull HeaderBaseView avtCpFmfHeader) {
    this.rootView = rootView;
    this.avtCpCfhlButtonFeed = avtCpCfhlButtonFeed;
    this.avtCpCfhlButtonNews = avtCpCfhlButtonNews;
    this.avtCpCfhlFeedHeader = avtCpCfhlFeedHeader;
    this.avtCpCfhlFeedInquiry = avtCpCfhlFeedInquiry;
    this.avtCpCfhlIvBubbleNotifyClose = avtCpCfhlIvBubbleNotifyClose;
    this.avtCpCfhlIvBubbleNotifyMessage = avtCpCfhlIvBubbleNotifyMessage;
    this.avtCpCfhlLyBubbleTips = avtCpCfhlLyBubbleTips;
    this.avtCpCfhlLyTop = avtCpCfhlLyTop;
    this.avtCpCfhlTvTotalReward = avtCpCfhlTvTotalReward;
    this.avtCpCfhlVpContent = avtCpCfhlVpContent;
    this.avtCpFmfHeader = avtCpFmfHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to RelativeLayout, the type bind casts
    // the root to.
    return rootView;
  }

  @NonNull
  public static AvtcbLyFeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and the
    // root is not attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyFeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // false. That way the call returns the layout root rather than parent, and any attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.avtcb_ly_feed_main_fragment, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has this layout's ids, not only one made by inflate. It fails on
   * the first required id it cannot find, in the order below.
   */
  @NonNull
  public static AvtcbLyFeedMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this block leaves id
    // holding the view that was not found, and the code after the block turns it into the error
    // message.
    missingId: {
      id = R.id.avt_cp_cfhl_button_feed;
      Button avtCpCfhlButtonFeed = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlButtonFeed == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_button_news;
      Button avtCpCfhlButtonNews = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlButtonNews == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_feed_header;
      LinearLayout avtCpCfhlFeedHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlFeedHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_feed_inquiry;
      ImageView avtCpCfhlFeedInquiry = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlFeedInquiry == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_iv_bubble_notify_close;
      ImageView avtCpCfhlIvBubbleNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlIvBubbleNotifyClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_iv_bubble_notify_message;
      TextView avtCpCfhlIvBubbleNotifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlIvBubbleNotifyMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_ly_bubble_tips;
      LinearLayout avtCpCfhlLyBubbleTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlLyBubbleTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_ly_top;
      LinearLayout avtCpCfhlLyTop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlLyTop == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_tv_total_reward;
      TickerView avtCpCfhlTvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlTvTotalReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_vp_content;
      SwipeLockableViewPager avtCpCfhlVpContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlVpContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_fmf_header;
      HeaderBaseView avtCpFmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the root itself is a
      // RelativeLayout and throws a ClassCastException if it is not, even though every child was
      // found.
      return new AvtcbLyFeedMainFragmentBinding((RelativeLayout) rootView, avtCpCfhlButtonFeed,
          avtCpCfhlButtonNews, avtCpCfhlFeedHeader, avtCpCfhlFeedInquiry,
          avtCpCfhlIvBubbleNotifyClose, avtCpCfhlIvBubbleNotifyMessage, avtCpCfhlLyBubbleTips,
          avtCpCfhlLyTop, avtCpCfhlTvTotalReward, avtCpCfhlVpContent, avtCpFmfHeader);
    }
    // getResourceName turns the int id back into its package-qualified resource name; for example,
    // if the first lookup failed the message names avt_cp_cfhl_button_feed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once one view is absent, the views after it in the
    // order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
