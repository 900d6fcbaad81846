// Stand-in for GameAnalytics: what happened to an ad.
package com.gameanalytics.sdk;

public enum GAAdAction {
    Clicked, Show, FailedShow, Loaded
}
