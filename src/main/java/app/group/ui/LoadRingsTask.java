package app.group.ui;

import app.data.RingtoneStore;
import cn.torvorio.randomrings.activity.group.GroupActivity;

/**
 * Background load of the current group's rings.
 */
public class LoadRingsTask implements Runnable {
    public final GroupActivity activity;

    public LoadRingsTask(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Clears and refills the list in place. If the store query throws, the list stays
            // empty and no refresh is posted.
            GroupActivity.getMembers(activity).clear();
            GroupActivity.getMembers(activity).addAll(RingtoneStore.SingletonHolder.INSTANCE.getRingtonesByGroup(GroupActivity.getGroupId(activity)));
            activity.runOnUiThread(new RefreshListTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
