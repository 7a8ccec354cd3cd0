/*
 * When run, shows the activity's progress indicator with an empty message. Any exception is only
 * printed.
 */
package app.group.ui;

import cn.torvorio.randomrings.activity.group.GroupActivity;

public class ShowProgressTask implements Runnable {
    public final GroupActivity activity;

    public ShowProgressTask(final GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void run() {
        try {
            this.activity.showProgress("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
