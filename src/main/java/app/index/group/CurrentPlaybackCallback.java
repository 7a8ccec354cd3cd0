/*
 * Resets a current-list row's play button when RingtonePlayer reports that playback ended. The
 * adapter's playingId is cleared only when the id passed in matches it, so an older sound ending
 * does not clear a newer one. The clicked button's icon is reset either way, and exceptions are
 * printed.
 */
package app.index.group;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;

import cn.torvorio.randomrings.R;

/**
 * Get on-ended event
 */
public class CurrentPlaybackCallback
        implements RingtonePlayer.PlaybackCallback {

    public final PlayClickListener owner;
    public final View view;

    public CurrentPlaybackCallback(PlayClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onPlaybackEnded(boolean completed, long groupId) {
        try {
            if (this.owner.adapter.playingId == groupId) {
                this.owner.adapter.playingId = -1;
            }

            ((ImageButton) this.view)
                    .setImageResource(R.mipmap.navigate_start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
