package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.torvorio.randomrings.R;

public class ToolbarFabBindingImpl extends ToolbarFabBinding  {

  /**
   * No included layouts.
   */
  @Nullable
  public static final ViewDataBinding.a_2 sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Toolbar is slot 1 and fab slot 2. Slot 0 is the root CoordinatorLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fab, 2);
  }
  /**
   * Starts with all bits dirty.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  public ToolbarFabBindingImpl(@Nullable a.b.c_2 bindingComponent, @NonNull View root) {
    // 3 slots: two mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarFabBindingImpl(a.b.c_2 bindingComponent, View root, Object[] bindings) {
    // fab (slot 2) goes before toolbar (slot 1) to match the base parameter order.
    super(bindingComponent, root, 0
        , (android.support.design.widget.FloatingActionButton) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    // Stores this binding on the root view under the dataBinding key.
    root.setTag(d.a.a.a.a_2.dataBinding, this);
    e();
  }

  /**
   * Clears the dirty bits under the lock.
   */
  @Override
  public void a() {
    synchronized(this) {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean d() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets bit 0 under the lock, then calls f() outside it.
   */
  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    f();
  }

}
