/*
 * Confirm button of the add-group dialog. It builds a group from the typed name, inserts it
 * through the ringtone store, and reacts to the value the store returns.
 */
package app.index.group;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.data.RingtoneStore;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;

public class GroupNameConfirmListener implements DialogInterface.OnClickListener {
    public final GroupFragment fragment;
    /**
     * The dialog's text field. Its content is read when the button is clicked, not when the
     * listener is built.
     */
    public final EditText input;

    public GroupNameConfirmListener(GroupFragment context, EditText editText) {
        this.fragment = context;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Trimming means a name made only of spaces reaches the store as empty.
            String trim = this.input.getText().toString().trim();
            RingtoneGroup group = new RingtoneGroup(trim);
            // The returned value only selects one of the three branches below.
            long insertGroup = RingtoneStore.SingletonHolder.INSTANCE.insertGroup(group);
            // -1 (an empty or whitespace-only name) shows the empty-title message and -2 the
            // already-exists message. Any other value counts as inserted: the start fragment is
            // reset, then the group list reloads.
            if (insertGroup == -1L) {
                Toast.makeText(this.fragment.context, this.fragment.getString(R.string.index_group_empty_title), Toast.LENGTH_SHORT).show();
            } else if (insertGroup == -2L) {
                Toast.makeText(this.fragment.context, this.fragment.getString(R.string.index_group_existed), Toast.LENGTH_SHORT).show();
            } else {
                ((IndexActivity) this.fragment.getActivity()).stopStartFragment(0L);
                GroupFragment.reload(this.fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismiss runs even after an exception, which is only logged, so the dialog closes
        // whatever the outcome.
        dialogInterface.dismiss();
    }
}
