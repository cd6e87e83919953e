/*
 * Base binding for the layout_top_score_board layout, which exposes its header images, score and
 * name views and status texts as final fields, along with a bindable TopScoreInfo view model.
 * Callers get an instance through the inflate or bind overloads, which all go to
 * ViewDataBinding.inflateInternal or bind with this layout id; the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). Data is then supplied through setViewModel, which a
 * concrete subclass must implement, and it is read back with getViewModel.
 */
package com.renvidex.android.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.custom.ScoreTextView;
import com.renvidex.android.baseball.custom.StrokeTextView;
import com.renvidex.android.baseball.ui.livecomment.TopScoreInfo;

public abstract class LayoutTopScoreBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImgHeaderHome;

  @NonNull
  public final ImageView mImgHeaderVisit;

  @NonNull
  public final TextView mTvBeforeState;

  /**
   * ScoreTextView and StrokeTextView are classes from the app's custom package; the fields keep
   * those types, so callers need no cast.
   */
  @NonNull
  public final ScoreTextView mTvHeaderHomeScore;

  @NonNull
  public final TextView mTvHeaderVS;

  @NonNull
  public final ScoreTextView mTvHeaderVisitScore;

  @NonNull
  public final StrokeTextView mTvHomeName;

  @NonNull
  public final StrokeTextView mTvVisitName;

  @NonNull
  public final TextView psData;

  @Bindable
  protected TopScoreInfo mViewModel;

  /**
   * Nine view arguments, in a fixed order, fill the nine public fields; mViewModel is not touched
   * here and starts null.
   */
  protected LayoutTopScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImgHeaderHome, ImageView mImgHeaderVisit, TextView mTvBeforeState,
      ScoreTextView mTvHeaderHomeScore, TextView mTvHeaderVS, ScoreTextView mTvHeaderVisitScore,
      StrokeTextView mTvHomeName, StrokeTextView mTvVisitName, TextView psData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImgHeaderHome = mImgHeaderHome;
    this.mImgHeaderVisit = mImgHeaderVisit;
    this.mTvBeforeState = mTvBeforeState;
    this.mTvHeaderHomeScore = mTvHeaderHomeScore;
    this.mTvHeaderVS = mTvHeaderVS;
    this.mTvHeaderVisitScore = mTvHeaderVisitScore;
    this.mTvHomeName = mTvHomeName;
    this.mTvVisitName = mTvVisitName;
    this.psData = psData;
  }

  /**
   * Abstract, so the concrete class decides how the model is stored and applied; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable TopScoreInfo viewModel);

  @Nullable
  public TopScoreInfo getViewModel() {
    // Returns whatever is currently in mViewModel, or null if no model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static LayoutTopScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopScoreBoardBinding>inflateInternal(inflater, R.layout.layout_top_score_board, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root that is not yet in any hierarchy.
    return ViewDataBinding.<LayoutTopScoreBoardBinding>inflateInternal(inflater, R.layout.layout_top_score_board, null, false, component);
  }

  public static LayoutTopScoreBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopScoreBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from layout_top_score_board for this cast to hold;
    // binding sets no view model, so setViewModel is still needed afterwards.
    return (LayoutTopScoreBoardBinding)bind(component, view, R.layout.layout_top_score_board);
  }
}
