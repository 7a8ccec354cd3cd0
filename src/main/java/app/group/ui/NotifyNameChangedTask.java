package app.group.ui;

import a.c.h.a.a_2;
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
            a_2 groupNameListener = this.loadTask.activity.getNameListener();
            if (groupNameListener != null) {
                groupNameListener.a(GroupActivity.getGroupInfo(this.loadTask.activity).name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
