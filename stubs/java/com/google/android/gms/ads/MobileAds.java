// Stand-in for Google Mobile Ads (play-services-ads): SDK start-up, the global request configuration and the ad inspector.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.AdNet;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean mediationAdaptersDisabled;

    private MobileAds() {
    }

    /** Starts the SDK; the listener hears the adapters' states on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> statuses = new LinkedHashMap<>();
        statuses.put("com.google.android.gms.ads.MobileAds", new AdapterStatus(AdapterStatus.State.READY, "Ready", 0));
        if (!mediationAdaptersDisabled) {
            statuses.put("com.google.ads.mediation.admob.AdMobAdapter", new AdapterStatus(AdapterStatus.State.READY, "Ready", 0));
        }
        InitializationStatus status = new InitializationStatus(statuses);
        if (listener != null) {
            AdNet.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void disableMediationAdapterInitialization(Context context) {
        mediationAdaptersDisabled = true;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** No inspector screen here: it reports closed, without an error, on the main looper. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) {
            AdNet.post(() -> listener.onAdInspectorClosed(null));
        }
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(23, 0, 0);
    }
}
