/*
 * Dialog button handler that does nothing except dismiss the dialog it belongs to.
 */
package app.group.ui;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(final GroupActivity groupActivity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
