/*
 * Toggles the activity's select-all flag, checks or unchecks file rows to match, then rebinds the
 * list.
 */
package app.file;

import android.view.View;

import app.model.FileItem;

import cn.torvorio.randomrings.activity.file.FileActivity;

public class SelectAllClickListener implements View.OnClickListener {

    public final FileActivity activity;

    public SelectAllClickListener(FileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (FileActivity.getAdapter(this.activity) != null) {
            // Each click flips the select-all flag, and the branch below follows the new value.
            FileActivity.setAllSelected(this.activity, !FileActivity.isAllSelected(this.activity));

            FileAdapter adapter = FileActivity.getAdapter(this.activity);
            if (FileActivity.isAllSelected(this.activity)) {
                // Only file rows (type 0) are added, without clearing first, so ids already
                // checked gain a second copy.
                for (FileItem item : adapter.items) {
                    if (item.type == 0) {
                        adapter.selectedIds.add(item.id);
                    }
                }
            } else {
                // Clearing also drops checks made individually, not just those added by
                // select-all.
                adapter.selectedIds.clear();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
