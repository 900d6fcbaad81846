/*
 * Runs when the download dialog appears: it switches the dialog window to sticky immersive
 * fullscreen, shows either the offline view or the download state, and then shows the import state
 * of the given pack when a pack name was supplied.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;

import app.net.ConnectivityReceiver;
import app.ui.MessageDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MapDownloader manager;
    public final String packName;
    public final MapEntry pack;

    public DialogShowListener(MapDownloader manager, String packName, MapEntry pack)
	{
		this.manager = manager;
        this.packName = packName;
        this.pack = pack;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Set flags for immersive mode
        MapDownloader.dialogView.getWindow().getDecorView().setSystemUiVisibility(
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
            | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

		// Check connectivity
        Context context = manager.context;
        MessageDialog dialog = MapDownloader.dialogView;

        // The offline view needs both no connection and an existing dialog; every other case,
        // including a null dialog, shows the download state.
        if (!ConnectivityReceiver.isConnected(context) && dialog != null) {
            MapDownloader.showOffline();
        } else {
            manager.showDownloadState();
        }

        // If a pack name was given, show the import state of the pack
        if (packName != null) {
            String key = pack.packId;
            manager.showImportState(pack);
        }
    }
}
