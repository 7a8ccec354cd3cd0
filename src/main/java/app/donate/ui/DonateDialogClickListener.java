/*
 * Shows a non-cancelable donate explanation dialog and marks the activity as saving; the dialog's
 * confirm button hands control to DonateResetListener.
 */
package app.donate.ui;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class DonateDialogClickListener implements View.OnClickListener {
    public final DonateActivity activity;

    public DonateDialogClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The flag is set first so that later option taps open the per-type donate dialog directly
        // instead of returning here.
        DonateActivity.setSaving(activity, true);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(R.string.donate_desc);
        builder.setMessage(R.string.donate_dialog_msg);
        builder.setPositiveButton(R.string.dialog_button_confirm, new DonateResetListener(this));

        Dialog dialog = builder.create();
        // Back presses and outside taps cannot close it, so only confirm closes it, which also
        // resets the pay type.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
