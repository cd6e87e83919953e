/*
 * Concrete binding for the footer layout. It resolves only the root view and keeps the
 * LiveCommentListItem variable in the parent's field. setLiveCommentItem stores the item without
 * setting a dirty bit or requesting a rebind, and executeBindings writes to no view, so the item
 * is only read back through getLiveCommentItem.
 */
package com.renvidex.android.baseball.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemLiveCommentFooterBindingImpl extends ListItemLiveCommentFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view needs an id lookup; the single slot holds the root view, which mapBindings fills.
    sViewsWithIds = null;
  }

  public ListItemLiveCommentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemLiveCommentFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) marks a full invalidation. It keeps hasPendingBindings true until
        // executeBindings zeroes the flags.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Variable id 1 is the live comment item; any other id returns false.
    if (1 == variableId) {
      setLiveCommentItem((com.renvidex.android.baseball.network.response.LiveCommentResponse.LiveCommentListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveCommentItem(
      @Nullable com.renvidex.android.baseball.network.response.LiveCommentResponse.LiveCommentListItem LiveCommentItem) {
    // Only the field changes here; no dirty bit is set, no property change is announced and no
    // rebind is requested.
    this.mLiveCommentItem = LiveCommentItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because the layout has no view expressions to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
