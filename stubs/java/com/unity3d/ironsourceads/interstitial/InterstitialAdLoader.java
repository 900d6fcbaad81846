// Stand-in for Unity's ironsourceads interstitial loader: b(request) starts a interstitial load for the request,
// which reports loaded (failed when offline) to its listener on the main looper.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.tk;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void b(tk request) {
        request.load("interstitial");
    }
}
