// Stand-in for GameAnalytics: the format of an ad.
package com.gameanalytics.sdk;

public enum GAAdType {
    RewardedVideo, Interstitial
}
