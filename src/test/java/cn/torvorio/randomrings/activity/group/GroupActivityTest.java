/*
 * Tests the group detail screen under Robolectric against the shared RingtoneStore, initialized
 * for each test's application. Rings reach the list from worker threads, so await polls the main
 * looper and row runs a short layout pass before reading a bound view holder. The first test walks
 * a group's whole life: show, play and stop, rename, add a file picked through FileActivity, clear
 * invalid rings, clear all, then delete. The second holds the store's monitor to stall the
 * workers, checking that rename does nothing before the group loads and that a reload keeps the
 * shown rings until its result; the third covers a missing group id.
 */
package cn.torvorio.randomrings.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.base.adapter.BindingViewHolder;
import app.data.RingtoneStore;
import app.databinding.GroupItemBaseBinding;
import app.db.RingtoneDbHelper;
import app.group.ui.LoadRingsTask;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.file.FileActivity;
import cn.torvorio.randomrings.activity.index.IndexActivity;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {
    /**
     * Files for rings are made in a JUnit temporary folder that is removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private RingtoneStore store;

    @Before
    public void setUp() {
        // The helper is static: drop the one bound to an earlier test's application.
        RingtoneDbHelper.instance = null;
        // The store is a single shared instance, so init ties it to the current test's application
        // before any group is inserted.
        store = RingtoneStore.SingletonHolder.INSTANCE;
        store.init(RuntimeEnvironment.getApplication());
    }

    /** Lets the screen's worker threads finish and the main looper run what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static AlertDialog menu(GroupActivity activity, int itemId) {
        // clickMenuItem runs the activity's item handler; each action used here opens a dialog,
        // returned as the latest one.
        shadowOf(activity).clickMenuItem(itemId);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the confirmed action's immediate effects show before the
        // test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GroupItemBaseBinding row(GroupActivity activity, int position) {
        // A rebind of the list shows after the next layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return (GroupItemBaseBinding) ((BindingViewHolder) activity.getBinding().groupRv.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void showsPlaysRenamesImportsClearsAndDeletesTheGroup() throws Exception {
        // insertGroup returns the new group's id, handed to the screen through the "groupId"
        // extra.
        long group = store.insertGroup(new RingtoneGroup("Rock"));
        File first = tmp.newFile("first.mp3");
        AudioFileInfo ring = new AudioFileInfo();
        ring.groupId = group;
        ring.path = first.getPath();
        ring.name = first.getName();
        ring.artist = "Ann";
        ring.title = "Song";
        ring.duration = 125000;
        long ringId = store.insertRingtone(ring);
        // Registering the file with ShadowMediaPlayer gives the player 125000 ms of media to
        // prepare when play is clicked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(125000, 0));

        // IndexActivity sets up the shared player, as it does when the app starts.
        Robolectric.buildActivity(IndexActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class).putExtra("groupId", group);
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        // Row 0's holder exists only after the worker delivered the rings and the list was laid
        // out.
        await(() -> activity.getBinding().groupRv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Rock", activity.getSupportActionBar().getTitle().toString());
        // One ring was inserted, so the total reads "Total: 1 rings".
        assertEquals("Total: 1 rings", activity.getBinding().groupTotalTv.getText().toString());
        assertEquals("first.mp3", row(activity, 0).filepathTv.getText().toString());
        // The second line joins artist and title with " - ", so Ann and Song give "Ann - Song";
        // 125000 ms shows as "02:05".
        assertEquals("Ann - Song", row(activity, 0).filenameTv.getText().toString());
        assertEquals("02:05", row(activity, 0).durationTv.getText().toString());

        row(activity, 0).playBtn.performClick();
        // Here playingId is the ring's database id rather than a position; the second click stops
        // it and sets -1.
        assertEquals(ringId, activity.memberAdapter.playingId);
        row(activity, 0).playBtn.performClick();
        assertEquals(-1L, activity.memberAdapter.playingId);

        AlertDialog rename = menu(activity, R.id.group_detail_changetitle);
        ((EditText) ((ViewGroup) rename.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("Pop");
        confirm(rename);
        assertEquals("Pop", activity.getSupportActionBar().getTitle().toString());
        // The action bar changes at once, while the stored title is written in the background,
        // hence the wait.
        await(() -> "Pop".equals(store.getGroup(group).title));

        // Add rings: the picked file comes back from FileActivity and is read with its metadata.
        File second = tmp.newFile("second.mp3");
        // Metadata keyed by path gives title Tune, artist Bob and 61000 ms, which is 61 s, shown
        // as "01:01".
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Tune");
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Bob");
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        activity.getBinding().fab.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent picked = new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(second.getPath())));
        // receiveResult delivers the path under "result" with RESULT_OK, as FileActivity would
        // return it for the picker's intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        await(() -> activity.getBinding().groupRv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Rings saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Bob - Tune", row(activity, 1).filenameTv.getText().toString());
        assertEquals("01:01", row(activity, 1).durationTv.getText().toString());

        // Deleting first's file makes its ring invalid: clear-invalid removes that one and the
        // total goes from 2 to 1.
        first.delete();
        confirm(menu(activity, R.id.group_detail_clearinvalid));
        await(() -> "1 invalid rings removed".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "Total: 1 rings".equals(activity.getBinding().groupTotalTv.getText().toString()));

        confirm(menu(activity, R.id.group_detail_clearall));
        await(() -> "Total: 0 rings".equals(activity.getBinding().groupTotalTv.getText().toString()));
        assertEquals("All rings removed", ShadowToast.getTextOfLatestToast());

        // Deleting the group finishes the screen and leaves no group under its id in the store.
        confirm(menu(activity, R.id.group_detail_deletegroup));
        await(activity::isFinishing);
        assertEquals("Group deleted", ShadowToast.getTextOfLatestToast());
        assertNull(store.getGroup(group));
    }

    @Test
    public void renameWaitsForTheGroupAndAReloadKeepsTheShownRingsUntilItsResult() throws Exception {
        long group = store.insertGroup(new RingtoneGroup("Rock"));
        AudioFileInfo ring = new AudioFileInfo();
        ring.groupId = group;
        ring.path = tmp.newFile("first.mp3").getPath();
        store.insertRingtone(ring);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class).putExtra("groupId", group);
        GroupActivity activity;
        // Holding the store holds the screen's worker threads at their first query.
        synchronized (store) {
            // Setup runs while the lock holds the workers, so the group is not loaded and the
            // rename item opens no dialog.
            activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
            shadowOf(activity).clickMenuItem(R.id.group_detail_changetitle);
            assertNull(ShadowDialog.getLatestDialog());
        }
        await(() -> activity.getBinding().groupRv.findViewHolderForAdapterPosition(0) != null);

        synchronized (store) {
            // The wait below looks for a BLOCKED thread with LoadRingsTask on its stack, proving
            // the reload has started and is stuck at the store.
            GroupActivity.reloadMembers(activity);
            await(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey().getState() == Thread.State.BLOCKED
                    && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals(LoadRingsTask.class.getName()))));
            // A layout pass while the reload is stalled must still show the one ring, not an
            // emptied list.
            activity.getBinding().groupRv.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            assertEquals(1, activity.memberAdapter.getItemCount());
        }
        // Once the lock is released the reload ends, marked by progressDialog clearing, and the
        // count stays 1.
        await(() -> activity.progressDialog == null);
        assertEquals(1, activity.memberAdapter.getItemCount());
    }

    @Test
    public void missingGroupIdShowsTheErrorAndCloses() {
        // Only create runs, with no "groupId" extra; the activity shows its error and finishes
        // during onCreate.
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).create().get();
        assertEquals("This group can't be found", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
