package banner;

import ads3.UnityShowListener;

/**
 * Unity listeners of ads2.AdManager; loadCallback is handed to UnityAds.show.
 */
public final class BannerAdListener {
    public final UnityShowListener loadCallback = new UnityShowListener();
}
