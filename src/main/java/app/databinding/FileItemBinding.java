/*
 * Concrete binding for the file item layout: mapBindings fills a ten-slot array, and the nine
 * id-mapped views go to FileItemBaseBinding's constructor. The root LinearLayout is kept in
 * rootLayout, and the root view is tagged with this binding before a rebind is requested. The
 * layout declares no variables and observes no fields, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class FileItemBinding extends FileItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are the item's views; slot 0 is taken by the root, which is why mapBindings is
     * told 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.file_item_other_container, 1);
        sViewsWithIds.put(R.id.file_item_other_icon, 2);
        sViewsWithIds.put(R.id.file_item_other_title, 3);
        sViewsWithIds.put(R.id.file_item_container, 4);
        sViewsWithIds.put(R.id.file_item_select_cb, 5);
        sViewsWithIds.put(R.id.file_item_play_btn, 6);
        sViewsWithIds.put(R.id.file_item_filename_tv, 7);
        sViewsWithIds.put(R.id.file_item_duration_tv, 8);
        sViewsWithIds.put(R.id.file_item_filepath_tv, 9);
    }

    public long mDirtyFlags = -1L;

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // views are mapped once and handed on to the super constructor
    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: bindings[4], the file_item_container, comes first,
        // then slots 8, 7 and 9 for the duration, file name and path texts, and the checkbox from
        // slot 5 comes last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageButton) bindings[6], (CheckBox) bindings[5]);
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
            // Read under the same lock that executeBindings and invalidateAll use to write the
            // flag.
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
