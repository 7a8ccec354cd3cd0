/*
 * Applies a directory-load result to the screen and first hides the loading bar. On failure it
 * shows the access-error message and empties any adapter; on success it creates the adapter on
 * first use or replaces its items. Only that first creation gives the RecyclerView its layout
 * manager and adapter and gives the adapter the FileAdapterListener the item listeners need.
 */
package app.file;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.databinding.FileBaseBinding;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.file.FileActivity;

import java.util.List;

public class FileListUpdater implements Runnable {

    public final FileActivity activity;
    public final boolean success;
    public final List items;

    public FileListUpdater(FileActivity activity, boolean success, List items) {
        this.activity = activity;
        this.success = success;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            ((FileBaseBinding) FileActivity.getBinding(this.activity)).loadingPb.setVisibility(View.GONE);

            if (!this.success) {
                this.activity.showMessage(this.activity.getString(R.string.file_access_error));

                // With no adapter yet, there is nothing to clear.
                if (FileActivity.getAdapter(this.activity) != null) {
                    FileActivity.getAdapter(this.activity).setItems(null);
                }
                return;
            }

            if (FileActivity.getAdapter(this.activity) == null) {
                FileActivity.setAdapter(this.activity, new FileAdapter(this.activity.context, this.items));
                ((FileBaseBinding) FileActivity.getBinding(this.activity)).fileRv.setLayoutManager(new LinearLayoutManager(this.activity.context));
                ((FileBaseBinding) FileActivity.getBinding(this.activity)).fileRv.setAdapter(FileActivity.getAdapter(this.activity));
                // The listener keeps this first updater; later updaters only call setItems, and
                // the item listeners reach the activity through it.
                FileActivity.getAdapter(this.activity).listener = new FileAdapterListener(this);
            } else {
                FileActivity.getAdapter(this.activity).setItems(this.items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
