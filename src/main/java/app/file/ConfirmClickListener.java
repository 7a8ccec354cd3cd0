/*
 * A click calls FileActivity.browseFor with FileActivity.separator in both path arguments, so one
 * value is passed as the root and as the directory requested.
 */
package app.file;

import android.view.View;

import cn.torvorio.randomrings.activity.file.FileActivity;

public class ConfirmClickListener implements View.OnClickListener {

    public final FileActivity activity;

    public ConfirmClickListener(FileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FileActivity.browseFor(activity, FileActivity.separator, FileActivity.separator);
    }
}
