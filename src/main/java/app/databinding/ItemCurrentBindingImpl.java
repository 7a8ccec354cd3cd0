/*
 * Concrete binding for the same row. It locates the nine views with ids, plus the root, in one
 * mapBindings pass and hands them to ItemCurrentBinding. The layout declares no variables and
 * observes no fields, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings clears the flags without touching any view.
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

public class ItemCurrentBindingImpl extends ItemCurrentBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which the
    // constructor reads separately.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 1);
    sViewsWithIds.put(R.id.item_current_type_tv, 2);
    sViewsWithIds.put(R.id.item_current_enable_sw, 3);
    sViewsWithIds.put(R.id.item_current_group_spinner, 4);
    sViewsWithIds.put(R.id.item_current_play_btn, 5);
    sViewsWithIds.put(R.id.item_current_filename_tv, 6);
    sViewsWithIds.put(R.id.item_current_duration_tv, 7);
    sViewsWithIds.put(R.id.item_current_filepath_tv, 8);
    sViewsWithIds.put(R.id.item_current_update_iv, 9);
  }
  /**
   * -1 marks every bit dirty until executeBindings() runs.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootContainer;

  public ItemCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: the root in slot 0 plus the nine ids in slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemCurrentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to its widget type in ItemCurrentBinding's parameter order, so bindings[7],
    // from the duration id, becomes durationText. A layout view of a different type would fail the
    // cast here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Switch) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        );
    this.rootContainer = (android.widget.LinearLayout) bindings[0];
    // Clears the root container's tag, then tags root with this binding so the binding can be
    // retrieved from the view later.
    this.rootContainer.setTag(null);
    root.setTag(com.android.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and requests a rebind at once, so hasPendingBindings stays true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Reads and clears the flags under the lock. With no variables there is nothing to apply, so
    // this only resets the pending state.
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
   * Marks bit 0 dirty under the lock and calls requestRebind() after releasing it.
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
