/*
 * Runs on the UI thread after a QR save: it hides the loading indicator and shows a success or
 * failure message from string resources, chosen by the success flag.
 */
package app.donate.ui;

import cn.torvorio.randomrings.R;

public class SaveResultRunnable implements Runnable {
    public final QrSaveRunnable saveTask;
    public final boolean success;

    public SaveResultRunnable(QrSaveRunnable saveTask, boolean success) {
        this.saveTask = saveTask;
        this.success = success;
    }

    @Override
    public void run() {
        // Any exception raised here is printed instead of escaping the UI-thread callback.
        try {
            saveTask.activity.dismissLoading();

            if (success) {
                saveTask.activity.showMessage(
                        saveTask.activity.getString(R.string.donate_dialog_qr_save_success));
            } else {
                saveTask.activity.showMessage(
                        saveTask.activity.getString(R.string.donate_dialog_qr_save_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
