package ads4;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Both outcomes clear isLoading so AppOpenAdManager.loadAd can run again.
 */
public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {


        AppOpenAdManager appOpenAdManager = manager;
        appOpenAdManager.appOpenAd = appOpenAd;
        appOpenAdManager.isLoading = false;
        // This is epoch milliseconds, which loadAd compares against its four-hour freshness limit.
        appOpenAdManager.lastLoadTime = new Date().getTime();
        Log.w("Open_Ads", "App Open Ad loaded.");
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError oData) {

        // appOpenAd is left as it was, so an older ad still counts if it is fresh.
        manager.isLoading = false;
    }
}
