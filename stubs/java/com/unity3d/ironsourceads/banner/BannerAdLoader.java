// Stand-in for Unity's ironsourceads banner loader: b(request) starts a banner load for the request,
// which reports loaded (failed when offline) to its listener on the main looper.
package com.unity3d.ironsourceads.banner;

import com.ironsource.tk;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public static void b(tk request) {
        request.load("banner");
    }
}
