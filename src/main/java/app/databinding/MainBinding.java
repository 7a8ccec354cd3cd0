/*
 * Concrete binding for the main layout, whose DrawerLayout root includes app_bar_main: mapBindings
 * fills a three-slot array with the drawer, the included ToolbarFabBinding and the navigation
 * view, all passed to MainBaseBinding. Rebinding, pending checks and invalidation are each
 * forwarded to the included binding, so the two stay in step.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.torvorio.randomrings.R;

public class MainBinding
    extends MainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray      sViewsWithIds;

    static {
        // Row 0 describes includes inside the view at slot 0, the root: app_bar_main is placed in
        // slot 1 as its own binding.
        sIncludes.layouts[0] = new String[] {"app_bar_main"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.app_bar_main};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public long mDirtyFlags = -1L;
    
    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // views are mapped once and handed on to the super constructor
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; the drawer root from bindings[0] becomes drawerLayout
        // in the base.
        super(bindingComponent, root, 1,
                (ToolbarFabBinding) bindings[1],
                (DrawerLayout) bindings[0],
                (NavigationView) bindings[2]);
        drawerLayout.setTag(null);
        root.setTag(com.android.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs after the flag is cleared and outside the lock, so the included binding applies its
        // own pending work in the same pass.
        ViewDataBinding.executeBindingsOn(this.appBarMain);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the included binding before scheduling, so the next pass rebinds both.
        this.appBarMain.invalidateAll();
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
