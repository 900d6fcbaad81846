package ads2;

import app.net.AdsHandlerThread;

/**
 * Self-rescheduling check. adsEnabled marks that a follow-up check is already posted, so only one
 * chain runs at a time.
 */
public final class AdReadyChecker implements Runnable {

    public final AdManager config;
    public final int delayMs;

    public AdReadyChecker(AdManager config, int delayMs) {
        this.config = config;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        boolean ready = AdManager.sdkReady;
        boolean enabled = config.autoShow;

        // With no interstitial loaded, none showing and none flagged, auto-show stops at once.
        if (!AdManager.interstitialLoaded
                && !AdManager.adShowing
                && !AdManager.hasLoadedAd) {
            config.autoShow = false;
            config.postDelayedShow(5L, "checkIfAdsReadyThenLoad");
            config.adsEnabled = false;
            return;
        }

        // Po prvom neúspechu čaká ešte dva cykly, potom kontrolu ukončí.
        if (AdManager.hasLoadedAd || config.adMobInterstitial == null) {
            // retryCount is never reset here, so the extra grace pass happens once per AdManager.
            if (config.retryCount == 0) {
                config.retryCount++;
            } else if (config.eventCount < 2) {
                config.eventCount++;
            } else {
                config.eventCount = 0;
                AdManager.hasLoadedAd = false;
                config.postDelayedShow(5L, "checkIfAdsReadyThenLoad");
                config.autoShow = false;
                config.adsEnabled = false;
            }
        }

        if (config.autoShow && !AdsHandlerThread.debugEnabled) {
            // Reschedules only when no check is pending. The same delay is used for the post and
            // handed to the next checker, which clears the flag as it runs so it may post again.
            if (!config.adsEnabled) {
                config.adsEnabled = true;
                int delay = delayMs;
                config.mainHandler.postDelayed(() -> {
                    config.adsEnabled = false;
                    new AdReadyChecker(config, delay).run();
                }, delay);
            }
        } else {
            config.adsEnabled = false;
        }
    }
}
