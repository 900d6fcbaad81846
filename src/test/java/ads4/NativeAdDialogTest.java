/*
 * Tests the ads4 AdManager's native ad path and its MREC path. Config parsing fills unit ids,
 * timeouts and size percentages. The loader rotates native unit ids and falls back to a default
 * unit on an empty id, and waits after a failure. The shown dialog binds the ad into a
 * TemplateView inside a NativeAdView sized as percentages of the screen. The 500 ms job hides that
 * dialog while another ad or state takes precedence. showNativeAd refuses while any one of its
 * conditions fails. The tests share static state in AdManager, MainActivity and AdsHandlerThread,
 * so tearDown puts those statics back after each test.
 */
package ads4;

import static ads4.AdsStart.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.mibenia.MainActivity;
import com.mibenia.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ads2.ConsentManager;
import app.net.AdsHandlerThread;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Job 10: the native ad dialog, the 500 ms job and the MREC path. */
@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdsStart.Cpu64.class)
public class NativeAdDialogTest {
	/**
	 * Shared by IronSourceMediationTest. Tests derive variants by plain string replace, so the
	 * substrings "\"init\":\"100\"", "\"id3\":\"\"" and "nat-default" must stay exactly as
	 * written. "note" is native width, native height, button width and button height in percent.
	 * "ntrlt" is the timeout in seconds. The spaces around id1 and id2 are trimmed when parsed.
	 */
	static final String CONFIG = "{\"status\":true,\"id\":\"is-key\",\"init\":\"100\",\"pe1\":\"60\",\"pe2\":\"120\","
			+ "\"note\":\"50|20|30|10\",\"n_v1\":\"|nat-b\",\"pack\":\"p\",\"ntrlt\":\"60\","
			+ "\"id1\":\" open-unit \",\"id2\":\" inter-unit \",\"id3\":\"\",\"id4\":\"nat-default\"}";

	@Before
	public void setUp() {
		AdsStart.timersOnMainLooper();
	}

	@After
	public void tearDown() {
		RxJavaPlugins.reset();
		// The refusal test sets nativeAdAllowed to false; restoring it keeps later tests able to
		// show native ads.
		AdManager.nativeAdAllowed = true;
		MainActivity.instance = null;
		AdsHandlerThread.noAdsRemaining = 0;
		AdsHandlerThread.prefs = null;
		AdsHandlerThread.today = null;
		AdsHandlerThread.lastDate = null;
	}

	@Test
	public void nativeAdIsLoadedBoundSizedShownAndFollowsTheHalfSecondJob() {
		AdManager m = AdsStart.start(CONFIG);
		assertEquals("open-unit", AdManager.appOpenUnitId);
		assertEquals("inter-unit", AdManager.interstitialUnitId);
		// ntrlt 60 is stored as milliseconds: 60 * 1000 = 60000.
		assertEquals(60000, AdManager.adTimeoutMs);
		// "|nat-b" splits into an empty id and "nat-b"; the empty id is kept in the list and
		// resolved when used.
		assertEquals(Arrays.asList("", "nat-b"), m.nativeAdUnits);
		// "init" 100 becomes the starting countdown and pe2 120 its upper bound.
		assertEquals(100, m.timeToPass);
		assertEquals(120, m.maxTimeToPass);

		idleFor(1000); // first loader tick: the empty first id falls back to the default unit
		assertEquals("Native ad served for nat-default", m.nativeAd.getBody());
		idleFor(2000); // next tick builds and shows the dialog
		Dialog d = m.adDialog;
		assertTrue(d.isShowing());
		// After the dialog is shown, adCount holds the same 60000 as the timeout.
		assertEquals(60000, AdManager.adCount);
		assertEquals("Test native ad", ((TextView) d.findViewById(R.id.primary)).getText().toString());
		assertEquals("Stand-in advertiser", ((TextView) d.findViewById(R.id.secondary)).getText().toString());
		assertEquals("Open", ((Button) d.findViewById(R.id.cta)).getText().toString());
		assertNotNull(((ImageView) d.findViewById(R.id.icon)).getDrawable());
		NativeAdView adView = d.findViewById(R.id.my_template_2_2);
		TemplateView template = d.findViewById(R.id.my_template_2);
		// The TemplateView sits directly inside the NativeAdView, and the dialog's own button is
		// registered as the ad's call-to-action view.
		assertSame(adView, template.getParent());
		assertSame(m.nativeAd, template.getNativeAd());
		View button = d.findViewById(R.id.my_button_2);
		assertSame(button, adView.getCallToActionView());
		DisplayMetrics screen = new DisplayMetrics();
		m.activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
		// Multiplies before dividing so integer division keeps precision; an 800-pixel-high screen
		// gives 20 * 800 / 100 = 160.
		assertEquals(20 * screen.heightPixels / 100, adView.getLayoutParams().height);
		assertEquals(50 * screen.widthPixels / 100, adView.getLayoutParams().width);
		assertEquals(10 * screen.heightPixels / 100, button.getLayoutParams().height);
		assertEquals(30 * screen.widthPixels / 100, button.getLayoutParams().width);

		// the 500 ms job: each cause hides the dialog; showCount 1 brings it back
		idleFor(300);
		// Four causes that each hide the dialog within one 500 ms job: showCount above 1, an
		// interstitial showing, an app-open ad showing, and initDone.
		Runnable[] hide = {() -> AdManager.showCount = 2, () -> m.mediation.interstitialShowing = true,
				() -> m.appOpenAdManager.isShowing = true, () -> m.initDone = true};
		for (Runnable cause : hide) {
			cause.run();
			idleFor(500);
			assertFalse(d.isShowing());
			AdManager.showCount = 1;
			// Clearing every cause and setting showCount back to 1 is the state in which the job
			// shows the dialog again.
			m.mediation.interstitialShowing = m.appOpenAdManager.isShowing = m.initDone = false;
			// No re-show is asserted after the initDone cause, which is last in the array.
			if (cause != hide[3]) {
				idleFor(500);
				assertTrue(d.isShowing());
			}
		}
	}

	@Test
	public void mrecLoadsShowsItsDialogAndItsCloseButtonLeadsToTheInterstitial() {
		// "init" 0 makes pacing due on the first tick, id3 supplies the MREC unit, and removing
		// "nat-default" leaves no default native unit.
		AdManager m = AdsStart.start(CONFIG.replace("\"init\":\"100\"", "\"init\":\"0\"")
				.replace("\"id3\":\"\"", "\"id3\":\"mrec-unit\"").replace("nat-default", ""));
		idleFor(5200); // pacing tick: MREC loaded, dialog shown after 32 ms
		assertEquals(AdSize.MEDIUM_RECTANGLE, m.bannerAd.getAdSize());
		assertEquals("mrec-unit", m.bannerAd.getAdUnitId());
		// The MREC dialog is held in consentDialog, which closing sets back to null.
		Dialog mrec = m.consentDialog;
		assertTrue(mrec.isShowing());
		assertTrue(m.initDone);
		assertTrue(AdManager.interstitialShown);
		LinearLayout box = (LinearLayout) m.bannerAd.getParent();
		// The box holds a title picked from breakTitles at index 0 and the close button at index
		// 2.
		assertTrue(Arrays.asList(m.breakTitles).contains(((TextView) box.getChildAt(0)).getText().toString()));
		box.getChildAt(2).performClick();
		assertFalse(mrec.isShowing());
		assertNull(m.consentDialog);
		assertFalse(m.initDone);
		idleFor(100); // the scheduled check shows the IronSource interstitial
		assertTrue(com.gameanalytics.sdk.GameAnalytics.reported.toString().contains("DefaultInterstitial"));

		// a failed MREC falls back once per request
		AdManager.interstitialShown = false;
		// With retryCount at 0, the first failure falls back to the interstitial; a second failure
		// on the same listener does not.
		m.retryCount = 0;
		AdEventListener listener = new AdEventListener(m, 0);
		listener.onAdFailedToLoad(LoadAdError.networkError());
		assertTrue(AdManager.interstitialShown);
		AdManager.interstitialShown = false;
		listener.onAdFailedToLoad(LoadAdError.networkError());
		assertFalse(AdManager.interstitialShown);
	}

	@Test
	public void nativeIdsRotateFallBackAndWaitAThirdOfTheTimeoutAfterAFailure() {
		AdManager m = bareManager();
		// The empty middle id falls back to nativeAdUnit "def" from bareManager, so four ticks
		// load a, def, b and then wrap to a.
		m.nativeAdUnits = new ArrayList<>(Arrays.asList("a", "", "b"));
		AdScheduler loader = new AdScheduler(m, 1);
		for (String id : new String[] {"a", "def", "b", "a"}) {
			m.nativeAd = null;
			// Each pass starts with no ad and a zero adCount, so every tick makes one fresh
			// request.
			AdManager.adCount = 0;
			loader.onNext(0L);
			// The served ad arrives through the main looper, so it is idled before the body is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Native ad served for " + id, m.nativeAd.getBody());
		}
		m.nativeAd = null;
		// With a 30000 ms timeout, the wait after a failure is a third, 10000 ms. The loader skips
		// four ticks and loads on the fifth.
		AdManager.adTimeoutMs = 30000;
		new AdEventListener(m, 1).onAdFailedToLoad(LoadAdError.networkError());
		for (int tick = 1; tick <= 4; tick++) {
			loader.onNext(0L);
			assertFalse(m.nativeAdLoaded);
		}
		loader.onNext(0L);
		assertTrue(m.nativeAdLoaded);
	}

	@Test
	public void showNativeAdRefusesWhileAnyConditionFails() {
		AdManager m = bareManager();
		Dialog dialog = new Dialog(m.activity);
		// An array so the anonymous ConsentInformation reads a value the lambdas below can change.
		boolean[] consent = {true};
		ConsentInformation info = new ConsentInformation() {
			public int getConsentStatus() { return 3; }
			public boolean canRequestAds() { return consent[0]; }
			public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p,
					OnConsentInfoUpdateSuccessListener s, OnConsentInfoUpdateFailureListener f) {}
		};
		// Puts every condition in its passing state; each refusal then breaks exactly one, so a
		// pass shows which condition showNativeAd checks.
		Runnable allow = () -> {
			m.adDialog = dialog;
			m.bannerLoaded = true;
			consent[0] = true;
			ConsentManager.consentInfo = info;
			AdsHandlerThread.sdkReady = true;
			AdsHandlerThread.noAdsRemaining = 0;
			AdManager.nativeAdAllowed = true;
		};
		Runnable[] refusals = {() -> m.adDialog = null, () -> m.appOpenAdManager.isShowing = true,
				() -> m.mediation.interstitialShowing = true, () -> m.bannerLoaded = false,
				() -> ConsentManager.consentInfo = null, () -> consent[0] = false,
				() -> AdsHandlerThread.sdkReady = false, () -> AdsHandlerThread.noAdsRemaining = 60000,
				() -> AdManager.nativeAdAllowed = false};
		for (Runnable refusal : refusals) {
			allow.run();
			// Cleared here and not in allow, because two of the refusals set these flags.
			m.appOpenAdManager.isShowing = m.mediation.interstitialShowing = false;
			refusal.run();
			m.showNativeAd();
			assertFalse(m.nativeAdShowing);
			assertFalse(dialog.isShowing());
		}
		allow.run();
		m.appOpenAdManager.isShowing = m.mediation.interstitialShowing = false;
		m.showNativeAd();
		assertTrue(dialog.isShowing());
		// Alpha 1.0 means the shown dialog is fully opaque.
		assertEquals(1.0f, dialog.getWindow().getAttributes().alpha, 0f);
		dialog.hide();
		m.showNativeAd(); // already marked showing: nothing changes
		assertFalse(dialog.isShowing());
	}

	@Test
	public void parseConfigAndParsePipeListFollowTheirComments() {
		AdManager m = new AdManager();
		// Only the first four fields are used, so the fifth (99) is ignored. Three fields change
		// nothing.
		m.parseConfig("5|30|10|3|99");
		assertEquals(Arrays.asList(5, 30, 10, 3), Arrays.asList(m.nativeWidthPercent, m.nativeHeightPercent, m.buttonWidthPercent, m.buttonHeightPercent));
		m.parseConfig("1|2|3");
		assertEquals(Arrays.asList(5, 30, 10, 3), Arrays.asList(m.nativeWidthPercent, m.nativeHeightPercent, m.buttonWidthPercent, m.buttonHeightPercent));
		// Parsing stops at the first field that is not a number. Fields before it are applied, and
		// it and the later ones ("8", "9") keep their previous values.
		m.parseConfig("7|x|8|9");
		assertEquals(Arrays.asList(7, 30, 10, 3), Arrays.asList(m.nativeWidthPercent, m.nativeHeightPercent, m.buttonWidthPercent, m.buttonHeightPercent));
		assertTrue(AdManager.parsePipeList(null).isEmpty());
		assertTrue(AdManager.parsePipeList("").isEmpty());
		// The whole string and each entry are trimmed, empty middle entries are kept, and a
		// trailing empty entry after the last pipe is dropped.
		assertEquals(Arrays.asList("a", "", "b"), AdManager.parsePipeList(" a || b "));
		assertEquals(Arrays.asList("a", "b"), AdManager.parsePipeList("a|b|"));
	}

	/** An ads4 manager as ads2.AdManager.initialize sets it up, without the timers. */
	private static AdManager bareManager() {
		// setup() takes the activity to resumed, so it has a window for dialogs and display
		// metrics.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdManager m = new AdManager();
		m.activity = activity;
		m.nativeAdUnit = "def";
		m.mediation = new IronSourceMediation();
		m.appOpenAdManager = new AppOpenAdManager(m, activity);
		// These statics feed showNativeAd's checks; today and lastDate set to the same value.
		MainActivity.instance = new MainActivity();
		AdsHandlerThread.prefs = activity.getSharedPreferences("no_ads_dir", 0);
		AdsHandlerThread.prefsEditor = AdsHandlerThread.prefs.edit();
		AdsHandlerThread.today = AdsHandlerThread.lastDate = "2024-05-01";
		return m;
	}
}
