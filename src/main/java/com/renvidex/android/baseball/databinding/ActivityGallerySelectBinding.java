/*
 * Gives typed access to the views of the activity_gallery_select layout. The inflate and bind
 * factories create the layout or attach to an existing one through ViewDataBinding and return this
 * binding, whose final fields hold the layout's views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one, so every path ends
 * in inflateInternal or bind with the same layout id. The class is abstract, and the instance
 * returned is a concrete subclass from the data binding library.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;

public abstract class ActivityGallerySelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final RecyclerView gallerySelectRecycler;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view fields are set only here and never change afterwards. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityGallerySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, RecyclerView gallerySelectRecycler, ProgressBar indicator,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.gallerySelectRecycler = gallerySelectRecycler;
    this.indicator = indicator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGallerySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGallerySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGallerySelectBinding>inflateInternal(inflater, R.layout.activity_gallery_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGallerySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGallerySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityGallerySelectBinding>inflateInternal(inflater, R.layout.activity_gallery_select, null, false, component);
  }

  public static ActivityGallerySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGallerySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_gallery_select, so the view passed in must
    // come from that layout.
    return (ActivityGallerySelectBinding)bind(component, view, R.layout.activity_gallery_select);
  }
}
