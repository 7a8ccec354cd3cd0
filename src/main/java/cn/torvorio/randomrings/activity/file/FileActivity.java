/*
 * Lets the user browse external storage from a fixed root and is started for a result by a calling
 * activity. browse stops any preview playback, records the root and current directory, and runs a
 * DirectoryLoader on a new thread. The loader reports through onItemsLoaded, which hands a
 * FileListUpdater to the UI thread. The button listener classes and the updater receive this
 * activity and use the static accessors to reach the adapter, root, select-all flag and binding.
 * The hardware back key walks up one directory at a time until the root, then leaves the screen.
 */
package cn.torvorio.randomrings.activity.file;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import android.support.v7.app.ActionBar;

import app.base.BaseMvpActivity;
import app.callback.ItemsCallback;
import app.data.RingtonePlayer;
import app.databinding.FileBaseBinding;
import app.model.FileItem;
import app.file.ConfirmAllClickListener;
import app.file.ConfirmClickListener;
import app.file.DirectoryLoader;
import app.file.FileAdapter;
import app.file.FileListUpdater;
import app.file.FilePresenter;
import app.file.FileView;
import app.file.SelectAllClickListener;
import app.file.SendSelectionClickListener;

import cn.torvorio.randomrings.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileActivity extends BaseMvpActivity<FilePresenter, FileBaseBinding> implements FileView, ItemsCallback {
    public static final String separator = File.separator;
    public static final String rootPath = Environment.getExternalStorageDirectory().toString();
    /**
     * Extensions without the leading dot, added in initViews; static, so the list is shared by
     * every instance.
     */
    public static final ArrayList<String> audioExtensions = new ArrayList<>();
    /**
     * Stays null until a caller assigns it through setAdapter.
     */
    public FileAdapter fileAdapter = null;
    /**
     * Empty until initViews calls browse; onKeyDown compares it with rootDir to decide whether
     * back walks up or leaves.
     */
    public String currentDir = "";
    public String rootDir = "";
    /**
     * Cleared on every browse, so a new directory always starts with nothing selected.
     */
    public boolean allSelected = false;

    /**
     * Null whenever no dialog is showing; dismissProgress resets it so showProgress can build a
     * fresh one.
     */
    public ProgressDialog progressDialog;

    /**
     * The request code i comes back to the caller's onActivityResult; GroupActivity passes 666 and
     * checks for it there.
     */
    public static void start(Activity activity, int i) {
        activity.startActivityForResult(new Intent(activity, FileActivity.class),
                i);
    }

    /**
     * The player is reset first so a preview from the old directory stops. A failure creating or
     * starting the loader thread is reported as a failed load with a null list. The path label
     * changes at once, before the listing arrives.
     */
    public final void browse(String root, String dir) {
        RingtonePlayer.getInstance().reset();
        rootDir = root;
        currentDir = dir;
        allSelected = false;
        try {
            new Thread(new DirectoryLoader(this, currentDir, rootDir, this)).start();
        } catch (Exception e) {
            e.printStackTrace();
            onItemsLoaded(false, null);
        }
        getBinding().pathTv.setText(currentDir);
    }

    /**
     * The up arrow goes straight to onBackPressed, bypassing onKeyDown, so it leaves the screen
     * from any depth while the hardware back key walks up.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file;
    }

    @Override
    public void initViews() {
        // The presenter is wired to this view before any listener or load can reach it.
        presenter = new FilePresenter();
        presenter.view = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("添加铃声");
        }
        getBinding().memoryBtn.setOnClickListener(new ConfirmAllClickListener(this));
        getBinding().sdBtn.setOnClickListener(new ConfirmClickListener(this));
        getBinding().selectBtn.setOnClickListener(new SelectAllClickListener(this));
        getBinding().doneBtn.setOnClickListener(new SendSelectionClickListener(this));
        audioExtensions.add("m4a");
        audioExtensions.add("aac");
        audioExtensions.add("flac");
        audioExtensions.add("mp3");
        audioExtensions.add("mid");
        audioExtensions.add("wav");
        audioExtensions.add("ogg");
        // Root and current directory start equal, so a back press right after opening leaves the
        // screen.
        browse(rootPath, rootPath);
    }

    @Override
    public void onItemsLoaded(boolean success, List<FileItem> list) {
        try {
            runOnUiThread(new FileListUpdater(this, success, list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any showing dialog is dismissed first, then a new non-cancelable one is shown; a null or
     * empty message falls back to the default string. Errors such as a closed window are printed
     * and swallowed.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Stops playback so a preview does not outlive the screen.
        RingtonePlayer.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back key walks up one directory until the root is reached
        if (keyCode == KeyEvent.KEYCODE_BACK && !currentDir.equals(rootDir)) {
            // Example: current "/storage/emulated/0/Music" under root "/storage/emulated/0"
            // browses the root; the next back press finds them equal and falls through to super. A
            // null parent still consumes the key without moving.
            String parent = new File(currentDir).getParent();
            if (parent != null) {
                browse(rootDir, parent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static helpers give the listener and updater classes access to this activity's fields.
     */
    public static void browseFor(FileActivity fileActivity, String root, String dir) {
        fileActivity.browse(root, dir);
    }

    public static String getCurrentRoot(FileActivity fileActivity) {
        return fileActivity.rootDir;
    }

    public static FileAdapter getAdapter(FileActivity fileActivity) {
        return fileActivity.fileAdapter;
    }

    /**
     * Returns the value it stored, so callers can assign and use it in one expression.
     */
    public static FileAdapter setAdapter(FileActivity fileActivity, FileAdapter fileAdapter) {
        fileActivity.fileAdapter = fileAdapter;
        return fileAdapter;
    }

    public static boolean isAllSelected(FileActivity fileActivity) {
        return fileActivity.allSelected;
    }

    public static boolean setAllSelected(FileActivity fileActivity, boolean allSelected) {
        fileActivity.allSelected = allSelected;
        return allSelected;
    }

    /**
     * Returns the binding as the base type; callers cast it as needed.
     */
    public static ViewDataBinding getBinding(FileActivity fileActivity) {
        return fileActivity.binding;
    }

}
