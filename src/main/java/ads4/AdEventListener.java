package ads4;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import ads.mediation.AdEventHandler;
import events.AdEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * This class handles ad events such as ad clicks, closures, and load failures.
 * It extends AdListener to provide custom behavior for managing ad lifecycle events.
 */
public final class AdEventListener extends AdListener {
    /**
     * mode 0 handles the MREC banner. Any other value handles the native loader.
     */
    public final int mode;
    public final AdManager manager;

    /**
     * Constructor for the AdEventListener class.
     * @param manager The instance of AdManager to manage ad events.
     */
    public AdEventListener(AdManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                Log.d("ICS", "MREC ad clicked");
                // MREC clicks, opens and closes are published on EventBus. Other modes keep the
                // base behaviour.
                EventBus.getDefault().post(new AdEvent(AdEvent.CLICKED));
                break;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 0:
                Log.d("ICS", "MREC ad closed");
                EventBus.getDefault().post(new AdEvent(AdEvent.CLOSED));
                break;
            default:
                super.onAdClosed();
        }
    }

    /**
     * Called when an ad fails to load.
     * @param loadFailureReason The error details for why the ad failed to load.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadFailureReason) {
        int mode = this.mode;
        AdManager manager = this.manager;
        switch (mode) {
            case 0:
                Log.e("Ad_mREC", "LoadAdError: " + loadFailureReason);
                // Check if this is the first retry attempt
                if (manager.retryCount == 0) {
                    Log.d("ICS", "MREC ad failed to load, showing interstitial ad");
                    manager.hideNativeAd();
                    AdManager.interstitialShown = true;
                    manager.scheduleAdCheck();
                    manager.retryCount++;
                }
                break;
            default:
                // Native ad failed load
                manager.nativeFailWaitMs = AdManager.adTimeoutMs / 3;

                Log.e("ICS", "Native ad failed to load setting loading fail wait time: " + manager.nativeFailWaitMs + "ms " + loadFailureReason);
                manager.nativeAdLoaded = false;


        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 0:
                Log.d("ICS", "MREC ad impression");
                break;
            default:
                super.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                Log.e("Ad_mREC", "mrec banner loaded");
                AdManager manager = this.manager;
                // If retry count is zero, hide native ad, set the interstitial flag and run the handler after a short delay
                if (manager.retryCount == 0) {
                    manager.hideNativeAd();
                    AdManager.interstitialShown = true;
                    Observable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(
                                    new AdEventHandler(
                                            this, 6));
                    manager.retryCount++;
                }
                break;
            default:
                super.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 0:
                Log.e("Ad_mREC", "Ad opened");
                EventBus.getDefault().post(new AdEvent(AdEvent.OPENED));
                break;
            default:
                super.onAdOpened();
        }
    }


}
