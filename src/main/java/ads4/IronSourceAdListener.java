/*
 * Turns IronSource interstitial callbacks into state on the shared mediation object and into
 * AdEvent posts on the default EventBus. Opening an ad sets interstitialShowing, which
 * showNativeAd checks, and closing it or a failed show clears it. A successful show also sets the
 * static AdManager.interstitialShown flag.
 */
package ads4;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import org.greenrobot.eventbus.EventBus;

import events.AdEvent;

public final class IronSourceAdListener implements LevelPlayInterstitialListener, InitializationListener {
    public final IronSourceMediation mediation;

    public IronSourceAdListener(IronSourceMediation mediation) {
        this.mediation = mediation;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        EventBus.getDefault().post(new AdEvent(AdEvent.CLICKED));
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        mediation.interstitialShowing = false;
        EventBus.getDefault().post(new AdEvent(AdEvent.CLOSED));
    }

    /**
     * Load failures and readiness are ignored here, and no retry is made.
     */
    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        mediation.interstitialShowing = true;
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        mediation.interstitialShowing = false;
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
        AdManager.interstitialShown = true;
        EventBus.getDefault().post(new AdEvent(AdEvent.SHOWN));
    }

    @Override
    public final void onInitializationComplete() {
        Log.d("IronsourceMediation", "IronSource initialization complete");
    }

}
