/*
 * Wraps the feed screen layout in one object whose public fields point straight at its children.
 * The root is a ConstraintLayout holding an app bar, two header layouts, a notification frame,
 * tabs, a pager, a pop button and a padding view. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * resolves every child once and fails fast if any is absent. The instance holds only final
 * references, so it reflects the view tree as it was at bind time.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButton;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BzFragmentFeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final RelativeLayout feedFirstHeaderLayout;

  @NonNull
  public final FrameLayout feedNotificationLayout;

  @NonNull
  public final RelativeLayout feedSecondHeaderLayout;

  @NonNull
  public final TabLayout feedTabLayout;

  @NonNull
  public final FeedViewPager feedViewPager;

  @NonNull
  public final OptInAndShowPopButton optInAndShowPopButton;

  @NonNull
  public final View paddingView;

  private BzFragmentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout feedAppBarLayout, @NonNull RelativeLayout feedFirstHeaderLayout,
      @NonNull FrameLayout feedNotificationLayout,
      @NonNull RelativeLayout feedSecondHeaderLayout, @NonNull TabLayout feedTabLayout,
      @NonNull FeedViewPager feedViewPager, @NonNull OptInAndShowPopButton optInAndShowPopButton,
      @NonNull View paddingView) {
    this.rootView = rootView;
    this.feedAppBarLayout = feedAppBarLayout;
    this.feedFirstHeaderLayout = feedFirstHeaderLayout;
    this.feedNotificationLayout = feedNotificationLayout;
    this.feedSecondHeaderLayout = feedSecondHeaderLayout;
    this.feedTabLayout = feedTabLayout;
    this.feedViewPager = feedViewPager;
    this.optInAndShowPopButton = optInAndShowPopButton;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent, which the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.bz_fragment_feed, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, so callers that
    // pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found.
    // For example, if feedTabLayout is absent, the first four lookups succeed, id holds
    // R.id.feedTabLayout, and the error names that id. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.feedAppBarLayout;
      // findViewById assigns into the declared type, so a view with this id but another class
      // raises ClassCastException rather than taking the null path.
      AppBarLayout feedAppBarLayout = rootView.findViewById(id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.feedFirstHeaderLayout;
      RelativeLayout feedFirstHeaderLayout = rootView.findViewById(id);
      if (feedFirstHeaderLayout == null) {
        break missingId;
      }

      id = R.id.feedNotificationLayout;
      FrameLayout feedNotificationLayout = rootView.findViewById(id);
      if (feedNotificationLayout == null) {
        break missingId;
      }

      id = R.id.feedSecondHeaderLayout;
      RelativeLayout feedSecondHeaderLayout = rootView.findViewById(id);
      if (feedSecondHeaderLayout == null) {
        break missingId;
      }

      id = R.id.feedTabLayout;
      TabLayout feedTabLayout = rootView.findViewById(id);
      if (feedTabLayout == null) {
        break missingId;
      }

      id = R.id.feedViewPager;
      FeedViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.optInAndShowPopButton;
      OptInAndShowPopButton optInAndShowPopButton = rootView.findViewById(id);
      if (optInAndShowPopButton == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other view type raises
      // ClassCastException here, after all children were found.
      return new BzFragmentFeedBinding((ConstraintLayout) rootView, feedAppBarLayout,
          feedFirstHeaderLayout, feedNotificationLayout, feedSecondHeaderLayout, feedTabLayout,
          feedViewPager, optInAndShowPopButton, paddingView);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
