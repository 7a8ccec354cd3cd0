/*
 * Abstract base for the group layout binding, keeping a floating action button, a RecyclerView and
 * a text view supplied by a subclass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class GroupBaseBinding
    extends ViewDataBinding {
    public final FloatingActionButton    fab;
    public final RecyclerView groupRv;
    public final TextView  groupTotalTv;

    /**
     * The groupFab argument is stored under the shorter field name fab.
     */
    public GroupBaseBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton groupFab, RecyclerView groupRv, TextView groupTotalTv) {
        super(bindingComponent, root, localFieldCount);
        this.fab = groupFab;
        this.groupRv = groupRv;
        this.groupTotalTv = groupTotalTv;
    }
}
