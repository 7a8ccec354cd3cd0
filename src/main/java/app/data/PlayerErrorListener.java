/*
 * Reports a playback error to the optional callback with the error flag set, then clears
 * RingtonePlayer's shared current path and id.
 */
package app.data;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final RingtonePlayer.PlaybackCallback callback;

    public PlayerErrorListener(RingtonePlayer player, RingtonePlayer.PlaybackCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (callback != null) {
            callback.onPlaybackEnded(true, RingtonePlayer.currentId);
        }
        try {
            RingtonePlayer.currentPath = "";
            RingtonePlayer.currentId = -1L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false marks the error as unhandled, so MediaPlayer also calls its completion
        // listener.
        return false;
    }
}
