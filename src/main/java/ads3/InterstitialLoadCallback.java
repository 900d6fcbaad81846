/*
 * Receives AdMob interstitial load results for one of two managers. For kind 0 it clears the
 * in-flight flag hasLoadedAd, stores or clears the shared interstitial, posts LOADED or
 * LOAD_FAILED on the default EventBus, and reports to GameAnalytics; failures also count toward
 * the IronSource and AppLovin fallback. For other kinds it stores the ad on an ads4.AdManager,
 * hides that manager's native ad and schedules a 6-second main-thread timer.
 */
package ads3;

import android.util.Log;

import com.mibenia.webview.WebView_mod;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.mediation.AdEventHandler;
import events.AdEvent;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

// Kind 0 serves an ads3.AdManager, any other kind an ads4.AdManager.
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction and used to cast target in both callbacks, so pairing a kind with the
     * wrong manager type throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0: {
                AdManager manager = (AdManager) this.target;
                manager.getClass();
                ads2.AdManager.hasLoadedAd = false;
                // The message is read and dropped; the formatted string two lines down is dropped
                // as well.
                loadAdError.getMessage();
                EventBus.getDefault().post(new AdEvent(AdEvent.LOAD_FAILED));
                String.format(Locale.ENGLISH, "domain: %s, code: %d, message: %s", loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
                // sdkReady is set on every kind-0 failure, and that lets
                // IronSourceInterstitialLoader pass its second start condition.
                ads2.AdManager.sdkReady = true;
                manager.app.adMobInterstitial = null;
                // adCounter is static, so failures from every kind-0 manager add up. The block
                // below runs once the count reaches 3 and this manager has not retried yet.
                int i = ads2.AdManager.adCounter + 1;
                ads2.AdManager.adCounter = i;
                // After repeated failures, fall back to IronSource and AppLovin once
                if (i >= 3 && !manager.retrying) {
                    // retrying is set before the loaders are built, so later failures that still
                    // have adCounter >= 3 skip the fallback. Both loaders do their work in their
                    // constructors and are not kept.
                    manager.retrying = true;
                    new IronSourceInterstitialLoader(WebView_mod.activity, manager.app);
                    manager.app.appLovinFallback = true;
                    new MaxSdkInitializer(WebView_mod.activity, manager.app);
                }
                // Every load failure is sent to GameAnalytics as a FailedShow Interstitial event
                // from "Admob".
                GAAdAction action = GAAdAction.FailedShow;
                GAAdType type = GAAdType.Interstitial;
                GAAdError error = GAAdError.Unknown;
                // AdMob error codes map as follows: 0 to InternalError, 1 to InvalidRequest, 2 to
                // UnableToPrecache, 3 keeps Unknown, 9 to NoFill, and any other code to Offline.
                switch (loadAdError.getCode()) {
                    case 0:
                        error = GAAdError.InternalError;
                        break;
                    case 1:
                        error = GAAdError.InvalidRequest;
                        break;
                    case 2:
                        error = GAAdError.UnableToPrecache;
                        break;
                    case 3:
                        break;
                    case 9:
                        error = GAAdError.NoFill;
                        // Only no-fill raises pendingCount, which steers unit choice in
                        // AdManager.loadInterstitial. Example: going from 1 to 2 moves later loads
                        // past the limit from unit B to unit A.
                        ads2.AdManager.pendingCount++;
                        break;
                    default:
                        error = GAAdError.Offline;
                        break;
                }
                GameAnalytics.addAdEvent(action, type, "Admob", "interstitial", error);
                return;
            }
            default:
                Log.e("AdmobAd", "Interstitial ad failed to load: " + loadAdError.getMessage());
                ((ads4.AdManager) this.target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0: {
                AdManager manager = (AdManager) this.target;
                manager.getClass();
                // Cleared on success too, which ends the in-flight window that loadInterstitial
                // opened.
                ads2.AdManager.hasLoadedAd = false;
                ads2.AdManager app = manager.app;
                app.adMobInterstitial = interstitialAd;
                // adDebugTag records the class name of the mediation adapter that served this ad.
                ads2.AdManager.adDebugTag = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                // Full-screen events for the stored ad go to ads2.AdEventCallback, built with kind
                // 3 and this manager.
                app.adMobInterstitial.setFullScreenContentCallback(new ads2.AdEventCallback(manager, 3));
                app.adMobInterstitial.setOnPaidEventListener(new androidx.constraintlayout.core.state.PaidEventOrPackRequestListener(interstitialAd, 3));
                GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.Interstitial, "Admob", "interstitial");
                EventBus.getDefault().post(new AdEvent(AdEvent.LOADED));
                return;
            }
            default:
                ads4.AdManager adManager = (ads4.AdManager) this.target;
                adManager.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new ads2.AdEventCallback(adManager, 4));
                adManager.interstitialAd.setOnPaidEventListener(new ads4.AdScheduler(adManager, 3));
                adManager.hideNativeAd();
                Log.e("AdmobAd", "Interstitial ad loaded: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                if (adManager.interstitialAd != null) {
                    // The timer fires once after 6 seconds on the Android main thread and hands
                    // control to AdEventHandler, built with kind 7 and this callback.
                    Observable.timer(6L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new AdEventHandler(this, 7));
                    return;
                }
                Log.e("AdmobAd", "The interstitial ad wasn't ready yet.");
                return;
        }
    }
}
