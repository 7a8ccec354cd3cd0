/*
 * Confirm handler for the explanation dialog: it closes the dialog, opens the donate dialog for
 * the pay type chosen earlier, then clears that type.
 */
package app.donate.ui;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class DonateResetListener implements DialogInterface.OnClickListener {
    public final DonateDialogClickListener owner;

    public DonateResetListener(DonateDialogClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A type of 0 means no option was chosen, so no follow-up dialog is shown.
        if (DonateActivity.getPayType(owner.activity) != 0) {
            DonateActivity.showDonateDialogFor(
                    owner.activity,
                    DonateActivity.getPayType(owner.activity));
        }
        // The type is reset afterwards so a later dialog cannot reuse a stale choice.
        DonateActivity.setPayType(
                owner.activity, 0);
    }
}
