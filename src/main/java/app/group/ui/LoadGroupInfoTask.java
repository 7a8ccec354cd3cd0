/*
 * Background step that reads the current group from the store and stores it on the activity. When
 * the result is not null, it posts NotifyNameChangedTask to set the title and then reloads the
 * members.
 */
package app.group.ui;

import app.data.RingtoneStore;
import cn.torvorio.randomrings.activity.group.GroupActivity;

public class LoadGroupInfoTask implements Runnable {
    public final GroupActivity activity;

    public LoadGroupInfoTask(final GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            GroupActivity.setGroupInfo(this.activity, RingtoneStore.SingletonHolder.INSTANCE.getGroup(GroupActivity.getGroupId(this.activity)));
            // A null result skips both the title update and the member reload.
            if (GroupActivity.getGroupInfo(this.activity) != null) {
                try {
                    // The inner try keeps a failure to post the title from stopping the member
                    // reload.
                    this.activity.runOnUiThread(new NotifyNameChangedTask(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GroupActivity.reloadMembers(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
