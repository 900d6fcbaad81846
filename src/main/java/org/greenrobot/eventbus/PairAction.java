package org.greenrobot.eventbus;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InitializationListener;

import app.download.MapDownloader;
import app.download.MapEntry;

/**
 * Small helper chosen by kind. Kind 2 is the IronSource init listener of
 * IronSourceInterstitialLoader, kind 3 the cancel action of the map dialog, kind 4 the deferred
 * app-open show, and kind 5 a dialog button (first is its label, second its click listener).
 */
public final class PairAction implements io.reactivex.rxjava3.functions.Action, app.ui.Action, InitializationListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public PairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // Cancels this map's pack and puts the dialog back in its download state.
                MapDownloader manager = (MapDownloader) first;
                MapDownloader.removePack((MapEntry) second);
                manager.showDownloadState();
                break;
            }
            case 4: {
                // Shows the held app-open ad once the 32 ms timer has fired.
                ads4.AppOpenAdManager appOpenAdManager = (ads4.AppOpenAdManager) first;
                if (appOpenAdManager.appOpenAd != null) {
                    appOpenAdManager.isShowing = true;
                    appOpenAdManager.appOpenAd.show((Activity) second);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onInitializationComplete() {
        // IronSource is ready; the first interstitial is requested at once.
        ads2.AdManager.ironSourceReady = true;
        IronSource.loadInterstitial();
    }
}
