/*
 * Shows a progress indicator with an empty message and sets the result OK before handing the
 * deletion to ClearRingsTask on its own thread. ClearDoneTask later reports completion.
 */
package app.group.ui;

import android.app.Activity;
import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.group.GroupActivity;

/**
 * 确认后在后台清空分组中的铃声
 */
public class ClearRingsConfirmListener implements DialogInterface.OnClickListener {
    public final GroupActivity activity;

    public ClearRingsConfirmListener(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            activity.showProgress("");
            activity.setResult(Activity.RESULT_OK);
            new Thread(new ClearRingsTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the dialog closes even if starting the thread threw.
        dialog.dismiss();
    }
}
