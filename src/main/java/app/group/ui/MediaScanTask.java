/*
 * Builds an AudioFileInfo for each chosen file path, inserts them all into the current group in
 * one call, then reloads the members and posts SaveResultToastTask with the list and the store's
 * result code. Each entry gets the batch timestamp, its file name, the group id and a file URI.
 * Title, artist and duration come from one MediaMetadataRetriever that is reused for every path
 * and released at the end.
 */
package app.group.ui;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import app.data.RingtoneStore;
import app.model.AudioFileInfo;
import cn.torvorio.randomrings.activity.group.GroupActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaScanTask implements Runnable {
    public final GroupActivity activity;
    /**
     * Raw list that the loop reads as String paths. A non-String element throws when the loop
     * assigns it, outside the per-file try, which ends the whole scan.
     */
    public final ArrayList paths;

    public MediaScanTask(final GroupActivity activity, final ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void run() {
        try {
            List ringList = new ArrayList();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Read once, so every file in this batch gets the same time value.
            long now = System.currentTimeMillis();
            for (String filePath : (ArrayList<String>) this.paths) {
                try {
                    File rf = new File(filePath);
                    Uri outPut = Uri.fromFile(rf);
                    AudioFileInfo info = new AudioFileInfo();
                    info.time = now;
                    info.path = filePath;
                    info.name = rf.getName();
                    info.groupId = GroupActivity.getGroupId(this.activity);
                    info.uri = outPut.toString();
                    try {
                        retriever.setDataSource(filePath);
                        String tm1 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                        Log.d("getMediaInfo", "title:" + tm1);
                        String tm2 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                        Log.d("getMediaInfo", "artist:" + tm2);
                        String tm3 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        Log.d("getMediaInfo", "duration:" + tm3);
                        // Title and artist are set before the duration is parsed, so a missing or
                        // non-numeric duration still keeps them, with duration left unset. If
                        // setDataSource throws, none of the three is set.
                        info.title = tm1;
                        info.artist = tm2;
                        info.duration = Long.parseLong(tm3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Added even when reading the metadata failed, so the file is still saved with
                    // its name, path and URI.
                    ringList.add(info);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // SaveResultToastTask reads this as 0, 1 or 2.
            int result = RingtoneStore.SingletonHolder.INSTANCE.insertRingtones(ringList);
            GroupActivity.reloadMembers(this.activity);
            this.activity.runOnUiThread(new SaveResultToastTask(this, ringList, result));
            retriever.release();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
