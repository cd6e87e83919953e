/*
 * Concrete binding for the list_item_live_comment_bs layout that only resolves its eight views
 * into the parent's fields. It has no variables and no observed fields. invalidateAll sets one
 * dirty bit, and executeBindings clears it without writing to any view.
 */
package com.renvidex.android.baseball.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.R;

public class ListItemLiveCommentBsBindingImpl extends ListItemLiveCommentBsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Seven child views are found by id, into slots 1 to 7. Slot 0 is the root view, which
    // mapBindings fills itself, giving the array size of 8 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutComment, 1);
    sViewsWithIds.put(R.id.ivLogo, 2);
    sViewsWithIds.put(R.id.tvComment, 3);
    sViewsWithIds.put(R.id.layoutHitter, 4);
    sViewsWithIds.put(R.id.ivHitter, 5);
    sViewsWithIds.put(R.id.tvHitter, 6);
    sViewsWithIds.put(R.id.layoutHitterHistory, 7);
  }

  public ListItemLiveCommentBsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemLiveCommentBsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Each slot is cast to its view type
    // in the order the superclass constructor takes them.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // Only the root's tag is reset; the other views were located by id rather than by tag.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It keeps hasPendingBindings true until the next executeBindings
        // clears it.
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
      // Every variable id is reported as set, although nothing is stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observer slot is ever registered, so this never reports a change or triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only resets the flags so that no binding stays
      // pending.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
