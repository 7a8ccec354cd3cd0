/*
 * Handles a tap on a file row's body by clicking the row's checkbox, which toggles its check state
 * and, through ItemCheckListener, the adapter's selectedIds. It then makes this item the
 * highlighted one and rebinds every row. It starts no playback.
 */
package app.file;

import android.view.View;

import app.base.adapter.BindingViewHolder;
import app.databinding.FileItemBaseBinding;
import app.model.FileItem;

public class ItemPlayClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final FileItem item;
    public final int position;
    public final BindingViewHolder holder;

    public ItemPlayClickListener(FileAdapter adapter, FileItem item, int position, BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FileAdapter.OnFileActionListener listener = this.adapter.listener;
        if (listener != null) {
            FileAdapterListener adapterListener = (FileAdapterListener) listener;
        }

        // performClick fires the checkbox's own listener, so selection changes just as a direct
        // tap on the box would.
        try {
            ((FileItemBaseBinding) this.holder.binding).checkBox.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.adapter.selectedId = this.item.id;
        this.adapter.notifyDataSetChanged();
    }
}
