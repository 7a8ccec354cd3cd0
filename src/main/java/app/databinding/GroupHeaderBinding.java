/*
 * Concrete binding for the group header layout: mapBindings fills a four-slot array, and the
 * container and two text views go to GroupHeaderBaseBinding. The root LinearLayout is kept and
 * tagged, and a rebind is requested. Without variables or observed fields, executeBindings only
 * resets mDirtyFlags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class GroupHeaderBinding extends GroupHeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_container takes slot 1, the group name slot 2 and the group count slot 3; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.item_groupname_tv, 2);
        sViewsWithIds.put(R.id.item_groupcount_tv, 3);
    }

    public long mDirtyFlags = -1L;

    public GroupHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // views are mapped once and handed on to the super constructor
    private GroupHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count comes from bindings[3] and the name from bindings[2], matching the base's
        // tvGroupCount, tvGroupName parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag, so code holding only
        // the view can get this object back.
        root.setTag(com.android.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
