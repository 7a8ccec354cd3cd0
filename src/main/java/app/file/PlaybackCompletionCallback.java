/*
 * Reacts to the end of playback started by PlayToggleClickListener. It clears the adapter's
 * playingId only when that id still belongs to the ended item, so a later item that took over
 * stays marked, then resets the tapped button to the start icon without rebinding the list.
 */
package app.file;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;

import cn.torvorio.randomrings.R;

public class PlaybackCompletionCallback implements RingtonePlayer.PlaybackCallback {

    public final PlayToggleClickListener holder;
    public final View button;

    public PlaybackCompletionCallback(PlayToggleClickListener holder, View button) {
        this.holder = holder;
        this.button = button;
    }

    @Override
    public void onPlaybackEnded(boolean result, long itemId) {
        try {
            if (this.holder.adapter.playingId == itemId) {
                this.holder.adapter.playingId = -1L;
            }
            ((ImageButton) this.button).setImageResource(R.mipmap.navigate_start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
