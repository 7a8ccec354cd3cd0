/*
 * Checks the ringtone store against a Robolectric database: the codes its insert methods return
 * for refused rows, how counts and group types follow the inserted rows, that deleting a group
 * takes its ringtones with it, and how finding the adjacent ringtone drops rows whose files are
 * gone and wraps around. Each test clears the static helper first and then calls init on the
 * shared store with the current application.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.RingtoneDbHelper;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;

@RunWith(RobolectricTestRunner.class)
public class RingtoneStoreTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private RingtoneStore store;

    @Before
    public void setUp() {
        // The helper is static: drop the one bound to an earlier test's application.
        RingtoneDbHelper.instance = null;
        store = RingtoneStore.SingletonHolder.INSTANCE;
        store.init(RuntimeEnvironment.getApplication());
    }

    private static AudioFileInfo ring(long groupId, String path) {
        AudioFileInfo info = new AudioFileInfo();
        info.groupId = groupId;
        info.path = path;
        info.uri = "file://" + path;
        info.duration = 125000;
        return info;
    }

    /**
     * Creates a real empty file in the temporary folder, so the store finds it on disk.
     */
    private String file(String name) throws Exception {
        return tmp.newFile(name).getPath();
    }

    @Test
    public void insertsAreRefusedOrCountedByTheirRules() {
        long group = store.insertGroup(new RingtoneGroup("Rock"));
        assertTrue(group > 0);
        // An empty name is refused with -1 and a name already in use with -2.
        assertEquals(-1, store.insertGroup(new RingtoneGroup("")));
        assertEquals(-2, store.insertGroup(new RingtoneGroup("Rock")));

        // An empty path gives -1 and group id 0 gives -2.
        assertEquals(-1, store.insertRingtone(ring(group, "")));
        assertEquals(-2, store.insertRingtone(ring(0, "/m/a.mp3")));
        AudioFileInfo saved = store.getRingtone(store.insertRingtone(ring(group, "/m/a.mp3")));
        assertEquals(group, saved.groupId);
        assertEquals("file:///m/a.mp3", saved.uri);
        assertEquals(125000, saved.duration);

        // Mixed lists: one valid row gives 0, a valid row beside an empty-path row gives 1, a
        // group-0 row beside an empty-path row gives 2.
        assertEquals(0, store.insertRingtones(Arrays.asList(ring(group, "/m/b.mp3"))));
        assertEquals(1, store.insertRingtones(Arrays.asList(ring(group, "/m/c.mp3"), ring(group, ""))));
        assertEquals(2, store.insertRingtones(Arrays.asList(ring(0, "/m/d.mp3"), ring(group, ""))));

        // Three rows stand, a, b and c: c went in beside a refused row, while d with group 0 did
        // not.
        assertEquals(3, store.countRingtonesInGroup(group));
        // Both ways of reading the group report a type of 3, equal to its ringtone count.
        assertEquals(3, store.getAllGroups().get(0).type);
        assertEquals(3, store.getGroup(group).type);
        store.deleteGroup(group);
        assertNull(store.getGroup(group));
        // The deleted group's ringtones go with it.
        assertEquals(0, store.countRingtonesInGroup(group));
    }

    @Test
    public void findAdjacentRingtoneSkipsAndDeletesMissingFilesAndWrapsAround() throws Exception {
        long group = store.insertGroup(new RingtoneGroup("G"));
        long first = store.insertRingtone(ring(group, file("a.mp3")));
        long second = store.insertRingtone(ring(group, file("b.mp3")));
        // This row's file is never created, so the store sees it as missing.
        long gone = store.insertRingtone(ring(group, new File(tmp.getRoot(), "gone.mp3").getPath()));

        assertEquals(second, store.findAdjacentRingtone(group, first));
        // From the second the next is gone: it is deleted and the search wraps to the first.
        assertEquals(first, store.findAdjacentRingtone(group, second));
        assertNull(store.getRingtone(gone));
        assertEquals(2, store.countRingtonesInGroup(group));

        // With second's file removed, first has no present neighbour left: second's row is dropped
        // and -1 comes back.
        new File(store.getRingtone(second).path).delete();
        assertEquals(-1, store.findAdjacentRingtone(group, first));
        assertEquals(1, store.countRingtonesInGroup(group));
    }
}
