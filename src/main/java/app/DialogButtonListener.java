/*
 * Dialog click listener whose kind selects the action: delete log files, dismiss, exit the
 * process, or record an event number and dismiss through a DialogDismisser on the UI thread; the
 * default case also calls ex.ew and posts a UiThreadTask before clearing ActivityHolder.pending.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.io.DialogDismisser;

import com.applovin.impl.sdk.UiThreadTask;
import com.rensabex.ex;
import com.rensabex.log;

import session.ActivityHolder;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                log.deleteLogFiles();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                // System.exit ends the process, so the return after it is never reached.
                System.exit(0);
                return;
            case 3:
                // Kinds 3 and up cast the result of ActivityHolder.activityRef.get(), so a null
                // there throws NullPointerException before the dialog is dismissed.
                ActivityHolder.trackEvent(722);
                ((Activity) ActivityHolder.activityRef.get()).runOnUiThread(new DialogDismisser(dialogInterface, 2));
                return;
            case 4:
                ActivityHolder.trackEvent(133);
                ((Activity) ActivityHolder.activityRef.get()).runOnUiThread(new DialogDismisser(dialogInterface, 3));
                return;
            default:
                ex.ew(-1, null, (Context) ActivityHolder.activityRef.get(), null, false, true);
                ((Activity) ActivityHolder.activityRef.get()).runOnUiThread(new UiThreadTask(6));
                ((Activity) ActivityHolder.activityRef.get()).runOnUiThread(new DialogDismisser(dialogInterface, 4));
                ActivityHolder.pending = null;
                return;
        }
    }
}
