/*
 * Keeps the adapter's checked ids in step with a file row's checkbox: checking adds the item's id,
 * and unchecking removes it.
 */
package app.file;

import android.widget.CompoundButton;

import app.model.FileItem;

import java.util.Collections;

public class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FileAdapter adapter;
    public final FileItem item;
    public final int position;

    public ItemCheckListener(FileAdapter adapter, FileItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The id is added without a membership test, so a repeated check or a select-all after
            // a check leaves a second copy; getSelectedItems still returns the item once.
            this.adapter.selectedIds.add(this.item.id);
        } else {
            // Every copy of the id goes: select all and the rebind after it may each have added one.
            this.adapter.selectedIds.removeAll(Collections.singleton(this.item.id));
        }

        FileAdapter.OnFileActionListener listener = this.adapter.listener;
        if (listener != null) {
            FileAdapterListener adapterListener = (FileAdapterListener) listener;
        }
    }
}
