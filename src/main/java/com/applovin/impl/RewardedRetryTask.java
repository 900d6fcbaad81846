package com.applovin.impl;

import ads3.AdManager;

/**
 * Runnable chosen by kind. Kind 2 is the delayed retry of a failed rewarded load: the rewarded
 * interstitial when the flag is set, the rewarded ad otherwise.
 */
public final class RewardedRetryTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final boolean rewardedInterstitial;

    public RewardedRetryTask(int kind, AdManager manager, boolean rewardedInterstitial) {
        this.kind = kind;
        this.manager = manager;
        this.rewardedInterstitial = rewardedInterstitial;
    }

    @Override
    public final void run() {
        if (rewardedInterstitial) {
            manager.loadRewardedInterstitial();
        } else {
            manager.loadRewarded();
        }
    }
}
