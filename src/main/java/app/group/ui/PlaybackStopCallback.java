/*
 * Callback that PlayButtonListener gives to RingtonePlayer. When playback ends, it clears the
 * adapter's playing id and puts the start icon back on the button that began it.
 */
package app.group.ui;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;
import cn.torvorio.randomrings.R;

public class PlaybackStopCallback implements RingtonePlayer.PlaybackCallback {
    public final PlayButtonListener parent;
    public final View view;

    public PlaybackStopCallback(final PlayButtonListener parent, final View v) {
        this.parent = parent;
        this.view = v;
    }

    @Override
    public void onPlaybackEnded(final boolean user, final long id) {
        try {
            // playingId is cleared only if it still names this ring, so a newer playback started
            // from another row keeps its mark.
            if (this.parent.adapter.playingId == id) {
                this.parent.adapter.playingId = -1L;
            }
            ((ImageButton) this.view).setImageResource(R.mipmap.navigate_start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
