/*
 * Reacts on the main thread to EventBus events. These are permission results, connectivity changes
 * posted by ConnectivityReceiver or NetworkChangeCallback that update the MapDownloader dialog,
 * and schedule triggers that start delayed tasks. showToast keeps one static Toast so a new
 * message replaces the one on screen.
 */
package app.net;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.mibenia.MainActivity;
import com.mibenia.events.AppEvent;
import com.mibenia.more.LocalizationUtil;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import app.AppTimerTask;
import app.download.MapDownloader;
import app.ui.DelayedTask;

import info.AppInfo;

import game.GameEvent;

import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AppEventHandler {
    /**
     * Must be set before a SCHEDULE_TRIGGER event arrives, since onGameEvent reads its package
     * name.
     */
    public Activity currentActivity;
    public static Toast toast;
    public Activity previousActivity;
    public NotificationManager notificationManager;
    /**
     * Read by onGameEvent to choose which AppInfo flag allows scheduling.
     */
    public boolean adsPending = false;
    public AppEventHandler() {
    }

    public static void showToast(Activity activity, String string) {
        if (activity == null) return;
        if (toast == null) {
            // A placeholder made only so the cancel below has a toast to act on.
            AppEventHandler.toast = new Toast(activity);
        }
        AppEventHandler.toast.cancel();
        // Cancelling the previous toast first stops messages from queuing.
        AppEventHandler.toast = Toast.makeText(activity, string, Toast.LENGTH_LONG);
        AppEventHandler.toast.show();
    }

    @Subscribe(priority=1, threadMode=ThreadMode.MAIN)
    public void onAppEvent(AppEvent appEvent) {
        if (appEvent.event.equals(AppEvent.onRequestPermissionsResult_TRUE)) {
            // The DispatchRunnable is queued on the main thread rather than run inside this
            // callback.
            AdsHandlerThread.postToMainThread(new DispatchRunnable(this, 8));
        } else if (appEvent.event.equals(AppEvent.InternetOFF)) {
            MainActivity.appState.getClass();
            // The offline state is shown only while the download dialog view exists.
            if (MapDownloader.dialogView != null) {
                MapDownloader.showOffline();
                MapDownloader.progressBar.setVisibility(View.GONE);
            }
        } else if (appEvent.event.equals(AppEvent.InternetON)) {
            MapDownloader downloader = MainActivity.appState;
            if (MapDownloader.dialogView != null) {
                String greeting = LocalizationUtil.getLocalizedGreeting(downloader.context);
                String string = greeting;
                // The greeting is cut before its first '?' and one '?' is appended, so "Download
                // map? now" becomes "Download map?", and text without '?' just gains one.
                if (greeting.contains("?")) {
                    string = greeting.substring(0, greeting.indexOf("?"));
                }
                MapDownloader.dialogView.setText(string + "?");
                downloader.showPreparing();
            } else {
                downloader.getClass();
            }
        }
    }

    @Subscribe(priority=1, threadMode=ThreadMode.MAIN)
    public void onGameEvent(GameEvent gameEvent) {
        if (gameEvent.type.equals(GameEvent.SCHEDULE_TRIGGER)) {
            if (this.currentActivity.getPackageName().equals(AppInfo.targetPackage)) {
                // Schedules when scheduleWhenNotPending is set and no ads are pending, or when
                // scheduleWhenPending is set and they are.
                boolean shouldSchedule = AppInfo.scheduleWhenNotPending && !this.adsPending || AppInfo.scheduleWhenPending && this.adsPending;
                if (shouldSchedule) {
                    new Timer().schedule(new AppTimerTask(this, 2), 14000L);
                }
            }
            // Runs for every schedule trigger regardless of package. This Handler takes the main
            // looper because the subscriber runs in ThreadMode.MAIN, while the 14 s task above
            // runs on a Timer thread.
            new Handler().postDelayed(new DelayedTask(this, 5), 10000L);
        }
    }
}
