package androidx.constraintlayout.core.state;

import android.util.Log;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

/**
 * Listener chosen by kind. Kind 19 is the ad inspector's close listener; an error is logged.
 */
public final class AdInspectorCloseListener implements OnAdInspectorClosedListener {
    public final int kind;

    public AdInspectorCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError error) {
        if (error != null) {
            Log.w("ICS", "Ad inspector closed with error " + error.getCode() + ": " + error.getMessage());
        }
    }
}
