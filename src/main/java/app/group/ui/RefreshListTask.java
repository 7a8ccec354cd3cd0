/*
 * Replaces the contents of the activity's member list with the rings just read. On first use it
 * creates the adapter and wires it to the RecyclerView; otherwise it asks the existing adapter to
 * redraw. It then updates the total count label and dismisses the progress indicator.
 */
package app.group.ui;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.GroupBaseBinding;
import app.model.AudioFileInfo;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.group.GroupActivity;

import java.util.List;

/**
 * UI-thread step that refills the member list with the rings LoadRingsTask has read.
 */
public class RefreshListTask implements Runnable {
    public final LoadRingsTask loadTask;

    public final List<AudioFileInfo> rings;

    public RefreshListTask(final LoadRingsTask loadRingsTask, final List<AudioFileInfo> rings) {
        this.loadTask = loadRingsTask;
        this.rings = rings;
    }

    @Override
    public void run() {
        try {
            // Refilled in place, not replaced: later refreshes only call notifyDataSetChanged, so
            // the adapter must keep seeing the list it was built with.
            GroupActivity.getMembers(this.loadTask.activity).clear();
            GroupActivity.getMembers(this.loadTask.activity).addAll(this.rings);
            // The first refresh builds the adapter, attaches the selection callback, and sets the
            // layout manager and adapter on the RecyclerView. Later refreshes reuse all of it.
            if (GroupActivity.getMemberAdapter(this.loadTask.activity) == null) {
                GroupActivity.setMemberAdapter(this.loadTask.activity, new RingListAdapter(this.loadTask.activity.context, GroupActivity.getMembers(this.loadTask.activity)));
                GroupActivity.getMemberAdapter(this.loadTask.activity).selectCallback = new GroupItemSelectCallback(this);
                ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupRv.setLayoutManager(new LinearLayoutManager(this.loadTask.activity.context));
                ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupRv.setAdapter(GroupActivity.getMemberAdapter(this.loadTask.activity));
            } else {
                GroupActivity.getMemberAdapter(this.loadTask.activity).notifyDataSetChanged();
            }
            ((GroupBaseBinding) GroupActivity.getBinding(this.loadTask.activity)).groupTotalTv.setText(this.loadTask.activity.getString(R.string.group_ring_count, GroupActivity.getMembers(this.loadTask.activity).size()));
            // Dismissed only when the whole refresh succeeds; an exception above leaves the
            // progress indicator showing.
            this.loadTask.activity.dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
