/*
 * Concrete binding for the group item layout: mapBindings fills a seven-slot array from the root
 * and six ids. The constructor hands six views to GroupItemBaseBinding in that class's parameter
 * order, keeps and tags the root, and requests a rebind. The layout has no variables and observes
 * nothing, so executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class GroupItemBinding extends GroupItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 cover the container, the play button and four text views; with slot 0 for the
     * root the array size is 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.group_item_container, 1);
        sViewsWithIds.put(R.id.group_item_play_btn, 2);
        sViewsWithIds.put(R.id.group_item_filename_tv, 3);
        sViewsWithIds.put(R.id.group_item_duration_tv, 4);
        sViewsWithIds.put(R.id.group_item_filepath_tv, 5);
        sViewsWithIds.put(R.id.group_item_detail_tv, 6);
    }

    public long mDirtyFlags = -1L;

    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // views are mapped once and handed on to the super constructor
    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6], the group_item_detail_tv, comes second because the base takes detail before
        // duration (slot 4), file name (slot 3) and path (slot 5).
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ImageButton) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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

    /**
     * Sets a nonzero flag so hasPendingBindings reports true, then asks the framework to schedule
     * executeBindings.
     */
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
