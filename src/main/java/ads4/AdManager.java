/*
 * Holds ad configuration and state for one activity and controls a native ad shown in a dialog.
 * initAds starts the IronSource SDK through the mediation object and subscribes AdScheduler
 * instances to timers whose ticks arrive on the main thread. It then loads an app-open ad and,
 * when a native unit is configured, creates the dialog and one more timer. showNativeAd and
 * hideNativeAd toggle that dialog, and nativeAdShowing keeps a show or a hide from running twice.
 * Showing also needs consent, SDK readiness and no other full-screen ad on screen. The static
 * fields are shared by every AdManager instance.
 */
package ads4;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenia.MainActivity;
import com.mibenia.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import ads2.ConsentManager;
import app.net.AdsHandlerThread;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AdManager {
    public static boolean initialized;

    public static String appOpenUnitId;
    public static String interstitialUnitId;
    public static int adCount;
    public static int adTimeoutMs;
    public static String configJson;
    public static boolean interstitialShown;
    public static int showCount;
    /** Whether native ads may be shown at all; when false showNativeAd refuses. */
    public static boolean nativeAdAllowed = true;
    public int buttonHeightPercent;
    public boolean nativeAdLoaded;
    public boolean bannerLoaded;
    public boolean nativeAdShowing;
    public int retryCount;
    public String[] breakTitles;
    public boolean initDone;
    public Activity activity;
    public AdView bannerAd;
    public Dialog adDialog;
    public Dialog consentDialog;
    public AppOpenAdManager appOpenAdManager;
    public InterstitialAd interstitialAd;
    public IronSourceMediation mediation;
    public NativeAd nativeAd;
    public String timeToPassText;
    public String minTimeToPassText;
    public String maxTimeToPassText;
    public String appOpenUnitText;
    public String interstitialUnitText;
    public String mrecUnitId;
    public String nativeAdUnit;
    public String adTimeoutText;
    public int minTimeToPass;
    public int maxTimeToPass;
    public int nativeFailWaitMs;
    public int timeToPass;
    public String ironSourceAppKey;
    public ArrayList<String> nativeAdUnits;
    public int nativeUnitIndex;
    public int nativeWidthPercent;
    public int nativeHeightPercent;
    public int buttonWidthPercent;

    static {
        // The app-open and interstitial unit ids start as empty strings, not null. The ad timeout
        // defaults to 30000 ms, which is 30 s.
        appOpenUnitId = "";
        interstitialUnitId = "";
        adTimeoutMs = 30000;
    }

    /**
     * Copies the window's current attributes, pins the dialog to the top of the screen and sets
     * its opacity, where 0 is invisible and 1 is fully opaque. Does nothing when the dialog has no
     * window.
     */
    public static void setDialogAlpha(Dialog dialog, float alpha) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.TOP;
            params.alpha = alpha;
            window.setAttributes(params);
            Log.e("ICS", "Set dialog alpha: " + alpha);
        }
    }

    /**
     * Fills the icon, headline, secondary and call-to-action views from the ad and skips any field
     * the ad lacks, so that view keeps its earlier content. The dialog must already hold a layout
     * with these ids, because findViewById returns null for an id it cannot find.
     */
    public static void bindNativeAd(NativeAd nativeAd, Dialog dialog) {
        if (nativeAd.getIcon()!= null) {
            ((ImageView) dialog.findViewById(R.id.icon))
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getHeadline() != null) {
            ((TextView) dialog.findViewById(R.id.primary)).setText(nativeAd.getHeadline());
        }
        // The secondary line shows the first non-null of advertiser, body, store and price. For
        // example, an ad with no advertiser but a body shows the body.
        TextView secondaryView = dialog.findViewById(R.id.secondary);
        if (nativeAd.getAdvertiser() != null) {
            secondaryView.setText(nativeAd.getAdvertiser());
        } else if (nativeAd.getBody() != null) {
            secondaryView.setText(nativeAd.getBody());
        } else if (nativeAd.getStore() != null) {
            secondaryView.setText(nativeAd.getStore());
        } else if (nativeAd.getPrice() != null) {
            secondaryView.setText(nativeAd.getPrice());
        }
        if (nativeAd.getCallToAction() != null) {
            ((Button) dialog.findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
        }
    }

    /**
     * Sets alpha to 0 and then hides the dialog. Clearing nativeAdShowing lets a later
     * showNativeAd pass its first check. When nothing is showing, the call does nothing.
     */
    public final void hideNativeAd() {
        if (nativeAdShowing && adDialog != null) {
            setDialogAlpha(adDialog, 0.0F);
            adDialog.hide();
            nativeAdShowing = false;
            Log.w("ICS", "Native ad dialog hidden");
        }
    }

    /**
     * Needs mediation and nativeAdUnit to be set before it runs, since both are dereferenced here.
     */
    public final void initAds() {
        Log.e("ICS", "Initializing ads");
        IronSourceMediation mediation = this.mediation;
        // With no activity on the mediation object the IronSource setup is skipped, but the timers
        // and the app-open load below still run.
        if (mediation.activity != null) {
            IntegrationHelper.validateIntegration(mediation.activity);
            String advertiserId = IronSource.getAdvertiserId(mediation.activity);
            // The mediation object receives impression callbacks, and each listener instance
            // routes interstitial and init events back to it.
            IronSource.addImpressionDataListener(mediation);
            IronSource.setUserId(advertiserId);
            IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(mediation));
            IronSource.init(mediation.activity, ironSourceAppKey, new IronSourceAdListener(mediation));
            IronSource.loadInterstitial();
            IronSource.getAdvertiserId(mediation.activity);
            IronSource.shouldTrackNetworkState(mediation.activity, true);
        }

        Log.e("appwao", "checkAndLoadAd())");
        // periodic checks are subscribed on a worker scheduler and observed on the main thread
        Observable<Long> checkTimer = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS, Schedulers.computation());
        Scheduler workScheduler = Schedulers.io();
        Objects.requireNonNull(workScheduler, "scheduler is null");
        checkTimer.subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdScheduler(this, 2));
        // First tick after 1 ms, then every 500 ms, delivered to an AdScheduler with code 0.
        Observable.interval(1L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdScheduler(this, 0));
        // A new app-open manager is created and starts loading on every call, so a second initAds
        // replaces the first one.
        appOpenAdManager = new AppOpenAdManager(this, activity);
        appOpenAdManager.loadAd(activity);
        // With an empty native unit no dialog is created, so adDialog stays null and showNativeAd
        // refuses.
        if (!nativeAdUnit.isEmpty()) {
            Log.e("ICS", "Checking if native ad can be loaded");
            adDialog = new Dialog(activity);
            // First tick after 1 s, then every 2 s, with code 1.
            Observable.interval(1000L, 2000L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeOn(workScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdScheduler(this, 1));
        }

        // A one-shot timer fires once after 1 s on the main thread, also with code 2.
        Completable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new AdScheduler(this, 2));

    }
    /**
     * Expects at least four pipe-separated integers, the native ad's width and height and the
     * button's width and height as percentages of the screen, for example "5|30|10|3". Extra
     * parts are ignored. With fewer than four parts nothing changes. A non-number stops parsing
     * at that part, and fields set before it keep their new values.
     */
    public final void parseConfig(String config) {
        // The pipe is escaped because split takes a regular expression.
        String[] parts = config.split("\\|");
        if (parts.length >= 4) {
            try {
                this.nativeWidthPercent = Integer.parseInt(parts[0]);
                this.nativeHeightPercent = Integer.parseInt(parts[1]);
                this.buttonWidthPercent = Integer.parseInt(parts[2]);
                this.buttonHeightPercent = Integer.parseInt(parts[3]);
            } catch (NumberFormatException e) {
                Log.e("ICS", "Error parsing values", e);
            }
        }
    }


    /**
     * Runs the code-1 AdScheduler once, 32 ms later, on the main thread.
     */
    public final void scheduleAdCheck() {
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new AdScheduler(this, 1));
    }
    /**
     * Returns a new list of trimmed parts, and null or empty input gives an empty list. For
     * example, " a | b|" yields [a, b] because split drops trailing empty strings, while "a||b"
     * keeps an empty middle entry.
     */
    public static ArrayList parsePipeList(String str) {
        if (str == null || str.isEmpty()) {
            return new ArrayList();
        }
        String[] split = str.split("\\|");
        ArrayList arrayList = new ArrayList();
        for (String s : split) {
            arrayList.add(s.trim());}
        return arrayList;

    }



    /**
     * Tests the blocking conditions in order and logs only the first one that fails. Display
     * depends on bannerLoaded, on consent allowing ad requests, on AdsHandlerThread.sdkReady and
     * on nativeAdAllowed.
     */
    public final void showNativeAd() {
        Log.w("ICS", "Checking conditions to show native ad:");
        if (nativeAdShowing) {
            Log.w("ICS", "Cannot show native ad: isNativeAdShowing is true");
        } else if (this.adDialog == null) {
            Log.w("ICS", "Cannot show native ad: adDialog is null");
        } else if (appOpenAdManager.isShowing) {
            Log.w("ICS", "Cannot show native ad: appOpenAdManager.isShowingAd is true");
        } else if (mediation.interstitialShowing) {
            Log.w("ICS", "Cannot show native ad: ISmediation.isInterShowing() is true");
        } else if (!bannerLoaded) {
            Log.w("ICS", "Cannot show native ad: isNativeAdLoaded is false");
        } else if (ConsentManager.consentInfo == null) {
            Log.w("ICS", "Cannot show native ad: GDPR.consentInformation is null");
        } else if (!ConsentManager.consentInfo.canRequestAds()) {
            Log.w("ICS", "Cannot show native ad: GDPR.consentInformation.canRequestAds() is true");
        } else if (!AdsHandlerThread.sdkReady) {
            Log.w("ICS", "Cannot show native ad: Player is not in a world");
        } else {
            // The no-ads check runs only when MainActivity.instance exists; without an instance it
            // is skipped.
            MainActivity inst = MainActivity.instance;
            if (inst != null && AdsHandlerThread.isNoAdsToday(inst)) {
                Log.w("ICS", "Cannot show native ad: No ads Time is up");
            } else if (!nativeAdAllowed) {
                Log.w("ICS", "Cannot show native ad: Ads are disabled");
            } else {
                Log.e("ICS", "Showing native ad");
                // The flag is set before show, so hideNativeAd can act on it and a repeated call
                // stops at the first check.
                nativeAdShowing = true;
                setDialogAlpha(adDialog, 1.0F);
                adDialog.show();
            }
        }
    }
    public static final String[] consentButtonLabels = {"Got it", "Sure", "Yes", "Agree", "Done", "Accept", "Confirm", "Go"};
    /**
     * Colors are ARGB ints with a full alpha byte.
     */
    public static final int[] dialogColors = {0xFF00FF00, 0xFF0000FF, 0xFF00FFFF, 0xFFFF00FF, 0xFF444444};
}
