/*
 * TimerTask whose kind, fixed at construction, selects one of five jobs, each casting payload to
 * the type that job needs, so a mismatched pair throws ClassCastException. Kind 0 finishes ad
 * startup for an AppEventReceiver, kind 1 restarts an activity if the game has not launched, kind
 * 2 asks for notification permission before dispatching to an AppEventHandler, kind 3 clears a web
 * view flag and any other kind invokes a Kotlin Function0.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.constraintlayout.helper.widget.DispatchRunnable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.hooks.AppHelper;
import app.net.AppEventHandler;
import app.net.AdsHandlerThread;
import app.net.GameLaunch;

import config.AdConfig;

import com.mibenia.webview.WebView_mod;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import ads2.AdEventHandler;
import ads2.AdManager;

import org.greenrobot.eventbus.EventBus;

public final class AppTimerTask extends TimerTask {
    public final Object payload;
    public final int kind;

    public AppTimerTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // All three ad flags must hold and the game must have launched; otherwise the run
                // ends without touching the receiver.
                if (AdConfig.adsEnabled && !AdEventHandler.appStopped && AdConfig.sdkReady) {
                    if (!GameLaunch.launched.get()) {
                        return;
                    }
                    AppEventReceiver appEventReceiver = (AppEventReceiver) payload;
                    AdManager adManager = AdManager.getInstance(appEventReceiver.activity);
                    // The manager is stored on the receiver as its ad manager whether or not a new
                    // handler gets registered below.
                    appEventReceiver.adManager = adManager;
                    Activity activity = appEventReceiver.activity;
                    AdEventHandler adEventHandler = new AdEventHandler();
                    // Only the first handler gets wired up and registered
                    if (!AdEventHandler.appResumed) {
                        AdEventHandler.appResumed = true;
                        adEventHandler.activity = activity;
                        // The handler gets its activity and manager before registration, so its
                        // subscriber methods can use them as soon as EventBus delivers events,
                        // including sticky ones during register.
                        adEventHandler.owner = adManager;
                        EventBus eventBus = EventBus.getDefault();
                        if (!eventBus.isRegistered(adEventHandler)) {
                            eventBus.register(adEventHandler);
                        }
                    }
                    AdsHandlerThread.isNetworkAvailable();
                    return;
                }
                return;
            case 1:
                // The restart happens only if the game still has not launched when this task runs;
                // a null activity skips it.
                if (!GameLaunch.launched.get()) {
                    Activity activity = (Activity) payload;
                    if (activity != null) {
                        AppHelper.restartApp(activity);
                    }
                    return;
                }
                return;
            case 2:
                AppEventHandler appEventHandler = (AppEventHandler) payload;
                Activity previousActivity = appEventHandler.previousActivity;
                Activity currentActivity = AdsHandlerThread.findCurrentActivity(previousActivity);
                // targetActivity stays previousActivity when no current activity is found,
                // otherwise it uses the one findCurrentActivity returns.
                Activity targetActivity = previousActivity;
                if (currentActivity != null) {
                    targetActivity = AdsHandlerThread.findCurrentActivity(previousActivity);
                    AdsHandlerThread.findCurrentActivity(previousActivity);
                }
                // Notification permission is only requested at runtime from API 33 on
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    AdsHandlerThread.postToMainThread(new DispatchRunnable(appEventHandler, 8));
                    return;
                } else if (ContextCompat.checkSelfPermission(targetActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in targetActivity's permission callback with request code
                    // 2; this branch does not dispatch kind 8 itself.
                    ActivityCompat.requestPermissions(targetActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
                    return;
                } else {
                    // Permission already granted, so the same main-thread dispatch as on older
                    // devices.
                    AdsHandlerThread.postToMainThread(new DispatchRunnable(appEventHandler, 8));
                    return;
                }
            case 3:
                ((WebView_mod) payload).familyUrl = false;
                return;
            // Any kind outside 0 to 3 lands here and needs a Function0 payload; its return value
            // is ignored.
            default:
                ((Function0) payload).invoke();
                return;
        }
    }
}
