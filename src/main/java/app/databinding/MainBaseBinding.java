package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class MainBaseBinding
    extends ViewDataBinding {
    /**
     * appBarMain holds the binding of the included app bar layout, not a plain view.
     */
    public final ToolbarFabBinding appBarMain;
    public final DrawerLayout      drawerLayout;

    public MainBaseBinding(Object bindingComponent, View root, int localFieldCount, ToolbarFabBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarMain = appBarMain;
        // the included binding is attached to this one
        // Only a mapped include gets its containing binding set, so a null slot is skipped instead
        // of failing.
        if (this.appBarMain != null) {
            setContainedBinding(this.appBarMain);
        }
        this.drawerLayout = drawerLayout;
    }
}
