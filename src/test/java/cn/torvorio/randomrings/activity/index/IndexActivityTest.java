/*
 * Drives IndexActivity under Robolectric against a local ApiServer on a free port, whose config
 * JSON each test sets before building the activity. setUp makes RxJava's io and main schedulers
 * trampoline, so requests finish synchronously on the calling thread. It also sets
 * randomrings.server to the server's URL before createService is called and gives the shadow
 * TelephonyManager a device id; tearDown undoes each of these. Tests go through start, select and
 * confirm, each of which idles the main looper before assertions. They read results back from the
 * server's recorded requests, AppPreferences, dialogs and toasts.
 */
package cn.torvorio.randomrings.activity.index;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.ApiClient;
import app.data.AppPreferences;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.donate.DonateActivity;
import common.util.AppUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer stub;
    /**
     * Value of randomrings.server before this test touched it, read when JUnit builds the test
     * instance, which is before setUp. tearDown restores it, or clears the property if it was
     * unset, so this test's port doesn't carry over.
     */
    private final String server = System.getProperty("randomrings.server");

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so server calls complete
        // inside start() or select() instead of on a background thread the test would have to wait
        // for.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which url() then reports; the initial config
        // here is replaced by start() before every activity build.
        stub = new ApiServer(0, "{\"configId\":0}");
        System.setProperty("randomrings.server", stub.url());
        // Called only after the property above is set, so the service is created once the new
        // server URL is in place.
        ApiClient.ApiClientHolder.instance.createService();
        // The device id that the registration and feedback tests expect back as imei and
        // FeedbackIMEI.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-1");
    }

    @After
    public void tearDown() {
        stub.stop();
        if (server == null) System.clearProperty("randomrings.server"); else System.setProperty("randomrings.server", server);
        // Resets both Rx plugins so trampoline scheduling doesn't carry into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sets the config the server will answer, then clears Robolectric's dialog record so
     * shownMessage sees only this activity's dialogs. It then creates, starts and resumes a fresh
     * activity and drains the main looper so config-driven changes apply. Tests call it several
     * times in one method; AppPreferences keeps its state across those calls, which the once-only
     * dialog checks rely on.
     */
    private IndexActivity start(String config) {
        stub.config = config;
        ShadowDialog.reset();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the navigation item's action by menu id as a tap would, then idles the looper so
     * fragment changes and dialogs it causes are committed.
     */
    private void select(IndexActivity activity, int id) {
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Message of the dialog on screen, or null. */
    private static String shownMessage() {
        // Only the latest dialog is checked; a dismissed one reads as null, which is how confirmed
        // dialogs disappear from later checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The latest dialog must be a support AlertDialog or the cast fails; idling afterwards lets
     * the click's work and any resulting toast complete.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void drawerSwitchesFragmentsAndBackWalksOut() {
        // As the next test shows, configId 0 raises no warning dialog, so back presses here reach
        // the drawer and fragments directly.
        IndexActivity activity = start("{\"configId\":0}");
        assertNotNull(activity.getSupportActionBar());
        assertSame(activity.startFragment, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        select(activity, R.id.nav_menu_ringgroup);
        assertSame(activity.groupFragment, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
        select(activity, R.id.nav_menu_settingguide);
        assertSame(activity.startFragment, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
        select(activity, R.id.nav_menu_ringgroup);

        // Opening without animation makes the drawer open at once; the close below is animated and
        // needs manual stepping.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and leaves the fragment alone, as the asserts after
        // the loop check.
        activity.onBackPressed();
        // Robolectric draws no frames: step the closing slide as drawing would.
        for (int i = 0; i < 50; i++) {
            // 50 steps of 20 ms give 1 s of looper time; each step is followed by computeScroll so
            // the drawer's scroller advances to fully closed.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(activity.groupFragment, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));

        // With the drawer closed, back returns from the group fragment to the start fragment
        // without finishing.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertSame(activity.startFragment, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
        assertFalse(activity.isFinishing());
        // From the start fragment, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configTogglesDonateItemOnlyForPositiveConfigId() {
        // With configId 0 the donate item stays visible even though isEnableDonate is false, and
        // the warning flags raise no dialog.
        IndexActivity activity = start("{\"configId\":0,\"isEnableDonate\":false,\"isEnableWarning\":true,\"isEnableForceWarning\":true}");
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_menu_donate).isVisible());
        assertNull(shownMessage());

        // A positive configId lets isEnableDonate decide visibility, hidden for false and shown
        // for true.
        activity = start("{\"configId\":1,\"isEnableDonate\":false}");
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_menu_donate).isVisible());
        activity = start("{\"configId\":1,\"isEnableDonate\":true}");
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_menu_donate).isVisible());
    }

    @Test
    public void serverDialogShowsWhenForcedOrOncePerConfigIdAfterMinDays() {
        // isCustomerDialogForeShow forces the dialog whatever the days or earlier showings; which
        // content shows follows the locale.
        String forced = "{\"configId\":5,\"isEnableCustomerDialog\":true,\"isCustomerDialogForeShow\":true,"
                + "\"dialogTitleEN\":\"T\",\"dialogContentEN\":\"EN text\",\"dialogTitleCN\":\"T\",\"dialogContentCN\":\"CN text\"}";
        start(forced);
        assertEquals("EN text", shownMessage());
        // Confirming records configId 5 as shown, yet the forced dialog still appears on the next
        // start.
        confirm();
        assertTrue(AppPreferences.PrefsHolder.instance.isDialogShownFor(5));
        // The zh qualifier switches the locale to Chinese for the rest of this test, which is why
        // every later case expects CN text.
        RuntimeEnvironment.setQualifiers("zh");
        start(forced);
        assertEquals("CN text", shownMessage());

        String byDays = "{\"configId\":%d,\"isEnableCustomerDialog\":true,\"dialogMinDays\":30,\"dialogContentEN\":\"EN text\",\"dialogContentCN\":\"CN text\"}";
        // With no first-running date set back by the test, the 30-day minimum isn't met and
        // nothing shows.
        start(String.format(byDays, 6));
        assertNull(shownMessage());
        // 29 days is 29 × 86,400,000 = 2,505,600,000 ms, one day short of dialogMinDays 30, so the
        // dialog stays hidden.
        AppPreferences.PrefsHolder.instance.setFirstRunningDate(System.currentTimeMillis() - 29L * 24 * 60 * 60 * 1000);
        start(String.format(byDays, 6));
        assertNull(shownMessage());
        // 30 days back is 2,592,000,000 ms, which meets dialogMinDays, so the limit counts as
        // reached at exactly 30.
        AppPreferences.PrefsHolder.instance.setFirstRunningDate(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000);
        start(String.format(byDays, 6));
        assertEquals("CN text", shownMessage());
        confirm();
        assertTrue(AppPreferences.PrefsHolder.instance.isDialogShownFor(6));
        // Once confirmed for configId 6 the dialog doesn't return, but configId 7 shows it again
        // because the shown record is kept per configId.
        start(String.format(byDays, 6));
        assertNull(shownMessage());
        start(String.format(byDays, 7));
        assertEquals("CN text", shownMessage());
    }

    @Test
    public void warningShowsOnceUnlessForced() {
        // The expected text comes from the app's resource, so the comparison holds in any locale.
        String warning = app.getString(R.string.index_warning_content);
        start("{\"configId\":1,\"isEnableWarning\":true}");
        assertEquals(warning, shownMessage());
        confirm();
        assertTrue(AppPreferences.PrefsHolder.instance.isWarningShown());
        // After confirmation, isEnableWarning alone no longer shows the warning; adding
        // isEnableForceWarning brings it back.
        start("{\"configId\":1,\"isEnableWarning\":true}");
        assertNull(shownMessage());
        start("{\"configId\":1,\"isEnableWarning\":true,\"isEnableForceWarning\":true}");
        assertEquals(warning, shownMessage());
    }

    @Test
    public void startRegistersInstallUuidAndDeviceId() {
        // One start makes one uui call carrying the install UUID and the shadow device id.
        start("{\"configId\":0}");
        assertEquals(1, stub.registrations.size());
        assertEquals(AppUtils.getInstallUuid(), stub.registrations.get(0).get("uuid"));
        assertEquals("dev-1", stub.registrations.get(0).get("imei"));
        // A second start registers again with the same UUID, so the UUID stays the same across
        // activity instances.
        start("{\"configId\":0}");
        assertEquals(stub.registrations.get(0).get("uuid"), stub.registrations.get(1).get("uuid"));
    }

    /**
     * Opens the feedback dialog from the drawer, types into its content field and presses the
     * positive button; the dialog is returned so callers can check it was dismissed.
     */
    private Dialog feedback(IndexActivity activity, String text) {
        select(activity, R.id.nav_menu_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback_content_et)).setText(text);
        confirm();
        return dialog;
    }

    @Test
    public void feedbackSendsTrimmedTextAndShowsResults() {
        IndexActivity activity = start("{\"configId\":0}");
        // Surrounding spaces are trimmed before sending, so the server records "too loud".
        Dialog dialog = feedback(activity, "  too loud  ");
        assertEquals(1, stub.feedback.size());
        Map<String, String> sent = stub.feedback.get(0);
        assertEquals("too loud", sent.get("FeedbackContent"));
        assertEquals("1", sent.get("FeedbackVersionCode"));
        assertEquals("dev-1", sent.get("FeedbackIMEI"));
        assertEquals(AppUtils.getInstallUuid(), sent.get("FeedbackUUID"));
        assertEquals(app.getString(R.string.dialog_submit_ok), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // After a successful send the activity drops its reference to the dialog.
        assertNull(activity.feedbackDialog);

        ShadowToast.reset();
        // Whitespace-only text trims to empty and sends nothing: the server still holds 1 entry
        // and no toast appears.
        feedback(activity, "   ");
        assertEquals(1, stub.feedback.size());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The stub refuses empty content with its own message.
        IndexActivity.getPresenter(activity).submit(activity, 1, "dev-1", "u", "", "");
        // The presenter shows the server's msg for a non-zero result as the toast text.
        assertEquals("Feedback content is empty", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request can't connect, and the network error string is
        // toasted instead.
        stub.stop();
        feedback(activity, "again");
        assertEquals(app.getString(R.string.dialog_submit_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerHelpAboutUpdateAndDonateItems() {
        IndexActivity activity = start("{\"configId\":0}");
        select(activity, R.id.nav_menu_help);
        assertEquals(app.getString(R.string.main_help_content), shownMessage());
        select(activity, R.id.nav_menu_about);
        assertEquals("Random Rings v1.0\n" + app.getString(R.string.main_copyright), shownMessage());
        // Check for updates runs with no assertion on its outcome, so only an exception would fail
        // here.
        select(activity, R.id.nav_menu_check);
        select(activity, R.id.nav_menu_donate);
        // Donate starts DonateActivity by explicit component.
        assertEquals(new ComponentName(activity, DonateActivity.class), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void productsItemTriesTheStoreAppThenAnyMarketAndOnlyLogsFailure() {
        IndexActivity activity = start("{\"configId\":0}");
        // checkActivities makes startActivity throw for an intent nothing resolves; with no market
        // app nothing is started and the exception doesn't reach the test.
        shadowOf(app).checkActivities(true);
        select(activity, R.id.nav_menu_products);
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "market";
        info.activityInfo.name = "market.Details";
        // A generic handler for market URIs makes the implicit intent resolve, so it is started
        // with the details URI and no component.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, info);
        select(activity, R.id.nav_menu_products);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        assertNull(started.getComponent());

        // Once this store component is installed and accepts market URIs, the item targets its
        // package explicitly instead of sending the generic intent.
        ComponentName store = new ComponentName("com.huawei.appmarket", "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        select(activity, R.id.nav_menu_products);
        assertEquals("com.huawei.appmarket", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }
}
