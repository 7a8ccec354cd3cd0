/*
 * Handles the feedback dialog's submit button. It reads the typed text from the dialog's view and
 * passes it to the activity's feedback presenter, together with the app version code, a device id
 * and an install UUID.
 */
package app.index.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;
import common.util.AppUtils;

public class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final IndexActivity activity;
    public final View view;

    public FeedbackSubmitListener(IndexActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // With no view, or if any step below throws, nothing is submitted and the exception is
        // only logged.
        if (this.view != null) {
            try {
                String content = ((EditText)
                this.view.findViewById(R.id.feedback_content_et)).getText().toString().trim();
                // The text is trimmed first, so an entry that is blank or only whitespace sends
                // nothing.
                if (!TextUtils.isEmpty(content)) {
                    FeedbackPresenter feedbackPresenter = IndexActivity.getPresenter(this.activity);
                    Context context = this.activity.context;
                    String packageName = this.activity.context.getPackageName();
                    // Stays 0 if the package lookup fails; the submit still goes ahead with that
                    // value.
                    int versionCode = 0;
                    try {
                        versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String deviceInfo = AppUtils.getDeviceId(this.activity.context);
                    // The channel id argument is always sent as an empty string.
                    feedbackPresenter.submit(context, versionCode, deviceInfo, AppUtils.getInstallUuid(), "", content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
