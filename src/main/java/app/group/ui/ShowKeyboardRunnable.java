package app.group.ui;

import common.util.AppUtils;

/**
 * Handler-posted step that passes the rename input to AppUtils.showKeyboard. Exceptions are only printed.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final RenameDialogShowListener listener;

    public ShowKeyboardRunnable(final RenameDialogShowListener renameDialogShowListener) {
        this.listener = renameDialogShowListener;
    }

    @Override
    public void run() {
        try {
            AppUtils.showKeyboard(listener.input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
