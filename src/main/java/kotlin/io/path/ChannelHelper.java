/*
 * Finds or builds the notification channel with id "123": findChannel asks the manager for it, and
 * newChannel makes it at high importance with the given title.
 */
package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "123" channel of the store prompt notification.
 */
public final class ChannelHelper {
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel("123");
    }

    public static NotificationChannel newChannel(String title) {
        return new NotificationChannel("123", title, NotificationManager.IMPORTANCE_HIGH);
    }
}
