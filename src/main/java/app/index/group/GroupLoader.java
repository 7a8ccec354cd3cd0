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
            // Reads the store on the thread started by loadGroups. Any failure is only logged, and
            // nothing is posted.
            ArrayList groups = RingtoneStore.SingletonHolder.INSTANCE.getAllGroups();
            fragment.handler.post(new GroupListUpdater(this, groups));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
