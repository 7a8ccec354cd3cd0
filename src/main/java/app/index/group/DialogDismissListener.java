/*
 * When the feedback dialog is dismissed, by any means, this clears the activity's reference to it
 * by setting it to null. An exception from that call is only logged.
 */
package app.index.group;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.index.IndexActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final IndexActivity activity;

    public DialogDismissListener(IndexActivity application) {
        this.activity = application;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            IndexActivity.setFeedbackDialog(this.activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
