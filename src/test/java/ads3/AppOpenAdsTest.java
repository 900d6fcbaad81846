package ads3;

import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ads2.AdTestKit;
import config.AdConfig;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class AppOpenAdsTest {
    @Test
    public void appOpenAdShowsOnceAtLaunch() throws Exception {
        AdTestKit.launch();
        ads2.AdManager app = ads2.AdManager.instance;
        // loaded once AdMob is ready, shown and dismissed
        assertTrue(app.canShowInterstitial);
        assertNull(ads2.AdManager.appOpenAd);
        assertFalse(ads2.AdManager.appOpenLoaded);
        // a later app-open ad is kept, not shown
        app.adLoader.loadAppOpen();
        idle(0);
        assertNotNull(ads2.AdManager.appOpenAd);

        // with mediation off, a ca-app-pub unit loads no app-open ad
        AdTestKit.start();
        AdConfig.mediationEnabled = false;
        AdTestKit.runAdSetup();
        idle(0);
        assertFalse(ads2.AdManager.instance.canShowInterstitial);
        assertNull(ads2.AdManager.appOpenAd);
    }
}
