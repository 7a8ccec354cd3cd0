/*
 * When the rename dialog appears, posts ShowKeyboardRunnable through the activity's handler with a
 * 50 ms delay so the keyboard opens for the name field.
 */
package app.group.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final GroupActivity activity;
    public final EditText input;

    public RenameDialogShowListener(final GroupActivity activity, final EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        try {
            // A failure to post is only printed, and the dialog still shows, without the keyboard.
            activity.mHandler.postDelayed(new ShowKeyboardRunnable(this), 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
