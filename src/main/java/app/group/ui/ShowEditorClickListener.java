/*
 * Click handler that asks GroupActivity to open its file picker for this activity; nothing else
 * happens here.
 */
package app.group.ui;

import android.view.View;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class ShowEditorClickListener implements View.OnClickListener {
    public final GroupActivity activity;

    public ShowEditorClickListener(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        GroupActivity.launchFilePickerFor(this.activity);
    }

}
