/*
 * Abstract binding for the video-center activity, with a tab strip, a toolbar and a view pager. It
 * declares no variables, and all its static inflate and bind methods resolve to ViewDataBinding
 * with R.layout.activity_video_center. The concrete fields are filled by
 * ActivityVideoCenterBindingImpl.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;

/**
 * Binding for activity_video_center; every field is a view looked up by id in that layout.
 */
public abstract class ActivityVideoCenterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabVideoCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerVideo;

  protected ActivityVideoCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabVideoCenter, Toolbar toolbar, ViewPager viewPagerVideo) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ActivityVideoCenterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabVideoCenter = tabVideoCenter;
    this.toolbar = toolbar;
    this.viewPagerVideo = viewPagerVideo;
  }

  @NonNull
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component; the deprecated ones
    // take the component as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityVideoCenterBinding>inflateInternal(inflater, R.layout.activity_video_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller adds it.
    return ViewDataBinding.<ActivityVideoCenterBinding>inflateInternal(inflater, R.layout.activity_video_center, null, false, component);
  }

  public static ActivityVideoCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_center.
    return (ActivityVideoCenterBinding)bind(component, view, R.layout.activity_video_center);
  }
}
