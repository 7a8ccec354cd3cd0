package app.donate.ui;

import android.app.Dialog;
import android.view.View;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class DonateDialogClickListener implements View.OnClickListener {
    public final DonateActivity activity;

    public DonateDialogClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the saving flag first, then shows a dialog that neither back nor outside touches can
     * cancel, so it closes through the DonateResetListener button.
     */
    public void onClick(View v) {
        DonateActivity.setSaving(activity, true);

        a.c.h.a.m.a_2 builder = new a.c.h.a.m.a_2(activity.context);
        builder.b(R.string.donate_desc);
        builder.a(R.string.donate_dialog_msg);
        builder.b(R.string.dialog_button_confirm, new DonateResetListener(this));

        Dialog dialog = builder.a();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
