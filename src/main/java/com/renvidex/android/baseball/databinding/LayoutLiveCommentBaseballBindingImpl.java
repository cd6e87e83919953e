/*
 * Concrete binding for layout_live_comment_baseball that finds its root and two text views once
 * and tracks pending rebinds in one word of dirty flags. Construction maps the views, tags the
 * root and calls invalidateAll; executeBindings only clears the flags, because the layout binds no
 * variables.
 */
package com.renvidex.android.baseball.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;

public class LayoutLiveCommentBaseballBindingImpl extends LayoutLiveCommentBaseballBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Slot 1 is tvHitterHistory and slot 2 is tvHitterCount, with slot 0 kept for the root, which
    // is why mapBindings is asked for an array of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHitterHistory, 1);
    sViewsWithIds.put(R.id.tvHitterCount, 2);
  }

  public LayoutLiveCommentBaseballBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutLiveCommentBaseballBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root ConstraintLayout's tag is cleared, and setRootTag records this binding on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 is enough to make hasPendingBindings true; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The binding holds no variables, so the id and value are ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags to 0 is the only binding work, and it makes hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
  }
}
