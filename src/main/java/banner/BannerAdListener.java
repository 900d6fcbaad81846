package banner;

import ads3.UnityShowListener;

/**
 * Unity listeners of ads2.AdManager; showListener is handed to UnityAds.show.
 */
public final class BannerAdListener {
    public final UnityShowListener showListener = new UnityShowListener();
}
