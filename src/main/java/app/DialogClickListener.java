/*
 * Dialog click listener with two actions chosen by kind: kind 0 shares the log files from a
 * MainActivity payload, any other kind opens AppInfo.storeUrl with a VIEW intent from the current
 * activity of the AppEventHandler held by a DelayedTask payload, then dismisses the dialog.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.net.AppEventHandler;
import app.ui.DelayedTask;

import com.mibenia.MainActivity;
import com.rensabex.log;

import info.AppInfo;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) payload;
                // getClass() throws NullPointerException on a null payload, so a missing payload
                // fails here.
                mainActivity.getClass();
                log.shareLogFiles(mainActivity);
                return;
            default:
                DelayedTask delayedTask = (DelayedTask) payload;
                delayedTask.getClass();
                // Failures while building or starting the intent are caught, so the dismiss below
                // still runs.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(AppInfo.storeUrl));
                    ((AppEventHandler) delayedTask.payload).currentActivity.startActivity(intent);
                } catch (Exception e) {
                    e.getMessage();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
