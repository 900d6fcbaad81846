// Stand-in for Unity Ads' SCAR (Google ads in Unity) adapter: the v2300 interstitial ad listener; a(listener) gives the wrapper its show events
// are passed on to.
package com.unity3d.scar.adapter.v2300.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarInterstitialAdListenerWrapper;

public class ScarInterstitialAdListener {
    private final IScarInterstitialAdListenerWrapper adListenerWrapper;

    public ScarInterstitialAdListener(IScarInterstitialAdListenerWrapper adListenerWrapper) {
        this.adListenerWrapper = adListenerWrapper;
    }

    public static IScarInterstitialAdListenerWrapper a(ScarInterstitialAdListener listener) {
        return listener.adListenerWrapper;
    }
}
