package androidx.browser.trusted;

import app.ui.MessageDialog;

/**
 * Runnable chosen by kind. Kind 22 writes a message into the map download dialog; it is posted to
 * the main thread.
 */
public final class DialogMessageTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DialogMessageTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ((MessageDialog) target).setMessage((String) value);
    }
}
