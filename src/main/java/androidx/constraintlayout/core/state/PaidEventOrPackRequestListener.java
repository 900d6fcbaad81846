package androidx.constraintlayout.core.state;

import android.util.Log;

import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONException;

import app.download.MapEntry;
import app.net.AdsHandlerThread;

/**
 * Listener chosen by kind. Kind 3 reports an AdMob interstitial's paid event to GameAnalytics;
 * kind 4 notes that the download request of a map's pack was accepted.
 */
public final class PaidEventOrPackRequestListener implements OnPaidEventListener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public PaidEventOrPackRequestListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        try {
            GameAnalytics.addImpressionAdMobEvent(MobileAds.getVersion().toString(),
                    AdsHandlerThread.buildAdRevenueJson((InterstitialAd) target, adValue));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The progress itself arrives through PackStatusListener.
        Log.d("AssetPack", "Download requested: " + ((MapEntry) target).packId);
    }
}
