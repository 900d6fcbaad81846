/*
 * Receives state updates for asset packs. Each update is stored in manager.packStates under the
 * pack's title, turned into a status message, posted to the dialog on the main thread and written
 * into the notification when one is shown. Status 2 also moves the progress bar, and status 4 logs
 * the attempt and shows that pack's import state. Once every stored state is 4, 5 or 6, the
 * manager's listener is unregistered.
 */
package app.download;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;

import app.net.AdLogger;
import app.net.AdsHandlerThread;
import app.net.NotificationState;
import app.ui.MessageDialog;
import app.util.StringUtil;
import com.mibenia.more.LocalizationUtil;
import com.google.android.play.core.assetpacks.bn;
import com.google.android.play.core.assetpacks.d_2;

import java.util.Collection;

public final class PackStatusListener implements d_2 {
    public final MapDownloader manager;

    public PackStatusListener(MapDownloader manager) { this.manager = manager; }

    public void onStateUpdate(bn fpackState) {
        String packName = MapEntry.findById(fpackState.name).title;
        String message;

        MapDownloader manager = this.manager;
        // Keyed by title, so each pack keeps only its latest state, and the completion check below
        // reads these entries.
        manager.packStates.put(packName, fpackState);

        Context context = manager.context;
        int status = fpackState.status;

        switch (status) {
	case 1:
            message = LocalizationUtil.getLocalizedPendingDownload(context);
            break;
	case 2: {
            // This is double division, so 30 MB of 120 MB gives 25. A zero total gives NaN, which
            // casts to 0, or Infinity when bytes are nonzero, which casts to Integer.MAX_VALUE.
            int progress = (int) (100.0 * fpackState.bytesDownloaded / fpackState.totalBytesToDownload);
	    message = StringUtil.concat("Downloading: ", progress, "%");
	    ProgressBar progressBar = MapDownloader.progressBar;
	    if (progressBar != null) {
	    	progressBar.setProgress(progress);
	    }
	    MessageDialog dialog = MapDownloader.dialogView;
	    if (dialog != null) {
            // The dialog is updated on the main thread, while the progress bar above is set
            // directly.
            AdsHandlerThread.postToMainThread(new androidx.browser.trusted.DialogMessageTask(22, dialog, message));
	    }
	    NotificationState nh = manager.notificationHelper;
	    // Notification progress is updated only when a notification is shown and its builder
	    // exists.
	    if (NotificationState.notificationShown)
	    {
	    	NotificationCompat.Builder notificationBuilder = nh.builder;
		    if (notificationBuilder != null)
		    	notificationBuilder.setProgress(100, progress, false);
	    }
        break;
	}
	case 3:
             message = LocalizationUtil.getLocalizedTransferringData(context);
             break;
	case 4: {
            message = MapDownloader.mapReadyMessage;
            MessageDialog dialog = MapDownloader.dialogView;
    	    if (dialog != null) {
                AdsHandlerThread.postToMainThread(new androidx.browser.trusted.DialogMessageTask(22, dialog, message));
    	    }
            
            // The pack this update belongs to, which need not be currentMap.
            MapEntry completed = MapEntry.findById(fpackState.name);
            AdLogger.log("DownloadAttempt:" + completed.title);
            // Shows the import state for the pack named in this update.
            manager.showImportState(completed);
            break;
	}
	case 5:
             // The numeric error code is appended to the failure text.
             message = LocalizationUtil.getLocalizedDownloadFailed(context) + fpackState.errorCode;
             break;
	case 6:
            message = LocalizationUtil.getLocalizedDownloadCanceled(context);
            break;
	default:
            // Any other status, such as 7, posts an empty message and puts it on the notification.
            message = "";
            break;
	}

	MessageDialog dialog = MapDownloader.dialogView;
	if (dialog != null) {
        AdsHandlerThread.postToMainThread(new androidx.browser.trusted.DialogMessageTask(22, dialog, message));
	}

    NotificationState nh = manager.notificationHelper;
    if (NotificationState.notificationShown) {
        NotificationCompat.Builder notificationBuilder = nh.builder;
	    if (notificationBuilder != null)
		notificationBuilder.setContentText(message);
    }

    nh = manager.notificationHelper;
    if (NotificationState.notificationShown) {
	    if (nh.builder != null)
		NotificationState.notificationManager.notify(fpackState.name.hashCode(), nh.builder.build());
    }

    // Final states clear this pack's notification right after the notify above.
    if (fpackState.status == 4 || fpackState.status == 5 || fpackState.status == 6) {
	    if (NotificationState.notificationShown) NotificationState.notificationManager.cancel(fpackState.name.hashCode());
	}

	// Returns on the first state that is not 4, 5 or 6. For example, {4, 2} keeps listening, while
	// {4, 5} unregisters.
	for (bn fstate : (Collection<bn>) manager.packStates.values()) {
		int value = fstate.status;
		if (value != 4) {
			if (value != 5 && value != 6) {
				return;
			}
		}
	}

        // If every pack has reached a final state, unregister listener
	manager.unregisterListener();
	}
}
