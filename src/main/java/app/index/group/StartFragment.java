/*
 * Runs a four-step setup screen whose current step is stored in PrefsHolder as startStep. Step 0
 * asks for write-settings and runtime permissions, step 1 asks about a second SIM, step 2 shows a
 * notice and starts RingtoneLoadTask, and step 3 starts RingtoneScanner to list the current
 * default sounds. The click and dialog listeners change stored prefs, then call refreshViews,
 * which shows the one panel for the stored step and wires its buttons. Scans fill items through
 * addRingtone on a worker thread, and the handler passes the list to the adapter. A local
 * "changed" broadcast and the reset menu item also lead back to refreshViews.
 */
package app.index.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.base.BaseFragment;
import app.base.BaseMvpFragment;
import app.data.AppPreferences.PrefsHolder;
import app.data.RingtonePlayer;
import app.databinding.StepsLayoutBinding;
import app.model.RingtoneItem;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;
import cn.torvorio.randomrings.repository.bean.ConfigModel;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StartFragment extends BaseMvpFragment<FeedbackPresenter, StepsLayoutBinding> implements FeedbackView {
    /**
     * Starts null; other classes read and store it through getRecognizeAdapter and
     * setRecognizeAdapter.
     */
    public RecognizeAdapter recognizeAdapter = null;

    /**
     * Null until the first RingtoneScanner scan. That scan tests it to choose between creating the
     * adapter with RecyclerSetupTask and posting AdapterUpdater.
     */
    public CurrentAdapter adapter = null;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts only during
     * the fragment's lifetime.
     */
    public BroadcastReceiver changeReceiver = new ChangeReceiver(this);

    /**
     * Exposed to other classes through getPendingItems.
     */
    public List<RingtoneItem> pendingItems = new ArrayList();
    /**
     * Not saved in onSaveInstanceState, so a newly created fragment shows the step-2 notice dialog
     * again on its first step-2 refresh.
     */
    public boolean dialogShown = false;
    /**
     * Made anew and filled by RingtoneScanner on its worker thread, then handed to the adapter.
     */
    public List<RingtoneItem> items = new ArrayList();

    /**
     * Builds one RingtoneItem for a sound URI and appends it to items; it returns false only for a
     * null URI. duration selects which prefs the item mirrors (1 ringtone, 2 notification, 3
     * alarm, 4 SMS), and type is the SIM index for those lookups. RingtoneScanner passes 0 as the
     * index for the one-SIM entries and for the alarm.
     */
    public final boolean addRingtone(Uri uri, int groupId, int duration, int type) {
        if (uri == null) {
            return false;
        }
        RingtoneItem ringtoneItem = new RingtoneItem();
        // Ids follow list order: the first item added to a fresh list gets 1 and the third gets 3.
        ringtoneItem.id = this.items.size() + 1;
        String realPath = AppUtils.getFilePath(this.context, uri);
        String substring;
        try {
            // Keeps the text after the last slash, e.g. "/a/b/ring.ogg" gives "ring.ogg". With no
            // slash, lastIndexOf gives -1, so index 0 keeps the whole string. A null path throws
            // here, and the URI's own path is used instead.
            substring = realPath.substring(realPath.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
            substring = uri.getPath();
        }
        ringtoneItem.name = realPath;
        ringtoneItem.path = substring;
        ringtoneItem.groupId = groupId;
        ringtoneItem.duration = duration;
        ringtoneItem.type = type;
        // Any other duration value, including 0, leaves size and selected at their defaults.
        if (duration != 0) {
            if (duration == 1) {
                ringtoneItem.size = PrefsHolder.instance.getSimRingtoneGroupId(type);
                ringtoneItem.selected = PrefsHolder.instance.isSimRingtoneEnable(type);
            } else if (duration == 2) {
                ringtoneItem.size = PrefsHolder.instance.getSimNotificationGroupId(type);
                ringtoneItem.selected = PrefsHolder.instance.isSimNotificationEnable(type);
            } else if (duration == 3) {
                // The alarm has a single stored setting, so type is not used for it.
                ringtoneItem.size = PrefsHolder.instance.getAlarmGroupId();
                ringtoneItem.selected = PrefsHolder.instance.isAlarmEnable();
            } else if (duration == 4) {
                ringtoneItem.size = PrefsHolder.instance.getSimSmsGroupId(type);
                ringtoneItem.selected = PrefsHolder.instance.isSimSmsEnable(type);
            }
        }
        // Reads the play length from the file at the full path; METADATA_KEY_DURATION gives
        // milliseconds as text. A missing value makes parseLong throw, which is caught and leaves
        // time unset.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(realPath);
            String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Log.d("getMediaInfo", "duration:" + durationText);
            ringtoneItem.time = Long.parseLong(durationText);
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // The item is added even when its length could not be read.
        this.items.add(ringtoneItem);
        return true;
    }

    /**
     * BaseFragment.createArguments packs the name and index into the arguments bundle.
     */
    public static StartFragment newInstance(String name, int index) {
        Bundle createArguments = BaseFragment.createArguments(name, index);
        StartFragment startFragment = new StartFragment();
        startFragment.setArguments(createArguments);
        return startFragment;
    }

    /**
     * Called once both permission checks pass. It stores the number of phone slots as simCount and
     * picks the next step: one slot or fewer goes straight to step 3, and more goes to step 1 to
     * ask about the second SIM. Example: getPhoneCount returns 2, so 2 is stored, step 1 shows,
     * and its question text shows 2.
     */
    public final void onPermissionsGranted() {
        showMessage(getString(R.string.index_start_permission_granted_all));
        // Stays 1 below API 23, where getPhoneCount is not called, and when the service lookup or
        // the call throws.
        int phoneCount = 1;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                phoneCount = telephonyManager.getPhoneCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsHolder.instance.setSimCount(phoneCount);
        if (phoneCount <= 1) {
            PrefsHolder.instance.setStartStep(3);
        } else {
            PrefsHolder.instance.setStartStep(1);
        }
        refreshViews();
    }

    /**
     * Touches views, so it must run on the main thread. It hides all four panels and shows only
     * the one for the stored step; a step outside 0 to 3 leaves them all hidden. Steps 0 and 2
     * hand their single button to button and onClickListener, which are set at the end. Step 1
     * wires both of its buttons directly, and step 3 has no button here.
     */
    public final void refreshViews() {
        this.binding.stepA.setVisibility(View.GONE);
        this.binding.stepB.setVisibility(View.GONE);
        this.binding.stepC.setVisibility(View.GONE);
        this.binding.stepD.setVisibility(View.GONE);
        int startStep = PrefsHolder.instance.getStartStep();
        Button button = null;
        View.OnClickListener onClickListener = null;
        if (startStep == 0) {
            this.binding.stepA.setVisibility(View.VISIBLE);
            button = this.binding.stepAStartButton;
            onClickListener = new GrantClickListener(this);
        } else if (startStep == 1) {
            this.binding.stepB.setVisibility(View.VISIBLE);
            this.binding.stepBNoButton.setOnClickListener(new DualSimClickListener(this));
            this.binding.stepBYesButton.setOnClickListener(new SingleSimClickListener(this));
            this.binding.stepBAskText
                    .setText(getString(R.string.index_start_b_existed_dual_sim, new Object[]{PrefsHolder.instance.getSimCount()}));
        } else if (startStep == 2) {
            this.binding.stepC.setVisibility(View.VISIBLE);
            this.binding.stepCChangedButton.setOnClickListener(new ReloadClickListener(this));
            // The notice dialog appears once per fragment instance, and its confirm button starts
            // the background load. Later step-2 refreshes, such as the one from
            // ReloadClickListener, start the load at once.
            if (!this.dialogShown) {
                this.dialogShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                // Not cancelable, so closing the dialog goes through the confirm button and its
                // load.
                builder.setCancelable(false);
                builder.setTitle(R.string.dialog_title_notice);
                builder.setMessage(R.string.index_start_c_dialog_desc);
                builder.setPositiveButton(R.string.dialog_button_confirm, new ConfirmDialogListener(this));
                builder.create().show();
            } else {
                startBackgroundLoad();
            }
            // The done button advances to step 3 through ModeThreeClickListener.
            button = this.binding.stepCDoneButton;
            onClickListener = new ModeThreeClickListener(this);
        } else if (startStep == 3) {
            this.binding.stepD.setVisibility(View.VISIBLE);
            try {
                // Each step-3 refresh starts a new scan thread. RingtoneScanner locks on this
                // fragment, so scans run one after another.
                new Thread(new RingtoneScanner(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null at steps 1 and 3, where no button is collected.
        if (button != null) {
            button.setOnClickListener(onClickListener);
        }
    }

    /**
     * Stops whatever the start fragment's lists are playing, as IndexActivity asks when a group
     * was added or changed.
     */
    public void stopPlayback() {
        RingtonePlayer.getInstance().stop();
    }

    /**
     * Runs RingtoneLoadTask on a new thread; a failure to start it is only printed.
     */
    public final void startBackgroundLoad() {
        try {
            new Thread(new RingtoneLoadTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View view) {
        // Links the presenter and this fragment both ways.
        this.presenter = new FeedbackPresenter();
        this.presenter.view = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 is the return from the settings screen that checkWriteSettings opens. If writing
        // is now allowed, the other permissions are checked and requested if missing; their answer
        // returns with code 12, and a long toast shows meanwhile. If both pass, setup goes on; if
        // writing is still refused, a message says so.
        if (requestCode == 11) {
            if (checkWriteSettings(false)) {
                if (!checkPermissions(true)) {
                    Toast.makeText(this.context, getString(R.string.index_start_permission_goon), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    onPermissionsGranted();
                    return;
                }
            }
            showMessage(getString(R.string.index_start_permission_no_write_setting));
        } else if (requestCode != 12) {
        } else {
            // Code 12 is the runtime permission answer. It is checked without asking again, so a
            // refusal ends with a message until the start button is pressed once more.
            if (checkPermissions(false)) {
                onPermissionsGranted();
            } else {
                showMessage(getString(R.string.index_start_permission_no_other));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The options menu supplies the reset item handled in onOptionsItemSelected.
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("changed");
        // Only broadcasts sent through LocalBroadcastManager with action "changed" reach
        // ChangeReceiver.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.changeReceiver, intentFilter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_start, menu);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the fragment goes away so ChangeReceiver no longer refreshes it, and
        // stops any sound still playing.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.changeReceiver);
        RingtonePlayer.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The reset item asks first: only ResetConfirmListener clears settings, and cancel just
        // closes the dialog.
        if (menuItem.getItemId() == R.id.start_reset) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setCancelable(false);
            builder.setTitle(R.string.dialog_title_notice);
            builder.setMessage(R.string.index_start_reset_desc);
            builder.setPositiveButton(R.string.dialog_button_confirm, new ResetConfirmListener(this));
            builder.setNegativeButton(R.string.dialog_button_cancel, new DismissDialogListener(this));
            builder.create().show();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handled the same way as onActivityResult. Code 11 arrives here below API 23, where
        // checkWriteSettings asks through requestPermissions instead of opening the settings
        // screen.
        if (requestCode == 11) {
            if (checkWriteSettings(false)) {
                if (!checkPermissions(true)) {
                    Toast.makeText(this.context, getString(R.string.index_start_permission_goon), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    onPermissionsGranted();
                    return;
                }
            }
            showMessage(getString(R.string.index_start_permission_no_write_setting));
        } else if (requestCode != 12) {
        } else {
            if (checkPermissions(false)) {
                onPermissionsGranted();
            } else {
                showMessage(getString(R.string.index_start_permission_no_other));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((IndexActivity) getActivity()).setProgressVisible(false);
        // Shows the panel for the stored step, so a recreated view resumes where setup left off.
        refreshViews();
    }

    public final boolean checkWriteSettings(boolean request) {
        // Below API 23 only the manifest permission is checked. From API 23 on, either
        // Settings.System.canWrite or the permission suffices.
        boolean canWrite = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED : Settings.System.canWrite(this.context) || ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
        if (canWrite) {
            return true;
        }
        // Returns false whenever writing is not yet allowed, even after starting a request; the
        // answer comes back later with code 11.
        if (request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StringBuilder sb = new StringBuilder();
                sb.append("package:");
                sb.append(this.context.getPackageName());
                // Opens the system page for this package's write-settings access; onActivityResult
                // receives the return.
                startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse(sb.toString())), 11, null);
            } else {
                requestPermissions(new String[]{"android.permission.WRITE_SETTINGS"}, 11);
            }
        }
        return false;
    }

    public final boolean checkPermissions(boolean request) {
        boolean readStorage;
        boolean readPhoneState;
        boolean receiveSms;
        boolean bootCompleted;
        boolean writeStorage;
        boolean foregroundService;
        // Five permissions are checked on every version. FOREGROUND_SERVICE is required only from
        // API 28, so below that it counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            readStorage = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            readPhoneState = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            receiveSms = ContextCompat.checkSelfPermission(this.context, "android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED;
            bootCompleted = ContextCompat.checkSelfPermission(this.context, "android.permission.RECEIVE_BOOT_COMPLETED") == PackageManager.PERMISSION_GRANTED;
            writeStorage = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            foregroundService = true;
        } else {
            readStorage = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            readPhoneState = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            receiveSms = ContextCompat.checkSelfPermission(this.context, "android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED;
            bootCompleted = ContextCompat.checkSelfPermission(this.context, "android.permission.RECEIVE_BOOT_COMPLETED") == PackageManager.PERMISSION_GRANTED;
            writeStorage = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(this.context, "android.permission.FOREGROUND_SERVICE") == PackageManager.PERMISSION_GRANTED) {
                foregroundService = true;
            } else {
                foregroundService = false;
            }
        }
        if (readStorage && readPhoneState && receiveSms && bootCompleted && writeStorage && foregroundService) {
            return true;
        }
        if (request) {
            // The requested list differs from the checked set. It adds INTERNET and
            // ACCESS_NETWORK_STATE, plus FOREGROUND_SERVICE from API 28, and does not include
            // RECEIVE_BOOT_COMPLETED. The answer arrives in onRequestPermissionsResult with code
            // 12.
            requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.FOREGROUND_SERVICE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"}, 12);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fragment_start;
    }

    @Override
    public void onConfigLoaded(boolean z, ConfigModel configModel) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onSubmitResult(boolean z, String str) {
    }

    @Override
    public void showLoading(String str) {
    }

    @Override
    public void showMessage(String message) {
        // Shows a short toast; the permission hint in the result handlers uses a long toast
        // directly instead.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Static accessors used by the listener classes.
     */
    public static ViewDataBinding getBinding(StartFragment startFragment) {
        // Typed as ViewDataBinding, so callers such as AdapterUpdater cast it to
        // StepsLayoutBinding.
        return startFragment.binding;
    }

    /**
     * Returns the adapter it stored, so the call can be used as a value.
     */
    public static CurrentAdapter setAdapter(StartFragment startFragment, CurrentAdapter currentAdapter) {
        startFragment.adapter = currentAdapter;
        return currentAdapter;
    }

    public static RecognizeAdapter setRecognizeAdapter(StartFragment startFragment, RecognizeAdapter recognizeAdapter) {
        startFragment.recognizeAdapter = recognizeAdapter;
        return recognizeAdapter;
    }

    public static void refresh(StartFragment startFragment) {
        startFragment.refreshViews();
    }

    public static boolean addRingtoneOf(StartFragment startFragment, Uri uri, int groupId, int duration, int type) {
        return startFragment.addRingtone(uri, groupId, duration, type);
    }

    public static boolean checkWriteSettingsOf(StartFragment startFragment, boolean request) {
        return startFragment.checkWriteSettings(request);
    }

    public static boolean checkPermissionsOf(StartFragment startFragment, boolean request) {
        return startFragment.checkPermissions(request);
    }

    /**
     * Returns the current list itself. A later scan replaces the field with a new list, so a
     * caller holding this one keeps the old items.
     */
    public static List getItems(StartFragment startFragment) {
        return startFragment.items;
    }

    /**
     * Null until the first scan has created the adapter.
     */
    public static CurrentAdapter getAdapter(StartFragment startFragment) {
        return startFragment.adapter;
    }

    public static void onPermissionsGrantedOf(StartFragment startFragment) {
        startFragment.onPermissionsGranted();
    }

    public static void startBackgroundLoadOf(StartFragment startFragment) {
        startFragment.startBackgroundLoad();
    }

    public static List getPendingItems(StartFragment startFragment) {
        return startFragment.pendingItems;
    }

    public static RecognizeAdapter getRecognizeAdapter(StartFragment startFragment) {
        return startFragment.recognizeAdapter;
    }
}
