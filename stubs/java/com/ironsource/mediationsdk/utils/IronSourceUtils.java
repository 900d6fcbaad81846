// Stand-in for the IronSource / LevelPlay mediation SDK: the SDK version.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        return "8.0.0";
    }
}
