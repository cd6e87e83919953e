/*
 * Holds typed references to the views of the fragment_video_center layout: a coordinator with an
 * app bar, a title image, a video list, an empty-list text and a progress bar, so callers reach
 * them without lookups by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload wraps a view that
 * already exists. The shorter overloads fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the inflated views and passes them to the protected constructor, which stores
 * each one once in a final field.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvidex.android.baseball.R;

/**
 * Abstract so that finding the views is left to a subclass; the public fields are final and set
 * only in the constructor, so they stay the same for the life of the binding.
 */
public abstract class FragmentVideoCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final CoordinatorLayout layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutTitleImage;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final ProgressBar videoCenterProgress;

  @NonNull
  public final RecyclerView videoCenterRecyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks; the view arguments must arrive in this order to land in the matching fields.
   */
  protected FragmentVideoCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, CoordinatorLayout layoutAppbar, ConstraintLayout layoutTitleImage,
      AppBarLayout mAppBar, TextView tvEmptyList, ProgressBar videoCenterProgress,
      RecyclerView videoCenterRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.layoutAppbar = layoutAppbar;
    this.layoutTitleImage = layoutTitleImage;
    this.mAppBar = mAppBar;
    this.tvEmptyList = tvEmptyList;
    this.videoCenterProgress = videoCenterProgress;
    this.videoCenterRecyclerView = videoCenterRecyclerView;
  }

  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; when attachToRoot is false,
    // root only provides layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds because inflateInternal is given R.layout.fragment_video_center,
    // the layout this class describes.
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no hierarchy, so the
    // caller must add it to one.
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, null, false, component);
  }

  public static FragmentVideoCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root inflated from fragment_video_center for this
    // cast to hold.
    return (FragmentVideoCenterBinding)bind(component, view, R.layout.fragment_video_center);
  }
}
