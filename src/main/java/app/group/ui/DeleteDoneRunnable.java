/*
 * UI-thread step posted by DeleteRingsTask once the group is removed. It shows the done message
 * and then finishes the activity, whose result was already set to OK.
 */
package app.group.ui;

import cn.torvorio.randomrings.R;

public class DeleteDoneRunnable implements Runnable {
    public final DeleteRingsTask task;

    public DeleteDoneRunnable(final DeleteRingsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.confirmListener.activity.showMessage(this.task.confirmListener.activity.getString(R.string.group_delete_done));
            this.task.confirmListener.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
