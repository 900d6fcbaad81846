/*
 * Tests the reward for watching the no-ads interstitial. The time without interstitials is kept in
 * milliseconds under no_ads, and the day of the last watch under date_key. The first watch of a
 * day stores AdConfig.noAdsDuration, later watches that day add to what is left, and the time
 * shown is capped at three hours.
 */
package ads2;

import static ads2.AdTestKit.count;
import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import config.AdConfig;
import game.GameEvent;
import host.GameActivity;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class NoAdsRewardTest {
    static final String NO_ADS_AD = "ad Show Interstitial Admob NoAds_interstitial";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("no_ads_dir", 0);
    }

    /**
     * Returns the date in the same yyyy-MM-dd form that date_key is compared in. An offset of
     * -86400000 gives yesterday.
     */
    static String day(long offsetMs) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + offsetMs));
    }

    @Test
    public void watchingTheNoAdsAdGivesTimeWithoutInterstitials() throws Exception {
        AdTestKit.launch();
        // with no activity the minutes toast is skipped quietly
        app.net.AppEventHandler.toast = null;
        // This step passes only if the call returns without throwing.
        app.net.AppEventHandler.showToast(null, "0 minutes");
        GameActivity.postGameEvent(GameEvent.LEVEL_START);
        GameActivity.postGameEvent(GameEvent.noAdsInterstitial);
        idle(0);
        assertEquals(1, count(NO_ADS_AD));
        // the first watch of the day stores the configured time, the timer runs and the minutes show
        assertEquals(day(0), prefs().getString("date_key", null));
        assertEquals(AdConfig.noAdsDuration, prefs().getLong("no_ads", 0));
        assertEquals("30 minutes", ShadowToast.getTextOfLatestToast());
        // Over 61 s the timer saves at 20, 40 and 60 s, so exactly 60,000 ms are taken off.
        idle(61);
        // the timer stores what is left every 20 s
        assertEquals(AdConfig.noAdsDuration - 60000, prefs().getLong("no_ads", 0));
        GameActivity.postGameEvent("AT");
        GameActivity.postGameEvent(GameEvent.sleepStart);
        idle(2);
        // (AdMob's show callback reports the no-ads ad too)
        assertEquals(1, count(InterstitialsTest.ADMOB));
        // a second watch the same day adds the configured time less 13 s
        GameActivity.postGameEvent(GameEvent.noAdsInterstitial);
        idle(0);
        assertEquals(2, count(NO_ADS_AD));
        // For example, if noAdsDuration is 1,800,000 ms (the 30 minutes shown above), this is
        // 1,740,000 + 1,800,000 - 13,000 = 3,527,000 ms. That is about 58.8 minutes, shown as 58.
        assertEquals(AdConfig.noAdsDuration - 60000 + AdConfig.noAdsDuration - 13000, prefs().getLong("no_ads", 0));
        assertEquals("58 minutes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesterdaysTimeStartsAgainAndTheTimeLeftIsCappedAtThreeHours() throws Exception {
        // Because this date is before today, the next watch replaces the two hours stored here
        // with noAdsDuration instead of adding to them.
        prefs().edit().putString("date_key", day(-86400000L)).putLong("no_ads", 7200000L).commit();
        AdTestKit.launch();
        GameActivity.postGameEvent("AT");
        idle(1);
        // Time left over from yesterday does not keep this interstitial from showing.
        assertEquals(1, count(InterstitialsTest.ADMOB));
        idle(61);
        GameActivity.postGameEvent(GameEvent.noAdsInterstitial);
        idle(0);
        assertEquals(day(0), prefs().getString("date_key", null));
        assertEquals(AdConfig.noAdsDuration, prefs().getLong("no_ads", 0));
        assertEquals("30 minutes", ShadowToast.getTextOfLatestToast());

        // Four hours left today. launch restarts the app but these preferences stay as written.
        prefs().edit().putString("date_key", day(0)).putLong("no_ads", 4 * 3600000L).commit();
        AdTestKit.launch();
        GameActivity.postGameEvent(GameEvent.noAdsClicked);
        assertEquals("180 minutes", ShadowToast.getTextOfLatestToast());
        GameActivity.postGameEvent(GameEvent.noAdsInterstitial);
        idle(0);
        // The cap applies before the new time is added: 10,800,000 + noAdsDuration - 13,000. The
        // toast still shows 180.
        assertEquals(3 * 3600000L + AdConfig.noAdsDuration - 13000, prefs().getLong("no_ads", 0));
        assertEquals("180 minutes", ShadowToast.getTextOfLatestToast());
        GameActivity.postGameEvent("AT");
        idle(1);
        // The one AdMob show counted is the no-ads ad itself, since start cleared the earlier
        // reports; the "AT" adds none.
        assertEquals(1, count(InterstitialsTest.ADMOB));
    }
}
