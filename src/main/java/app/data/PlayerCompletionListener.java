/*
 * Reports a finished sound to the optional callback as ended without error, then clears the shared
 * current path and id in RingtonePlayer.
 */
package app.data;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final RingtonePlayer.PlaybackCallback callback;

    public PlayerCompletionListener(RingtonePlayer player, RingtonePlayer.PlaybackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (callback != null) {
            // The id is read before the reset below, so the callback gets the sound that just
            // ended.
            callback.onPlaybackEnded(false, RingtonePlayer.currentId);
        }
        try {
            RingtonePlayer.currentPath = "";
            RingtonePlayer.currentId = -1L;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
