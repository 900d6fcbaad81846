// Stand-in for the Yandex Mobile Ads (com.monetization.ads) mediated banner controller: holds the
// task it posted for the main thread.
package com.monetization.ads.mediation.banner;

public class MediatedBannerController {
    public Runnable pendingTask;
}
