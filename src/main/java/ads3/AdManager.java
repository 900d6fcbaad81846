/*
 * Starts AdMob loads for interstitial, rewarded, rewarded-interstitial and app-open ads, handing
 * each request to a matching load callback in this package. That callback writes the result back
 * onto this object or onto the shared ads2.AdManager statics. Before building the request, the
 * interstitial, rewarded and rewarded-interstitial loads refresh WebView_mod.activity and record
 * whether the device counts as a test device. Failed rewarded loads come back through
 * scheduleReload, whose delay grows with every call.
 */
package ads3;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.RewardedRetryTask;
import com.mibenia.webview.WebView_mod;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.net.AdsHandlerThread;
import config.AdConfig;

public final class AdManager {
    /**
     * The ads2.AdManager that the interstitial and app-open callbacks write into. It is not
     * assigned in this class and must be set before those callbacks run, because they dereference
     * it.
     */
    public ads2.AdManager app;
    public AppOpenLoadCallback appOpenLoadCallback;
    public RewardedAd rewardedAd;
    public boolean rewardedLoaded;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Set by InterstitialLoadCallback on the third failure so that the IronSource and AppLovin
     * fallback starts at most once per manager; nothing here clears it.
     */
    public boolean retrying;
    /**
     * Seconds of wait before the next rewarded reload. It starts at 0 and grows by 12 on each
     * call, so successive waits are 12 s, 24 s, 36 s and so on.
     */
    public int retryDelay;

    // Schedules another load attempt, waiting 12 seconds longer each time
    public static void scheduleReload(AdManager manager, boolean rewardedInterstitial) {
        manager.retryDelay += 12;
        // The retry task is built with kind 2, this manager, and the flag that tells it whether
        // the rewarded-interstitial ad or the rewarded ad should reload.
        RewardedRetryTask retry = new RewardedRetryTask(2, manager, rewardedInterstitial);
        // Posting through a main-looper Handler makes the retry run on the UI thread, whichever
        // thread reported the failure. Example: a third failure waits 36 * 1000 = 36000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(retry, (long) (manager.retryDelay * 1000));
    }

    public final void loadInterstitial() {
        // Only a non-null lookup replaces WebView_mod.activity, so a failed lookup keeps the
        // previous activity for this load.
        if (AdsHandlerThread.findCurrentActivity(WebView_mod.activity) != null) {
            WebView_mod.activity = AdsHandlerThread.findCurrentActivity(WebView_mod.activity);
        }
        AdRequest request = new AdRequest.Builder().build();
        // inspectorEnabled is overwritten on every load with this request's test-device answer for
        // the current activity.
        ads2.AdManager.inspectorEnabled = request.isTestDevice(WebView_mod.activity);
        // Unit A is the default; blockState overrides every other rule with unit C.
        String adUnitId = ads2.AdManager.interstitialUnitA;
        if (ads2.AdManager.blockState) {
            adUnitId = ads2.AdManager.interstitialUnitC;
        } else {
            // The counter grows only while it is at or below the limit. Example with limit 2: the
            // first three loads move it 0→1→2→3, and from the fourth load on, 3 > 2 hands the
            // choice to pendingCount.
            int loadCount = AdsHandlerThread.counter;
            // Up to initialLoadLimit, loads only bump the counter and keep unit A. Past it,
            // pendingCount 0 or 1 (or negative) picks B, 3 picks C, and 2 or more otherwise
            // picks A.
            if (loadCount > AdConfig.initialLoadLimit) {
                int pendingCount = ads2.AdManager.pendingCount;
                if (pendingCount < 6) {
                    if (!(pendingCount < 2 || pendingCount == 3)) {
                        adUnitId = ads2.AdManager.interstitialUnitA;
                    } else if (pendingCount == 3) {
                        adUnitId = ads2.AdManager.interstitialUnitC;
                    } else {
                        adUnitId = ads2.AdManager.interstitialUnitB;
                    }
                }
            } else {
                AdsHandlerThread.counter = loadCount + 1;
            }
        }
        // Set true before the request goes out. InterstitialLoadCallback resets it to false on
        // both success and failure, so it is true only while a load is in flight.
        ads2.AdManager.hasLoadedAd = true;
        // Kind 0 tells the callback to cast its target to this ads3.AdManager.
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, 0);
        InterstitialAd.load(WebView_mod.activity, adUnitId, request, interstitialLoadCallback);
    }

    public final void loadRewarded() {
        if (AdsHandlerThread.findCurrentActivity(WebView_mod.activity) != null) {
            WebView_mod.activity = AdsHandlerThread.findCurrentActivity(WebView_mod.activity);
        }
        AdRequest request = new AdRequest.Builder().build();
        ads2.AdManager.inspectorEnabled = request.isTestDevice(WebView_mod.activity);
        RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(this);
        RewardedAd.load(WebView_mod.activity, ads2.AdManager.rewardedUnit, request, rewardedLoadCallback);
    }

    public final void loadRewardedInterstitial() {
        if (AdsHandlerThread.findCurrentActivity(WebView_mod.activity) != null) {
            WebView_mod.activity = AdsHandlerThread.findCurrentActivity(WebView_mod.activity);
        }
        AdRequest request = new AdRequest.Builder().build();
        ads2.AdManager.inspectorEnabled = request.isTestDevice(WebView_mod.activity);
        RewardedInterstitialLoadCallback rewardedInterstitialLoadCallback = new RewardedInterstitialLoadCallback(this);
        // Unlike the other loads, the ad unit here is a literal rather than one of the
        // ads2.AdManager unit fields.
        RewardedInterstitialAd.load(WebView_mod.activity, "ca-app-pub-3940256099942544/5354046379", request, rewardedInterstitialLoadCallback);
    }

    public final void loadAppOpen() {
        String adUnitId = ads2.AdManager.appOpenUnit;
        // A load starts only when all of these hold: the unit is non-null and non-empty, no
        // app-open ad is held, app-open is enabled, and either mediation is on or the unit lacks
        // "ca-app-pub". Calls made while ads2.AdManager.appOpenAd is set therefore do nothing.
        if (adUnitId != null && !adUnitId.equals("") && ads2.AdManager.appOpenAd == null && ((AdConfig.mediationEnabled || !ads2.AdManager.appOpenUnit.contains("ca-app-pub")) && AdConfig.appOpenEnabled)) {
            // A new callback replaces the stored one on every accepted load.
            this.appOpenLoadCallback = new AppOpenLoadCallback(this);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(WebView_mod.activity, ads2.AdManager.appOpenUnit, request, this.appOpenLoadCallback);
        }
    }
}
