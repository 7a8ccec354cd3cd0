/*
 * Handles the add-group dialog's cancel button by dismissing the dialog, so any typed name is
 * dropped.
 */
package app.index.group;

import android.content.DialogInterface;

public class CancelAddGroupListener implements DialogInterface.OnClickListener {

    public CancelAddGroupListener(GroupFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
