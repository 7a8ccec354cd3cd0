/*
 * Concrete recognize-row binding. mapBindings collects the root and six views with ids, and the
 * constructor casts them, passes them to ItemRecognizeBinding and keeps the root. No variables
 * exist, so the flag methods only track whether a rebind is pending.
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

public class ItemRecognizeBindingImpl extends ItemRecognizeBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The views take slots 1 to 6 in id order, from the container through the save button; slot 0
    // is the root.
    sViewsWithIds.put(R.id.item_recognize_container, 1);
    sViewsWithIds.put(R.id.item_recognize_play_btn, 2);
    sViewsWithIds.put(R.id.item_recognize_title_tv, 3);
    sViewsWithIds.put(R.id.item_recognize_path_tv, 4);
    sViewsWithIds.put(R.id.item_recognize_type_spinner, 5);
    sViewsWithIds.put(R.id.item_recognize_save_button, 6);
  }
  /**
   * All bits stay set until executeBindings clears them, so a freshly built binding reports
   * pending bindings.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ItemRecognizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemRecognizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: container 1, path 4, play 2,
    // save 6, title 3, spinner 5.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Spinner) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags root with this binding after clearing the root layout's own tag, and invalidateAll then
    // requests the first rebind.
    root.setTag(com.android.databinding.library.R.id.dataBinding, this);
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
   * Marks bit 0 under the lock before calling requestRebind().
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
