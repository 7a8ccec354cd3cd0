/*
 * Delayed step of the add-group dialog that opens the soft keyboard for the listener's text field,
 * logging any failure instead of throwing.
 */
package app.index.group;

import common.util.AppUtils;

public class ShowInputFocusRunnable implements Runnable {
    public final InputDialogShowListener listener;

    public ShowInputFocusRunnable(InputDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            AppUtils.showKeyboard(this.listener.input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
