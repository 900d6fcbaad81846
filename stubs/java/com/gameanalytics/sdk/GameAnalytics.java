// Stand-in for GameAnalytics: a small replacement that records every event it is given, one
// readable line each, in the static list `reported` (oldest first), and logs it under the tag
// "GameAnalytics". Nothing is sent anywhere.
package com.gameanalytics.sdk;

import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameAnalytics {
    /** Every reported event, e.g. "ad Show Interstitial Admob interstitial". */
    public static final List<String> reported = new CopyOnWriteArrayList<>();

    private GameAnalytics() {
    }

    private static void record(String event) {
        reported.add(event);
        Log.d("GameAnalytics", event);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) {
        record("ad " + action + " " + type + " " + sdkName + " " + placement);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, GAAdError error) {
        record("ad " + action + " " + type + " " + sdkName + " " + placement + " " + error);
    }

    public static void addDesignEvent(String eventId) {
        record("design " + eventId);
    }

    public static void addDesignEvent(String eventId, Map<String, Object> fields) {
        record("design " + eventId + " " + fields);
    }

    public static void addImpressionIronSourceEvent(String sdkVersion, JSONObject impressionData) {
        record("impression ironsource " + sdkVersion + " " + impressionData);
    }

    public static void addImpressionAdMobEvent(String sdkVersion, JSONObject impressionData) {
        record("impression admob " + sdkVersion + " " + impressionData);
    }
}
