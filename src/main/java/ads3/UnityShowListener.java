/*
 * Relays Unity Ads show events. Click, start and completion post CLICKED, SHOW_STARTED and
 * SHOW_COMPLETED on the default EventBus, and click and start are also sent to GameAnalytics. A
 * show failure goes only to GameAnalytics and posts no bus event.
 */
package ads3;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

import events.AdEvent;
import org.greenrobot.eventbus.EventBus;

public final class UnityShowListener implements IUnityAdsShowListener {
    @Override
    public final void onUnityAdsShowClick(String placementId) {
        EventBus.getDefault().post(new AdEvent(AdEvent.CLICKED));
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial, "Unity", "interstitial");
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not read, so every completion state posts the same
        // SHOW_COMPLETED event.
        EventBus.getDefault().post(new AdEvent(AdEvent.SHOW_COMPLETED));
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        // The error's string form is dropped, and the failure event carries no GAAdError.
        Objects.toString(unityAdsShowError);
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Unity", "interstitial");
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        EventBus.getDefault().post(new AdEvent(AdEvent.SHOW_STARTED));
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Unity", "interstitial");
    }
}
