/*
 * Fills the fragment's items with one entry per configured sound kind and SIM, each read from the
 * system default URI for its type. The first scan creates the CurrentAdapter, attaches a
 * RingtoneChangeHandler and posts RecyclerSetupTask. Later scans post AdapterUpdater with the new
 * list and the current groups. Any failure is printed and ends the scan.
 */
package app.index.group;

import android.media.RingtoneManager;

import app.data.AppPreferences.PrefsHolder;
import app.data.RingtoneStore;

import java.util.ArrayList;

/**
 * Builds a new item list from the system default sounds on a worker thread, then posts it to the
 * fragment's handler, where the adapter is handed it for display.
 */
public class RingtoneScanner implements Runnable {
    public final StartFragment fragment;

    public RingtoneScanner(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void run() {
        // One scan at a time, so each fills a list of its own.
        synchronized (this.fragment) {
            scan();
        }
    }

    public final void scan() {
        try {
            int ringtoneValueId;
            int alarmValueId;
            // A new list each scan: the list the adapter shows changes only when AdapterUpdater
            // hands it this one on the main thread. Item ids come from the list size, so they
            // restart at 1.
            this.fragment.items = new ArrayList();
            ArrayList allGroups = RingtoneStore.SingletonHolder.INSTANCE.getAllGroups();
            // One SIM: the ringtone and notification defaults are read directly with SIM index 0.
            // The alarm then uses 4, which is RingtoneManager.TYPE_ALARM.
            if (PrefsHolder.instance.getSimCount() == 1) {
                StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, RingtoneManager.TYPE_RINGTONE), 1, 1, 0);
                StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, RingtoneManager.TYPE_NOTIFICATION), 2, 2, 0);
                ringtoneValueId = 1;
                alarmValueId = 4;
            } else {
                // Otherwise, each SIM from 1 to simCount adds an entry for each kind whose stored
                // value id is positive, and that id is passed as the RingtoneManager type. With
                // simCount 0 the loop does not run, and lastValueId stays 1.
                int lastValueId = 1;
                alarmValueId = PrefsHolder.instance.getAlarmRingValueId();
                for (int simIndex = 1; simIndex <= PrefsHolder.instance.getSimCount(); simIndex++) {
                    int simRingtoneValueId = PrefsHolder.instance.getSimRingtoneValueId(simIndex);
                    if (simRingtoneValueId > 0) {
                        StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, simRingtoneValueId), simRingtoneValueId, 1, simIndex);
                    }
                    int simNotificationValueId = PrefsHolder.instance.getSimNotificationValueId(simIndex);
                    if (simNotificationValueId > 0) {
                        // The notification and SMS entries, like the ringtone entry, pass
                        // simRingtoneValueId as their groupId.
                        StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, simNotificationValueId), simRingtoneValueId, 2, simIndex);
                    }
                    int simSmsValueId = PrefsHolder.instance.getSimSmsValueId(simIndex);
                    if (simSmsValueId > 0) {
                        StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, simSmsValueId), simRingtoneValueId, 4, simIndex);
                    }
                    // After the loop this holds the last SIM's ringtone value id, e.g. SIM 2's
                    // when simCount is 2. The alarm entry takes it as its groupId.
                    lastValueId = simRingtoneValueId;
                }
                ringtoneValueId = lastValueId;
            }
            // The alarm entry (kind 3, SIM index 0) is added only for a positive value id. In the
            // one-SIM case the id is always 4.
            if (alarmValueId > 0) {
                StartFragment.addRingtoneOf(this.fragment, RingtoneManager.getActualDefaultRingtoneUri(this.fragment.context, alarmValueId), ringtoneValueId, 3, 0);
            }
            // The adapter is built here on the worker thread, but RecyclerSetupTask attaches it to
            // the list view on the handler. The early return keeps AdapterUpdater from also being
            // posted.
            if (StartFragment.getAdapter(this.fragment) == null) {
                StartFragment.setAdapter(this.fragment, new CurrentAdapter(this.fragment.context, StartFragment.getItems(this.fragment), allGroups));
                StartFragment.getAdapter(this.fragment).listener = new RingtoneChangeHandler(this);
                try {
                    this.fragment.handler.post(new RecyclerSetupTask(this));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // The freshly built list is passed by reference; the adapter switches to it only
                // when AdapterUpdater runs.
                this.fragment.handler.post(new AdapterUpdater(this, StartFragment.getItems(this.fragment), allGroups));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
