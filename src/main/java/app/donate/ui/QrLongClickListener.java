/*
 * Starts saving the QR code shown in an image view when it is long-pressed, passing the view and
 * its pay type position on.
 */
package app.donate.ui;

import android.view.View;
import android.widget.ImageView;

import cn.torvorio.randomrings.activity.donate.DonateActivity;

public class QrLongClickListener implements View.OnLongClickListener {
    public final DonateActivity activity;
    public final ImageView imageView;
    public final int position;

    public QrLongClickListener(DonateActivity activity, ImageView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }

    public boolean onLongClick(View v) {
        DonateActivity.saveQrCodeFor(activity, imageView, position);
        // Returning false leaves the long press unconsumed, so a normal click can still follow
        // when the finger lifts.
        return false;
    }

}
