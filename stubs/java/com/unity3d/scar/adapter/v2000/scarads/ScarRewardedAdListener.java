// Stand-in for Unity Ads' SCAR (Google ads in Unity) adapter: the v2000 rewarded ad listener; a(listener) gives the wrapper its show events
// are passed on to.
package com.unity3d.scar.adapter.v2000.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarRewardedAdListenerWrapper;

public class ScarRewardedAdListener {
    private final IScarRewardedAdListenerWrapper adListenerWrapper;

    public ScarRewardedAdListener(IScarRewardedAdListenerWrapper adListenerWrapper) {
        this.adListenerWrapper = adListenerWrapper;
    }

    public static IScarRewardedAdListenerWrapper a(ScarRewardedAdListener listener) {
        return listener.adListenerWrapper;
    }
}
