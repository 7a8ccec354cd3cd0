/*
 * Shows donation options and, for a chosen option, a dialog with a QR image that the user can
 * long-press to save. initViews creates the DonatePresenter, gives it this activity as its view,
 * and attaches a separate listener object to each of five text views, passing the activity to each
 * one. saveQrCode first checks storage permission, then shows a non-cancelable progress dialog and
 * starts QrSaveRunnable on a new thread. showLoading and dismissLoading share the single
 * progressDialog field. The public static helpers at the end let other classes read and set the
 * activity's fields and open its dialogs.
 */
package cn.torvorio.randomrings.activity.donate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.widget.ImageView;
import android.widget.Toast;

import app.base.BaseMvpActivity;
import app.databinding.DonateBaseBinding;
import app.donate.ui.AlipayClickListener;
import app.donate.ui.AlipayDirectClickListener;
import app.donate.ui.DismissDialogListener;
import app.donate.ui.DonateDialogClickListener;
import app.donate.ui.DonatePresenter;
import app.donate.ui.DonateView;
import app.donate.ui.PaypalClickListener;
import app.donate.ui.QqClickListener;
import app.donate.ui.QrLongClickListener;
import app.donate.ui.QrSaveRunnable;
import app.donate.ui.WechatClickListener;

import cn.torvorio.randomrings.R;

public class DonateActivity extends BaseMvpActivity<DonatePresenter, DonateBaseBinding> implements DonateView {
    /**
     * Apart from the static accessors below, no code in this class reads or writes saving or
     * payType.
     */
    public boolean saving = false;
    /**
     * Non-null only while a loading dialog is held; dismissLoading sets it back to null.
     */
    public ProgressDialog progressDialog;
    public int payType = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, DonateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The presenter receives this activity as its view before any click listener is attached.
        this.presenter = new DonatePresenter();
        this.presenter.view = this;
        // The action bar can be null, hence the check; the up arrow it enables is handled by
        // onSupportNavigateUp.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.donate_title);
        }
        getBinding().descTv.setOnClickListener(new DonateDialogClickListener(this));
        getBinding().alipayTv.setOnClickListener(new AlipayClickListener(this));
        getBinding().wechatTv.setOnClickListener(new WechatClickListener(this));
        getBinding().qqTv.setOnClickListener(new QqClickListener(this));
        getBinding().paypalTv.setOnClickListener(new PaypalClickListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed to onBackPressed, and returning true reports it as handled.
        onBackPressed();
        return true;
    }

    // code: 1 Alipay, 2 WeChat, 3 QQ, 4 PayPal
    public final void showDonateDialog(int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String desc = getString(R.string.donate_dialog_save_qr_desc);
        ImageView imageView = new ImageView(this.context);
        try {
            // The cast and the display lookup sit inside a try, so any exception, a
            // ClassCastException included, falls back to fixed 500-pixel minimums.
            Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The image is square at 60% of the display width. A 1080-pixel-wide display gives 648
            // by 648 minimums, and the int cast truncates toward zero.
            imageView.setMinimumWidth((int) (size.x * 0.6));
            imageView.setMinimumHeight((int) (size.x * 0.6));
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setMinimumWidth(500);
            imageView.setMinimumHeight(500);
        }
        // The long-press listener receives the code, so the save path knows which image is shown.
        imageView.setOnLongClickListener(new QrLongClickListener(this, imageView, code));
        // Only code 1 appends extra text to the message and adds a negative button. Any code
        // outside 1 to 4 leaves the title unset and the image empty.
        switch (code) {
            case 1:
                builder.setTitle(R.string.donate_dialog_by_alipay);
                imageView.setImageResource(R.mipmap.donate_alipay);
                desc = desc + getString(R.string.donate_dialog_save_qr_desc_alipay);
                builder.setNegativeButton(R.string.donate_dialog_alipay_direct, new AlipayDirectClickListener(this));
                break;
            case 2:
                builder.setTitle(R.string.donate_dialog_by_wechat);
                imageView.setImageResource(R.mipmap.donate_wechat);
                break;
            case 3:
                builder.setTitle(R.string.donate_dialog_by_qq);
                imageView.setImageResource(R.mipmap.donate_qq);
                break;
            case 4:
                builder.setTitle(R.string.donate_dialog_by_paypal);
                imageView.setImageResource(R.mipmap.donate_paypal);
                break;
        }
        // The message is set after the switch so that code 1's appended text is included.
        builder.setView(imageView);
        builder.setMessage(desc);
        builder.setPositiveButton(R.string.donate_dialog_close, new DismissDialogListener(this));
        builder.create().show();
    }

    // asks for storage permission first, otherwise saves the QR image on a background thread
    public final void saveQrCode(ImageView imageView, int code) {
        // Only the write permission is checked, but read and write are requested together. 0 is
        // PackageManager.PERMISSION_GRANTED, and request code 1 identifies this request in the
        // permission result callback.
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            showMessage(getString(R.string.donate_dialog_saving_permission));
            // Returns without saving while the permission is still pending.
            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }
        // The loading dialog is shown before the thread starts; nothing in this method dismisses
        // it.
        showLoading(getString(R.string.donate_dialog_saving));
        try {
            new Thread(new QrSaveRunnable(this, imageView, code)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // Dismissing first clears progressDialog, so each call builds and shows a new dialog.
        dismissLoading();
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this.context);
                // A null or empty message falls back to a default string. setCancelable(false)
                // stops back presses from closing the dialog, so it stays until dismissLoading
                // runs.
                this.progressDialog.setMessage(TextUtils.isEmpty(message) ? getString(R.string.dialog_title_default) : message);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                return;
            }
            this.progressDialog.setMessage(TextUtils.isEmpty(message) ? getString(R.string.dialog_title_default) : message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            // Does nothing when no dialog is held; any exception from dismiss is printed and
            // swallowed.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // R.layout.activity_donate is the layout that the data binding mapper pairs with the tag
        // layout/activity_donate_0.
        return R.layout.activity_donate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * These static forms take the activity as an explicit argument and forward unchanged to its
     * field or instance method.
     */
    public static boolean isSaving(DonateActivity donateActivity) {
        return donateActivity.saving;
    }

    public static void setSaving(DonateActivity donateActivity, boolean saving) {
        donateActivity.saving = saving;
    }

    public static int getPayType(DonateActivity donateActivity) {
        return donateActivity.payType;
    }

    public static void setPayType(DonateActivity donateActivity, int code) {
        donateActivity.payType = code;
    }

    /**
     * Returns the binding typed as plain ViewDataBinding, so callers must cast it to reach its
     * views.
     */
    public static ViewDataBinding getBinding(DonateActivity donateActivity) {
        return donateActivity.binding;
    }

    public static void showDonateDialogFor(DonateActivity donateActivity, int code) {
        donateActivity.showDonateDialog(code);
    }

    public static void saveQrCodeFor(DonateActivity donateActivity, ImageView imageView, int code) {
        donateActivity.saveQrCode(imageView, code);
    }
}
