// Stand-in for the AppLovin (MAX) SDK: a MAX interstitial. loadAd reports loaded (load failed when offline) on the main
// looper; showAd calls displayed and hidden in that order on the main looper (display failed when
// nothing is loaded), and a loaded ad is used up by one show.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.AdNet;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private volatile MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        boolean online = AdNet.online(activity);
        AdNet.post(() -> {
            if (online) {
                loadedAd = new MaxAd(adUnitId, "INTER");
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_NETWORK, "No network"));
            }
        });
    }

    public void showAd() {
        AdNet.post(() -> {
            MaxAd ad = loadedAd;
            if (ad == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(new MaxAd(adUnitId, "INTER"), new MaxError(MaxError.NOT_READY, "Ad not ready"));
                }
                return;
            }
            loadedAd = null;
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }
}
