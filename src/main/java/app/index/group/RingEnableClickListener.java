/*
 * Dialog button handler that records in the app preferences that the dialog for its status value
 * has been shown, then dismisses the dialog.
 */
package app.index.group;

import android.content.DialogInterface;

import app.data.AppPreferences;
import cn.torvorio.randomrings.activity.index.IndexActivity;

public class RingEnableClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects which dialog's shown flag is set.
     */
    public final int status;

    public RingEnableClickListener(IndexActivity application, int i) {
        this.status = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppPreferences.PrefsHolder.instance.setDialogShownFor(this.status, true);
        dialogInterface.dismiss();
    }
}
