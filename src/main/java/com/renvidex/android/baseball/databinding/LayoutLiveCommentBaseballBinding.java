/*
 * Gives typed access to the two text views of the layout_live_comment_baseball layout,
 * tvHitterCount and tvHitterHistory, held in final fields that the protected constructor sets.
 * Each static inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload casts the library's result for a view that already exists. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;

public abstract class LayoutLiveCommentBaseballBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHitterCount;

  @NonNull
  public final TextView tvHitterHistory;

  /**
   * The two TextView arguments must keep this order: the subclass passes bindings[2] as
   * tvHitterCount and bindings[1] as tvHitterHistory, so swapping them here would swap the views.
   */
  protected LayoutLiveCommentBaseballBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHitterCount, TextView tvHitterHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHitterCount = tvHitterCount;
    this.tvHitterHistory = tvHitterHistory;
  }

  @NonNull
  public static LayoutLiveCommentBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; inflation ends in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveCommentBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveCommentBaseballBinding>inflateInternal(inflater, R.layout.layout_live_comment_baseball, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveCommentBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveCommentBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return ViewDataBinding.<LayoutLiveCommentBaseballBinding>inflateInternal(inflater, R.layout.layout_live_comment_baseball, null, false, component);
  }

  public static LayoutLiveCommentBaseballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveCommentBaseballBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from layout_live_comment_baseball for this cast
    // to hold.
    return (LayoutLiveCommentBaseballBinding)bind(component, view, R.layout.layout_live_comment_baseball);
  }
}
