/*
 * Reacts to the Mobile Ads SDK finishing initialization by setting the shared
 * ads2.AdManager.admobReady flag, walking the adapter status map, and then starting loads. An
 * app-open load starts only when MainActivity.started is set. After that, a zero-delay show tagged
 * "readyUpAdmob" is posted, and a rewarded load always follows.
 */
package ads3;

import com.mibenia.MainActivity;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final ads2.AdManager app;

    public AdInitListener(AdManager manager, ads2.AdManager app) {
        this.manager = manager;
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        ads2.AdManager.admobReady = true;
        Map<String, AdapterStatus> allSdkStatuses = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : allSdkStatuses.keySet()) {
            AdapterStatus status = allSdkStatuses.get(adapterClass);
            // The formatted adapter line is built and then dropped, so the loop neither logs nor
            // stores anything.
            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), Integer.valueOf(status.getLatency()));
        }
        if (MainActivity.started) {
            this.manager.loadAppOpen();
        }
        this.app.postDelayedShow(0L, "readyUpAdmob");
        this.manager.loadRewarded();
    }
}
