/*
 * Runnable that takes the Uri from an intent and opens a progress dialog whose listener performs
 * the transfer. Mode 0 starts an export; any other mode starts an import.
 */
package app.io;

import android.content.Intent;
import android.net.Uri;

import app.ui.ActivityState;

public class ImportExportTask implements Runnable {
    public final int mode;

    public final Intent intent;

    public ImportExportTask(Intent intent, int mode) {
        this.mode = mode;
        this.intent = intent;
    }

    public void run() {
        switch (mode) {
            case 0:
                Uri exportData = intent.getData();
                // With no current activity the task does nothing.
                if (ActivityState.activityRef.get() != null) {
                    // Export passes listener mode 1 and import passes mode 0, the reverse of this
                    // task's own mode numbers.
                    ActivityState.showProgressDialog("Exporting all worlds...", new ImportExportDialogListener(exportData, 1));
                    return;
                }
                return;
            default:
                Uri importData = intent.getData();
                if (ActivityState.activityRef.get() != null) {
                    ActivityState.showProgressDialog("Importing all worlds...", new ImportExportDialogListener(importData, 0));
                    return;
                }
                return;
        }
    }
}
