package ads2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.mibenia.events.AppEvent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.AdEvent;
import game.GameEvent;
import app.net.AdLogger;
import app.net.AdsHandlerThread;
import config.AdConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

/**
 * EventBus subscriber for app lifecycle, game and interstitial events. All handlers run on the
 * main thread at priority 1.
 */
public final class AdEventHandler {

    public static boolean appStopped;
    public static boolean appResumed;
    public Activity activity;
    public int gameDepth;
    public int interstitialCount;
    public AdManager owner;

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAppEvent(AppEvent event) {
        if (event.event.equals(AppEvent.InternetOFF)) {
            AdLogger.log("Internet_OFF");
            return;
        }

        AdManager adManager = owner;
        if (event.event.equals(AppEvent.Stop)) {
            // Setting debugEnabled on Stop makes AdReadyChecker stop auto-showing until the next
            // Resume.
            AdsHandlerThread.debugEnabled = true;
            if (AdsHandlerThread.noAdsTimer != null) {
                AdsHandlerThread.noAdsTimer.cancel();
            }
            adManager.adFlags.ready = true;
            return;
        }
        if (!event.event.equals(AppEvent.Resume)) {
            return;
        }

        AdsHandlerThread.debugEnabled = false;

        // The no-ads timer is restarted only if one existed and time remains.
        if (AdsHandlerThread.sdkReady && AdsHandlerThread.noAdsTimer != null) {
            long remaining = AdsHandlerThread.getNoAdsRemainingMs(activity);
            if (remaining != 0) {
                AdsHandlerThread.startNoAdsTimer(AdsHandlerThread.getNoAdsRemainingMs(activity), activity);
            }
        }

        adManager.adFlags.ready = false;
        if (!AdsHandlerThread.adsEnabled) {
            return;
        }

        // The first Resume after an interstitial, or after initialization, only clears that flag,
        // so those returns never show an app-open ad.
        if (ads4.AdManager.interstitialShown) {
            ads4.AdManager.interstitialShown = false;
            return;
        }
        if (ads4.AdManager.initialized) {
            ads4.AdManager.initialized = false;
            return;
        }
        ads4.AdManager controller = adManager.remoteConfig;
        if (controller == null) return;

        ads4.AppOpenAdManager appOpenAdManager = controller.appOpenAdManager;

        if (appOpenAdManager == null) {
            android.util.Log.e("ICS", "App open ad manager is null");
            return;
        }
        if (appOpenAdManager.isShowing) {
            return;
        }
        // A loaded app-open ad is usable for 14400000 ms, which is 4 hours. An older or missing ad
        // is reloaded instead of shown.
        boolean availableReady = (appOpenAdManager.appOpenAd != null) &&
                (new Date().getTime() - appOpenAdManager.lastLoadTime < 14400000L);

        Activity activity2 = controller.activity;
        ads4.AdManager controller2 = appOpenAdManager.adManager;

        if (!availableReady) {
            controller2.getClass();
            appOpenAdManager.loadAd(activity2);
            return;
        }

        // Set FullScreenContentCallback on the loaded AppOpen ad
        appOpenAdManager.appOpenAd.setFullScreenContentCallback(
                new ads4.FullScreenAdCallback(appOpenAdManager, activity2));

        controller2.hideNativeAd();

        // Showing is deferred 32 ms via a timer on the main scheduler, after beforeShow has run.
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new org.greenrobot.eventbus.PairAction(appOpenAdManager, activity2, 4));
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onGameEvent(GameEvent event) {
        if (event.type.equals(GameEvent.LEVEL_START)) {
            AdsHandlerThread.sdkReady = true;
            AdsHandlerThread.startNoAdsTimer(AdsHandlerThread.getNoAdsRemainingMs(activity), activity);
            owner.adFlags.closed = false;
            ads4.AdManager.showCount = -1;
            return;
        }
        if (event.type.equals(GameEvent.SHOW_INTERSTITIAL)) {
            AdsHandlerThread.sdkReady = true;
            // gameDepth counts SHOW_INTERSTITIAL events. A second one before LEVEL_OVER marks a
            // nested show, LEVEL_MENU decrements the count and LEVEL_OVER resets it to 0.
            gameDepth++;
            if (gameDepth > 1) {
                AdManager.nestedInterstitial = true;
                owner.adFlags.shown = true;
            }
            return;
        }
        AdManager manager = owner;
        if (event.type.equals(GameEvent.LEVEL_OVER)) {
            AdsHandlerThread.sdkReady = false;
            if (AdsHandlerThread.noAdsTimer != null) {
                AdsHandlerThread.noAdsTimer.cancel();
            }
            gameDepth = 0;
            AdFlags flags = manager.adFlags;
            if (flags.pending) {
                flags.pending = false;
                // REWARDED_READY is posted only when the level is not over, no ad is visible and
                // the app is not paused. The pending flag is cleared right after.
                boolean blocked = flags.closed || flags.failed || flags.ready;
                flags.pending = true;
                if (!blocked) {
                    EventBus.getDefault().post(new GameEvent(GameEvent.REWARDED_READY));
                }
            }
            AdFlags fInner = manager.adFlags;
            fInner.closed = true;
            fInner.pending = false;
            fInner.shown = false;
            return;
        }
        if (event.type.equals(GameEvent.LEVEL_MENU)) {
            AdsHandlerThread.sdkReady = false;
            if (AdsHandlerThread.noAdsTimer != null) {
                AdsHandlerThread.noAdsTimer.cancel();
            }
            gameDepth--;
            // nestedShow clears once the depth drops back to 1.
            if (gameDepth == 1) {
                manager.adFlags.shown = false;
            }
            return;
        }
        if (event.type.equals(GameEvent.PRELOAD_REWARDED)) {
            AdsHandlerThread.sdkReady = true;
            manager.adFlags.pending = true;
            return;
        }
        if (event.type.equals(GameEvent.RELOAD_REWARDED)) {
            manager.getClass();
            return;
        }
        if (event.type.equals(GameEvent.COUNTER_INCREMENT)) {
            ads4.AdManager.showCount++;
            return;
        }
        if (event.type.equals(GameEvent.COUNTER_DECREMENT)) {
            ads4.AdManager.showCount--;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onInterstitialEvent(AdEvent event) {
        if (event.type.equals(AdEvent.FINISHED)) {
            AudioManager am = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // Restores the volume saved at STARTED. A null value means none was saved, and the
            // volume is left as is.
            if (am != null && AdsHandlerThread.cachedVolume != null)
                am.setStreamVolume(AudioManager.STREAM_MUSIC, AdsHandlerThread.cachedVolume.intValue(), 0);

            // After 4 s a type 0 PooledTask runs the window check on the activity. After 5 s the
            // immortality hook is switched off.
            PooledTask interstitialDelay = new PooledTask(0, this, activity);                postOnMainDelayed(interstitialDelay, 4000L);
            BooleanTask finishRunnable = new BooleanTask(false, 0);            postOnMainDelayed(finishRunnable, 5000L);

            System.gc();
            return;
        }

        if (event.type.equals(AdEvent.STARTED)) {
            AudioManager am = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                AdsHandlerThread.cachedVolume = Integer.valueOf(am.getStreamVolume(AudioManager.STREAM_MUSIC));
                // A volume of 0 is left alone. Any other volume is dropped to 1 for the ad.
                if (AdsHandlerThread.cachedVolume.intValue() != 0)
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
            }
            // The hook is switched on without delay, subject to the checks in BooleanTask.
            BooleanTask startRunnable = new BooleanTask(true, 0);
            postOnMainDelayed(startRunnable, 0L);
            return;
        }

        if (event.type.equals(AdEvent.SHOWN)) {
            if (AdManager.adDebugTag.contains("applovin") && !AdsHandlerThread.adsEnabled) {
                return;
            }
            interstitialCount++;
            // From the fourth counted SHOWN event on, interstitials are disabled in AdConfig.
            if (interstitialCount > 3) {
                AdConfig.interstitialsEnabled = false;
            }
            return;
        }
    }

    /**
     * Posts r on the shared main-thread handler, creating the handler on first use.
     */
    private void postOnMainDelayed(Runnable r, long delayMs) {
        // The handler is created lazily on the main looper and shared through AdsHandlerThread.
        if (AdsHandlerThread.mainHandler == null) {
            AdsHandlerThread.mainHandler = new Handler(Looper.getMainLooper());
        }
        AdsHandlerThread.mainHandler.postDelayed(r, delayMs);
    }
}
