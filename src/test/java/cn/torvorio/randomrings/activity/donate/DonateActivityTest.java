/*
 * Drives the donate screen under Robolectric through three helpers: open starts it, tap clicks a
 * view, runs the main looper and returns the newest dialog, and method also confirms the notice.
 * The first test follows the whole path: a notice that cannot be cancelled on the first tap, the
 * method dialog after confirming it, method dialogs straight away on later taps, then a long press
 * on the QR image that shows a progress dialog until the JPEG lands in DCIM. The other two tests
 * cover a long press without storage permission and Alipay's direct button.
 */
package cn.torvorio.randomrings.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.DonateBaseBinding;
import cn.torvorio.randomrings.R;

@RunWith(RobolectricTestRunner.class)
// MediaStore's insertImage decodes the saved file, which needs the real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DonateActivityTest {

    /** Starts the screen with the plain intent the drawer's donate item sends. */
    private static DonateActivity open() {
        return Robolectric.buildActivity(DonateActivity.class).setup().get();
    }

    /**
     * Running the main looper after the click lets the dialog the click opens be shown, so
     * getLatestDialog returns it: the notice on an activity's first tap, the method dialog on
     * later ones.
     */
    private static AlertDialog tap(View method) {
        method.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a method, confirms the notice and returns the method's dialog. */
    private static AlertDialog method(View method) {
        // Every test opens a fresh activity, so the first tap always meets the notice; confirming
        // it opens the method dialog, which is then the latest.
        tap(method).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The QR image is the first child of the dialog's custom frame, the appcompat id under which a
     * dialog's own view is placed.
     */
    private static ImageView qr(AlertDialog dialog) {
        return (ImageView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeThenMethodDialogThenLongPressSavesQrIntoDcim() throws Exception {
        DonateActivity activity = open();
        // Granted before the long press; without it the save is replaced by a permission request,
        // as the second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.donate_title), bar.getTitle().toString());
        // DISPLAY_HOME_AS_UP is a bit flag, so masking it checks the up arrow whatever other
        // display options are set.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        DonateBaseBinding binding = (DonateBaseBinding) activity.getBinding();

        // First tap: the notice, which back can't cancel; its confirm opens WeChat's dialog.
        AlertDialog notice = tap(binding.wechatTv);
        assertFalse(shadowOf(notice).isCancelable());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog wechat = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.donate_dialog_by_wechat), text(wechat, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.donate_dialog_save_qr_desc), text(wechat, android.R.id.message));
        assertNotNull(qr(wechat).getDrawable());
        wechat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Later taps open the method directly; Alipay's has its extra line and direct button.
        AlertDialog alipay = tap(binding.alipayTv);
        assertEquals(activity.getString(R.string.donate_dialog_by_alipay), text(alipay, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.donate_dialog_save_qr_desc) + activity.getString(R.string.donate_dialog_save_qr_desc_alipay),
                text(alipay, android.R.id.message));
        // The negative button is the direct button that the third test clicks; here it only has to
        // be visible.
        assertEquals(View.VISIBLE, alipay.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM"); // as on a device
        dcim.mkdirs();
        // The expected name is donate_dialog_filename followed by donate_alipay and ".jpg", inside
        // the DCIM folder made above.
        File saved = new File(dcim, activity.getString(R.string.donate_dialog_filename) + activity.getString(R.string.donate_alipay) + ".jpg");
        qr(alipay).performLongClick();
        // The progress dialog already carries the saving message right after the long press, so it
        // appears on the click itself, before the save ends.
        assertEquals(activity.getString(R.string.donate_dialog_saving), shadowOf(activity.progressDialog).getMessage().toString());
        // Up to 300 rounds of 10 ms, about 3 s, until the activity clears progressDialog; each
        // round runs the main looper so the posted result is handled.
        for (int i = 0; i < 300 && activity.progressDialog != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.donate_dialog_qr_save_success), ShadowToast.getTextOfLatestToast());
        // A non-empty file proves the QR bitmap was written, not only that the success toast was
        // shown.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void longPressWithoutStoragePermissionAsksForItAndSavesNothing() {
        DonateActivity activity = open();
        // No permission is granted in this test, so the long press on QQ's QR image must not start
        // a save.
        AlertDialog qq = method(((DonateBaseBinding) activity.getBinding()).qqTv);
        qr(qq).performLongClick();
        assertEquals(activity.getString(R.string.donate_dialog_saving_permission), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is expected under code 1 and must include WRITE_EXTERNAL_STORAGE among its
        // permissions.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // A null progressDialog shows that the save never began.
        assertNull(activity.progressDialog);
    }

    @Test
    public void alipayDirectButtonOpensAlipayByViewIntent() {
        DonateActivity activity = open();
        AlertDialog alipay = method(((DonateBaseBinding) activity.getBinding()).alipayTv);
        alipay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click's intent is read from the shadow; only its action and the alipays scheme are
        // checked, not the rest of its data.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("alipays", intent.getData().getScheme());
    }
}
