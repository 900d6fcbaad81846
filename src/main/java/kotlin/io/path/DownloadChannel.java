package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channel helpers of the map download notification.
 */
public final class DownloadChannel {
    /**
     * The "download_channel" channel the download notification is posted on.
     */
    public static NotificationChannel create() {
        return new NotificationChannel("download_channel", "Downloads", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Keeps the channel quiet, so each progress update does not sound or vibrate.
     */
    public static void silence(NotificationChannel channel) {
        channel.setDescription("Map downloads");
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
