/*
 * Dialog button handler that marks the warning as shown in the shared app preferences, then
 * dismisses the dialog.
 */
package app.index.group;

import android.content.DialogInterface;

import app.data.AppPreferences;
import cn.torvorio.randomrings.activity.index.IndexActivity;

public class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public ConfirmClickListener2(IndexActivity application) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppPreferences.PrefsHolder.instance.setWarningShown(true);
        dialogInterface.dismiss();
    }
}
