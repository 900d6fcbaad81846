/*
 * Counts down the no-ads period in 20-second ticks. Each tick writes the remaining milliseconds to
 * AdsHandlerThread.noAdsRemaining and the "no_ads" preference, so the value outlasts a restart. It
 * writes through AdsHandlerThread.prefsEditor, which must already exist. On finish both values are
 * reset to 0 and the remaining-time toast is shown.
 */
package app.net;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

public final class NoAdsTimer
extends CountDownTimer {
    public final Activity activity;
    public NoAdsTimer(long l, Activity activity) {
        super(l, 20000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        AdsHandlerThread.noAdsRemaining = 0L;
        AdsHandlerThread.prefsEditor.putLong("no_ads",  0L);
        AdsHandlerThread.prefsEditor.apply();
        Activity activity = this.activity;
        if (activity != null) {
            AdsHandlerThread.showRemainingNoAdsToast(activity);
        }
        AdsHandlerThread.isNetworkAvailable();
    }

    @Override
    public final void onTick(long l) {
        // Whole minutes by integer division, so 119999 ms gives 1.
        long minutesLeft = l / 1000L / 60L;
        AdsHandlerThread.noAdsRemaining = l;
        AdsHandlerThread.prefsEditor.putLong("no_ads", l);
        AdsHandlerThread.prefsEditor.apply();
        if (AdsHandlerThread.debugLogging) {
            String string = "No ads timer going... = " + minutesLeft + "m left";
            Toast.makeText(this.activity, (CharSequence)string, 1).show();
        }
    }
}
