/*
 * Walks the index activity's start fragment through its setup steps and checks what each stores in
 * the app preferences: write-settings and runtime permissions, the dual-SIM question, matching the
 * device's default sounds to SIM slots, the list of current sounds with play, group, enable and
 * change-now controls, and reset. setUp makes Rx work run inline, points the API client at a local
 * stub, clears the shared store, helper and player, and fills a gated media store with four sound
 * files, the first three set as the default ringtone, notification and alarm. The provider's
 * latches let a test hold worker queries to see what a list shows mid-reload; tearDown opens them.
 */
package app.index.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.data.ApiClient;
import app.data.AppPreferences;
import app.data.RingtonePlayer;
import app.data.RingtoneStore;
import app.databinding.ItemCurrentBinding;
import app.databinding.ItemRecognizeBinding;
import app.databinding.StepsLayoutBinding;
import app.db.RingtoneDbHelper;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;
import cn.torvorio.randomrings.services.ChangeRingtoneIntentService;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
// A screen tall enough to show every row of the lists.
@Config(qualifiers = "h1200dp")
public class StartFragmentTest {
    /**
     * The request must ask for all of these; the test grants exactly these on the shadow
     * application before answering yes.
     */
    private static final String[] RUNTIME = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Extra under which the platform's permission request intent lists the names; answer sends
     * results back under the matching results extra.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.PrefsHolder.instance;
    private ApiServer stub;
    /** The device's default ringtone, notification and alarm sounds, as media files. */
    private final String[] paths = new String[4];
    /**
     * Content URIs of the same four sounds, in the same order as paths.
     */
    private final Uri[] uris = new Uri[4];

    @Before
    public void setUp() throws Exception {
        // Trampoline schedulers run Rx io and main-thread work on the calling thread, so Rx chains
        // finish within the call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A local stub answers API calls with a fixed body; its URL reaches the client through a
        // system property, so createService runs after the property is set.
        stub = new ApiServer(0, "{\"configId\":0}");
        System.setProperty("randomrings.server", stub.url());
        ApiClient.ApiClientHolder.instance.createService();
        // The store, helper and player are static: drop what an earlier test's application left.
        RingtoneDbHelper.instance = null;
        // Calls init on the shared store with this test's application after the helper is cleared.
        RingtoneStore.SingletonHolder.INSTANCE.init(app);
        // Releasing the shared player clears any sound an earlier test left playing.
        RingtonePlayer.getInstance().release();
        // Normal permissions: granted when the app is installed.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.FOREGROUND_SERVICE);
        // Registering the gated provider under the media authority sends every media store call
        // through its gate.
        Robolectric.setupContentProvider(GatedMediaProvider.class, MediaStore.AUTHORITY);
        // Four sounds in the device's media store; the first three are its default sounds.
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT, null};
        for (int i = 0; i < 4; i++) {
            ContentValues values = new ContentValues();
            // Only the display name is given; the fake provider assigns the file path read back
            // below.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "sound" + i + ".mp3");
            uris[i] = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            Cursor cursor = app.getContentResolver().query(uris[i], new String[]{"_data"}, null, null, null);
            cursor.moveToFirst();
            paths[i] = cursor.getString(0);
            cursor.close();
            // Real empty files at those paths let file-existence checks pass.
            new File(paths[i]).getParentFile().mkdirs();
            new File(paths[i]).createNewFile();
            // These 125000 ms are what the current-sounds list shows as "02:05".
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
            // Gives the shadow player a 60000 ms sound with no preparation delay at this path, so
            // play can start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(paths[i])), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // Entry 3 has no setting: it is only in the media store, for use as a group's ring and
            // as a replacement default.
            if (settings[i] != null) {
                Settings.System.putString(app.getContentResolver(), settings[i], uris[i].toString());
            }
        }
    }

    @After
    public void tearDown() {
        // Opens the gate so no worker thread stays blocked in a query after the test.
        GatedMediaProvider.gate.countDown();
        stub.stop();
        System.clearProperty("randomrings.server");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sets both the phone count and the active modem count, so the SIM count reads the same
     * through either API.
     */
    private void simCount(int count) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneCount(count);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setActiveModemCount(count);
    }

    /** The system settings screen's "modify system settings" switch for this app. */
    private void writeSettings(int mode) {
        // Sets the write-settings app op for this app's uid and package, the state the platform's
        // write-settings check reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** The system's permission dialog gives the same answer to every permission of the request. */
    private static void answer(Activity activity, ShadowActivity.IntentForResult request, int result) {
        // Builds a result with one entry per requested name, all equal to result, e.g. four names
        // denied give four PERMISSION_DENIED entries; idling lets the fragment's callback run.
        String[] names = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSION_NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /**
     * setup takes the activity to resumed; idling runs what it posted.
     */
    private static IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the fragment's worker threads finish and the main looper run what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times: each round sleeps 10 ms of real time for worker threads and
        // advances the main looper 20 ms, about three seconds in all before the final check fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static StepsLayoutBinding steps(IndexActivity activity) {
        return (StepsLayoutBinding) activity.startFragment.binding;
    }

    private static <B> B row(RecyclerView list, int position) {
        // Unchecked cast to whatever binding type the caller assigns; the row must be laid out or
        // the holder is null.
        return (B) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was created from tells which play or pause icon is set.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's work and any toast run.
        idle();
    }

    @Test
    public void grantsWriteSettingsThenRuntimePermissionsThenAsksAboutDualSim() {
        // Two SIMs, so finishing step A must lead to the dual-SIM question.
        simCount(2);
        // Write settings refused, so the fragment opens on step A.
        writeSettings(AppOpsManager.MODE_ERRORED);
        IndexActivity activity = start();
        StepsLayoutBinding steps = steps(activity);
        assertEquals(View.VISIBLE, steps.stepA.getVisibility());

        // The start button sends the user to the platform's write-settings screen for this
        // package.
        steps.stepAStartButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
        // Coming back cancelled without the grant only toasts; no runtime request follows.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.index_start_permission_no_write_setting), toast());

        steps.stepAStartButton.performClick();
        asked = shadowOf(activity).getNextStartedActivityForResult();
        // The grant is made before the result arrives, as the user would make it in the settings
        // screen.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.index_start_permission_goon), toast());
        // With write settings allowed, the runtime permission request starts at once.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Only the low 16 bits carry the request code the fragment passed; the support library
        // puts the fragment's index in the upper bits.
        assertEquals(12, request.requestCode & 0xffff);
        assertTrue(Arrays.asList(request.intent.getStringArrayExtra(PERMISSION_NAMES)).containsAll(Arrays.asList(RUNTIME)));
        // Denying every permission toasts and leaves step A showing.
        answer(activity, request, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.index_start_permission_no_other), toast());
        assertEquals(View.VISIBLE, steps.stepA.getVisibility());

        steps.stepAStartButton.performClick();
        // Granting on the shadow application as well makes later permission checks agree with the
        // granted answer.
        shadowOf(app).grantPermissions(RUNTIME);
        answer(activity, shadowOf(activity).getNextStartedActivityForResult(), PackageManager.PERMISSION_GRANTED);
        assertEquals(app.getString(R.string.index_start_permission_granted_all), toast());
        // The SIM count of 2 is saved, and step 1 asks the dual-SIM question naming that count.
        assertEquals(2, prefs.getSimCount());
        assertEquals(1, prefs.getStartStep());
        assertEquals(View.GONE, steps.stepA.getVisibility());
        assertEquals(View.VISIBLE, steps.stepB.getVisibility());
        assertEquals(app.getString(R.string.index_start_b_existed_dual_sim, 2), steps.stepBAskText.getText().toString());
    }

    @Test
    public void dualSimAnswerRecognizesSlotsAndSavesTheChosenSlotsValueId() throws Exception {
        // Starts at step 1 with two SIMs, past the permission step.
        prefs.setSimCount(2);
        prefs.setStartStep(1);
        IndexActivity activity = start();
        StepsLayoutBinding steps = steps(activity);
        // Answering yes moves to step 2, turns off the default API and shows an explanation
        // dialog.
        steps.stepBYesButton.performClick();
        idle();
        assertEquals(2, prefs.getStartStep());
        assertFalse(prefs.isUseDefaultApi());
        assertEquals(View.VISIBLE, steps.stepC.getVisibility());
        assertEquals(app.getString(R.string.index_start_c_dialog_desc),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirmDialog();

        RecyclerView list = steps.stepCRecyclerView;
        // Rows load on a worker thread; wait for the third.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Only the three default sounds are listed, not the fourth file.
        assertEquals(3, list.getAdapter().getItemCount());
        ItemRecognizeBinding ring = row(list, 0);
        assertEquals(new File(paths[0]).getName(), ring.titleText.getText().toString());
        assertEquals(paths[0], ring.pathText.getText().toString());
        // Two SIMs give eight entries: not set, then ringtone, notification and SMS for each SIM,
        // then alarm.
        assertEquals(8, ring.typeSpinner.getCount());

        // SIM 2's SMS slot (entry 6) sounds like the ringtone slot (value id 1).
        ring.typeSpinner.setSelection(6);
        // Saving stores the slot under SIM 2, and the toast names that SIM.
        ring.saveButton.performClick();
        assertEquals(1, prefs.getSimSmsValueId(2));
        assertEquals(app.getString(R.string.index_start_c_rule_sim_sms_saved, 2), toast());
        // The reload shows the saved rule on its row.
        ((ItemRecognizeBinding) row(list, 0)).typeSpinner.setSelection(0);
        // The spinner was set to 0 first, so reaching 6 shows the reload read the saved rule back.
        await(() -> ((ItemRecognizeBinding) row(list, 0)).typeSpinner.getSelectedItemPosition() == 6);

        ItemRecognizeBinding alarm = row(list, 2);
        // Entry 7 is the alarm slot; the alarm row saves value id 4.
        alarm.typeSpinner.setSelection(7);
        alarm.saveButton.performClick();
        assertEquals(4, prefs.getAlarmRingValueId());
        ItemRecognizeBinding notification = row(list, 1);
        // Entry 0, not set, is refused with a toast.
        notification.typeSpinner.setSelection(0);
        notification.saveButton.performClick();
        assertEquals(app.getString(R.string.index_start_c_please_select_type), toast());

        // The changed button reloads the list and toasts.
        steps.stepCChangedButton.performClick();
        assertEquals(app.getString(R.string.index_start_c_hint_reloaded), toast());
        // Done moves to step 3 and shows the current-sounds step.
        steps.stepCDoneButton.performClick();
        assertEquals(3, prefs.getStartStep());
        assertEquals(View.VISIBLE, steps.stepD.getVisibility());
    }

    @Test
    public void currentSoundsPlayChooseGroupEnableChangeNowAndRefreshOnChanged() throws Exception {
        RingtoneStore store = RingtoneStore.SingletonHolder.INSTANCE;
        // Group Rock gets the fourth sound, so the group spinner has an entry to pick.
        long rock = store.insertGroup(new RingtoneGroup("Rock"));
        AudioFileInfo info = new AudioFileInfo();
        info.groupId = rock;
        info.path = paths[3];
        store.insertRingtone(info);
        // One SIM at step 3 opens straight on the current sounds.
        prefs.setSimCount(1);
        prefs.setStartStep(3);
        IndexActivity activity = start();
        RecyclerView list = steps(activity).stepDCurrentRecyclerView;
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        ItemCurrentBinding ring = row(list, 0);
        assertEquals(app.getString(R.string.index_start_current_type_ring), ring.typeText.getText().toString());
        assertEquals(new File(paths[0]).getName(), ring.filenameText.getText().toString());
        assertEquals(paths[0], ring.filepathText.getText().toString());
        // The 125000 ms set in setUp shows as minutes and seconds: 125 s is 2 min 5 s, "02:05".
        assertEquals("02:05", ring.durationText.getText().toString());
        assertEquals(app.getString(R.string.index_start_current_type_alarm),
                ((ItemCurrentBinding) row(list, 2)).typeText.getText().toString());

        // Play starts the shared player; the row is looked up again after each click before its
        // icon is checked.
        ring.playButton.performClick();
        idle();
        assertTrue(RingtonePlayer.getInstance().player.isPlaying());
        assertEquals(R.mipmap.navigate_pause, icon(((ItemCurrentBinding) row(list, 0)).playButton));
        ((ItemCurrentBinding) row(list, 0)).playButton.performClick();
        idle();
        assertFalse(RingtonePlayer.getInstance().player.isPlaying());
        assertEquals(R.mipmap.navigate_start, icon(((ItemCurrentBinding) row(list, 0)).playButton));

        ring = row(list, 0);
        // Position 1 is Rock; the choice is saved as SIM index 0's group.
        ring.groupSpinner.setSelection(1);
        idle();
        assertEquals(rock, prefs.getSimRingtoneGroupId(0));
        // The change-now image stays hidden until the slot is enabled.
        assertEquals(View.GONE, ring.updateImage.getVisibility());
        ring.enableSwitch.performClick();
        assertTrue(prefs.isSimRingtoneEnable(0));
        assertEquals(View.VISIBLE, ring.updateImage.getVisibility());

        // Change now toasts and starts the change service for a ringtone (type 1) of SIM index 0,
        // not as an exit. Each getExtra default differs from the expected value, so each extra
        // must be present.
        ring.updateImage.performClick();
        assertEquals(app.getString(R.string.index_start_d_change_ring), toast());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ChangeRingtoneIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra("ringtoneType", 0));
        assertEquals(0, service.getIntExtra("ringtoneSimId", -1));
        assertFalse(service.getBooleanExtra("isExit", true));

        // The service set another sound and said so: the list shows it.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, uris[3].toString());
        // A local "changed" broadcast makes the fragment refresh its list.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("changed"));
        await(() -> new File(paths[3]).getName().equals(((ItemCurrentBinding) row(list, 0)).filenameText.getText().toString()));
    }

    @Test
    public void groupsAddedOnTheGroupsScreenReachTheSpinnersOnReturn() throws Exception {
        prefs.setSimCount(1);
        prefs.setStartStep(3);
        // Step 3 with one SIM and no groups stored.
        IndexActivity activity = start();
        await(() -> steps(activity).stepDCurrentRecyclerView.findViewHolderForAdapterPosition(2) != null);
        // With no groups the spinner holds a single entry.
        assertEquals(1, ((ItemCurrentBinding) row(steps(activity).stepDCurrentRecyclerView, 0)).groupSpinner.getCount());

        // Switching to the groups screen replaces the start fragment.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_menu_ringgroup, 0);
        idle();
        GroupFragmentTest.addGroup(activity, "Rock");
        GroupFragmentTest.addGroup(activity, "Jazz");
        AudioFileInfo info = new AudioFileInfo();
        // The first group listed is Rock; it gets one ring so its count text is formatted with 1.
        info.groupId = RingtoneStore.SingletonHolder.INSTANCE.getAllGroups().get(0).id;
        info.path = paths[3];
        RingtoneStore.SingletonHolder.INSTANCE.insertRingtone(info);
        // Switching back rebuilds the start fragment's view.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_menu_settingguide, 0);
        idle();

        // The fragment's view, and so its list, is made anew.
        RecyclerView list = steps(activity).stepDCurrentRecyclerView;
        // The spinner now holds its first entry plus both new groups.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ItemCurrentBinding) row(list, 0)).groupSpinner.getCount() == 3);
        // Each group entry is a map holding a title and a formatted count text.
        Map<String, Object> rock = (Map<String, Object>) ((ItemCurrentBinding) row(list, 0)).groupSpinner.getItemAtPosition(1);
        assertEquals("Rock", rock.get("groupTitle"));
        assertEquals(app.getString(R.string.index_start_current_total, 1), rock.get("groupCount"));
    }

    @Test
    public void shownListsChangeOnlyWhenAReloadOrRefreshIsDone() throws Exception {
        prefs.setSimCount(1);
        // Step 2 with one SIM and the ringtone slot already enabled.
        prefs.setStartStep(2);
        prefs.setSimRingtoneEnable(0, true);
        IndexActivity activity = start();
        // Dismisses step 2's explanation dialog.
        confirmDialog();
        // Step 2's reload, then step 3's refresh, each held at its first media query while the
        // main looper lays the list out.
        for (RecyclerView list : new RecyclerView[]{steps(activity).stepCRecyclerView, steps(activity).stepDCurrentRecyclerView}) {
            await(() -> list.findViewHolderForAdapterPosition(2) != null);
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) list.getAdapter();
            // The list object shown before the reload, compared by identity below.
            List shown = adapter.items;
            // Fresh latches: the gate closes, and reached waits for the next worker query.
            GatedMediaProvider.reached = new CountDownLatch(1);
            GatedMediaProvider.gate = new CountDownLatch(1);
            if (list == steps(activity).stepCRecyclerView) {
                steps(activity).stepCChangedButton.performClick();
            } else {
                LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("changed"));
            }
            // The worker is now held inside its first media query.
            await(() -> GatedMediaProvider.reached.getCount() == 0);
            // Forces a layout pass and one frame of about 17 ms while the worker is held; the
            // adapter must still hold the old three rows.
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            assertEquals(3, adapter.getItemCount());
            GatedMediaProvider.gate.countDown();
            // Once released, the adapter gets a new list object and still shows three rows.
            await(() -> adapter.items != shown && list.findViewHolderForAdapterPosition(2) != null);
            assertEquals(3, adapter.getItemCount());
            // In the first pass this moves to step 3, whose list the second pass uses.
            steps(activity).stepCDoneButton.performClick();
        }
        // The refresh kept the ringtone slot enabled and turned on no other slot.
        assertTrue(((ItemCurrentBinding) row(steps(activity).stepDCurrentRecyclerView, 0)).enableSwitch.isChecked());
        assertTrue(prefs.isSimRingtoneEnable(0));
        assertFalse(prefs.isSimNotificationEnable(0));
        assertFalse(prefs.isAlarmEnable());
    }

    @Test
    public void stepFollowsSimCountAndTheSingleSimAnswer() {
        // No SIM count or step is stored beforehand.
        IndexActivity activity = start();
        // Pairs of {SIM count, expected step}: up to one SIM skips to step 3, two or more go to
        // the dual-SIM question at step 1.
        int[][] countToStep = {{0, 3}, {1, 3}, {2, 1}, {3, 1}};
        for (int[] c : countToStep) {
            simCount(c[0]);
            // Called directly, as after all permissions are granted; the SIM count comes from the
            // shadow telephony manager set just above.
            activity.startFragment.onPermissionsGranted();
            assertEquals(c[0], prefs.getSimCount());
            assertEquals(c[1], prefs.getStartStep());
        }
        // Answering no saves one SIM, goes to step 3 with the default API and shows step D.
        steps(activity).stepBNoButton.performClick();
        assertEquals(1, prefs.getSimCount());
        assertEquals(3, prefs.getStartStep());
        assertTrue(prefs.isUseDefaultApi());
        assertEquals(View.VISIBLE, steps(activity).stepD.getVisibility());
    }

    @Test
    public void resetClearsEverySlotOfEverySimAndReturnsToStepZero() {
        // One SIM keeps its slots under index 0, two SIMs under 1 and 2.
        for (int count = 1; count <= 2; count++) {
            // Each pass sets every slot from index 0 to count, covering both layouts.
            prefs.setSimCount(count);
            prefs.setStartStep(3);
            prefs.setUseDefaultApi(false);
            for (int sim = 0; sim <= count; sim++) {
                prefs.setSimRingtoneValueId(sim, 1);
                prefs.setSimRingtoneGroupId(sim, 5L);
                prefs.setSimRingtoneRingId(sim, 7L);
                prefs.setSimRingtoneEnable(sim, true);
                prefs.setSimNotificationRingId(sim, 6L);
                prefs.setSimSmsValueId(sim, 2);
                prefs.setSimSmsEnable(sim, true);
            }
            prefs.setAlarmRingValueId(4);
            prefs.setAlarmGroupId(5L);
            prefs.setAlarmEnable(true);
            IndexActivity activity = start();

            // Reset from the options menu, confirmed in its dialog.
            shadowOf(activity).clickMenuItem(R.id.start_reset);
            confirmDialog();
            // Everything returns to its zero value, the default API is back on and step A shows
            // again.
            assertEquals(0, prefs.getStartStep());
            assertEquals(0, prefs.getSimCount());
            assertTrue(prefs.isUseDefaultApi());
            for (int sim = 0; sim <= count; sim++) {
                assertEquals(0, prefs.getSimRingtoneValueId(sim));
                assertEquals(0L, prefs.getSimRingtoneGroupId(sim));
                assertEquals(0L, prefs.getSimRingtoneRingId(sim));
                assertFalse(prefs.isSimRingtoneEnable(sim));
                assertEquals(0L, prefs.getSimNotificationRingId(sim));
                assertEquals(0, prefs.getSimSmsValueId(sim));
                assertFalse(prefs.isSimSmsEnable(sim));
            }
            assertEquals(0, prefs.getAlarmRingValueId());
            assertEquals(0L, prefs.getAlarmGroupId());
            assertFalse(prefs.isAlarmEnable());
            assertEquals(View.VISIBLE, steps(activity).stepA.getVisibility());
            assertEquals(app.getString(R.string.index_start_reset_done), toast());
        }
    }

    @Test
    public void slotEntriesFollowTheSimCount() {
        IndexActivity activity = start();
        StartFragment fragment = activity.startFragment;
        // One SIM gives five entries: not set, its ringtone, notification and SMS, then alarm.
        RecognizeAdapter one = new RecognizeAdapter(app, null, 1);
        assertEquals(Arrays.asList(app.getString(R.string.index_start_recognize_not_set),
                app.getString(R.string.index_start_recognize_sim_ringtone, 1), app.getString(R.string.index_start_recognize_sim_notification, 1),
                app.getString(R.string.index_start_recognize_sim_sms, 1), app.getString(R.string.index_start_recognize_alarm)),
                Arrays.asList(one.typeAdapter.getItem(0), one.typeAdapter.getItem(1), one.typeAdapter.getItem(2),
                        one.typeAdapter.getItem(3), one.typeAdapter.getItem(4)));
        // Two SIMs give eight, as in the spinner of the dual-SIM test.
        assertEquals(8, new RecognizeAdapter(app, null, 2).recognizeMaps.size());

        // One SIM: the default ringtone, notification and alarm, whatever value ids are stored.
        prefs.setSimCount(1);
        // Ignored with one SIM: only the three default slots are listed.
        prefs.setSimSmsValueId(1, 1);
        // Runs the scan on the test thread, filling fragment.items before the check.
        new RingtoneScanner(fragment).run();
        assertSlots(fragment, new int[][]{{1, 0}, {2, 0}, {3, 0}});
        // More SIMs: only the slots given a value id, each with its SIM.
        prefs.setSimCount(2);
        prefs.setSimRingtoneValueId(1, 1);
        prefs.setSimNotificationValueId(2, 2);
        prefs.setAlarmRingValueId(4);
        new RingtoneScanner(fragment).run();
        assertSlots(fragment, new int[][]{{1, 1}, {4, 1}, {2, 2}, {3, 0}});
    }

    /** Each listed slot as {type (1 ring, 2 notification, 3 alarm, 4 SMS), SIM}. */
    private static void assertSlots(StartFragment fragment, int[][] slots) {
        assertEquals(slots.length, fragment.items.size());
        for (int i = 0; i < slots.length; i++) {
            // Each item's duration field carries the slot type and its type field the SIM.
            assertEquals(slots[i][0], fragment.items.get(i).duration);
            assertEquals(slots[i][1], fragment.items.get(i).type);
        }
    }

    /** Robolectric's media store, with a gate where a test can hold the app's worker threads. */
    public static class GatedMediaProvider extends ContentProvider {
        /**
         * A latch at zero lets await return at once; a test swaps in a closed one to hold queries.
         * Volatile because the test thread writes it and worker threads read it.
         */
        static volatile CountDownLatch gate = new CountDownLatch(0);
        /**
         * Counted down by the first held query, so the test knows a worker has arrived.
         */
        static volatile CountDownLatch reached = new CountDownLatch(0);
        /**
         * Robolectric's fake media store does the real work; every method delegates to it.
         */
        private final FakeMediaProvider media = new FakeMediaProvider();

        @Override
        public boolean onCreate() {
            // attachInfo gives the delegate this provider's context, with null provider info.
            media.attachInfo(getContext(), null);
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only worker threads are held; the test runs on the main looper's thread, so its own
            // queries, such as those in setUp, pass straight through.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                reached.countDown();
                try {
                    // Waits until the test counts the gate down; an interrupt becomes an unchecked
                    // exception because query declares none.
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return media.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return media.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return media.delete(uri, selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return media.update(uri, values, selection, selectionArgs);
        }
    }
}
