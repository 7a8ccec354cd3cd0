/*
 * Row click handler that notifies the adapter's selection callback, records the clicked ring as
 * selected and redraws the list so the old and new rows restyle.
 */
package app.group.ui;

import android.view.View;

import app.model.AudioFileInfo;

public class SelectClickListener implements View.OnClickListener {
    public final RingListAdapter adapter;
    public final AudioFileInfo ringInfo;
    public final int position;

    public SelectClickListener(final RingListAdapter adapter, final AudioFileInfo ringInfo, final int position) {
        this.adapter = adapter;
        this.ringInfo = ringInfo;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The cast matches the only callback type assigned, the GroupItemSelectCallback set by
        // RefreshListTask.
        if (this.adapter.selectCallback != null) {
            ((GroupItemSelectCallback) this.adapter.selectCallback).onItemSelected(this.ringInfo, this.position);
        }
        this.adapter.selectedId = this.ringInfo.id;
        this.adapter.notifyDataSetChanged();
    }
}
