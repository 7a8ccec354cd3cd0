package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.torvorio.randomrings.R;

public class ItemGroupBindingImpl extends ItemGroupBinding  {

  /**
   * No included layouts.
   */
  @Nullable
  public static final ViewDataBinding.a_2 sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Title and count take slots 1 and 2. Slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_group_title, 1);
    sViewsWithIds.put(R.id.item_group_count, 2);
  }
  /**
   * All bits set until a() clears them.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ItemGroupBindingImpl(@Nullable a.b.c_2 bindingComponent, @NonNull View root) {
    // 3 slots: two mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGroupBindingImpl(a.b.c_2 bindingComponent, View root, Object[] bindings) {
    // Count (slot 2) comes first to match the base parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view.
    root.setTag(d.a.a.a.a_2.dataBinding, this);
    e();
  }

  /**
   * Clears every dirty bit under the lock.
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
   * Sets bit 0 under the lock, then calls f().
   */
  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    f();
  }

}
