/*
 * Concrete step-layout binding whose root is a ScrollView. One mapBindings pass gathers the root
 * and twelve views with ids, and the constructor passes them to StepsLayoutBinding and keeps the
 * root. The layout has no variables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import cn.torvorio.randomrings.R;

public class StepsLayoutBindingImpl extends StepsLayoutBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 12. Step C's RecyclerView takes slot 8, ahead of its two buttons in
    // slots 9 and 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_step_a, 1);
    sViewsWithIds.put(R.id.start_step_a_start_button, 2);
    sViewsWithIds.put(R.id.start_step_b, 3);
    sViewsWithIds.put(R.id.start_step_b_ask_tv, 4);
    sViewsWithIds.put(R.id.start_step_b_no_button, 5);
    sViewsWithIds.put(R.id.start_step_b_yes_button, 6);
    sViewsWithIds.put(R.id.start_step_c, 7);
    sViewsWithIds.put(R.id.start_step_c_rv, 8);
    sViewsWithIds.put(R.id.start_step_c_changed_button, 9);
    sViewsWithIds.put(R.id.start_step_c_done_button, 10);
    sViewsWithIds.put(R.id.start_step_d, 11);
    sViewsWithIds.put(R.id.start_step_d_current_rv, 12);
  }
  /**
   * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ScrollView scrollRoot;

  public StepsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus twelve views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private StepsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows StepsLayoutBinding's parameters, so slots 9 and 10, the changed and done
    // buttons, are passed before slot 8, step C's RecyclerView. Swapping them would fail the
    // Button and RecyclerView casts.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.support.v7.widget.RecyclerView) bindings[12]
        );
    // Slot 0 is the ScrollView root, and a root of any other type fails this cast.
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    // Tagging root with this binding lets the view lead back to it later.
    root.setTag(com.android.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the lock; with no variables there is nothing else to apply.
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
   * Sets only bit 0 under the lock, then calls requestRebind() outside it.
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
