/*
 * Stores a loaded rewarded ad, sets rewardedLoaded, and routes full-screen events to
 * ads2.AdEventCallback with kind 1. A failure clears the ad and the flag and calls scheduleReload
 * with false. The flag is set false only after the reload has been scheduled.
 */
package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;

    public RewardedLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager manager = this.manager;
        manager.rewardedAd = null;
        AdManager.scheduleReload(manager, false);
        loadAdError.getMessage();
        manager.rewardedLoaded = false;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdManager manager = this.manager;
        manager.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new ads2.AdEventCallback(this, 1));
        manager.rewardedLoaded = true;
        rewardedAd.getResponseInfo().getMediationAdapterClassName();
    }
}
