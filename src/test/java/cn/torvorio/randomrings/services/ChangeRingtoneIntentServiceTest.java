/*
 * Runs ChangeRingtoneIntentService on intents for each slot type and checks the ring id it stores
 * next in AppPreferences. It also checks the system default URI it sets, the local broadcast it
 * sends and its foreground notification. setUp builds one group of three rings, each backed by a
 * FakeMediaProvider row and an empty file at that row's _data path, and records every local
 * "changed" broadcast. ids and uris are parallel, so index i names the same ring in both.
 */
package cn.torvorio.randomrings.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import app.data.AppPreferences;
import app.data.RingtoneStore;
import app.db.RingtoneDbHelper;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;

@RunWith(RobolectricTestRunner.class)
public class ChangeRingtoneIntentServiceTest {
    private final AppPreferences prefs = AppPreferences.PrefsHolder.instance;
    private final RingtoneStore store = RingtoneStore.SingletonHolder.INSTANCE;
    /**
     * Every local "changed" broadcast the service sends, appended by the receiver registered in
     * setUp.
     */
    private final List<Intent> changed = new ArrayList<>();
    private Application app;
    private long group;
    private long[] ids = new long[3];
    private Uri[] uris = new Uri[3];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The helper is static: drop the one bound to an earlier test's application.
        RingtoneDbHelper.instance = null;
        store.init(app);
        // The device's media store: Robolectric's own provider under the "media" authority.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // All three rings share this group, so advancing cycles through ids[0], ids[1], ids[2] and
        // wraps.
        group = store.insertGroup(new RingtoneGroup("G"));
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "ring" + i + ".mp3");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            uris[i] = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            // The provider gives each row a _data path; the file is created there so the service
            // finds the ring on disk.
            Cursor cursor = app.getContentResolver().query(uris[i], new String[]{"_data"}, null, null, null);
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            cursor.close();
            file.getParentFile().mkdirs();
            file.createNewFile();
            AudioFileInfo info = new AudioFileInfo();
            info.groupId = group;
            info.path = file.getPath();
            ids[i] = store.insertRingtone(info);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changed.add(intent);
            }
        }, new IntentFilter("changed"));
    }

    /**
     * isExit is false here, unlike the receiver's true. The service is created, then
     * onHandleIntent runs directly on the test thread, and the looper is idled so the local
     * broadcast arrives before assertions.
     */
    private ChangeRingtoneIntentService run(int type, int simId) {
        Intent intent = new Intent(app, ChangeRingtoneIntentService.class)
                .putExtra("ringtoneType", type).putExtra("ringtoneSimId", simId).putExtra("isExit", false);
        ChangeRingtoneIntentService service =
                Robolectric.buildService(ChangeRingtoneIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void callSetsTheNextRingAsDefaultUnderTheForegroundNotification() {
        // One SIM, as the start screen leaves it without the dual-SIM question: the default slot.
        prefs.setSimCount(1);
        prefs.setSimRingtoneGroupId(0, group);
        prefs.setSimRingtoneRingId(0, ids[1]);

        ChangeRingtoneIntentService service = run(1, -1);

        // The current ring ids[1] advances to ids[2], and the default ringtone becomes the media
        // URI of ids[2].
        assertEquals(ids[2], prefs.getSimRingtoneRingId(0));
        assertEquals(uris[2], RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        // One slot changed, so exactly one "changed" broadcast.
        assertEquals(1, changed.size());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Channel, small icon, title, text and tap target of the foreground notification, whose
        // contentIntent opens IndexActivity.
        assertEquals("RandomRingChannelId", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_desc),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(IndexActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmSkipsAndDeletesAMissingFileAndWrapsToTheFirst() {
        // With the file of ids[2] deleted, the advance from ids[1] skips it, removes its record
        // from the store and wraps to ids[0], whose URI becomes the alarm default.
        new File(store.getRingtone(ids[2]).path).delete();
        prefs.setAlarmGroupId(group);
        prefs.setAlarmRingId(ids[1]);

        run(3, -1);

        assertNull(store.getRingtone(ids[2]));
        assertEquals(ids[0], prefs.getAlarmRingId());
        assertEquals(uris[0], RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void slotsFollowTheSimCountTheChosenSimAndTheDefaultApi() {
        prefs.setUseDefaultApi(false);
        prefs.setSimCount(2);
        // Slots 0, 1 and 2 all start at ids[0], so each run shows which slots advanced.
        for (int sim = 0; sim <= 2; sim++) {
            prefs.setSimNotificationGroupId(sim, group);
            prefs.setSimNotificationRingId(sim, ids[0]);
            prefs.setSimNotificationValueId(sim, RingtoneManager.TYPE_NOTIFICATION);
        }
        // Every SIM from 1 to the count, never the default slot.
        run(2, -1);
        // SIM id -1 advanced slots 1 and 2 to ids[1] and left slot 0 at ids[0].
        assertEquals(ids[0], prefs.getSimNotificationRingId(0));
        assertEquals(ids[1], prefs.getSimNotificationRingId(1));
        assertEquals(ids[1], prefs.getSimNotificationRingId(2));
        // One chosen SIM.
        run(2, 2);
        // Only slot 2 moves, from ids[1] to ids[2]; slot 1 stays at ids[1].
        assertEquals(ids[1], prefs.getSimNotificationRingId(1));
        assertEquals(ids[2], prefs.getSimNotificationRingId(2));
        // The default API: only the default slot, whatever the SIM count.
        prefs.setUseDefaultApi(true);
        run(2, -1);
        // Slot 0 moves from ids[0] to ids[1] while slot 1 stays at ids[1] despite a SIM count of
        // 2, and the system notification default becomes uris[1].
        assertEquals(ids[1], prefs.getSimNotificationRingId(0));
        assertEquals(ids[1], prefs.getSimNotificationRingId(1));
        assertEquals(uris[1], RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
        // SMS under the default API: the notification sound, which SMS plays; the alarm stays.
        prefs.setSimSmsGroupId(0, group);
        prefs.setSimSmsRingId(0, ids[1]);
        run(4, -1);
        // SMS slot 0 moves from ids[1] to ids[2], and that ring's URI replaces uris[1] as the
        // notification default.
        assertEquals(ids[2], prefs.getSimSmsRingId(0));
        assertEquals(uris[2], RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }
}
