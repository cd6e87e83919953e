/*
 * Concrete binding for fragment_video_center that finds the layout's views once, hands them to the
 * abstract parent, and tracks whether a rebind is pending in one word of dirty flags. The
 * constructor maps the views with mapBindings, tags the root and then calls invalidateAll, which
 * sets a flag and requests a rebind; executeBindings later clears the flags. The layout declares
 * no variables or observable fields, so a rebind updates no views.
 */
package com.renvidex.android.baseball.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvidex.android.baseball.R;

public class FragmentVideoCenterBindingImpl extends FragmentVideoCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit mask of pending changes, read and written under synchronized(this); only bit 0 is set
   * here, and any nonzero value counts as pending.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take slots 1
    // to 7 and the array size passed below is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutAppbar, 1);
    sViewsWithIds.put(R.id.mAppBar, 2);
    sViewsWithIds.put(R.id.layoutTitleImage, 3);
    sViewsWithIds.put(R.id.ivTitle, 4);
    sViewsWithIds.put(R.id.videoCenterRecyclerView, 5);
    sViewsWithIds.put(R.id.tvEmptyList, 6);
    sViewsWithIds.put(R.id.videoCenterProgress, 7);
  }

  public FragmentVideoCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree from root once and returns an Object[8] indexed by the slots
    // above, so bindings[5] is the RecyclerView and bindings[7] the ProgressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentVideoCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Slot 0 is the root ConstraintLayout; its tag is cleared, and setRootTag records this binding
    // on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once every field is assigned, so the first requested rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending; after executeBindings this returns false until
        // invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and true is returned for any id.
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
      // There are no expressions to evaluate, so clearing the flags is the only work.
      mDirtyFlags = 0;
    }
  }
}
