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
            // The rings are read here; RefreshListTask refills the shown list in place on the UI
            // thread. If the store query throws, the list stays as it was and no refresh is posted.
            activity.runOnUiThread(new RefreshListTask(this, RingtoneStore.SingletonHolder.INSTANCE.getRingtonesByGroup(GroupActivity.getGroupId(activity))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
