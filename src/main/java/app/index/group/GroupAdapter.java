/*
 * Recycler adapter for ringtone groups. Each row shows the group title and a count text, and
 * tapping a row opens that group through a per-row click listener.
 */
package app.index.group;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.databinding.GroupHeaderBaseBinding;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;

public class GroupAdapter extends BaseRecyclerAdapter {
    /**
     * Assigned after construction. While it is null, GroupItemClickListener ignores row taps.
     */
    public GroupAdapter.OnGroupItemListener listener = null;

    public interface OnGroupItemListener {
    }

    public GroupAdapter(Context context, List<RingtoneGroup> groups) {
        super(context, R.layout.activity_index_fragment_group_item, groups);
    }

    /**
     * Binds one row. A new click listener carrying this group and its position is attached on
     * every bind.
     */
    @Override
    public void bindItem(BindingViewHolder bindingViewHolder, Object obj, int i) {
        RingtoneGroup ringtoneGroup = (RingtoneGroup) obj;
        ((GroupHeaderBaseBinding) bindingViewHolder.binding).groupNameTv.setText(ringtoneGroup.title);
        TextView countView = ((GroupHeaderBaseBinding) bindingViewHolder.binding).groupCountTv;
        // The count string is formatted with the group's type value.
        countView.setText(countView.getContext().getString(R.string.index_group_ring_count, Integer.valueOf(ringtoneGroup.type)));
        ((GroupHeaderBaseBinding) bindingViewHolder.binding).container.setOnClickListener(new GroupItemClickListener(this, ringtoneGroup, i));
    }

}
