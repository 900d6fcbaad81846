/*
 * Stores a loaded rewarded-interstitial ad on the ads3.AdManager and routes its full-screen events
 * to ads2.AdEventCallback with kind 2. A failure clears the ad and calls scheduleReload with true.
 * Because retryDelay is shared with rewarded reloads, failures of either type lengthen each
 * other's waits.
 */
package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdManager manager;

    public RewardedInterstitialLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager manager = this.manager;
        manager.rewardedInterstitialAd = null;
        AdManager.scheduleReload(manager, true);
        // The error message is read and dropped, as is the adapter name in onAdLoaded.
        loadAdError.getMessage();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        AdManager manager = this.manager;
        manager.rewardedInterstitialAd = rewardedInterstitialAd;
        rewardedInterstitialAd.setFullScreenContentCallback(new ads2.AdEventCallback(this, 2));
        manager.rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName();
    }
}
