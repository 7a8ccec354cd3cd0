/*
 * Collects the paths of file entries (type 0) from the given items off the UI thread. It then
 * posts FinishWithResultTask to the activity's UI thread, which reads the same selectedPaths list
 * this task filled.
 */
package app.file;

import app.model.FileItem;

import java.util.ArrayList;
import java.util.List;

public class CollectSelectionTask implements Runnable {

    public final SendSelectionClickListener owner;
    public final List items;
    /**
     * Filled here and read later by FinishWithResultTask. The post happens only after the loop
     * ends, so the list is complete by then.
     */
    public final ArrayList selectedPaths;

    public CollectSelectionTask(SendSelectionClickListener owner, List items, ArrayList selectedPaths) {
        this.owner = owner;
        this.items = items;
        this.selectedPaths = selectedPaths;
    }

    @Override
    public void run() {
        try {
            for (Object object : this.items) {
                FileItem item = (FileItem)object;
                if (item.type == 0) {
                    this.selectedPaths.add(item.path);
                }
            }

            // If anything throws before this post, the exception is only printed and no result
            // task runs.
            owner.activity.runOnUiThread(new FinishWithResultTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
