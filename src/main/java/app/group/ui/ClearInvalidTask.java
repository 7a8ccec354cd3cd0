/*
 * Background step that deletes each store entry of the current group whose path is not an existing
 * regular file. It then posts ClearResultToastTask with the number removed and reloads the
 * members.
 */
package app.group.ui;

import app.data.RingtoneStore;
import app.model.AudioFileInfo;
import cn.torvorio.randomrings.activity.group.GroupActivity;

import java.io.File;

public class ClearInvalidTask implements Runnable {
    public final ClearInvalidConfirmListener listener;

    public ClearInvalidTask(final ClearInvalidConfirmListener clearInvalidConfirmListener) {
        this.listener = clearInvalidConfirmListener;
    }

    public void run() {
        int count = 0;
        try {
            for (AudioFileInfo ringInfo : RingtoneStore.SingletonHolder.INSTANCE.getRingtonesByGroup(GroupActivity.getGroupId(this.listener.activity))) {
                File rf = new File(ringInfo.path);
                // A path that exists but names a directory also counts as invalid and is deleted.
                if (!rf.exists() || !rf.isFile()) {
                    RingtoneStore.SingletonHolder.INSTANCE.deleteRingtone(ringInfo.id);
                    count++;
                }
            }
            // If any step throws, the rest of the loop, the toast and the reload are all skipped.
            this.listener.activity.runOnUiThread(new ClearResultToastTask(this, count));
            GroupActivity.reloadMembers(this.listener.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
