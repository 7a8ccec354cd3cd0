/*
 * Concrete group-row binding. One mapBindings pass finds the root and the title and count views.
 * The constructor passes the two text views up and keeps the root LinearLayout. With no variables,
 * the flag methods only record whether a rebind is pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.torvorio.randomrings.R;

public class ItemGroupBindingImpl extends ItemGroupBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Title goes to slot 1 and count to slot 2, while slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_group_title, 1);
    sViewsWithIds.put(R.id.item_group_count, 2);
  }
  /**
   * All bits set until executeBindings() clears them.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of 3: the root plus the two views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows ItemGroupBinding's parameters, count then title, so slot 2 is passed before
    // slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(com.android.databinding.library.R.id.dataBinding, this);
    // requestRebind runs with bit 0 set, so hasPendingBindings stays true until executeBindings
    // clears the flags.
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
   * Sets bit 0 under the lock, then calls requestRebind().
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
