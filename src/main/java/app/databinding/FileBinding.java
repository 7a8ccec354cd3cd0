/*
 * Concrete binding for the file layout: mapBindings fills a nine-slot array, with the root in slot
 * 0 and the ids of sViewsWithIds in slots 1 to 8. The constructor passes eight of those views to
 * FileBaseBinding, tags the root view with this binding and requests a rebind. No variables or
 * observed fields exist, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class FileBinding extends FileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_path, 1);
        sViewsWithIds.put(R.id.file_rv, 2);
        sViewsWithIds.put(R.id.file_loading_pb, 3);
        // Slot 4 is the container handed to the base constructor as its fileOperationFrame argument.
        sViewsWithIds.put(R.id.file_operation_frame, 4);
        sViewsWithIds.put(R.id.file_memory_btn, 5);
        sViewsWithIds.put(R.id.file_sd_btn, 6);
        sViewsWithIds.put(R.id.file_select_btn, 7);
        sViewsWithIds.put(R.id.file_done_btn, 8);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public FileBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 must be one more than the highest slot in sViewsWithIds, which is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the super constructor
    private FileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches a slot: bindings[8] is file_done_btn and becomes the first argument,
        // bindings[3] the progress bar, bindings[1] the path text view.
        super(bindingComponent, root, 0, (Button) bindings[8], (ProgressBar) bindings[3], (Button) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[1], (RecyclerView) bindings[2], (Button) bindings[6], (Button) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(com.android.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is set, so the scheduled pass sees a fully built binding.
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
            // Any nonzero value marks the binding pending until executeBindings resets it.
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
