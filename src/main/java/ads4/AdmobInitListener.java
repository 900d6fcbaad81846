/*
 * Receives the Google Mobile Ads initialization callback and only logs the status it reports.
 */
package ads4;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("IronsourceMediation", "Admob initialization complete: " + initializationStatus);
    }

}
