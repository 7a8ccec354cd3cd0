/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked; no other
 * state changes.
 */
package app.index.group;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.index.IndexActivity;

public class CloseClickListener implements DialogInterface.OnClickListener {
    public CloseClickListener(IndexActivity application) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
