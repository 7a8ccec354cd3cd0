/*
 * Tests the file picker under Robolectric against a tree of folders and files rebuilt before each
 * test under FileActivity.rootPath. Listings are loaded off the main thread, so open, browse and
 * await poll until fileAdapter appears or its items list is replaced, and settle then runs layout
 * so row can read bound views. The tests cover which entries a listing shows and in what order,
 * moving by folder rows, back and the two storage buttons, playback through the shared
 * RingtonePlayer, select-all toggling, and the result or cancel that done returns.
 */
package cn.torvorio.randomrings.activity.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.base.adapter.BindingViewHolder;
import app.data.RingtonePlayer;
import app.databinding.FileItemBaseBinding;
import app.model.FileItem;

@RunWith(RobolectricTestRunner.class)
// Tall enough for every row of a listing to be laid out.
@Config(qualifiers = "h1200dp")
public class FileActivityTest {
    private File root;

    /** Fills the storage root (Robolectric's stand-in folder) afresh for each test. */
    @Before
    public void setUp() throws Exception {
        // Deleting first drops anything an earlier test left, so each listing starts from the same
        // seven entries.
        root = new File(FileActivity.rootPath);
        delete(root);
        for (String name : new String[] {"b/", "a/deep/", "a/song.mp3", "z.mp3", "Y.OGG", "notes.txt", "c.wav"}) {
            File file = new File(root, name);
            // mkdirs also makes missing parents, so "a/deep/" creates a too; that is why it comes
            // before "a/song.mp3", since createNewFile fails when the parent folder is absent.
            if (name.endsWith("/")) assertTrue(file.mkdirs());
            else assertTrue(file.createNewFile());
        }
    }

    /**
     * Children go first because File.delete does not remove a folder that still has entries;
     * listFiles gives null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /** Lets the loader threads finish and the main looper run what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus 20 ms of looper time; the assert after the loop
        // fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs what the main looper has, layout frames included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Started as GroupActivity starts it: for a result, from a caller's FileActivity.start. */
    private static FileActivity open() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // FileActivity.start asks for a result with request code 666; the caller's shadow keeps
        // the intent so the activity is built from exactly what start made.
        FileActivity.start(caller, 666);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        // fileAdapter appears once the first listing arrives, so this waits until the root has
        // been listed.
        await(() -> activity.fileAdapter != null);
        settle();
        return activity;
    }

    /** Runs a step that lists a folder and waits for the new listing. */
    private static void browse(FileActivity activity, Runnable step) throws Exception {
        // The check is by reference: a new listing replaces the items list, so a step that keeps
        // the same list object waits the full timeout and fails.
        List<FileItem> before = activity.fileAdapter.items;
        step.run();
        await(() -> activity.fileAdapter.items != before);
        settle();
    }

    private static FileItemBaseBinding row(FileActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the test screen is tall and callers settle first.
        return (FileItemBaseBinding) ((BindingViewHolder) activity.getBinding().fileRv.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Each row as its view shows it: folder rows by their folder name, file rows by file name. */
    private static List<String> rows(FileActivity activity) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.fileAdapter.getItemCount(); i++) {
            FileItemBaseBinding row = row(activity, i);
            // A row shows either fileLayout or folderLayout, so isShown picks which text view
            // holds the row's name.
            shown.add((row.fileLayout.isShown() ? row.nameTv : row.folderNameTv).getText().toString());
        }
        return shown;
    }

    private static void back(FileActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void browsesPlaysTicksAndReturnsTheTickedFiles() throws Exception {
        // IndexActivity gives the shared player its MediaPlayer when the app starts.
        RingtonePlayer.getInstance().player = new MediaPlayer();
        RingtonePlayer.getInstance().context = RuntimeEnvironment.getApplication();
        // The same DataSource key registers z.mp3 with both shadows: 125000 ms of media for the
        // player, and the duration metadata read for the row.
        DataSource z = DataSource.toDataSource(new File(root, "z.mp3").getPath());
        ShadowMediaPlayer.addMediaInfo(z, new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaMetadataRetriever.addMetadata(z, MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        FileActivity activity = open();
        assertEquals(FileActivity.rootPath, activity.getBinding().pathTv.getText().toString());
        // Folders a and b come first, then files with Y.OGG before c.wav, as uppercase sorts
        // before lowercase in plain string order; notes.txt is not listed.
        assertEquals(Arrays.asList("a", "b", "Y.OGG", "c.wav", "z.mp3"), rows(activity));
        // Row 4 is z.mp3: 125000 ms is 125 s, that is 2 min 5 s, shown as "02:05".
        assertEquals("02:05", row(activity, 4).durationTv.getText().toString());

        browse(activity, () -> row(activity, 0).folderLayout.performClick());
        // Below the root a listing starts with two navigation rows, then the folder's own entries.
        assertEquals(Arrays.asList("Back to root", "Up one level", "deep", "song.mp3"), rows(activity));
        browse(activity, () -> back(activity));
        assertEquals(FileActivity.rootPath, activity.getBinding().pathTv.getText().toString());
        browse(activity, () -> activity.getBinding().sdBtn.performClick());
        // sdBtn lists the filesystem root "/", and memoryBtn below brings back rootPath's five
        // rows.
        assertEquals("/", activity.getBinding().pathTv.getText().toString());
        browse(activity, () -> activity.getBinding().memoryBtn.performClick());
        assertEquals(5, activity.fileAdapter.getItemCount());

        row(activity, 4).playBtn.performClick();
        // Here playingId equals the row's position, 4; clicking the same button again stops
        // playback and resets it to -1.
        assertEquals(4L, activity.fileAdapter.playingId);
        settle();
        row(activity, 4).playBtn.performClick();
        settle();
        assertEquals(-1L, activity.fileAdapter.playingId);

        activity.getBinding().selectBtn.performClick();
        settle();
        // Select-all ticks the three file rows, positions 2 to 4.
        assertTrue(row(activity, 2).checkBox.isChecked() && row(activity, 3).checkBox.isChecked() && row(activity, 4).checkBox.isChecked());
        // Clicking a ticked file row unticks it, so Y.OGG drops out and the result holds c.wav and
        // z.mp3 in list order.
        row(activity, 2).fileLayout.performClick();
        activity.getBinding().doneBtn.performClick();
        // Done with ticked files is awaited rather than checked at once; the result code and paths
        // are then read from the shadow.
        await(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(new File(root, "c.wav").getPath(), new File(root, "z.mp3").getPath()),
                shadow.getResultIntent().getStringArrayListExtra("result"));
    }

    @Test
    public void rowsBelowTheRootLeadToRootAndParentAndAFolderThatCannotBeReadShowsTheError() throws Exception {
        FileActivity activity = open();
        browse(activity, () -> row(activity, 0).folderLayout.performClick());
        // In folder a row 2 is deep, after the two navigation rows.
        browse(activity, () -> row(activity, 2).folderLayout.performClick());
        assertEquals(new File(root, "a/deep").getPath(), activity.getBinding().pathTv.getText().toString());
        // Below the root, item 0 points at the storage root and item 1 at the parent folder, here
        // a.
        assertEquals(root.getPath(), activity.fileAdapter.items.get(0).path);
        assertEquals(new File(root, "a").getPath(), activity.fileAdapter.items.get(1).path);
        // Row 0 leads back to the root listing, in which row 1 is b.
        browse(activity, () -> row(activity, 0).folderLayout.performClick());

        // The folder is gone by the time its row is opened.
        delete(new File(root, "b"));
        // Waits on the toast rather than using browse: the outcome to check is the error message
        // and an empty list.
        row(activity, 1).folderLayout.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This folder can't be read", ShadowToast.getTextOfLatestToast());
        // The failed listing leaves no rows instead of keeping the previous ones.
        assertEquals(0, activity.fileAdapter.getItemCount());
    }

    @Test
    public void selectAllTwiceTicksNoneAndDoneWithNoneTickedCancels() throws Exception {
        FileActivity activity = open();
        activity.getBinding().selectBtn.performClick();
        // The second click unticks every row again, so nothing is ticked.
        activity.getBinding().selectBtn.performClick();
        settle();
        activity.getBinding().doneBtn.performClick();
        // With nothing ticked, done finishes at once with RESULT_CANCELED, so no await is needed,
        // unlike the ticked case.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
