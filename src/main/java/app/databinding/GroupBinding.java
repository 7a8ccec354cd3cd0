/*
 * Concrete binding for the group layout, whose root is a CoordinatorLayout: mapBindings fills a
 * four-slot array, and the button, list and text view go to GroupBaseBinding. The root is tagged
 * with this binding before a rebind is scheduled. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class GroupBinding
        extends GroupBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * group_total_tv gets slot 1, group_rv slot 2 and fab slot 3; the root fills slot 0, giving
     * the count 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group_total_tv, 1);
        sViewsWithIds.put(R.id.group_rv, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }
    public final CoordinatorLayout rootLayout;
    public long mDirtyFlags = -1L;
    public GroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the super constructor
    private GroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order: bindings[3] is the fab, bindings[2] the list and
        // bindings[1] the text view, matching the base constructor's parameters.
        super(bindingComponent, root, 0,
                (FloatingActionButton) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        // The cast throws if the layout root is not a CoordinatorLayout.
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(com.android.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
