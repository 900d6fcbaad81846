package ads4;

import android.app.Activity;

import app.ui.DelayedTask;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * The constructor sets mode, and the Object fields are cast on that basis. Mode 0 holds an
 * Activity and AppOpenAdManager. Mode 1 holds the adapter and MediationInterstitialListener.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object listener;
    public final Object context;

    public FullScreenAdCallback(AppOpenAdManager appOpenAdManager, Activity activity) {
        this.mode = 0;
        this.listener = appOpenAdManager;
        this.context = activity;
    }

    public FullScreenAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.mode = 1;
        this.context = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                ((Activity) context).runOnUiThread(new DelayedTask(this, 4));
                // appOpenAd is cleared before loadAd because loadAd returns early while a fresh ad
                // is held.
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) listener;
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.adManager.getClass();
                appOpenAdManager.loadAd((Activity) context);
                // isShowing is cleared last, after the reload has been requested.
                appOpenAdManager.isShowing = false;
                break;
            default:
                ((MediationInterstitialListener) listener).onAdClosed((AbstractAdViewAdapter) context);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                // A failed show follows the same clear-then-reload order as a dismissal.
                AppOpenAdManager appOpenAdManager2 = (AppOpenAdManager) listener;
                appOpenAdManager2.appOpenAd = null;
                appOpenAdManager2.adManager.getClass();
                appOpenAdManager2.loadAd((Activity) context);
                appOpenAdManager2.isShowing = false;
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                // No operation needed
                break;
            default:
                ((MediationInterstitialListener) listener).onAdOpened((AbstractAdViewAdapter) context);
        }
    }
}
