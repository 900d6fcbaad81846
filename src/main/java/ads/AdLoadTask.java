/*
 * Runnable that, when run, passes its stored tk request to the static b method of the banner,
 * interstitial or rewarded loader, picked by the kind given at construction.
 */
package ads;

import com.ironsource.tk;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoadTask implements Runnable {
    public final tk request;
    public final int kind;

    /**
     * Both fields are final, so a task sends the same request to the same loader each time it
     * runs.
     */
    public AdLoadTask(tk request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        // kind picks the ad format: 0 banner, 1 interstitial, anything else rewarded
        switch (kind) {
            case 0:
                BannerAdLoader.b(request);
                return;
            case 1:
                InterstitialAdLoader.b(request);
                return;
            default:
                RewardedAdLoader.b(request);
                return;
        }
    }
}
