/*
 * UI-thread step that reports the outcome of MediaScanTask's insert by its result code.
 */
package app.group.ui;

import cn.torvorio.randomrings.R;

import java.util.List;

public class SaveResultToastTask implements Runnable {
    public final List ringList;
    public final int resultCode;
    public final MediaScanTask task;

    public SaveResultToastTask(final MediaScanTask mediaScanTask, final List list, final int num) {
        this.task = mediaScanTask;
        this.ringList = list;
        this.resultCode = num;
    }

    @Override
    public void run() {
        try {
            // Nothing is shown when no file produced an entry.
            if (this.ringList.size() > 0) {
                // Codes 0, 1 and 2 pick the full success, partial success and failure messages;
                // any other code shows nothing.
                switch (this.resultCode) {
                    case 0:
                        task.activity.showMessage(task.activity.getString(R.string.group_save_success));
                        break;
                    case 1:
                        task.activity.showMessage(task.activity.getString(R.string.group_save_partial_success));
                        break;
                    case 2:
                        task.activity.showMessage(task.activity.getString(R.string.group_save_failed));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
