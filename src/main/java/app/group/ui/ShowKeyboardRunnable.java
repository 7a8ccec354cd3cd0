package app.group.ui;

import a.c.b.a.a.a_2;

/**
 * Handler-posted step that passes the rename input to a_2.a. Exceptions are only printed.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final RenameDialogShowListener listener;

    public ShowKeyboardRunnable(final RenameDialogShowListener renameDialogShowListener) {
        this.listener = renameDialogShowListener;
    }

    @Override
    public void run() {
        try {
            a_2.a(listener.input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
