/*
 * Declares the binding for the list_item_live_comment_bs layout, holding final references to eight
 * of its views. Static factories either inflate the layout or bind a view that already exists. The
 * short forms pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;

public abstract class ListItemLiveCommentBsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHitter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutHitter;

  @NonNull
  public final LinearLayout layoutHitterHistory;

  /**
   * This field is the layout's top ConstraintLayout, not the parent ViewGroup that the inflate
   * methods also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHitter;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the views
   * arrive already cast from its resolved bindings array.
   */
  protected ListItemLiveCommentBsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHitter, ImageView ivLogo, ConstraintLayout layoutComment,
      ConstraintLayout layoutHitter, LinearLayout layoutHitterHistory, ConstraintLayout root,
      TextView tvComment, TextView tvHitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHitter = ivHitter;
    this.ivLogo = ivLogo;
    this.layoutComment = layoutComment;
    this.layoutHitter = layoutHitter;
    this.layoutHitterHistory = layoutHitterHistory;
    this.root = root;
    this.tvComment = tvComment;
    this.tvHitter = tvHitter;
  }

  /**
   * The root parameter supplies layout parameters and, when attachToRoot is true, becomes the new
   * view's parent; it may be null.
   */
  @NonNull
  public static ListItemLiveCommentBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveCommentBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveCommentBsBinding>inflateInternal(inflater, R.layout.list_item_live_comment_bs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view to a hierarchy.
   */
  @NonNull
  public static ListItemLiveCommentBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveCommentBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveCommentBsBinding>inflateInternal(inflater, R.layout.list_item_live_comment_bs, null, false, component);
  }

  public static ListItemLiveCommentBsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveCommentBsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, so the view must be the root of this
    // layout for the cast to hold.
    return (ListItemLiveCommentBsBinding)bind(component, view, R.layout.list_item_live_comment_bs);
  }
}
