/*
 * Handles the rename dialog's confirm. It trims the entered text and, if that is non-empty and
 * differs from the current title, updates the group in memory and in the action bar, saves it on a
 * background thread with SaveGroupNameTask and sets the result OK.
 */
package app.group.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import android.support.v7.app.ActionBar;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class RenameGroupListener implements DialogInterface.OnClickListener {
    public final GroupActivity activity;
    public final EditText input;

    public RenameGroupListener(final GroupActivity activity, final EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            final String text = this.input.getText().toString().trim();
            // Example: entering "  Work " when the title is "Work" trims to "Work" and changes
            // nothing; a blank entry is ignored the same way.
            if (!TextUtils.isEmpty(text) && !text.equals(GroupActivity.getGroupInfo(this.activity).title)) {
                // The name changes in memory and in the action bar before the background save,
                // so the UI shows it even if the save fails.
                GroupActivity.getGroupInfo(this.activity).title = text;
                try {
                    ActionBar actionBar = this.activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Thread(new SaveGroupNameTask(this)).start();
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog closes in every case, including ignored input.
        dialog.dismiss();
    }
}
