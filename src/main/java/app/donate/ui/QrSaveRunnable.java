/*
 * Renders a QR image view into a bitmap, halves its size and writes it as a JPEG into the external
 * DCIM folder, naming the file by pay type position. A successful write registers the file with
 * MediaStore and broadcasts a media scan request. The outcome is then posted to the UI thread as a
 * SaveResultRunnable. Any exception thrown outside the file-writing block reaches the outer catch,
 * and then no result is posted.
 */
package app.donate.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.donate.DonateActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrSaveRunnable implements Runnable {
    public final DonateActivity activity;
    public final ImageView imageView;
    public final int position;

    public QrSaveRunnable(DonateActivity activity, ImageView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }

    public void run() {
        try {
            int w = imageView.getWidth();
            int h = imageView.getHeight();
            // createBitmap throws when the view has zero width or height, and the outer catch
            // absorbs that.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // Laying the view out at its own size places it at origin 0,0, so it draws into the
            // bitmap from the top-left corner.
            imageView.layout(0, 0, w, h);
            imageView.draw(c);

            Matrix matrix = new Matrix();
            // A scale of 0.5 halves each side, so a 600x600 view is saved as 300x300; the true
            // flag filters the downscale.
            matrix.postScale(0.5f, 0.5f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            String name = activity.getString(R.string.donate_dialog_filename);
            // Positions 1 to 4 are Alipay, WeChat, QQ and PayPal; any other value leaves only the
            // base name before .jpg.
            switch(position) {
                case 1:
                    name += activity.getString(R.string.donate_alipay);
                    break;
                case 2:
                    name += activity.getString(R.string.donate_wechat);
                    break;
                case 3:
                    name += activity.getString(R.string.donate_qq);
                    break;
                case 4:
                    name += activity.getString(R.string.donate_paypal);
                    break;
            }
            name += ".jpg";

            String filename = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/" + name;
            File file = new File(filename);
            // Any earlier file with the same name is removed so the new save replaces it.
            if (file.exists()) {
                file.delete();
            }

            boolean result = false;
            FileOutputStream out = null;

            try {
                out = new FileOutputStream(file);
                // JPEG quality is 90 of 100, and only a successful compress leads to the flush,
                // the close, the MediaStore insert and result becoming true.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    out.flush();
                    out.close();
                    // The file is inserted with filename as its title and no description.
                    MediaStore.Images.Media.insertImage(
                            imageView.getContext().getContentResolver(),
                            file.getAbsolutePath(), filename, null);
                    result = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This runs on every path so the stream is closed even when compress fails or
                // throws.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (result) {
                imageView.getContext().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filename)));
            }

            try {
                // The result is handed to SaveResultRunnable through runOnUiThread because it
                // changes views and must run on the main thread.
                activity.runOnUiThread(new SaveResultRunnable(this, result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
