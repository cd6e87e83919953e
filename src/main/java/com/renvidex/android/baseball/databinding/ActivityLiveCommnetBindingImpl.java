/*
 * Concrete binding for activity_live_commnet that pushes the view model's TopScoreInfo into the
 * included layout_top_score_board binding. setViewModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings later reads and clears those bits, passes the score info down
 * when either bit is set, and then flushes the included binding. The lifecycle owner and
 * invalidation are forwarded to the included binding so both stay in step.
 */
package com.renvidex.android.baseball.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.ui.livecomment.LiveCommentViewModel;
import com.renvidex.android.baseball.ui.livecomment.TopScoreInfo;

public class ActivityLiveCommnetBindingImpl extends ActivityLiveCommnetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: slot 0 is the root, which includes layout_top_score_board in slot 1, and slots 2
    // to 4 are the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_top_score_board"},
        new int[] {1},
        new int[] {R.layout.layout_top_score_board});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.tvEmptyList, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLiveCommnetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityLiveCommnetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvidex.android.baseball.databinding.LayoutTopScoreBoardBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; executeBindings tests the mask 0x3, so it rebinds as
        // if the view model had changed.
        mDirtyFlags = 0x2L;
    }
    layoutTopScore.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the included layout also counts, since executeBindings flushes it
    // through this binding.
    return layoutTopScore.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the id setViewModel announces with notifyPropertyChanged(2); any other id is left
    // unset and reported as false.
    if (2 == variableId) {
      setViewModel((LiveCommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LiveCommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 records a new view model; a null model is accepted and later clears the score
      // board's model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutTopScore.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the lock, so a change made during binding schedules a
      // fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveCommentViewModel viewModel = mViewModel;
    TopScoreInfo viewModelTopScoreInfo = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelTopScoreInfo = viewModel.getTopScoreInfo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.layoutTopScore.setViewModel(viewModelTopScoreInfo);
    }
    // Runs even when no bit was set, so changes queued inside the included layout are still
    // applied.
    executeBindingsOn(layoutTopScore);
  }

  /**
   * Declared last but initialized before the constructor body runs; invalidateAll there narrows it
   * to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
