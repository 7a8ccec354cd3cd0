/*
 * Button handler for a notice dialog; clicking any button it is attached to just dismisses it.
 */
package app.group.ui;

import android.content.DialogInterface;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class DismissNoticeListener implements DialogInterface.OnClickListener {

    public DismissNoticeListener(final GroupActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
