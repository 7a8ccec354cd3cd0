/*
 * UI-thread step that reports how many invalid entries ClearInvalidTask removed.
 */
package app.group.ui;

import cn.torvorio.randomrings.R;

public class ClearResultToastTask implements Runnable {
    public final int count;
    public final ClearInvalidTask task;

    public ClearResultToastTask(final ClearInvalidTask clearInvalidTask, final int count) {
        this.task = clearInvalidTask;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            // A count of zero picks a separate message instead of formatting 0 into the count
            // string. For example, 3 deletions fill the count message with 3, while none shows the
            // zero message.
            if (this.count > 0) {
                this.task.listener.activity.showMessage(this.task.listener.activity.getString(R.string.group_cleared_count, this.count));
            } else {
                this.task.listener.activity.showMessage(this.task.listener.activity.getString(R.string.group_cleared_zero));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
