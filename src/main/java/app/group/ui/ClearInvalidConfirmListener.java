/*
 * Confirm handler for removing group entries whose files are gone: it shows a progress message,
 * marks the activity result as OK, and runs ClearInvalidTask on a new thread.
 */
package app.group.ui;

import android.app.Activity;
import android.content.DialogInterface;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class ClearInvalidConfirmListener implements DialogInterface.OnClickListener {
    public final GroupActivity activity;

    public ClearInvalidConfirmListener(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            this.activity.showProgress(this.activity.getString(R.string.group_clear_invalid_ing));
            this.activity.setResult(Activity.RESULT_OK);
            new Thread(new ClearInvalidTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dismiss sits outside the try, so the dialog still closes when starting the work threw.
        dialog.dismiss();
    }

}
