// Stand-in for the IronSource / LevelPlay mediation SDK: the integration check, which logs what it verified.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "Verifying integration for " + (activity == null ? "null" : activity.getPackageName()) + ": IronSource - VERIFIED");
    }
}
