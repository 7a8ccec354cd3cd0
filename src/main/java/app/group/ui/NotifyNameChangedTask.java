package app.group.ui;

import android.support.v7.app.ActionBar;

import cn.torvorio.randomrings.activity.group.GroupActivity;

/**
 * UI-thread step that passes the loaded group name to the activity's name listener, if one is set.
 */
public class NotifyNameChangedTask implements Runnable {
    public final LoadGroupInfoTask loadTask;

    public NotifyNameChangedTask(final LoadGroupInfoTask loadGroupInfoTask) {
        this.loadTask = loadGroupInfoTask;
    }

    @Override
    public void run() {
        try {
            ActionBar groupNameListener = this.loadTask.activity.getSupportActionBar();
            if (groupNameListener != null) {
                groupNameListener.setTitle(GroupActivity.getGroupInfo(this.loadTask.activity).title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
