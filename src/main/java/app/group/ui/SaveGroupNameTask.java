/*
 * Background step started by RenameGroupListener that writes the activity's group info, which
 * already holds the new title, back to the store. Failures are only printed, so the shown title
 * can differ from what was saved.
 */
package app.group.ui;

import app.data.RingtoneStore;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class SaveGroupNameTask implements Runnable {
    public final RenameGroupListener renameListener;

    public SaveGroupNameTask(final RenameGroupListener renameGroupListener) {
        this.renameListener = renameGroupListener;
    }

    @Override
    public void run() {
        try {
            RingtoneStore.SingletonHolder.INSTANCE.updateGroup(GroupActivity.getGroupInfo(this.renameListener.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
