/*
 * Positive button of the step-2 notice dialog: it closes the dialog, then starts the fragment's
 * background load on a new thread.
 */
package app.index.group;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final StartFragment fragment;

    public ConfirmDialogListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        StartFragment.startBackgroundLoadOf(this.fragment);
    }
}
