package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.net.AppEventHandler;
import app.ui.DelayedTask;

import com.mibenia.MainActivity;
import com.rensabex.log;

import info.AppInfo;

/**
 * Dialog click handler. Kind 0 shares log files from a MainActivity payload. Any other kind opens
 * the store URL through a DelayedTask payload.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int which = this.kind;
        Object obj = this.payload;
        switch (which) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                log.shareLogFiles(mainActivity);
                return;
            default:
                DelayedTask delayedTask = (DelayedTask) obj;
                // getClass() throws NullPointerException if the payload is null, before any intent
                // is built.
                delayedTask.getClass();
                // A failure to open the store link is swallowed, and the dialog is dismissed
                // either way.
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
