/*
 * Shows and edits one ringtone group chosen by the "groupId" extra. Group details, the member list
 * and scans of newly added files are loaded by task classes on new threads, which reach back into
 * this activity through the static accessors. Adding rings starts FileActivity with request code
 * 666; a non-empty "result" list from it sets RESULT_OK for the starting fragment and starts a
 * MediaScanTask under a progress dialog. Rename, clear and delete each open a dialog whose
 * listener classes do the work.
 */
package cn.torvorio.randomrings.activity.group;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import app.base.BaseMvpActivity;
import app.data.RingtonePlayer;
import app.databinding.GroupBaseBinding;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;
import app.group.ui.ClearInvalidConfirmListener;
import app.group.ui.ClearRingsConfirmListener;
import app.group.ui.CloseDialogListener;
import app.group.ui.DeleteConfirmListener;
import app.group.ui.DismissDialogListener;
import app.group.ui.DismissNoticeListener;
import app.group.ui.GroupListPresenter;
import app.group.ui.GroupListView;
import app.group.ui.HideDialogListener;
import app.group.ui.LoadGroupInfoTask;
import app.group.ui.LoadRingsTask;
import app.group.ui.MediaScanTask;
import app.group.ui.RenameDialogShowListener;
import app.group.ui.RenameGroupListener;
import app.group.ui.RingListAdapter;
import app.group.ui.ShowEditorClickListener;
import app.group.ui.ShowProgressTask;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.file.FileActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends BaseMvpActivity<GroupListPresenter, GroupBaseBinding> implements GroupListView {
    /**
     * Zero means the extra was missing; onCreate finishes the screen for any value of zero or
     * below.
     */
    public long groupId = 0;
    /**
     * Null until LoadGroupInfoTask stores it through setGroupInfo; the rename item does nothing
     * while it is null.
     */
    public RingtoneGroup groupInfo = null;
    public RingListAdapter memberAdapter = null;
    /**
     * Shared list that the loading tasks and the adapter work on.
     */
    public List<AudioFileInfo> members = new ArrayList<>();
    public ProgressDialog progressDialog;

    /**
     * The result goes to the fragment's onActivityResult with requestCode.
     */
    public static void start(Fragment fragment, long groupId, int requestCode) {
        // The "groupId" key must match the one onCreate reads.
        Intent intent = new Intent(fragment.getContext(), GroupActivity.class);
        intent.putExtra("groupId", groupId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static long getGroupId(GroupActivity groupActivity) {
        return groupActivity.groupId;
    }

    public static RingtoneGroup getGroupInfo(GroupActivity groupActivity) {
        return groupActivity.groupInfo;
    }

    public static RingtoneGroup setGroupInfo(GroupActivity groupActivity, RingtoneGroup group) {
        groupActivity.groupInfo = group;
        return group;
    }

    public static List<AudioFileInfo> getMembers(GroupActivity groupActivity) {
        return groupActivity.members;
    }

    public static RingListAdapter getMemberAdapter(GroupActivity groupActivity) {
        return groupActivity.memberAdapter;
    }

    public static RingListAdapter setMemberAdapter(GroupActivity groupActivity, RingListAdapter adapter) {
        groupActivity.memberAdapter = adapter;
        return adapter;
    }

    public static ViewDataBinding getBinding(GroupActivity groupActivity) {
        return groupActivity.binding;
    }

    public static void reloadMembers(GroupActivity groupActivity) {
        groupActivity.loadMembers();
    }

    public static void launchFilePickerFor(GroupActivity groupActivity) {
        groupActivity.launchFilePicker();
    }

    /**
     * 666 must match the request code that onActivityResult checks.
     */
    public final void launchFilePicker() {
        FileActivity.start(this, 666);
    }

    /**
     * runOnUiThread runs the progress task at once when called on the UI thread, so the dialog is
     * up before the loading thread starts. Errors are printed and the list is left unchanged.
     */
    public final void loadMembers() {
        try {
            runOnUiThread(new ShowProgressTask(this));
            new Thread(new LoadRingsTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public void initViews() {
        presenter = new GroupListPresenter();
        presenter.view = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().fab.setOnClickListener(new ShowEditorClickListener(this));
        // Group details are only fetched for a positive id; for other ids onCreate is already
        // finishing the screen.
        if (groupId > 0) {
            new Thread(new LoadGroupInfoTask(this)).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the file picker started with request code 666
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
                // A null or empty selection does nothing, so no result is set and no scan starts.
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    // Set before the scan, so the starting fragment sees RESULT_OK even if the
                    // user leaves while saving.
                    setResult(RESULT_OK);
                    showProgress(getString(R.string.group_saving));
                    new Thread(new MediaScanTask(this, stringArrayListExtra)).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate so the id is in place before base-class setup runs.
        groupId = getIntent().getLongExtra("groupId", 0);
        super.onCreate(bundle);
        // An invalid id shows an error toast and closes the screen; no group data is loaded.
        if (groupId <= 0) {
            showMessage(getString(R.string.group_error));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops playback so a preview does not outlive the screen.
        RingtonePlayer.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each branch that reaches create.show() assigns create; branches that return early skip
        // it.
        Dialog create;
        AlertDialog.Builder createDialog;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.group_detail_changetitle) {
            // Until the background task has loaded groupInfo there is no title to rename.
            if (groupInfo == null) {
                return true;
            }
            createDialog = new AlertDialog.Builder(context);
            createDialog.setTitle(R.string.group_rename);
            EditText editText = new EditText(context);
            editText.setHint(R.string.group_rename_hint);
            editText.setSingleLine();
            editText.setText(groupInfo.title);
            // Puts the cursor after the current title so the user can type on at its end.
            editText.setSelection(groupInfo.title.length());
            // Use the EditText as the dialog's custom view
            createDialog.setView(editText);
            createDialog.setPositiveButton(R.string.dialog_button_confirm, new RenameGroupListener(this, editText));
            createDialog.setNegativeButton(R.string.dialog_button_cancel, new CloseDialogListener(this));
            create = createDialog.create();
            // The show listener gets the same EditText that the confirm listener reads the new
            // title from.
            create.setOnShowListener(new RenameDialogShowListener(this, editText));
        } else {
            if (itemId == R.id.group_detail_addring) {
                // Handled without a dialog; the picker's result arrives in onActivityResult.
                launchFilePicker();
                return true;
            }
            if (itemId == R.id.group_detail_clearinvalid) {
                createDialog = new AlertDialog.Builder(context);
                createDialog.setTitle(R.string.group_clear_invalid_title);
                createDialog.setMessage(R.string.group_clear_invalid_desc);
                createDialog.setPositiveButton(R.string.dialog_button_confirm, new ClearInvalidConfirmListener(this));
                createDialog.setNegativeButton(R.string.dialog_button_cancel, new DismissNoticeListener(this));
                create = createDialog.create();
            } else if (itemId == R.id.group_detail_clearall) {
                createDialog = new AlertDialog.Builder(context);
                createDialog.setTitle(R.string.group_clear_ring);
                createDialog.setMessage(R.string.group_clear_ring_desc);
                createDialog.setPositiveButton(R.string.dialog_button_confirm, new ClearRingsConfirmListener(this));
                createDialog.setNegativeButton(R.string.dialog_button_cancel, new DismissDialogListener(this));
                create = createDialog.create();
            } else {
                if (itemId != R.id.group_detail_deletegroup) {
                    // Items not handled here go to the base class, which reports them as
                    // unconsumed.
                    return super.onOptionsItemSelected(menuItem);
                }
                createDialog = new AlertDialog.Builder(context);
                createDialog.setTitle(R.string.group_delete_title);
                createDialog.setMessage(R.string.group_delete_desc);
                createDialog.setPositiveButton(R.string.dialog_button_confirm, new DeleteConfirmListener(this));
                createDialog.setNegativeButton(R.string.dialog_button_cancel, new HideDialogListener(this));
                create = createDialog.create();
            }
        }
        create.show();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showMessage(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same pattern as in FileActivity: dismiss any current dialog, then show a new non-cancelable
     * one with the default string for a null or empty message.
     */
    public void showProgress(String str) {
        dismissProgress();
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(TextUtils.isEmpty(str) ? getString(R.string.dialog_title_default) : str);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.setMessage(TextUtils.isEmpty(str) ? getString(R.string.dialog_title_default) : str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing is showing; errors from dismissing on a closed window are printed
     * and swallowed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
