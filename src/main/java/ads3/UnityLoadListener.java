/*
 * Relays Unity Ads load results as the same AdEvent values that the AdMob interstitial callback
 * posts. Success posts LOADED. Failure posts LOAD_FAILED before anything else, then maps the Unity
 * error onto a GameAnalytics error for a FailedShow Interstitial event.
 */
package ads3;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

import events.AdEvent;
import org.greenrobot.eventbus.EventBus;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        EventBus.getDefault().post(new AdEvent(AdEvent.LOADED));
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        EventBus.getDefault().post(new AdEvent(AdEvent.LOAD_FAILED));
        Objects.toString(unityAdsLoadError);
        GAAdAction action = GAAdAction.FailedShow;
        GAAdType type = GAAdType.Interstitial;
        // NO_FILL, INTERNAL_ERROR, INITIALIZE_FAILED and INVALID_ARGUMENT each get a mapped
        // GameAnalytics error. Any other value posts LOAD_FAILED above but sends no GameAnalytics
        // event. A null error would throw NullPointerException at this switch.
        switch (unityAdsLoadError) {
            case NO_FILL:
                GameAnalytics.addAdEvent(action, type, "Unity", "interstitial", GAAdError.NoFill);
                return;
            case INTERNAL_ERROR:
                GameAnalytics.addAdEvent(action, type, "Unity", "interstitial", GAAdError.InternalError);
                return;
            case INITIALIZE_FAILED:
                GameAnalytics.addAdEvent(action, type, "Unity", "interstitial", GAAdError.Offline);
                return;
            case INVALID_ARGUMENT:
                GameAnalytics.addAdEvent(action, type, "Unity", "interstitial", GAAdError.InvalidRequest);
                return;
            default:
                return;
        }
    }
}
