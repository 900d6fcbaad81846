/*
 * Initializes the AppLovin SDK with the "max" mediation provider, all from the constructor. This
 * happens only when the network is available, the app is not stopped, mediation is enabled and the
 * SDK is not already initialized. MaxInitListener receives both the resolved current activity and
 * the original one. Any exception thrown along the way is caught and dropped.
 */
package ads3;

import android.app.Activity;

import com.applovin.impl.MaxInitListener;
import com.applovin.sdk.AppLovinSdk;
import com.mibenia.MainActivity;

import app.net.AdsHandlerThread;
import config.AdConfig;

public final class MaxSdkInitializer {
    public MaxSdkInitializer(Activity activity, ads2.AdManager app) {
        boolean isNetworkAvailable = AdsHandlerThread.isNetworkAvailable();
        if (isNetworkAvailable) {
            try {
                if (!ads2.AdEventHandler.appStopped && AdConfig.mediationEnabled) {
                    Activity targetActivity = activity;
                    if (AdsHandlerThread.findCurrentActivity(activity) != null) {
                        String targetClassName = MainActivity.targetClassName;
                        targetActivity = AdsHandlerThread.findCurrentActivity(activity);
                    }
                    // The isInitialized check keeps repeated fallbacks from initializing the SDK a
                    // second time.
                    if (!AppLovinSdk.getInstance(targetActivity).isInitialized()) {
                        AppLovinSdk.getInstance(targetActivity).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(targetActivity, new MaxInitListener(this, app, targetActivity, activity));
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
