/*
 * Used as an Action to start a download, and reports how a download ended.
 */
package app.download;

import android.view.View;

import app.ui.Action;
import com.mibenia.more.LocalizationUtil;

public final class DownloadResultCallback implements Action {
    public final MapDownloader manager;

    public DownloadResultCallback(MapDownloader manager) { this.manager = manager; }

    @Override
    public void run() {
        manager.startDownload();
    }
    /**
     * On success it shows the rewarded ad. Otherwise it refreshes the state and appends the code
     * to the localized failure message, and the progress bar is hidden only when a dialog exists.
     */
    public void onDownloadResult(int code, boolean success) {
		if (success)
			manager.showRewardedAd();

		else {
			 // Handle download cancellation or failure
			manager.showDownloadState();
			if (MapDownloader.dialogView != null) {
				MapDownloader.dialogView.showMessage(LocalizationUtil.getLocalizedDownloadFailed(manager.context) + code);
				MapDownloader.progressBar.setVisibility(View.GONE);
			}
		}
    }
}
