/*
 * Concrete binding whose root is a CoordinatorLayout. mapBindings finds the root, the toolbar and
 * the FAB, and the constructor passes the FAB and toolbar up and keeps the root. No variables
 * exist, so the flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.torvorio.randomrings.R;

public class ToolbarFabBindingImpl extends ToolbarFabBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Toolbar goes to slot 1 and FAB to slot 2, with the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fab, 2);
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  public ToolbarFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // FAB from slot 2 goes first and toolbar from slot 1 second, matching ToolbarFabBinding's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.support.design.widget.FloatingActionButton) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    root.setTag(com.android.databinding.library.R.id.dataBinding, this);
    // Requests the initial rebind once the views and tags are in place.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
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

  /**
   * Sets bit 0 under the lock, then calls requestRebind() outside it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // this layout declares no variables
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
