// Stand-in for the Yandex Mobile Ads adapter for AdMob mediation (banner): b(callback) reports the
// adapter's start-up as succeeded once the Yandex SDK is initialized.
package com.admob.mobileads;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class YandexBanner {
    private YandexBanner() {
    }

    public static void b(InitializationCompleteCallback callback) {
        if (callback != null) {
            callback.onInitializationSucceeded();
        }
    }
}
