package app.index.group;

import java.util.ArrayList;

import app.data.RingtoneStore;

public class GroupLoader implements Runnable {
    public final GroupFragment fragment;

    public GroupLoader(GroupFragment groupFragment) {
        fragment = groupFragment;
    }

    @Override
    public void run() {
        try {
            // Reads the store on the thread started by loadGroups. A failure is logged, and only
            // the loading dialog is closed, so the list keeps what it showed.
            ArrayList groups = RingtoneStore.SingletonHolder.INSTANCE.getAllGroups();
            fragment.handler.post(new GroupListUpdater(this, groups));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.post(fragment::hideLoading);
        }
    }
}
