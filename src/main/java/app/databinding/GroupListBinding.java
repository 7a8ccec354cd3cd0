/*
 * Concrete binding for the group list layout: mapBindings fills a two-slot array with the root and
 * group_rv, and the list goes to GroupListBaseBinding. The root LinearLayout is kept as container
 * and tagged, and a rebind is requested. With no variables or observed fields, a rebind only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.torvorio.randomrings.R;

public class GroupListBinding
    extends GroupListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group_rv, 1);
    }
    /**
     * The root LinearLayout from slot 0; unlike the other bindings here it is named container
     * rather than rootLayout.
     */
    public final LinearLayout container;
    /**
     * Begins at -1, every bit set, so the binding counts as pending; invalidateAll in the
     * constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public GroupListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the super constructor
    private GroupListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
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
    /**
     * Returns false so callers know no variable id is accepted.
     */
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
