/*
 * Abstract base for the group list layout binding, holding the single RecyclerView a subclass
 * passes in as groupRv, stored as recyclerView.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class GroupListBaseBinding
    extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public GroupListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView groupRv) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = groupRv;
    }
}
