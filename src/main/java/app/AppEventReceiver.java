/*
 * Subscribes on the main thread to app and game events to start notifications and ads. A sticky
 * JsonReady event, once the SDK is ready, creates the settings observer and registers an
 * AppEventHandler a single time, then may set AdEventHandler.appStopped after a version check. A
 * GAME_LAUNCHED event marks the launch and schedules one AppTimerTask of kind 0, which reads
 * activity and stores adManager back on this receiver.
 */
package app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import app.hooks.FileUtils;
import app.net.AppEventHandler;
import app.net.GameLaunch;

import config.AdConfig;

import com.mibenia.MainActivity;
import com.mibenia.events.AppEvent;
import com.mibenia.webview.SettingsChangeObserver;

import ads2.AdEventHandler;
import ads2.AdManager;

import java.util.Timer;

import info.AppInfo;

import game.GameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AppEventReceiver {
    public static boolean gameLaunched = false;
    public static boolean notificationsReady = false;
    public static boolean webReady = false;
    /**
     * webViewCreated and notificationsReady are set here and never reset, so the steps they guard
     * run at most once per process, whichever receiver instance sees the event.
     */
    public static boolean webViewCreated = false;
    /**
     * Must be assigned before this receiver is registered, because EventBus delivers a pending
     * sticky event during registration and the handlers read this field.
     */
    public Activity activity;
    public AdManager adManager = null;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void appEvent(AppEvent appEvent) {
        if (appEvent.event.equals(AppEvent.JsonReady)) {
            if (AdConfig.sdkReady && !webViewCreated) {
                webViewCreated = true;
                new SettingsChangeObserver(activity);
                if (AdConfig.sdkReady && !notificationsReady) {
                    notificationsReady = true;
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getResources().getIdentifier("icon", "drawable", applicationContext.getPackageName());
                    boolean launched = gameLaunched;
                    AppEventHandler appEventHandler = new AppEventHandler();
                    appEventHandler.adsPending = launched;
                    appEventHandler.previousActivity = activity;
                    appEventHandler.currentActivity = activity;
                    appEventHandler.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (!EventBus.getDefault().isRegistered(appEventHandler)) {
                        EventBus.getDefault().register(appEventHandler);
                    }
                }
            }
            int versionCode = FileUtils.getVersionCode(MainActivity.instance);
            // A build newer than the required version stops the ad flow
            if (versionCode > AppInfo.requiredVersion && (FileUtils.maxRetries == 0 || FileUtils.maxRetries > AppInfo.requiredVersion)) {
                AdEventHandler.appStopped = true;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mStickyGameEvent(GameEvent gameEvent) {
        gameEvent.type.equals(GameEvent.STICKY_START);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onGameEvent(GameEvent gameEvent) {
        gameEvent.type.equals(GameEvent.MIDDLE);
        if (gameEvent.type.equals(GameEvent.GAME_LAUNCHED)) {
            GameLaunch.launched.set(true);
            if (!AdManager.initStarted) {
                AdManager.initStarted = true;
                // initStarted is static and set first, so only one timer is scheduled; its task
                // runs after 8000 ms on the Timer's own thread, not the main thread.
                new Timer().schedule(new AppTimerTask(this, 0), 8000);
            }
        }
    }
}
