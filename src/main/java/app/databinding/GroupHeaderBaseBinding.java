/*
 * Abstract base for the group header layout binding, holding a container LinearLayout and two text
 * views that a subclass maps and passes in.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GroupHeaderBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView     groupCountTv;
    public final TextView     groupNameTv;

    /**
     * tvGroupCount becomes groupCountTv and tvGroupName becomes groupNameTv.
     */
    public GroupHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView tvGroupCount, TextView tvGroupName) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.groupCountTv = tvGroupCount;
        this.groupNameTv = tvGroupName;
    }
}
