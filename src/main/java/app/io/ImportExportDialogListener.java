/*
 * Runs an import or export of world data once a progress dialog appears, choosing the work by
 * mode. Mode 0 reads from the payload Uri, mode 1 writes to it, and any other mode forwards the
 * show event to a worker thread. Both file modes open a descriptor through the current activity's
 * content resolver and pass it to ex.ew with the shared native state and the external files
 * directory. They then report success through a UiThreadTask or failure through a toast, and queue
 * the dialog's dismissal. Every step reads the activity from ActivityState.activityRef.
 */
package app.io;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.applovin.impl.sdk.UiThreadTask;
import com.ironsource.sdk.controller.ShowListenerTask;
import com.rensabex.ex;

import app.ui.ActivityState;

public class ImportExportDialogListener implements DialogInterface.OnShowListener {
    public final int mode;

    /**
     * Holds a Uri for modes 0 and 1 and an OnShowListener for other modes; the casts in onShow
     * rely on this pairing.
     */
    public final Object payload;

    public ImportExportDialogListener(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {

            case 0:
                DialogInterface importDialog = dialogInterface;
                Uri importUri = (Uri) payload;
                boolean imported;
                // Opens the Uri read-only and passes its raw descriptor, closed afterwards. A
                // result of 0 counts as success, and the flag after the path is true here.
                try (ParcelFileDescriptor descriptor = ((Activity) ActivityState.activityRef.get()).getContentResolver().openFileDescriptor(importUri, "r")) {
                    imported = ex.ew(descriptor.getFd(), ActivityState.nativeState, (Context) ActivityState.activityRef.get(), ((Activity) ActivityState.activityRef.get()).getExternalFilesDir(null).getAbsolutePath(), true, false) == 0;
                } catch (Exception e) {
                    // Any exception thrown in the try, including a failed open or a null
                    // descriptor, is reported as a failed import instead of propagating.
                    imported = false;
                }
                if (imported) {
                    ((Activity) ActivityState.activityRef.get()).runOnUiThread(new UiThreadTask(5));
                } else {
                    Toast.makeText((Context) ActivityState.activityRef.get(), "Import Failed", Toast.LENGTH_SHORT).show();
                }
                ((Activity) ActivityState.activityRef.get()).runOnUiThread(new DialogDismisser(importDialog, 1));
                return;
            case 1:
                DialogInterface exportDialog = dialogInterface;
                Uri exportUri = (Uri) payload;
                boolean exported;
                // Opens the Uri for writing, closed afterwards; the flag after the path is false.
                try (ParcelFileDescriptor descriptor = ((Activity) ActivityState.activityRef.get()).getContentResolver().openFileDescriptor(exportUri, "w")) {
                    exported = ex.ew(descriptor.getFd(), ActivityState.nativeState, (Context) ActivityState.activityRef.get(), ((Activity) ActivityState.activityRef.get()).getExternalFilesDir(null).getAbsolutePath(), false, false) == 0;
                } catch (Exception e) {
                    exported = false;
                }
                if (exported) {
                    ((Activity) ActivityState.activityRef.get()).runOnUiThread(new UiThreadTask(4));
                } else {
                    Toast.makeText((Context) ActivityState.activityRef.get(), "Export Failed", Toast.LENGTH_SHORT).show();
                }
                ((Activity) ActivityState.activityRef.get()).runOnUiThread(new DialogDismisser(exportDialog, 0));
                return;
            default:
                // Posting to the worker thread's looper means the ShowListenerTask, built from the
                // payload listener and this dialog, runs on that thread rather than inside this
                // call.
                new Handler(ActivityState.workerThread.getLooper()).post(new ShowListenerTask(5, (DialogInterface.OnShowListener) payload, dialogInterface));
                return;
        }
    }
}
