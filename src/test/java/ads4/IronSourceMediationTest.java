/*
 * Tests IronSource interstitial pacing and impression revenue under Robolectric, with timers on
 * the main looper so idleFor drives them. The first test starts a full manager. It checks that the
 * countdown in timeToPass triggers showing the interstitial that initAds already loaded, and that
 * the countdown is then redrawn and the next interstitial loads only once it drops below 10. The
 * second test drives IronSourceMediation and ImpressionTask directly. Revenue collects in the
 * "TroasCache" preference until it reaches a cent, and is then reported to GameAnalytics and
 * reset. A default-EventBus subscriber records each AdEvent with the interstitialShowing flag as
 * it was when the event arrived.
 */
package ads4;

import static ads4.AdsStart.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import events.AdEvent;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Job 12: IronSource pacing, its callbacks and the impression revenue in TroasCache. */
@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdsStart.Cpu64.class)
public class IronSourceMediationTest {
	/**
	 * Holds "type showing=flag" strings in arrival order; the whole list is compared, so an extra,
	 * missing or reordered event fails the test.
	 */
	private final List<String> events = new ArrayList<>();
	private AdManager manager;

	@Subscribe
	public void onAdEvent(AdEvent event) {
		// Reads manager when the event arrives, so the subscriber is registered only after manager
		// is assigned (start, then register).
		events.add(event.type + " showing=" + manager.mediation.interstitialShowing);
	}

	@Before
	public void setUp() {
		// Must run before AdsStart.start so the scheduled ticks run when idleFor advances the main
		// looper.
		AdsStart.timersOnMainLooper();
	}

	@After
	public void tearDown() {
		// Clears the RxJava scheduler hooks so they do not carry over into other test classes.
		RxJavaPlugins.reset();
		EventBus.getDefault().unregister(this);
	}

	@Test
	public void pacingShowsTheReadyInterstitialThenWaitsAndLoadsTheNext() {
		// Replacing "init" 100 with 5 makes the first countdown 5, so the show falls inside the
		// 5200 ms idled below instead of needing 100.
		manager = AdsStart.start(NativeAdDialogTest.CONFIG.replace("\"init\":\"100\"", "\"init\":\"5\""));
		EventBus.getDefault().register(this);
		assertTrue(IronSource.isInterstitialReady()); // loaded by initAds
		idleFor(5200); // 5 - 5 = 0: shown 32 + 32 ms after the tick
		assertEquals(List.of(AdEvent.SHOWN + " showing=true", AdEvent.CLOSED + " showing=false"), events);
		assertTrue(AdManager.interstitialShown);
		assertFalse(IronSource.isInterstitialReady());
		// After the show, the countdown is redrawn between the config's pe1 (60) and pe2 (120).
		assertTrue(manager.timeToPass >= 60 && manager.timeToPass <= 120);
		assertTrue(GameAnalytics.reported.toString().contains("impression ironsource 22"));
		SharedPreferences prefs = manager.mediation.prefs;
		// The shown impression's revenue stays in TroasCache because it is below a cent.
		assertEquals(0.002f, prefs.getFloat("TroasCache", 0f), 1e-6f);

		// The countdown is kept so the decrease over the next 5000 ms can be checked exactly.
		int wait = manager.timeToPass;
		idleFor(5000); // not ready, wait still >= 10: nothing loads
		assertEquals(wait - 5, manager.timeToPass);
		assertFalse(IronSource.isInterstitialReady());
		// From 14, the next 5000 ms brings it to 9, below the threshold of 10 at which the next
		// interstitial is loaded.
		manager.timeToPass = 14;
		idleFor(5000); // 9 < 10: loads
		assertTrue(IronSource.isInterstitialReady());
	}

	@Test
	public void revenueAddsUpToACentThenIsReportedAndReset() {
		// Built without a manager, so prefs must be assigned by hand before any impression
		// arrives.
		IronSourceMediation mediation = new IronSourceMediation();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		mediation.prefs = prefs;
		mediation.onImpressionSuccess(new ImpressionData("interstitial", "US", "p", 0.004));
		idleFor(100); // reported to GameAnalytics, then added 32 ms later
		assertTrue(GameAnalytics.reported.get(0).startsWith("impression ironsource 22 "));
		assertEquals(0.004f, prefs.getFloat("TroasCache", 0f), 1e-6f);
		// Run synchronously on the test thread: 0.004 + 0.003 = 0.007 is under a cent. Nothing new
		// is reported, and the one report is still the impression from above.
		new ImpressionTask(mediation, new ImpressionData("i", "US", "p", 0.003), 1).run();
		assertEquals(0.007f, prefs.getFloat("TroasCache", 0f), 1e-6f);
		assertEquals(1, GameAnalytics.reported.size());
		// 0.007 + 0.004 = 0.011 reaches a cent. The total is reported as a daily design event, and
		// the cache is set back to 0. The -1 default shows the key was written as 0 rather than
		// removed.
		new ImpressionTask(mediation, new ImpressionData("i", "US", "p", 0.004), 1).run();
		assertEquals(0f, prefs.getFloat("TroasCache", -1f), 0f);
		String report = GameAnalytics.reported.get(1);
		assertTrue(report, report.startsWith("design AdRevenue:Daily {") && report.contains("currency=USD")
				&& report.contains("value=0.011"));
		mediation.prefs = null; // no preferences: the revenue is dropped
		// 0.02 alone would pass a cent, yet with null prefs no second design report appears, so
		// the count stays 2.
		new ImpressionTask(mediation, new ImpressionData("i", "US", "p", 0.02), 1).run();
		assertEquals(2, GameAnalytics.reported.size());
	}
}
