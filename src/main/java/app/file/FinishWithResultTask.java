/*
 * Ends the activity after the background collection and first dismisses the progress dialog. It
 * returns the collected paths under the "result" extra with RESULT_OK, or RESULT_CANCELED when
 * none were collected, and finishes in both cases.
 */
package app.file;

import android.app.Activity;
import android.content.Intent;

public class FinishWithResultTask implements Runnable {

    public final CollectSelectionTask task;

    public FinishWithResultTask(CollectSelectionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.owner.activity.dismissProgress();
            // The list is empty when none of the selected items had type 0.
            if (this.task.selectedPaths.size() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra(
                        "result",
                        this.task.selectedPaths
                );
                this.task.owner.activity.setResult(Activity.RESULT_OK, intent);
                this.task.owner.activity.finish();
            } else {
                this.task.owner.activity.setResult(Activity.RESULT_CANCELED);
                this.task.owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
