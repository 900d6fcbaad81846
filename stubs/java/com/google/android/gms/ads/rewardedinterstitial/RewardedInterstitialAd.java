// Stand-in for Google Mobile Ads (play-services-ads): a rewarded interstitial ad. load calls back onAdLoaded on the main looper
// (onAdFailedToLoad when offline); the app only loads it.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import standin.AdNet;

public class RewardedInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            if (online) {
                callback.onAdLoaded(new RewardedInterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }
}
