/*
 * Sets ads2.AdManager.unityReady when Unity Ads initialization succeeds. A failure leaves the flag
 * unchanged and is only reported to GameAnalytics as a FailedShow Interstitial event from "Unity",
 * with no error type.
 */
package ads3;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public final void onInitializationComplete() {
        ads2.AdManager.unityReady = true;
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        // The error's string form is built and dropped; the message parameter is not read.
        Objects.toString(unityAdsInitializationError);
        GAAdAction action = GAAdAction.FailedShow;
        GAAdType type = GAAdType.Interstitial;
        GameAnalytics.addAdEvent(action, type, "Unity", "interstitial");
    }
}
