/*
 * Exposes one of two static lookups on an r_2 owner as a FunctionWithThrowable applied to a
 * LocationManager.
 */
package location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationFunction
implements FunctionWithThrowable {
    public final int mode;
    public final r_2 owner;

    public LocationFunction(r_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // The mode selects which of the owner's lookups is applied to the manager.
    @Override
    public final Object apply(Object object) {
        // Any argument that is not a LocationManager throws ClassCastException here.
        LocationManager manager = (LocationManager)object;
        switch (mode) {
            // Mode 0 falls out of the switch to r_2.a; every other mode uses r_2.b.
            default: {
                return r_2.b(owner, manager);
            }
            case 0: 
        }
        return r_2.a(owner, manager);
    }
}
