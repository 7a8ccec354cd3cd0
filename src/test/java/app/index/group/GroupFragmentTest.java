/*
 * Drives the index activity's group screen: a group stored before launch is listed with its ring
 * count, the add dialog refuses a blank or repeated name and adds a new one, tapping a row opens
 * the group screen for a result carrying the group id, a returned result reloads the counts, and a
 * database error during a reload closes the loading dialog while the shown rows stay.
 * StartFragmentTest reuses addGroup to add groups from its own tests.
 */
package app.index.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.adapter.BindingViewHolder;
import app.data.RingtoneStore;
import app.databinding.GroupHeaderBaseBinding;
import app.databinding.GroupListBaseBinding;
import app.db.RingtoneDbHelper;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.group.GroupActivity;
import cn.torvorio.randomrings.activity.index.IndexActivity;

@RunWith(RobolectricTestRunner.class)
public class GroupFragmentTest {
    private RingtoneStore store;

    @Before
    public void setUp() {
        // The helper is static: drop the one bound to an earlier test's application.
        RingtoneDbHelper.instance = null;
        store = RingtoneStore.SingletonHolder.INSTANCE;
        store.init(RuntimeEnvironment.getApplication());
    }

    /** Lets the loader threads finish and the main looper run what they post. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times: each round sleeps 10 ms of real time for worker threads and
        // advances the main looper 20 ms so their posted results run, giving about three seconds
        // before the final check fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the add dialog with the floating button, types the name into the first child of its
     * custom view and presses the positive button; idling afterwards lets the toast and list
     * update run.
     */
    static void addGroup(IndexActivity activity, String name) {
        activity.getBinding().appBarMain.fab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only valid for a row that is laid out: findViewHolderForAdapterPosition returns null
     * otherwise, so callers wait for the row first.
     */
    private static GroupHeaderBaseBinding row(RecyclerView list, int position) {
        return (GroupHeaderBaseBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listsGroupsAddsRefusesAndOpensOne() throws Exception {
        long rock = store.insertGroup(new RingtoneGroup("Rock"));
        AudioFileInfo ring = new AudioFileInfo();
        ring.groupId = rock;
        ring.path = "/music/a.mp3";
        // This single ringtone is what the row's count text shows as "1 rings".
        store.insertRingtone(ring);

        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Picking the group entry in the drawer menu shows the group fragment.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_menu_ringgroup, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((GroupListBaseBinding) activity.groupFragment.binding).recyclerView;
        // The list loads off the main thread, so wait until the first row is bound.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Rock", row(list, 0).groupNameTv.getText().toString());
        assertEquals("1 rings", row(list, 0).groupCountTv.getText().toString());

        // A name of two spaces counts as empty.
        addGroup(activity, "  ");
        assertEquals("The group name can't be empty", ShadowToast.getTextOfLatestToast());
        addGroup(activity, "Rock");
        assertEquals("A group with this name already exists", ShadowToast.getTextOfLatestToast());
        addGroup(activity, "Jazz");
        // The new group is listed second, with no rings.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Jazz", row(list, 1).groupNameTv.getText().toString());
        assertEquals("0 rings", row(list, 1).groupCountTv.getText().toString());

        // Clicking a row starts the group screen for a result, with the group's id as the long
        // extra "groupId".
        row(list, 0).container.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GroupActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(rock, opened.intent.getLongExtra("groupId", 0));

        // Coming back after a change reloads the list.
        store.insertRingtone(ring);
        // Returning RESULT_OK after a second ring is stored must bring the count to two.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        await(() -> "2 rings".equals(row(list, 0).groupCountTv.getText().toString()));

        // A database error while reloading closes the loading dialog and keeps the shown groups.
        store.helper.getWritableDatabase().execSQL("drop table ringtone_table_group");
        GroupFragment.reload(activity.groupFragment);
        // A null progressDialog field shows the dialog was dismissed after the failure.
        await(() -> activity.groupFragment.progressDialog == null);
        assertEquals("Rock", row(list, 0).groupNameTv.getText().toString());
    }
}
