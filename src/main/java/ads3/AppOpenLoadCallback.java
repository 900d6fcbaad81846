/*
 * Receives app-open load results, and failures are ignored. A loaded ad is stored in
 * ads2.AdManager.appOpenAd. If MainActivity.started is set, the ad is shown at once when it has
 * not been marked loaded, no interstitial can be shown, the app is not stopped and app-open is
 * enabled; otherwise a new app-open load is requested through adLoader.
 */
package ads3;

import com.mibenia.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AdConfig;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager manager;

    public AppOpenLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        ads2.AdManager.appOpenAd = appOpenAd;
        if (MainActivity.started) {
            ads2.AdManager app = this.manager.app;
            // getClass() serves only to throw NullPointerException if adLoader is null; its result
            // is unused.
            app.adLoader.getClass();
            // The local is read and never used.
            boolean sdkReady = ads2.AdManager.sdkReady;
            if (!ads2.AdManager.appOpenLoaded) {
                app.adLoader.getClass();
                if (ads2.AdManager.appOpenAd != null && !app.canShowInterstitial && !ads2.AdEventHandler.appStopped && AdConfig.appOpenEnabled) {
                    ads2.AdEventCallback adEventCallback = new ads2.AdEventCallback(app, 0);
                    ads2.AdManager.appOpenAd.setFullScreenContentCallback(adEventCallback);
                    ads2.AdManager.appOpenAd.show(app.activity);
                    // Returning skips the reload below, so a shown ad is not followed by a fresh
                    // load from here.
                    return;
                }
            }
            app.adLoader.loadAppOpen();
        }
    }
}
