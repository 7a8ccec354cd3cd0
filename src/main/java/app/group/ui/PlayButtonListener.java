/*
 * Click handler for a row's play button. It asks RingtonePlayer to play the row's file and, on
 * success, marks that ring as both playing and selected in the adapter and switches the button to
 * the pause icon. PlaybackStopCallback resets the icon when playback ends.
 */
package app.group.ui;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;
import app.model.AudioFileInfo;
import cn.torvorio.randomrings.R;

public class PlayButtonListener implements View.OnClickListener {
    public final RingListAdapter adapter;
    public final AudioFileInfo ringInfo;

    public PlayButtonListener(final RingListAdapter adapter, final AudioFileInfo ringInfo) {
        this.adapter = adapter;
        this.ringInfo = ringInfo;
    }

    @Override
    public void onClick(final View view) {
        try {
            if (RingtonePlayer.getInstance().play(this.ringInfo.path, this.ringInfo.id, new PlaybackStopCallback(this, view))) {
                this.adapter.playingId = this.ringInfo.id;
                this.adapter.selectedId = this.adapter.playingId;
                ((ImageButton) view).setImageResource(R.mipmap.navigate_pause);
            }
            // Redraws every row whether or not play succeeded, so a row that was showing pause is
            // rebound against the new playingId.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
