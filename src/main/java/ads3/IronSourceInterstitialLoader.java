/*
 * Starts IronSource for interstitials, all from the constructor, when mediation is enabled and the
 * app is not stopped. A null app key, or one that equals "null", is first replaced by a
 * placeholder string. Before the SDK starts, a timeout handler is created and stored in
 * initTimeout.
 */
package ads3;

import android.app.Activity;

import com.mibenia.MainActivity;
import com.ironsource.mediationsdk.IronSource;

import ads.mediation.AdEventHandler;
import app.net.AdsHandlerThread;
import config.AdConfig;

public final class IronSourceInterstitialLoader {
    public AdEventHandler initTimeout;

    public IronSourceInterstitialLoader(Activity activity, ads2.AdManager app) {
        if (AdConfig.ironSourceAppKey == null || AdConfig.ironSourceAppKey.equals("null")) {
            // The local is read and never used; the local at the matching step below is unused
            // too.
            boolean sdkReady = ads2.AdManager.sdkReady;
            AdConfig.ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
        }
        // Initialization needs appStopped false and mediationEnabled true, plus one of two things:
        // IronSource not yet ready with the network up and debugMode on, or sdkReady already set.
        // InterstitialLoadCallback sets sdkReady before it builds this loader, so the second
        // branch can pass there.
        if ((!ads2.AdManager.ironSourceReady && AdsHandlerThread.isNetworkAvailable() && ads2.AdManager.debugMode && !ads2.AdEventHandler.appStopped && AdConfig.mediationEnabled) || (ads2.AdManager.sdkReady && !ads2.AdEventHandler.appStopped && AdConfig.mediationEnabled)) {
            if (AdsHandlerThread.findCurrentActivity(activity) != null) {
                String targetClassName = MainActivity.targetClassName;
                activity = AdsHandlerThread.findCurrentActivity(activity);
            }
            // The timeout handler, AdEventHandler with kind 5, is created before IronSource.init,
            // so it already exists when init reports back.
            this.initTimeout = new AdEventHandler(this, 5);
            IronSource.init(activity, AdConfig.ironSourceAppKey, new org.greenrobot.eventbus.PairAction(this, app, 2), IronSource.AD_UNIT.INTERSTITIAL);
        }
    }
}
