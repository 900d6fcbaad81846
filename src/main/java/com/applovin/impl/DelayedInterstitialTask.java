package com.applovin.impl;

import android.util.Log;

/**
 * Runnable chosen by kind. Kind 3 is AdManager.postDelayedShow's task: after the delay it
 * requests the next interstitial, tagged with the reason it was posted for.
 */
public final class DelayedInterstitialTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String reason;
    public final long delayMs;

    public DelayedInterstitialTask(Object target, String reason, long delayMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.reason = reason;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        ads2.AdManager manager = (ads2.AdManager) target;
        Log.d("ICS", "Delayed load (" + reason + ") after " + delayMs + " ms");
        // Nothing is requested while an interstitial is loaded or a load is still running.
        if (manager.adLoader != null && !ads2.AdManager.interstitialLoaded && !ads2.AdManager.hasLoadedAd) {
            manager.adLoader.loadInterstitial();
        }
    }
}
