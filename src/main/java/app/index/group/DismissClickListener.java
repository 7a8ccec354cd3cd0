/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked; no other
 * state is changed.
 */
package app.index.group;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.index.IndexActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(IndexActivity application) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
