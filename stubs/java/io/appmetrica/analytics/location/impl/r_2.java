// Stand-in for AppMetrica: the last-known-location lookup of one location provider; a reads the
// provider's last known location, b whether the provider is enabled.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public class r_2 {
    public final String provider;

    public r_2(String provider) {
        this.provider = provider;
    }

    public static Location a(r_2 owner, LocationManager manager) {
        return manager.getLastKnownLocation(owner.provider);
    }

    public static Boolean b(r_2 owner, LocationManager manager) {
        return manager.isProviderEnabled(owner.provider);
    }
}
