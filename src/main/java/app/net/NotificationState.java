/*
 * Plain holder for a context and a notification builder, plus a static notification manager and
 * shown flag shared by all instances.
 */
package app.net;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationState {
    public Context context;
    public static boolean notificationShown;
    public static NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public NotificationState() {
    }
}
