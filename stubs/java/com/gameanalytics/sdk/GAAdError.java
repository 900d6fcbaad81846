// Stand-in for GameAnalytics: why an ad failed.
package com.gameanalytics.sdk;

public enum GAAdError {
    Unknown, Offline, NoFill, InternalError, InvalidRequest, UnableToPrecache
}
