/*
 * Confirm handler for deleting the whole group: it shows an empty progress message, sets the
 * result OK and starts DeleteRingsTask on a new thread. That task removes the group and later
 * closes the activity.
 */
package app.group.ui;

import android.app.Activity;
import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GroupActivity activity;

    public DeleteConfirmListener(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            activity.showProgress("");
            activity.setResult(Activity.RESULT_OK);
            new Thread(new DeleteRingsTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the thread started.
        dialog.dismiss();
    }

}
