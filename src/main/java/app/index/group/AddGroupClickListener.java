/*
 * Forwards a click to the group fragment, which then opens the dialog for adding a new group.
 */
package app.index.group;

import android.view.View;

public class AddGroupClickListener implements View.OnClickListener {
    public final GroupFragment fragment;

    public AddGroupClickListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GroupFragment.openAddGroupDialog(fragment);
    }
}
