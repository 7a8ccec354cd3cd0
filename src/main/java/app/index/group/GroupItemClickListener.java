/*
 * Row click handler that opens the tapped group in GroupActivity with request code 11, which
 * GroupFragment.onActivityResult checks.
 */
package app.index.group;

import android.view.View;

import app.model.RingtoneGroup;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class GroupItemClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final RingtoneGroup group;
    public final int position;

    public GroupItemClickListener(GroupAdapter groupAdapter, RingtoneGroup ringtoneGroup,int pos) {
        this.adapter = groupAdapter;
        this.group = ringtoneGroup;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        GroupAdapter.OnGroupItemListener listener = this.adapter.listener;
        // With no listener set, the tap does nothing. Otherwise the listener is cast to
        // GroupAdapterCallback so the fragment can be reached through its updater and loader.
        if (listener != null) {
            RingtoneGroup group = this.group;
            int position = this.position;
            GroupActivity.start(((GroupAdapterCallback) listener).listener.loader.fragment, group.id, 11);
        }
    }
}
