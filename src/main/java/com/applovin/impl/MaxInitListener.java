/*
 * Finishes the MAX start-up. When AppLovin reports that initialization is done, the shared
 * applovinReady flag is set. The manager's MAX interstitial is then made on the target activity
 * with unit A and asked to load its first ad.
 */
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads3.MaxSdkInitializer;

/**
 * MaxSdkInitializer's completion listener: once AppLovin is initialized it is marked ready and
 * the first MAX interstitial is loaded on the target activity.
 */
public final class MaxInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MaxSdkInitializer initializer;
    public final ads2.AdManager app;
    public final Activity targetActivity;
    public final Activity activity;

    public MaxInitListener(MaxSdkInitializer initializer, ads2.AdManager app, Activity targetActivity, Activity activity) {
        this.initializer = initializer;
        this.app = app;
        this.targetActivity = targetActivity;
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        ads2.AdManager.applovinReady = true;
        // The interstitial is kept on the manager and reused, so a repeated init callback loads
        // the existing ad again instead of building a second one.
        if (app.appLovinInterstitial == null) {
            app.appLovinInterstitial = new MaxInterstitialAd(ads2.AdManager.interstitialUnitA, targetActivity);
        }
        app.appLovinInterstitial.loadAd();
    }
}
