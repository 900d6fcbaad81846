package ads2;

import static ads2.AdTestKit.count;
import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import config.AdConfig;
import game.GameEvent;
import host.GameActivity;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class InterstitialsTest {
    static final String ADMOB = "ad Show Interstitial Admob interstitial";
    static final String LOADED = "ad Loaded Interstitial Admob interstitial";

    @Test
    public void gameEventsShowAnInterstitialASecondLater() throws Exception {
        AdTestKit.launch();
        String[][] rounds = {{"AT"}, {GameEvent.sleepStart}, {GameEvent.blockChanged, GameEvent.blockChanged,
                GameEvent.blockChanged}, {GameEvent.firstEvent, GameEvent.firstEvent}, {"AT"}};
        for (int i = 0; i < rounds.length; i++) {
            for (String event : rounds[i]) {
                assertEquals(i, count(ADMOB));
                GameActivity.postGameEvent(event);
                idle(0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(999));
            assertEquals(i, count(ADMOB));
            idle(1);
            // shown and dismissed, and the next interstitial loaded at once
            assertEquals(i + 1, count(ADMOB));
            assertEquals(i + 2, count(LOADED));
            // ads stay blocked for AdConfig.dismissDelay after a dismissal
            GameActivity.postGameEvent(GameEvent.sleepStart);
            idle(2);
            assertEquals(i + 1, count(ADMOB));
            idle(AdConfig.dismissDelay / 1000);
        }
    }

    @Test
    public void threeFailedLoadsBringUpIronSourceThenAppLovin() throws Exception {
        AdTestKit.setUpAds();
        while (!AdManager.admobReady) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // offline from the first load on: it fails, and so do retries 5 s and 8 s later
        AdTestKit.online(false);
        idle(5);
        String failed = "ad FailedShow Interstitial Admob interstitial UnableToPrecache";
        assertEquals(2, count(failed));
        while (!AdManager.hasLoadedAd) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // back online before the third failure is reported
        AdTestKit.online(true);
        idle(0);
        assertEquals(3, count(failed));
        assertEquals(true, AdManager.ironSourceReady && AdManager.applovinReady);
        for (String network : new String[]{"IronSource", "Applovin"}) {
            GameActivity.postGameEvent("AT");
            idle(1);
            assertEquals(1, count("ad Show Interstitial " + network + " interstitial"));
        }
        // the AdMob retry 11 s after the third failure loads, and AdMob is first again
        idle(9);
        GameActivity.postGameEvent("AT");
        idle(1);
        assertEquals(1, count(ADMOB));
    }

    @Test
    public void offlineStartSetsUpTheNetworksWhenTheInternetComesBack() throws Exception {
        AdTestKit.start();
        AdTestKit.online(false);
        AdTestKit.runAdSetup();
        idle(0);
        assertFalse(AdManager.admobReady);
        AdTestKit.online(true);
        AdTestKit.main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle(0);
        assertTrue(AdManager.admobReady);
        assertEquals(1, count(LOADED));
    }

    @Test
    public void readyChecksAndTheAppLovinFallbackGoOnToTheirNextStep() throws Exception {
        AdTestKit.launch();
        AdManager manager = AdManager.instance;
        // the ready check's follow-up posts the next one while auto-show is on
        manager.autoShow = true;
        new AdReadyChecker(manager, 1000).run();
        idle(1);
        AdManager.interstitialLoaded = false;
        idle(1);
        assertFalse(manager.autoShow);
        assertFalse(manager.adsEnabled);
        // AppLovin fallback chosen before its interstitial exists: the show waits for a load
        manager.adMobInterstitial = null;
        manager.appLovinFallback = true;
        AdManager.pendingShow = false;
        manager.showInterstitial();
        assertTrue(AdManager.pendingShow);
    }
}
