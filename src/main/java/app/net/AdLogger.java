package app.net;

import android.util.Log;

import com.gameanalytics.sdk.GameAnalytics;

/**
 * Reports app events to GameAnalytics as design events and to the log.
 */
public final class AdLogger {

    public static void log(String event) {
        Log.d("AdLogger", event);
        GameAnalytics.addDesignEvent(event);
    }

    public static void logEvent(String event) {
        log(event);
    }
}
