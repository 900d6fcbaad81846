// Stand-in for the IronSource / LevelPlay mediation SDK: init, metadata/consent, and the interstitial. init calls its listener on the
// main looper; loadInterstitial reports ready (or load failed when offline or not initialized);
// showInterstitial calls opened, show succeeded, the impression-data listeners and closed in that
// order on the main looper, and a ready interstitial is used up by one show.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.provider.Settings;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.AdNet;

/**
 * Holds the SDK's state in static fields and runs each listener call inside a job given to
 * AdNet.post; loadInterstitial reads connectivity when called but checks initialization only
 * inside its job.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    public static final Map<String, String> metaData = new ConcurrentHashMap<>();
    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    private static Context context;
    private static String userId;
    private static Boolean consent;
    private static LevelPlayInterstitialListener interstitialListener;
    private static volatile boolean initialized;
    private static volatile boolean interstitialReady;

    private IronSource() {
    }

    public static void init(Context ctx, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        context = ctx.getApplicationContext();
        AdNet.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Ignores both arguments in this stub, unlike IronSource, which tracks changes in network
     * state when track is true.
     */
    public static void shouldTrackNetworkState(Context ctx, boolean track) {
    }

    /** The device's ANDROID_ID stands for the advertising id. */
    public static String getAdvertiserId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            if (!initialized) {
                if (l != null) {
                    l.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_NOT_INIT, "Interstitial was not initialized"));
                }
            } else if (!online) {
                if (l != null) {
                    l.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_NO_INTERNET_CONNECTION, "No internet connection"));
                }
            } else {
                interstitialReady = true;
                if (l != null) {
                    l.onAdReady(new AdInfo("interstitial", "ironSource"));
                }
            }
        });
    }

    public static void showInterstitial() {
        AdNet.post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            AdInfo info = new AdInfo("interstitial", "ironSource");
            if (!interstitialReady) {
                if (l != null) {
                    l.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"), info);
                }
                return;
            }
            interstitialReady = false;
            if (l != null) {
                l.onAdOpened(info);
                l.onAdShowSucceeded(info);
            }
            // Every shown interstitial reports the same fixed country, placement and revenue in
            // this stub, unlike IronSource, whose impression data describes the actual impression.
            ImpressionData data = new ImpressionData("interstitial", "US", "DefaultInterstitial", 0.002);
            for (ImpressionDataListener listener : impressionListeners) {
                listener.onImpressionSuccess(data);
            }
            if (l != null) {
                l.onAdClosed(info);
            }
        });
    }
}
