/*
 * Handles the enable switch of a current-list row. It records the new state in the item at the
 * row's position and reports it to the adapter's listener as a RingtoneChangeHandler. The update
 * icon then shows only when the item is enabled and its group, found by the id kept in size, has a
 * positive type.
 */
package app.index.group;

import android.view.View;
import android.widget.CompoundButton;

import app.base.adapter.BindingViewHolder;
import app.databinding.ItemCurrentBinding;
import app.model.RingtoneGroup;
import app.model.RingtoneItem;

/**
 * Random Rings | onCheckedChanged [implements->{@link CompoundButton.OnCheckedChangeListener}.onCheckedChanged()]
 */
public class ItemCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final CurrentAdapter adapter;
    public final BindingViewHolder holder;
    public final RingtoneItem item;

    public ItemCheckedListener(CurrentAdapter adapter, BindingViewHolder holder, RingtoneItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int pos = holder.getPosition();

        // Stops when the position is past the end of items, as after the list shrank.
        if (pos >= adapter.items.size()) {
            return;
        }

        // The flag is stored only when a listener is set. With none, the switch moves but the item
        // keeps its old state, and a rebind puts the switch back.
        if (adapter.listener != null) {
            adapter.items.get(pos).selected = isChecked;
            ((RingtoneChangeHandler) adapter.listener).onBooleanChanged(item, pos, item.groupId, item.type, item.duration, isChecked);
        }

        if (isChecked) {
            RingtoneGroup group = adapter.findGroup(adapter.items.get(pos).size);

            if (group == null || group.type <= 0) {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.GONE);
            } else {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.VISIBLE);
            }
        } else {
            ((ItemCurrentBinding)
                    holder.binding).updateImage.setVisibility(View.GONE);
        }
    }
}
