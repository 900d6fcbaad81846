/*
 * Dismissing the dialog it is attached to cancels every pack through the static
 * MapDownloader.cancelAllPacks; onDismiss does not use the stored manager.
 */
package app.download;

import android.content.DialogInterface;

public final class DismissListener  implements DialogInterface.OnDismissListener {
    public final MapDownloader manager;

    public DismissListener(MapDownloader manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        MapDownloader.cancelAllPacks();
    }
}
