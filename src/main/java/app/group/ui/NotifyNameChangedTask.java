package app.group.ui;

import android.support.v7.app.ActionBar;

import cn.torvorio.randomrings.activity.group.GroupActivity;

/**
 * UI-thread step that shows the loaded group name as the action bar title, if there is an action bar.
 */
public class NotifyNameChangedTask implements Runnable {
    public final LoadGroupInfoTask loadTask;

    public NotifyNameChangedTask(final LoadGroupInfoTask loadGroupInfoTask) {
        this.loadTask = loadGroupInfoTask;
    }

    @Override
    public void run() {
        try {
            ActionBar actionBar = this.loadTask.activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(GroupActivity.getGroupInfo(this.loadTask.activity).title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
