/*
 * Cancel button of the reset dialog: it only closes the dialog and leaves settings as they were.
 * The fragment argument is not kept.
 */
package app.index.group;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(StartFragment startFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
