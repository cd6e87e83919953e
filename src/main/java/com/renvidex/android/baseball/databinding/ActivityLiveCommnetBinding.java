/*
 * Abstract binding for activity_live_commnet that holds the views found in that layout, the
 * included score-board binding and the LiveCommentViewModel variable. Its static inflate and bind
 * entry points all go through ViewDataBinding with that layout id. ActivityLiveCommnetBindingImpl
 * fills the fields through the protected constructor and implements setViewModel, which is how the
 * model's score data reaches layoutTopScore.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.ui.livecomment.LiveCommentViewModel;

public abstract class ActivityLiveCommnetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTopScoreBoardBinding layoutTopScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Written by the subclass's setViewModel; getViewModel returns whatever was last set, null
   * before any call.
   */
  @Bindable
  protected LiveCommentViewModel mViewModel;

  protected ActivityLiveCommnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopScoreBoardBinding layoutTopScore, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopScore = layoutTopScore;
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.layoutTopScore);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvEmptyList = tvEmptyList;
  }

  public abstract void setViewModel(@Nullable LiveCommentViewModel viewModel);

  @Nullable
  public LiveCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component; the deprecated ones
    // accept any component object and inflate R.layout.activity_live_commnet directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveCommnetBinding>inflateInternal(inflater, R.layout.activity_live_commnet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveCommnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityLiveCommnetBinding>inflateInternal(inflater, R.layout.activity_live_commnet, null, false, component);
  }

  public static ActivityLiveCommnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommnetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_live_commnet; the cast assumes that layout.
    return (ActivityLiveCommnetBinding)bind(component, view, R.layout.activity_live_commnet);
  }
}
