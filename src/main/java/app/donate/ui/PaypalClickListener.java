/*
 * Handles a tap on the PayPal option with pay type 4, matching the PayPal case in QrSaveRunnable's
 * file naming.
 */
package app.donate.ui;

import android.view.View;

import app.databinding.DonateBaseBinding;
import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class PaypalClickListener implements View.OnClickListener {
    public final DonateActivity activity;

    public PaypalClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!DonateActivity.isSaving(activity)) {
            // The type is recorded before descTv is clicked so the following dialog steps can read
            // it back.
            DonateActivity.setPayType(activity, 4);
            ((DonateBaseBinding)DonateActivity.getBinding(activity)).descTv.performClick();
        } else {
            DonateActivity.showDonateDialogFor(activity, 4);
        }
    }
}
