package app.index.group;

import android.media.RingtoneManager;
import android.net.Uri;

import app.data.AppPreferences;
import app.model.RingtoneItem;
import common.util.AppUtils;

import java.util.ArrayList;

/**
 * Builds a new pending ringtone list for the fragment, then posts list setup or a refresh to the
 * fragment's handler. Any exception ends the run after a stack trace, which can leave the list
 * partly filled.
 */
public class RingtoneLoadTask implements Runnable {
    public final StartFragment fragment;

    public RingtoneLoadTask(StartFragment covertFragment) {
        this.fragment = covertFragment;
    }

    public void run() {
        // One load at a time, so each fills a list of its own.
        synchronized (fragment) {
            load();
        }
    }

    public final void load() {
        int i = 0;
        try {
            // A new list each load: the list the adapter shows changes only when
            // UpdateListRunnable hands it this one on the main thread.
            fragment.pendingItems = new ArrayList();
            int index = 0;
            int groupId = 0;
            // Ringtone types are bit flags: probe every power of two up to 65536
            while (index < 65536) {
                // The bound is tested before index is recomputed, so 65536 (2^16) is still probed
                // and groupId runs from 0 to 16.
                index = (int) Math.pow(2.0d, groupId);
                groupId++;
                if (index > 0) {
                    Uri uri = RingtoneManager.getActualDefaultRingtoneUri(fragment.context, index);
                    if (uri != null) {
                        int i2;
                        RingtoneItem item = new RingtoneItem();
                        // id counts only the types that returned a URI, so it need not match
                        // groupId.
                        item.id = i;
                        String realPathFromUri = AppUtils.getFilePath(fragment.context, uri);
                        String fileName;
                        try {
                            // With no slash, lastIndexOf gives -1 and the whole string is kept. A
                            // null path throws here, and the URI path is used instead.
                            fileName = realPathFromUri.substring(realPathFromUri.lastIndexOf("/") + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fileName = uri.getPath();
                        }
                        item.name = realPathFromUri;
                        item.path = fileName;
                        item.groupId = index;
                        // An alarm match wins outright and leaves type unset. Otherwise SIMs are
                        // tried from 1 to getSimCount() inclusive, ringtone before notification
                        // before SMS. The first hit sets type to that SIM number; with no hit,
                        // duration and type keep their defaults.
                        if (AppPreferences.PrefsHolder.instance.getAlarmRingValueId() == index) {
                            item.duration = 3;
                        } else {
                            int ii = 1;
                            while (ii <= AppPreferences.PrefsHolder.instance.getSimCount()) {
                                if (AppPreferences.PrefsHolder.instance.getSimRingtoneValueId(ii) == index) {
                                    item.duration = 1;
                                } else if (AppPreferences.PrefsHolder.instance.getSimNotificationValueId(ii) == index) {
                                    item.duration = 2;
                                } else if (AppPreferences.PrefsHolder.instance.getSimSmsValueId(ii) == index) {
                                    item.duration = 4;
                                } else {
                                    ii++;
                                    continue;
                                }
                                item.type = ii;
                                break;
                            }
                        }
                        StartFragment.getPendingItems(fragment).add(item);
                        i2 = i + 1;
                        i = i2;
                    }
                }
            }
            // Only the first run builds the adapter and its listener. Later runs reuse the adapter
            // and post an update.
            if (StartFragment.getRecognizeAdapter(fragment) == null) {
                StartFragment.setRecognizeAdapter(fragment, new RecognizeAdapter(fragment.context, StartFragment.getPendingItems(fragment), AppPreferences.PrefsHolder.instance.getSimCount()));
                StartFragment.getRecognizeAdapter(fragment).listener = new RuleSaveCallback(this);
                try {
                    fragment.handler.post(new SetupListRunnable(this));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                fragment.handler.post(new UpdateListRunnable(this, StartFragment.getPendingItems(fragment)));
            }
        } catch (Exception e22) {
            e22.printStackTrace();
        }
    }
}
