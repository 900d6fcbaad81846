/*
 * Shares the activity, the interstitial-showing flag and the preferences between the IronSource
 * listeners and the impression tasks. Each impression callback is deferred 32 ms to the main
 * thread and handed to an ImpressionTask of type 0.
 */
package ads4;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

public final class IronSourceMediation implements ImpressionDataListener {
    public Activity activity;
    public boolean interstitialShowing;
    public SharedPreferences prefs;

    @Override
    public final void onImpressionSuccess(ImpressionData impressionData) {
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new ImpressionTask(this, impressionData, 0));
    }

}
