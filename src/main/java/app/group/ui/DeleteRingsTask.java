/*
 * Background step that deletes the current group from the store and then posts DeleteDoneRunnable
 * to the UI thread.
 */
package app.group.ui;

import app.data.RingtoneStore;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class DeleteRingsTask implements Runnable {
    public final DeleteConfirmListener confirmListener;

    public DeleteRingsTask(final DeleteConfirmListener deleteConfirmListener) {
        this.confirmListener = deleteConfirmListener;
    }

    @Override
    public void run() {
        try {
            // If deleteGroup throws, nothing is posted, so the activity stays open.
            RingtoneStore.SingletonHolder.INSTANCE.deleteGroup(GroupActivity.getGroupId(this.confirmListener.activity));
            this.confirmListener.activity.runOnUiThread(new DeleteDoneRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
