package androidx.constraintlayout.core.state;

import com.google.android.gms.tasks.OnFailureListener;
import com.mibenia.more.LocalizationUtil;

import app.download.MapDownloader;

/**
 * Callback chosen by kind. Kind 20 is the failure listener of a map's first pack fetch: the open
 * download dialog shows the failure.
 */
public final class PackFetchFailureListener implements OnFailureListener {
    public final int kind;

    public PackFetchFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.getMessage();
        if (MapDownloader.dialogView != null) {
            MapDownloader.dialogView.showMessage(
                    LocalizationUtil.getLocalizedDownloadFailed(MapDownloader.dialogView.getContext()));
        }
    }
}
