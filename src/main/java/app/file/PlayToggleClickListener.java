/*
 * Starts playback of a file row through the shared RingtonePlayer. When play reports a start, it
 * marks the item as both playing and highlighted and shows the pause icon at once.
 */
package app.file;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;
import app.model.FileItem;

import cn.torvorio.randomrings.R;

public class PlayToggleClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final FileItem item;

    public PlayToggleClickListener(FileAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            boolean didStart = RingtonePlayer.getInstance().play(
                    this.item.path,
                    this.item.id,
                    new PlaybackCompletionCallback(this, view)
            );

            if (didStart) {
                this.adapter.playingId = this.item.id;
                this.adapter.selectedId = this.adapter.playingId;
                ((ImageButton) view).setImageResource(R.mipmap.navigate_pause);
            }
            // Rebinds every row so that play icons follow playingId; after a start, the previously
            // playing row goes back to the start icon.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
