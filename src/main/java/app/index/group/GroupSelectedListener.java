/*
 * Reacts to a change of a current-list row's group spinner. It reads the chosen entry from the
 * adapter's groupMaps through groupAdapter, stores its groupId in the row's item and tells the
 * listener. It then sets the row's update icon visibility by the same rule bindItem uses.
 */
package app.index.group;

import android.view.View;
import android.widget.AdapterView;

import app.base.adapter.BindingViewHolder;
import app.databinding.ItemCurrentBinding;
import app.model.RingtoneGroup;
import app.model.RingtoneItem;

import java.util.Map;

/**
 * Random Rings | onItemSelected [implements->{@link AdapterView.OnItemSelectedListener}.onItemSelected()]
 */
public class GroupSelectedListener
        implements AdapterView.OnItemSelectedListener {

    public final CurrentAdapter adapter;
    public final BindingViewHolder holder;
    public final RingtoneItem item;

    public GroupSelectedListener(CurrentAdapter adapter, BindingViewHolder holder, RingtoneItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The write goes to the item at the holder's current position, while the listener call
        // passes the item captured at bind time.
        int pos = holder.getPosition();

        // A missing spinner adapter or a position past groupMaps hides the icon and changes
        // nothing.
        if (adapter.groupAdapter == null || position >= adapter.groupMaps.size()) {
            ((ItemCurrentBinding)
                    holder.binding).updateImage.setVisibility(View.GONE);

            return;
        }

        Map<String, ?> map = (Map<String, ?>) adapter.groupAdapter.getItem(position);

        if (map == null) {
            ((ItemCurrentBinding)
                    holder.binding).updateImage.setVisibility(View.GONE);

            return;
        }

        // Entry 0 carries groupId 0, the not-set choice, which hides the icon below.
        long groupId = (long) map.get("groupId");
        // The item's size field holds the chosen group id. ItemCheckedListener and bindItem read
        // it back through findGroup.
        adapter.items.get(pos).size = groupId;

        // The new group id goes last, after the captured item's groupId, type and duration.
        if (adapter.listener != null) {
            ((RingtoneChangeHandler) adapter.listener).onLongChanged(item, pos, item.groupId, item.type, item.duration, groupId);
        }

        // The icon shows only for a real group with a positive type on an enabled item.
        if (groupId > 0) {
            RingtoneGroup group = adapter.findGroup(adapter.items.get(pos).size);

            if (group != null && group.type > 0 && adapter.items.get(pos).selected) {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.VISIBLE);
            } else {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.GONE);
            }
        } else {
            ((ItemCurrentBinding)
                    holder.binding).updateImage.setVisibility(View.GONE);
        }
    }

    /**
     * When the selection clears, the item and the icon are left as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
