// Stand-in for Unity Ads: initialize (fails when offline), load (loaded, or failed when offline or not
// initialized) and show of a loaded placement (show start then show complete on the main looper;
// a loaded placement is used up by one show). Every listener hears back on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.AdNet;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final Set<String> loadedPlacements = ConcurrentHashMap.newKeySet();
    private static Context context;
    private static volatile boolean initialized;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context ctx, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        context = ctx.getApplicationContext();
        boolean online = AdNet.online(ctx);
        AdNet.post(() -> {
            if (online) {
                initialized = true;
                if (listener != null) {
                    listener.onInitializationComplete();
                }
            } else if (listener != null) {
                listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "No internet connection");
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            if (!initialized) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
                }
            } else if (!online) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, "No internet connection");
                }
            } else {
                loadedPlacements.add(placementId);
                if (listener != null) {
                    listener.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        AdNet.post(() -> {
            if (!initialized) {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
                }
            } else if (!loadedPlacements.remove(placementId)) {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded");
                }
            } else if (listener != null) {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }
}
