/*
 * Background step that removes every ring of the current group from the store. It then posts
 * ClearDoneTask to the UI thread and reloads the member list.
 */
package app.group.ui;

import app.data.RingtoneStore;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class ClearRingsTask implements Runnable {
    public final ClearRingsConfirmListener listener;

    public ClearRingsTask(final ClearRingsConfirmListener clearRingsConfirmListener) {
        this.listener = clearRingsConfirmListener;
    }

    public void run() {
        try {
            // If this delete throws, the done message and the reload are both skipped.
            RingtoneStore.SingletonHolder.INSTANCE.deleteRingtonesInGroup(GroupActivity.getGroupId(this.listener.activity));
            this.listener.activity.runOnUiThread(new ClearDoneTask(this));
            GroupActivity.reloadMembers(this.listener.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
