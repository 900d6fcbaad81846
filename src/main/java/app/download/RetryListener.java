/*
 * With type 0, run() ends the dialog's progress state, clears currentMap and cancels any shown
 * notifications; any other type restarts the download. As a failure listener, used with type 2 for
 * the Wi-Fi prompt, it re-enables that prompt and asks the user to connect to Wi-Fi.
 */
package app.download;

import android.widget.Toast;

import app.ui.Action;
import app.net.NotificationState;
import com.google.android.gms.tasks.OnFailureListener;

public final class RetryListener implements Action, OnFailureListener {
    public final int type;
    public final MapDownloader manager;

    public RetryListener(MapDownloader manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
	public void run() {
		if (type == 0)
		{
			MapDownloader.dialogView.setInProgress(false);
			manager.currentMap = null;

			if (NotificationState.notificationShown)
				NotificationState.notificationManager.cancelAll();
			return;
		}

		manager.startDownload();
		return;
	}

	@Override
	public void onFailure(Exception result)
	{
		// Clearing wifiPromptShown lets the next status 7 update prompt again.
		manager.wifiPromptShown = false;

		Toast.makeText(manager.context, "Please Connect to Wifi to begin app files to download", Toast.LENGTH_LONG).show();
		return;
	}
}
