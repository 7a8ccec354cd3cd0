/*
 * Handles clicks on a row's folder part by browsing to the item's path while keeping the
 * activity's current root. For an up entry that path is the parent directory, and for a root entry
 * it is the root itself. Nothing happens until FileListUpdater has set the adapter's listener.
 */
package app.file;

import android.view.View;

import app.model.FileItem;

import cn.torvorio.randomrings.activity.file.FileActivity;

public class ItemOpenClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final FileItem item;
    public final int position;

    public ItemOpenClickListener(FileAdapter adapter, FileItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FileAdapter.OnFileActionListener listener = this.adapter.listener;
        if (listener != null) {
            String path = this.item.path;
            FileActivity activity = ((FileAdapterListener) listener).owner.activity;
            FileActivity.browseFor(activity, FileActivity.getCurrentRoot(activity), path);
        }
    }
}
