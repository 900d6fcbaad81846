/*
 * Runnable that dismisses the wrapped dialog, so callers can queue dismissal through
 * runOnUiThread.
 */
package app.io;

import android.content.DialogInterface;

public class DialogDismisser implements Runnable {
    public final int mode;
    public final DialogInterface dialog;

    public DialogDismisser(DialogInterface dialogInterface, int mode) {
        this.mode = mode;
        this.dialog = dialogInterface;
    }

    public void run() {
        this.dialog.dismiss();
    }
}
