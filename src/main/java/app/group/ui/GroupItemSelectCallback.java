/*
 * Selection callback that RefreshListTask hands to the adapter and SelectClickListener calls on
 * each row click.
 */
package app.group.ui;

import app.model.AudioFileInfo;

public class GroupItemSelectCallback implements RingListAdapter.ItemClickListener {

    public GroupItemSelectCallback(final RefreshListTask refreshListTask) {

    }

    public void onItemSelected(final AudioFileInfo ringInfo, final int position) {

    }
}
