/*
 * Dialog button listener that just dismisses its dialog; the activity passed to the constructor is
 * not kept.
 */
package app.donate.ui;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(DonateActivity donateActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
