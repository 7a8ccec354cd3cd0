package app.group.ui;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.GroupBaseBinding;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.group.GroupActivity;

/**
 * UI-thread step after LoadRingsTask has refilled the member list.
 */
public class RefreshListTask implements Runnable {
    public final LoadRingsTask loadTask;

    public RefreshListTask(final LoadRingsTask loadRingsTask) {
        this.loadTask = loadRingsTask;
    }

    @Override
    public void run() {
        try {
            // The first run builds the adapter over the members list and attaches it with a layout
            // manager. Later runs only notify the adapter.
            if (GroupActivity.getMemberAdapter(this.loadTask.activity) == null) {
                GroupActivity.setMemberAdapter(this.loadTask.activity, new RingListAdapter(this.loadTask.activity.context, GroupActivity.getMembers(this.loadTask.activity)));
                GroupActivity.getMemberAdapter(this.loadTask.activity).itemClickListener2 = new GroupItemSelectCallback(this);
                ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupRv.setLayoutManager(new LinearLayoutManager(this.loadTask.activity.context));
                ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupRv.setAdapter(GroupActivity.getMemberAdapter(this.loadTask.activity));
            } else {
                GroupActivity.getMemberAdapter(this.loadTask.activity).notifyDataSetChanged();
            }
            ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupTotalTv.setText(this.loadTask.activity.getString(R.string.group_ring_count, GroupActivity.getMembers(this.loadTask.activity).size()));
            // Reached only if every earlier step succeeded.
            this.loadTask.activity.dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
