// Stand-in for Google Mobile Ads (play-services-ads): a banner view; loadAd reports loaded or failed to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdNet;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** A destroyed view reports nothing more to its listener. */
    public void destroy() {
        adListener = null;
    }

    /** The listener is read when the result is delivered, so it may be set after this call. */
    public void loadAd(AdRequest request) {
        boolean online = AdNet.online(getContext());
        AdNet.post(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }
}
