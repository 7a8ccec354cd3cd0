/*
 * Plays one ringtone file at a time through a MediaPlayer held by a single process-wide instance.
 * The path and id of the sound in progress live in static fields shared with the completion and
 * error listeners, which clear them when a sound ends, while the instance keeps the callback from
 * the latest start. play toggles: a request for the sound already playing stops it, and any other
 * request stops the old sound and starts the new one through startPlayback. stop, reset and
 * release all clear the shared path and id; of these, only stop notifies the callback, and after
 * release play returns false.
 */
package app.data;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class RingtonePlayer {

    /**
     * An empty path and an id of -1 mean nothing is playing; the listeners, stop, reset and
     * release write these values back when a sound ends.
     */
    public static String currentPath;
    public static long currentId;
    public Context context;
    /**
     * Callback from the most recent startPlayback; play and stop notify it when they cut a sound
     * short.
     */
    public RingtonePlayer.PlaybackCallback callback;
    public MediaPlayer player;

    static {
        currentPath = "";
        currentId = -1L;
    }

    private RingtonePlayer() {
    }

    private static class PlayerHolder {

        /**
         * Created when getInstance first touches the holder class, so the instance is built on
         * first use without explicit locking.
         */
        public static final RingtonePlayer INSTANCE = new RingtonePlayer();
    }

    public static RingtonePlayer getInstance() {
        return PlayerHolder.INSTANCE;
    }

    /**
     * Needs a non-empty path naming an existing regular file; otherwise it returns false without
     * touching the player or the shared state.
     */
    public final boolean startPlayback(String path, long id, PlaybackCallback newCallback) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                // The shared state is set before preparing, so the listeners report this id.
                currentPath = path;
                currentId = id;
                this.callback = newCallback;

                try {
                    // Returns the player to its idle state, which MediaPlayer requires before a
                    // new data source can be set.
                    this.player.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Fresh listeners carry the new callback, so the end of this sound reaches the
                // current caller and not the previous one.
                this.player.setOnErrorListener(new PlayerErrorListener(this, newCallback));
                this.player.setOnCompletionListener(new PlayerCompletionListener(this, newCallback));

                try {
                    // The first attempt loads the file as a URI through the context; prepare
                    // blocks until the player is ready to start.
                    this.player.setDataSource(this.context, Uri.parse(path));
                    this.player.prepare();

                    try {
                        this.player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Fall back to loading the file directly by its path
                    try {
                        this.player.reset();
                        this.player.setDataSource(path);
                        this.player.prepare();
                        try {
                            this.player.start();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The result reflects whether sound is actually running after both attempts, so a
                // failed load or start gives false.
                return this.player.isPlaying();
            } else {
                return false;
            }
        }

        return false;
    }

    // Toggles playback: stops the current sound and, unless the same one was requested, starts the new one.
    public boolean play(String path, long id, PlaybackCallback newCallback) {
        // Without a player nothing can play, so the request is refused.
        if (this.player == null) return false;

        try {
            if (this.player.isPlaying()) {

                try {
                    this.player.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.player.reset();
                }

                // A sound cut short counts as ended without error and is reported with the id
                // being replaced.
                if (this.callback != null) {
                    this.callback.onPlaybackEnded(false, currentId);
                }

                // Worked case: with a.mp3 id 5 playing, play(a.mp3, 5) stops it, notifies, clears
                // the shared state and returns false, whereas play(a.mp3, 7) goes on to start the
                // new request.
                if (currentPath.equals(path) && id == currentId) {
                    try {
                        currentPath = "";
                        currentId = -1L;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return false;
                }

                // After stop, or after reset when stop failed, the player no longer reports
                // playing, so this call goes straight to startPlayback.
                return this.play(path, id, newCallback);
            }

            return this.startPlayback(path, id, newCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when there is no player or it has stopped; a failing stop is printed and does
     * not prevent the callback or the clearing.
     */
    public boolean stop() {
        boolean result = true;

        try {
            if (this.player != null) {
                this.player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.callback != null) {
                this.callback.onPlaybackEnded(false, currentId);
            }

            try {
                currentPath = "";
                currentId = -1L;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.player != null) {
                result = !this.player.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Clears the state and detaches the completion listener before stopping, without notifying the
     * callback; returns true when there is no player or it is no longer playing.
     */
    public boolean reset() {
        boolean result = true;

        try {
            try {
                currentPath = "";
                currentId = -1L;
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.player.setOnCompletionListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (this.player != null) {
                    this.player.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.player != null) {
                result = !this.player.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Frees the native player and drops it and the context, after which play refuses every
     * request.
     */
    public void release() {
        try {
            currentPath = "";
            currentId = -1L;
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
        } catch (Exception e) {
        }

        this.context = null;
    }

    public interface PlaybackCallback {

        /**
         * error is true only when PlayerErrorListener reports it; currentId is the shared id at
         * the moment the sound ended.
         */
        void onPlaybackEnded(boolean error, long currentId);
    }

}
