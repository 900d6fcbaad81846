// Stand-in for Unity's ironsourceads rewarded loader: b(request) starts a rewarded load for the request,
// which reports loaded (failed when offline) to its listener on the main looper.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.tk;

public final class RewardedAdLoader {
    private RewardedAdLoader() {
    }

    public static void b(tk request) {
        request.load("rewarded");
    }
}
