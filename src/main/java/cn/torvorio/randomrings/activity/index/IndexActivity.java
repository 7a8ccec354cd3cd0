/*
 * Hosts the main screen: a toolbar and navigation drawer whose items swap a start fragment and a
 * group fragment in one container, open help, feedback and about dialogs, run an upgrade check,
 * start DonateActivity or open a store listing. initViews builds the presenter, records the
 * first-run time and sends two repository requests whose results go to consumer objects.
 * onConfigLoaded applies a ConfigModel by toggling the donate item and possibly showing a notice
 * or a warning dialog. The startFragmentShown flag is shared by the drawer and Back handlers, and
 * a shared ringtone player is set up in onCreate and released in onDestroy.
 */
package cn.torvorio.randomrings.activity.index;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.index.group.CloseClickListener;
import app.index.group.ConfigErrorConsumer;
import app.index.group.ConfigResultConsumer;
import app.index.group.ConfirmClickListener2;
import app.index.group.DialogDismissListener;
import app.index.group.DismissClickListener;
import app.index.group.IndexDrawerListener;
import app.index.group.FeedbackPresenter;
import app.index.group.FeedbackSubmitListener;
import app.index.group.FeedbackView;
import app.index.group.GroupFragment;
import app.index.group.NoopErrorConsumer;
import app.index.group.NoopResultConsumer;
import app.index.group.RingEnableClickListener;
import app.index.group.StartFragment;
import app.base.BaseMvpActivity;
import app.databinding.MainBaseBinding;
import cn.torvorio.randomrings.api.rx.ApiCallAdapter;
import app.data.AppPreferences;
import app.data.RingtonePlayer;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.donate.DonateActivity;
import cn.torvorio.randomrings.repository.bean.ConfigModel;
import common.util.AppUtils;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import com.uber.autodispose.ObservableSubscribeProxy;

public class IndexActivity extends BaseMvpActivity<FeedbackPresenter, MainBaseBinding> implements FeedbackView,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both fragments are created once in initViews and reused on every swap, so their instances
     * persist across drawer navigation.
     */
    public StartFragment startFragment;
    public GroupFragment groupFragment;
    /**
     * True when the start fragment is the one last placed in the container by this class;
     * onBackPressed reads it to decide between returning to the start fragment and leaving.
     */
    public boolean startFragmentShown = false;

    @Override
    public void onConfigLoaded(boolean succeeded, ConfigModel config) {
        // Nothing happens on a failed load or when the config id is zero or negative.
        if (succeeded) {
            final int configId = config.getConfigId();
            if (configId > 0) {

                // Each link of the chain is null-checked so a config arriving before the drawer
                // menu exists, or a menu without the donate item, is skipped instead of throwing;
                // the item's visibility then mirrors isEnableDonate.
                if (null != navigationView && null != navigationView.getMenu() && null != navigationView.getMenu().findItem(R.id.nav_menu_donate)) {
                    if (config.isEnableDonate()) {
                        navigationView.getMenu().findItem(R.id.nav_menu_donate).setVisible(true);
                    } else {
                        navigationView.getMenu().findItem(R.id.nav_menu_donate).setVisible(false);
                    }
                }

                if (config.isEnableCustomerDialog()) {
                    final boolean shouldShowBasic;
                    // A minimum of zero or less disables the time-based trigger entirely, leaving
                    // only the forced flag able to show the dialog.
                    if (config.getDialogMinDays() > 0) {
                        long firstRunningDate = AppPreferences.PrefsHolder.instance.getFirstRunningDate();
                        long timeDiff = System.currentTimeMillis() - firstRunningDate;
                        // The 24L literal keeps the product in long arithmetic; for example 30
                        // days is 2,592,000,000 ms, which would exceed the int maximum of
                        // 2,147,483,647. With 3 days the threshold is 259,200,000 ms, so the
                        // dialog becomes eligible 72 hours after the first run.
                        shouldShowBasic = timeDiff >= config.getDialogMinDays() * 24L * 60 * 60 * 1000;
                    } else {
                        shouldShowBasic = false;
                    }

                    // Because && binds tighter than ||, the forced flag shows the dialog even if
                    // it was already shown for this config id, while the basic path needs both
                    // enough elapsed days and no record for this id.
                    if (config.isCustomerDialogForeShow() || shouldShowBasic && !AppPreferences.PrefsHolder.instance.isDialogShownFor(configId)) {
                        // show dialog
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        // Any language code ending in zh gets the CN title and content; every
                        // other locale gets the EN ones.
                        if (context.getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
                            builder.setTitle(config.getDialogTitleCN());
                            builder.setMessage(config.getDialogContentCN());
                        } else {
                            builder.setTitle(config.getDialogTitleEN());
                            builder.setMessage(config.getDialogContentEN());
                        }

                        builder.setPositiveButton(R.string.dialog_button_confirm, new RingEnableClickListener(this, configId));
                        final AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        // With both cancel options off, the positive button is the only way to
                        // close the dialog, so its listener always runs.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }

                if (config.isEnableWarning()) {
                    // A forced warning reappears on every config load; otherwise it shows only
                    // until the stored warning flag is set.
                    if (config.isEnableForceWarning() || !AppPreferences.PrefsHolder.instance.isWarningShown()) {
                        // show dialog
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.index_warning_title);
                        builder.setMessage(R.string.index_warning_content);
                        builder.setPositiveButton(R.string.dialog_button_confirm, new ConfirmClickListener2(this));
                        final AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews() {
        // The presenter and its view link are set first because both repository requests below
        // take their lifecycle binding from presenter.view.
        presenter = new FeedbackPresenter();
        presenter.view = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // The toggle and IndexDrawerListener are both registered, so each drawer event reaches
        // both of them.
        drawer.addDrawerListener(new IndexDrawerListener(this));
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        startFragment = StartFragment.newInstance("fragmentStart", 0);
        groupFragment = GroupFragment.newInstance("fragmentGroup", 1);

        // The flag is set together with the initial replace so Back from this state falls through
        // to the default behaviour.
        startFragmentShown = true;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_container, startFragment);
        fragmentTransaction.commit();

        // A zero value means no first-run time is stored yet; it is written once here, before the
        // config request, so the day count in onConfigLoaded has a stored start.
        if (AppPreferences.PrefsHolder.instance.getFirstRunningDate() == 0) {
            AppPreferences.PrefsHolder.instance.setFirstRunningDate(System.currentTimeMillis());
        }

        String packageName = context.getPackageName();
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 0;
        }
        if (presenter.view != null) {
            ((ObservableSubscribeProxy) presenter.repository.fetchConfig(versionCode)
                    .compose(new ApiCallAdapter())
                    .as(presenter.view.lifecycleProvider()))
                    .subscribe(new ConfigResultConsumer(presenter), new ConfigErrorConsumer(presenter));
        }

        // This second request is sent unconditionally, and its results go to no-op consumers.
        String uuid = AppUtils.getInstallUuid();
        String deviceId = AppUtils.getDeviceId(context);
        ((ObservableSubscribeProxy) presenter.repository.queryResult(uuid, deviceId)
                .compose(new ApiCallAdapter())
                .as(presenter.view.lifecycleProvider()))
                .subscribe(new NoopResultConsumer(presenter), new NoopErrorConsumer(presenter));
    }

    public NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up the shared player once, preferring the application context
        RingtonePlayer player = RingtonePlayer.getInstance();
        if (player.context == null) {
            player.context = getApplicationContext();
            // The activity itself is used only if the application context comes back null.
            if (player.context == null) {
                player.context = this;
            }
            if (player.player == null) {
                // A MediaPlayer is created only during that first setup and only if none is
                // attached already.
                player.player = new MediaPlayer();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The shared player is released before the activity's own teardown.
        RingtonePlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, then returns from the group fragment to the start
        // fragment, and only from the start fragment leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!startFragmentShown) {
            startFragmentShown = true;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_fragment_container, startFragment);
            fragmentTransaction.commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each fragment swap updates startFragmentShown in step with the replace so the Back
        // handler sees the current screen.
        if (id == R.id.nav_menu_settingguide) {
            startFragmentShown = true;
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_fragment_container, startFragment);
            ft.commit();
        } else if (id == R.id.nav_menu_ringgroup) {
            startFragmentShown = false;
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_fragment_container, groupFragment);
            ft.commit();
        } else if (id == R.id.nav_menu_check) {
            // Runs the upgrade library's check with the two given flags; the drawer still closes
            // through the common tail.
            Beta.checkUpgrade(true, false);
        } else if (id == R.id.nav_menu_help) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_help);
            builder.setMessage(R.string.main_help_content);
            builder.setPositiveButton("OK", new DismissClickListener(this));
            builder.create().show();
        } else if (id == R.id.nav_menu_feedback) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_feedback);

            LayoutInflater inflater = LayoutInflater.from(context);
            // The inflated view is passed to FeedbackSubmitListener so the submit handler can read
            // what the user typed.
            View convertView = inflater.inflate(R.layout.dialog_feedback, null);
            builder.setView(convertView);
            builder.setPositiveButton("OK", new FeedbackSubmitListener(this, convertView));
            // The dialog is stored in feedbackDialog so onSubmitResult can dismiss it after a
            // successful send.
            feedbackDialog = builder.create();
            feedbackDialog.show();
            // This branch and the donate branch close the drawer and return here instead of
            // reaching the shared tail below.
            feedbackDialog.setOnDismissListener(new DialogDismissListener(this));

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.nav_menu_about) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_about);
            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A lookup failure falls back to an empty version name, leaving the app name and a
                // bare v in the dialog text.
                versionName = "";
            }
            String infoText = getString(R.string.app_name) + " v" + versionName + "\n" + getString(R.string.main_copyright);
            builder.setMessage(infoText);
            builder.setPositiveButton("OK", new CloseClickListener(this));
            builder.create().show();
        } else if (id == R.id.nav_menu_donate) {
            DonateActivity.start(context);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.nav_menu_products) {
            try {
                String url = "market://details?id=" + context.getPackageName();
                Uri localUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, localUri);
                // The first attempt targets one specific store app's activity by explicit class
                // name; if that app is absent the start throws ActivityNotFoundException and the
                // catch retries with an implicit view intent that any market handler can take.
                intent.setClassName("com.huawei.appmarket", "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                try {
                    String url = "market://details?id=" + context.getPackageName();
                    Uri localUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, localUri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Common tail for all remaining items, including unmatched ids: close the drawer and
        // report the item as handled.
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public Dialog feedbackDialog = null;

    /**
     * Static accessors let helper listeners outside this class reach the presenter and replace the
     * stored feedback dialog.
     */
    public static FeedbackPresenter getPresenter(IndexActivity activity) {
        return activity.presenter;
    }

    public static void setFeedbackDialog(IndexActivity activity, Dialog dialog) {
        activity.feedbackDialog = dialog;
    }

    @Override
    public void onSubmitResult(boolean success, String content) {
        // Every submit result, successful or not, is posted to crash reporting with the content
        // attached.
        CrashReport.postCatchedException(new Throwable("用户反馈：" + success + "\n内容：" + content));
        if (success) {
            // On success the stored dialog is dismissed and cleared, with a dismiss failure only
            // logged; on failure the dialog is left as is.
            if (null != feedbackDialog) {
                try {
                    feedbackDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                feedbackDialog = null;
            }
        }
    }

    public void setActionButtonListener(View.OnClickListener l) {
        try {
            // The floating action button is reached through the binding; any exception, such as
            // the binding not being ready, is logged and swallowed.
            getBinding().appBarMain.fab.setOnClickListener(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("RestrictedApi")
    public void setProgressVisible(boolean visible) {
        try {
            // Shows or hides the floating action button rather than a separate progress view.
            getBinding().appBarMain.fab.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the start fragment's playback when it exists, logging any failure; the loopMillis
     * argument is not read here.
     */
    public void stopStartFragment(long loopMillis) {

        if (null != startFragment) {
            try {
                startFragment.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
