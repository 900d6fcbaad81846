/*
 * Handles one IronSource impression in two steps, each run as a main-thread action. Step 0
 * forwards the impression's data to GameAnalytics and then schedules step 1 for 32 ms later. Step
 * 1 adds the impression's revenue to a running total kept in the mediation object's
 * SharedPreferences.
 */
package ads4;

import android.content.SharedPreferences;
import android.util.Log;

import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

public final class ImpressionTask implements Action {
    /**
     * 0 selects the forwarding step; any other value selects the revenue-total step.
     */
    public final int type;
    public final IronSourceMediation mediation;
    public final ImpressionData impressionData;

    public ImpressionTask(IronSourceMediation mediation, ImpressionData impressionData, int i) {
        this.type = i;
        this.mediation = mediation;
        this.impressionData = impressionData;
    }

    @Override
    public final void run() {
        IronSourceMediation mediation = this.mediation;
        ImpressionData impressionData = this.impressionData;
        switch (type) {
            case 0:
                GameAnalytics.addImpressionIronSourceEvent("22", impressionData.getAllData());
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("country", impressionData.getCountry());
                    map.put("placement", impressionData.getPlacement());
                } catch (Exception e) {
                    Log.e("IronsourceMediation", "Error logging custom ad revenue", e);
                }
                Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new ImpressionTask(mediation, impressionData, 1));
                return;

            default:
                double revenue = impressionData.getRevenue();
                // Without preferences the revenue is dropped, not cached.
                if (mediation.prefs == null) {

                    return;
                }
                // revenue is accumulated until it reaches one cent, then reported and reset
                SharedPreferences.Editor editor = mediation.prefs.edit();
                // The total is kept as a float. For example, a cached 0.004 plus revenue 0.007
                // gives 0.011, which is reported and zeroed, while 0.004 plus 0.003 gives 0.007,
                // which is stored.
                float cached = mediation.prefs.getFloat("TroasCache", 0.0F) + (float) revenue;
                if (cached < 0.01) {
                    editor.putFloat("TroasCache", cached);
                } else {

                    if (cached >= 0.01) {
                        try {
                            Map<String, Object> map = new HashMap<>();

                            map.put("value", cached);
                            map.put("currency", "USD");
                            GameAnalytics.addDesignEvent("AdRevenue:Daily", map);

                        } catch (Exception e) {
                            Log.e("IronsourceMediation", "Error logging TROAS to GameAnalytics", e);
                        }
                    }
                    // The total resets even when the GameAnalytics call throws, so that amount is
                    // not counted again.
                    editor.putFloat("TroasCache", 0f);
                }
                // apply writes asynchronously, and each branch has put a value before it.
                editor.apply();
                return;

        }
    }
}
