/*
 * Declares the binding for the list_item_live_comment_footer layout, exposing its root
 * ConstraintLayout and a bindable LiveCommentListItem. Subclasses store the item through
 * setLiveCommentItem, and getLiveCommentItem returns it. Static factories inflate the layout or
 * bind an existing view. They go through ViewDataBinding, using the default binding component
 * unless one is given.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.network.response.LiveCommentResponse;

public abstract class ListItemLiveCommentFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds whatever the last setLiveCommentItem call stored and is null until then.
   */
  @Bindable
  protected LiveCommentResponse.LiveCommentListItem mLiveCommentItem;

  protected ListItemLiveCommentFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Abstract so that the concrete binding decides what, beyond storing the item, a new item should
   * trigger.
   */
  public abstract void setLiveCommentItem(
      @Nullable LiveCommentResponse.LiveCommentListItem liveCommentItem);

  @Nullable
  public LiveCommentResponse.LiveCommentListItem getLiveCommentItem() {
    return mLiveCommentItem;
  }

  /**
   * Here root is the optional parent ViewGroup, not the root field. When attachToRoot is true, the
   * inflated view is added to it.
   */
  @NonNull
  public static ListItemLiveCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveCommentFooterBinding>inflateInternal(inflater, R.layout.list_item_live_comment_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  @Deprecated
  public static ListItemLiveCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveCommentFooterBinding>inflateInternal(inflater, R.layout.list_item_live_comment_footer, null, false, component);
  }

  public static ListItemLiveCommentFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveCommentFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_item_live_comment_footer for the cast to succeed.
    return (ListItemLiveCommentFooterBinding)bind(component, view, R.layout.list_item_live_comment_footer);
  }
}
