/*
 * When the add-group dialog appears, schedules ShowInputFocusRunnable on the fragment's handler 50
 * ms later to bring up the keyboard for the name field. A failure to post is only logged.
 */
package app.index.group;

import android.content.DialogInterface;
import android.widget.EditText;

public class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final GroupFragment fragment;
    public final EditText input;

    public InputDialogShowListener(GroupFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.input = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        try {
            fragment.handler.postDelayed(new ShowInputFocusRunnable(this), 50L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
