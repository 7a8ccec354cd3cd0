/*
 * Runs on the UI thread after ClearRingsTask has emptied the group, and shows the done message
 * through the activity it reaches via the task and its confirm listener.
 */
package app.group.ui;

import cn.torvorio.randomrings.R;

public class ClearDoneTask implements Runnable {
    public final ClearRingsTask task;

    public ClearDoneTask(final ClearRingsTask clearRingsTask) {
        this.task = clearRingsTask;
    }

    @Override
    public void run() {
        try {
            this.task.listener.activity.showMessage(this.task.listener.activity.getString(R.string.group_clear_ring_done));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
