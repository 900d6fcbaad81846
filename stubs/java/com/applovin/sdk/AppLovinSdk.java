// Stand-in for the AppLovin (MAX) SDK: the SDK instance; initializeSdk marks it initialized and calls its listener on the
// main looper.
package com.applovin.sdk;

import android.content.Context;

import standin.AdNet;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private volatile boolean initialized;
    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        AdNet.post(() -> {
            sdk.initialized = true;
            if (listener != null) {
                // The configuration always carries the fixed country code "US" here, whereas the
                // real SDK reports the user's country as its servers determine it.
                listener.onSdkInitialized(new AppLovinSdkConfiguration("US"));
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
