package app.donate.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.torvorio.randomrings.activity.donate.DonateActivity;

/**
 * Opens the Alipay app through its view link; when no app handles it, the failure is only logged.
 */
public class AlipayDirectClickListener implements DialogInterface.OnClickListener {
    public final DonateActivity activity;

    public AlipayDirectClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
