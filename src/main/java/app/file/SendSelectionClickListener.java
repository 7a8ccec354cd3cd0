/*
 * Starts returning the checked files. With none checked it cancels and finishes at once; otherwise
 * it shows a progress dialog and starts a thread running CollectSelectionTask over the selected
 * items and an empty path list that the task fills.
 */
package app.file;

import android.app.Activity;
import android.view.View;

import cn.torvorio.randomrings.activity.file.FileActivity;

import java.util.ArrayList;
import java.util.List;

public class SendSelectionClickListener implements View.OnClickListener {

    public final FileActivity activity;

    public SendSelectionClickListener(FileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Until FileListUpdater has created the adapter, the click does nothing.
        if (FileActivity.getAdapter(this.activity) != null) {
            List selectedItems = FileActivity.getAdapter(this.activity).getSelectedItems();
            ArrayList selectedPaths = new ArrayList();

            if (selectedItems.size() > 0) {
                this.activity.showProgress("");
                new Thread(new CollectSelectionTask(this, selectedItems, selectedPaths)).start();
            } else {
                this.activity.setResult(Activity.RESULT_CANCELED);
                this.activity.finish();
            }
        }
    }
}
