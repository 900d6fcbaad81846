/*
 * A process-wide singleton that gates ad consent, starts the ad SDKs once, and decides when an
 * interstitial may be shown. The constructor registers the first instance on EventBus and calls
 * initialize. initialize either runs the UMP consent request and returns, or, once per guard, sets
 * up either AdMob through the ads3 loader, IronSource/AppLovin, or the JSON-driven ads4 config.
 * The EventBus handlers turn game and ad events into requestAd calls, retries through
 * postDelayedShow, and no-ads time bookkeeping. checkAndShowAd filters on AdFlags, sleep mode and
 * the daily no-ads state, then showInterstitial tries the networks in a fixed order. Most state is
 * in static fields shared with the helper classes.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.applovin.impl.DelayedInterstitialTask;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mibenia.MainActivity;
import com.mibenia.events.AppEvent;
import com.mibenia.webview.WebView_mod;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.privacysandbox.ads.adservices.java.internal.ConsentOrPackCallback;
import ads3.AdInitListener;
import ads3.IronSourceInterstitialLoader;
import ads3.MaxSdkInitializer;
import ads4.AdmobInitListener;
import ads4.IronSourceMediation;
import app.download.MapDownloader;
import app.net.AdLogger;
import app.net.AdsHandlerThread;
import app.net.AppEventHandler;
import app.ui.DelayedTask;
import banner.BannerAdListener;
import config.AdConfig;
import events.AdEvent;
import game.GameEvent;

public final class AdManager {
    /**
     * Assigned only by getInstance when still null; the constructor does not set it, so an
     * AdManager built directly with new is not stored here.
     */
    public static AdManager instance;
    public final Activity activity;

    public AdFlags adFlags;
    /**
     * True from the showStart AdEvent until the dismissed AdEvent. While true, showInterstitial
     * does not mark pendingShow, and a loaded event does not turn pendingShow into a new request.
     */
    public static boolean adShowing;
    public boolean adsFlag = true;
    public boolean adsFlag2 = false;
    /**
     * Set when an interstitial is shown for the no-ads button; the dismissed handler clears it and
     * credits no-ads time.
     */
    public boolean adRequested;
    public static int adCounter = 0;
    public boolean adsAllowed = false;
    public Context appContext;
    public static boolean atEventSent;
    public Activity currentActivity;

    public static String pendingReason;
    public static boolean autoShow;
    public boolean firstEventDone;
    public static boolean appOpenLoaded;
    /**
     * Result of the AdFlags check in checkAndShowAd. The show test there uses it negated, so a
     * true value suppresses ordinary requests unless alwaysShow or a special reason applies.
     */
    public static boolean shouldShowAd;
    public int firstEventCount;
    /**
     * True when the last pendingReason is one of the three reasons that bypass the AdFlags test.
     */
    public static boolean isSpecialEvent;

    public int timeoutMs;
    public int timeoutDefault = 8000;

    // Show handling
    public static boolean showOnLoad;
    /**
     * Marks a show that could not happen. It is set by showInterstitial when no network was ready
     * and by the sleep-mode discard in isAdBlocked. A later loadedEvent converts it into a fresh
     * request, and showStart clears it.
     */
    public static boolean pendingShow;
    public static boolean interstitialLoaded;
    /**
     * Created lazily by postDelayedShow and bound to the main looper.
     */
    public Handler mainHandler;

    // Runnable scheduled after an interstitial is dismissed
    public DelayedTask dismissRunnable;
    public static int nativeAdPos;
    public int adsPosition = 0;

    // Debug and retry handling
    public static boolean debugMode;
    /**
     * Backoff for failed loads, in ms. Each failedEvent adds 3000 before posting a retry, and a
     * loadedEvent resets it. Starting at 2000, the first failure waits 5000 ms, the second 8000 ms
     * and the third 11000 ms.
     */
    public long retryDelay = 2000L;

    // Sleep mode state
    public static boolean sleepMode;
    public static boolean blockState;
    /**
     * Counts blockChanged events; a request is made at 3 and the counter goes back to 0.
     */
    public int sleepBlockCount;
    public static int eventCount;

    // IronSource support
    public static boolean ironSourceReady;
    /**
     * Set when the MaxSdkInitializer path is chosen. It lets showInterstitial use AppLovin even
     * before applovinReady and appLovinLoaded are true, as long as the ad object exists.
     */
    public boolean appLovinFallback;

    // Unity Ads listener support
    public BannerAdListener unityListener;

    public static String appOpenUnit = "";
    /**
     * Holds the ads4 config built in initialize. Once it is non-null, that block does not run
     * again.
     */
    public ads4.AdManager remoteConfig;
    /**
     * The ads3 loader created on the AdMob path. It is reassigned on each pass through that
     * branch, even when the initialized guard skips SDK setup.
     */
    public ads3.AdManager adLoader;

    // Network ids, replaced from AdConfig when ads are initialized
    public static String interstitialUnitA = AdsHandlerThread.decodeSecret("");
    public static String interstitialUnitB = AdsHandlerThread.decodeSecret("");
    public static String interstitialUnitC = "";
    public static String rewardedUnit = AdsHandlerThread.decodeSecret("");

    // AdMob
    public InterstitialAd adMobInterstitial;
    public static AppOpenAd appOpenAd;

    // Applovin
    public MaxInterstitialAd appLovinInterstitial;
    public boolean appLovinLoaded;

    // Flags for ad network readiness
    public static boolean admobReady;
    public static boolean applovinReady;
    public static boolean unityReady;

    /**
     * getAndSet(true) lets only one caller run the SDK setup in initialize. The offline branch
     * resets it so the internet-on event can retry.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    // Event bus registration flag
    public static boolean eventBusRegistered = false;

    public static boolean configLoaded;

    public static String adDebugTag = "";

    // Set after an AdMob load failure; lets the IronSource fallback initialize
    public static boolean sdkReady;
    // No-fill failures; picks the next interstitial unit
    public static int pendingCount;
    // A second SHOW_INTERSTITIAL before LEVEL_OVER
    public static boolean nestedInterstitial;
    // Set once an app-open ad has been dismissed
    public boolean canShowInterstitial;
    // AdReadyChecker state: its grace pass, and whether a follow-up check is posted
    public int retryCount;
    public boolean adsEnabled;

    /**
     * Singleton pattern to get the AdManager instance.
     */
    public static synchronized AdManager getInstance(Activity activity) {
        // Synchronized so two threads cannot both see null and build two instances.
        if (instance == null) {
            instance = new AdManager(activity);
        }
        return instance;
    }

    public boolean juiceStarted;
    public static boolean initAllowed = true;
    public static boolean gdprRequired = true;

    public boolean unityEnabled = true;
    public boolean disableSecondary;
    public static boolean inspectorEnabled;
    public static boolean consentChecked;
    public static boolean hasLoadedAd;
    public static boolean initStarted;

    /**
     * Registration happens before initialize, so events posted during the consent or SDK setup
     * already reach this instance.
     */
    public AdManager(Activity activity) {
        if (!eventBusRegistered) {
            eventBusRegistered = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        this.activity = activity;
        initialize();
    }

    /**
     * Runs from the constructor and again on the internet-on event. Each pass re-reads AdConfig
     * into the fields and re-checks the block conditions. A pass that starts a consent request
     * returns without touching the networks, and the network setup runs only while consentChecked
     * is false.
     */
    public final void initialize() {
        Activity act = activity;
        appContext = act.getApplicationContext();

        adFlags = new AdFlags();
        // Seeds the closed flag from config, which matters when checkAndShowAd runs with
        // showOnLoad true.
        adFlags.closed = AdConfig.showAfterClose;

        unityEnabled = AdConfig.unityConfig;
        disableSecondary = AdConfig.flags.contains("disableSecondaryNetworks");
        debugMode = AdConfig.debugConfig;
        initAllowed = AdConfig.initAllowedFlag;
        gdprRequired = AdConfig.gdprFlag;

        // 1) Check GDPR blocked
        if (Gdpr.gdprBlocked
                || AdsHandlerThread.isLowMemoryDevice(activity)
                || !AdConfig.dataAdsEnabled) {
            // Nothing is initialized, not even consent, when GDPR is blocked, the device is low on
            // memory, or data ads are off.
            return;
        }

        String consentLog = String.format(
                "before gdpr gblk - %s, data ads enabled = %s",
                Gdpr.gdprBlocked,
                AdConfig.dataAdsEnabled
        );

        // 2) Maybe request GDPR consent if not already done
        if (!ConsentManager.consentApplied && gdprRequired && !ConsentManager.denied) {
            // Consent branch: runs until consent is applied or denied. It always returns at the
            // end, so SDK setup waits for a later initialize call.
            ConsentManager consentMgr = new ConsentManager();
            consentMgr.config = this;
            consentMgr.activity = activity;

            Activity gate = act;
            // Prefers the activity currently in front, as found by findCurrentActivity, over the
            // one passed to the constructor, because the UMP calls need a live Activity.
            if (AdsHandlerThread.findCurrentActivity(act) != null) {
                String targetClass = MainActivity.targetClassName;
                gate = AdsHandlerThread.findCurrentActivity(act);
            }
            if (gdprRequired && gate != null) {
                // Request GDPR consent info
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                // Stored statically on ConsentManager so the callbacks and other code share the
                // same ConsentInformation.
                ConsentManager.consentInfo = UserMessagingPlatform.getConsentInformation(gate);
                // In UMP order, the first callback handles success and the second handles failure.
                // Both wrap the same ConsentManager, which applies or denies consent.
                ConsentManager.consentInfo.requestConsentInfoUpdate(
                        gate,
                        params,
                        new ConsentOrPackCallback(consentMgr, gate),
                        new ConsentOrPackCallback(consentMgr, this)
                );

                // canRequestAds may already be true from consent stored in an earlier session, so
                // consent is applied at once rather than waiting for the callback.
                if (ConsentManager.consentInfo.canRequestAds()) {
                    consentMgr.applyConsent();
                }
            } else {
                // Without a usable activity, consent is recorded as denied.
                consentMgr.denyConsent();
            }
            return;
        }

        String targetClass = MainActivity.targetClassName;

        // 3) Initialize the ad networks once
        if (!consentChecked) {
            // Set before any SDK work so a re-entrant initialize skips this block. Only the
            // offline branch below clears it again.
            consentChecked = true;

            // When AdsHandlerThread.adsEnabled is false, the ads3, IronSource or AppLovin setup
            // runs here. When it is true, only the ads4 block below runs.
            if (!AdsHandlerThread.adsEnabled) {
                // unityEnabled true selects the ads3 loader with MobileAds; false selects
                // IronSource or AppLovin according to the flags.
                if (unityEnabled) {
                    // Use ads3 SDK approach
                    ads3.AdManager loader = new ads3.AdManager();
                    loader.retryDelay = 5;
                    loader.rewardedLoaded = false;
                    loader.app = this;

                    // Initialize with GDPR check
                    if (!initialized.getAndSet(true)) {
                        // Prefers the foreground activity reachable from WebView_mod.activity and
                        // falls back to the stored activity.
                        Activity initAct;
                        if (AdsHandlerThread.findCurrentActivity(WebView_mod.activity) != null) {
                            initAct = AdsHandlerThread.findCurrentActivity(WebView_mod.activity);
                        } else {
                            initAct = activity;
                        }

                        // Check COPPA or GDPR child directed
                        if (AdConfig.childDirected) {
                            // Each branch rebuilds from the current RequestConfiguration through
                            // toBuilder, so only the child-directed or under-age tag changes.
                            MobileAds.setRequestConfiguration(
                                    MobileAds.getRequestConfiguration()
                                            .toBuilder()
                                            .setTagForChildDirectedTreatment(
                                                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                                            .build()
                            );
                        } else {
                            MobileAds.setRequestConfiguration(
                                    MobileAds.getRequestConfiguration()
                                            .toBuilder()
                                            .setTagForUnderAgeOfConsent(
                                                    RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                                            .build()
                            );
                        }

                        // Use the configured ids unless debugLogging is set
                        if (!AdsHandlerThread.debugLogging) {
                            interstitialUnitA = AdConfig.idA;
                            interstitialUnitB = AdConfig.idB;
                            interstitialUnitC = AdConfig.idC;
                            appOpenUnit = AdConfig.appOpenUnit;
                            rewardedUnit = AdConfig.idD;
                        } else {
                            interstitialUnitA = "";
                            interstitialUnitB = "";
                            interstitialUnitC = "";
                            appOpenUnit = "";
                            rewardedUnit = "";
                        }

                        // Initialize AdMob if network is available
                        if (!admobReady
                                && AdsHandlerThread.isNetworkAvailable()
                                && initAllowed
                                && !Gdpr.gdprBlocked
                                && AdConfig.dataAdsEnabled) {
                            // MobileAds initialization runs only when AdMob is not ready, the
                            // network is up, init is allowed, GDPR is not blocking and data ads
                            // are on. Exceptions are swallowed, and AdInitListener receives both
                            // the ads3 loader and this manager for the completion callback.
                            try {
                                // Setup test devices
                                List<String> testDevices = Arrays.asList(
                                        "",
                                        "",
                                        ""
                                );
                                RequestConfiguration config = new RequestConfiguration.Builder()
                                        .setTestDeviceIds(testDevices)
                                        .build();
                                MobileAds.setRequestConfiguration(config);

                                // Some optional flags
                                if (AdConfig.flags.contains("disableMedadapters")) {
                                    // AdMob requires this call before MobileAds.initialize to take
                                    // effect, which is why it comes first.
                                    MobileAds.disableMediationAdapterInitialization(initAct);
                                }

                                // Actually initialize
                                MobileAds.initialize(
                                        initAct,
                                        new AdInitListener(loader, this)
                                );
                            } catch (Exception e2) {
                                // ignored
                            }

                            interstitialUnitA.contains("3712");
                        } else if (!admobReady && !AdsHandlerThread.isNetworkAvailable()) {
                            // Offline: initialize runs again on the internet-on event.
                            consentChecked = false;
                            // Clearing both guards lets the InternetON handler rerun initialize
                            // and reach this setup again once the device is online.
                            initialized.set(false);
                        }
                    }
                    adLoader = loader;
                } else {
                    // IronSource or AppLovin approach
                    String flags = AdConfig.flags;
                    // Only a flags value containing enableGIronSRC uses IronSource. Every other
                    // value ends in the same AppLovin MAX setup with appLovinFallback on.
                    if (flags.contains("enableGIronSRC")) {
                        // Use IronSource
                        new IronSourceInterstitialLoader(activity, this);
                    } else if (flags.contains("enableGAppl")) {
                        // Use Applovin
                        appLovinFallback = true;
                        new MaxSdkInitializer(activity, this);
                    } else {
                        // Default: Applovin
                        appLovinFallback = true;
                        new MaxSdkInitializer(activity, this);
                    }
                }
            }

            // 4) If adsEnabled but remoteConfig == null => init IronSourceMediation
            if (AdsHandlerThread.adsEnabled && remoteConfig == null) {
                // Another approach with ads4.AdManager
                ads4.AdManager tmpConfig = new ads4.AdManager();

                // Set default config
                tmpConfig.timeToPassText = "0";
                // Defaults used when the JSON is rejected or a key is missing. Text and int forms
                // start in agreement, for example "90" and 90, so a failed string read still
                // parses to the same numbers.
                tmpConfig.minTimeToPassText = "90";
                tmpConfig.maxTimeToPassText = "150";
                tmpConfig.appOpenUnitText = "";
                tmpConfig.interstitialUnitText = "";
                tmpConfig.mrecUnitId = "";
                tmpConfig.nativeAdUnit = "";
                tmpConfig.adTimeoutText = "60";
                tmpConfig.minTimeToPass = 90;
                tmpConfig.maxTimeToPass = 150;
                tmpConfig.nativeFailWaitMs = 0;
                tmpConfig.timeToPass = 0;
                tmpConfig.ironSourceAppKey = "";
                tmpConfig.nativeAdUnits = new ArrayList<>();
                tmpConfig.nativeUnitIndex = 0;
                tmpConfig.nativeWidthPercent = 40;
                tmpConfig.nativeHeightPercent = 15;
                tmpConfig.buttonWidthPercent = 60;
                tmpConfig.buttonHeightPercent = 25;
                tmpConfig.nativeAdLoaded = false;
                tmpConfig.bannerLoaded = false;
                tmpConfig.nativeAdShowing = false;
                tmpConfig.retryCount = 0;
                // Title strings handed to the ads4 config; the shown code only stores them.
                tmpConfig.breakTitles = new String[]{
                        "Time for a break!",
                        "Break time?",
                        "Rest your eyes.",
                        "Pause and relax.",
                        "Stretch time!",
                        "Hydrate, rest.",
                        "Take 5!",
                        "Breathe, relax.",
                        "Eyes tired? Rest.",
                        "Quick rest?"
                };
                tmpConfig.initDone = false;

                Log.e("appwao", "ICS");

                // Prefers the foreground activity and falls back to the stored one if none is
                // found.
                tmpConfig.activity = AdsHandlerThread.findCurrentActivity(activity);
                if (tmpConfig.activity == null) {
                    tmpConfig.activity = activity;
                }

                // The mediation helper gets the stored activity and that activity's
                // application-level default preferences before MobileAds is initialized with
                // AdmobInitListener.
                IronSourceMediation mediation = new IronSourceMediation();
                tmpConfig.mediation = mediation;
                mediation.activity = activity;

                // Access application-level shared prefs
                mediation.prefs = PreferenceManager
                        .getDefaultSharedPreferences(mediation.activity.getApplicationContext());

                // Also do some typical MobileAds init
                MobileAds.initialize(
                        mediation.activity, new AdmobInitListener()
                );

                // The local config is in a static field: ads4.AdManager.configJson
                String remoteJson = ads4.AdManager.configJson;
                // Values are applied only when "status" is true. A missing status or bad JSON ends
                // in the JSONException catch, and initAds is then never called, but remoteConfig
                // is still assigned with the defaults.
                try {
                    JSONObject obj = new JSONObject(remoteJson);
                    boolean statusOk = obj.getBoolean("status");
                    if (statusOk) {
                        tmpConfig.ironSourceAppKey = obj.getString("id");

                        // Each group has its own try, so a missing key stops only the rest of that
                        // group. For example, if "note" is missing, pe1 and pe2 are kept, but n_v1
                        // and ntrlt are skipped and adTimeoutText stays "60".
                        try {
                            tmpConfig.timeToPassText = obj.getString("init");

                            tmpConfig.minTimeToPassText = obj.getString("pe1");
                            tmpConfig.maxTimeToPassText = obj.getString("pe2");

                            tmpConfig.parseConfig(obj.getString("note"));

                            try {
                                // Has its own try, so a bad native list does not stop the ntrlt
                                // read that follows.
                                tmpConfig.nativeAdUnits = ads4.AdManager.parsePipeList(obj.getString("n_v1"));
                            } catch (Exception e) {
                                Log.e("ICS", "Error parsing native ad list", e);
                            }

                            try {
                                String pkg = obj.getString("pack");
                            } catch (Exception e) {
                                Log.e("ICS", "Error parsing package name", e);
                            }

                            tmpConfig.adTimeoutText = obj.getString("ntrlt");
                        } catch (Exception e) {
                            Log.e("ICS", "Error parsing data", e);
                        }

                        try {
                            tmpConfig.appOpenUnitText = obj.getString("id1");
                            // The ids are trimmed into static ads4 fields, while the untrimmed
                            // text stays on the config object.
                            ads4.AdManager.appOpenUnitId = tmpConfig.appOpenUnitText.trim();

                            tmpConfig.interstitialUnitText = obj.getString("id2");
                            Log.e("ICS", "id1: " + tmpConfig.appOpenUnitText + ", id2: " + tmpConfig.interstitialUnitText);
                            ads4.AdManager.interstitialUnitId = tmpConfig.interstitialUnitText.trim();

                            tmpConfig.mrecUnitId = obj.getString("id3");
                            tmpConfig.nativeAdUnit = obj.getString("id4");
                        } catch (Exception e) {
                            Log.e("ICS", "Error parsing ad unit IDs", e);
                        }

                        try {
                            // Parsed in order, so the first non-numeric value leaves the later
                            // ones at their defaults. The timeout is given in seconds, so "60"
                            // gives adTimeoutMs 60000. initAds runs even if this parse failed.
                            tmpConfig.timeToPass = Integer.parseInt(tmpConfig.timeToPassText);
                            tmpConfig.minTimeToPass = Integer.parseInt(tmpConfig.minTimeToPassText);
                            tmpConfig.maxTimeToPass = Integer.parseInt(tmpConfig.maxTimeToPassText);
                            ads4.AdManager.adTimeoutMs = Integer.parseInt(tmpConfig.adTimeoutText) * 1000;
                        } catch (NumberFormatException e) {
                            Log.e("ICS", "Error parsing time values", e);
                        }

                        // Initialize ads
                        tmpConfig.initAds();
                    }
                } catch (JSONException e) {
                    Log.e("ICS", "Error parsing JSON", e);
                }

                // Assigned whether or not the JSON was accepted, which keeps this block from
                // running again.
                remoteConfig = tmpConfig;
            }
        }
    }


    /**
     * Posts a delayed task on the main looper after [delayMs] milliseconds,
     * tagged with [reason].
     */
    public final void postDelayedShow(long delayMs, String reason) {
        // delayMs is in milliseconds, so callers passing 3, 9 or 40 run almost at once, while the
        // failure path passes several seconds.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(new DelayedInterstitialTask(this, reason, delayMs, 3), delayMs);
    }

    /**
     * Returns true when an ad must not be shown now because sleep mode is on.
     */
    public final boolean isAdBlocked() {
        // Condition 1: sleep mode with a loaded AdMob interstitial
        if (sleepMode && admobReady && adMobInterstitial != null && !adDebugTag.contains("")) {
            // Forcibly discard the current interstitial
            adMobInterstitial = null;
            // The discard branch drops the loaded AdMob interstitial, marks the show as pending
            // and blocked, and schedules a retry 9 ms later tagged "rectification".
            interstitialLoaded = false;
            blockState = true;
            pendingShow = true;

            // Schedule new show with some delay
            postDelayedShow(9L, "rectification");
            return true;
        }

        // Condition 2: if sleepMode is true, and any other loaded network is ready
        if (sleepMode && (applovinReady || ironSourceReady || unityReady)) {
            return true;
        }

        return false;
    }

    /**
     * Stores the reason and flag, then runs a ConfigTask on the main looper after one second.
     */
    public final void requestAd(String reason, boolean immediateShow) {
        // Both values are static and read later by the posted task. If requestAd runs twice within
        // a second, both tasks see the second reason and flag.
        showOnLoad = immediateShow;
        pendingReason = reason;

        try {
            Runnable requestTask = new ConfigTask(this, 0);
            // Creates the shared main-thread handler on first use, then runs the request task
            // after 1000 ms.
            if (AdsHandlerThread.mainHandler == null) {
                // Fallback to create a main handler
                AdsHandlerThread.mainHandler = new Handler(Looper.getMainLooper());
            }
            AdsHandlerThread.mainHandler.postDelayed(requestTask, 1000L);
        } catch (Exception ex) {
            // Exceptions from scheduling are caught, and the request is dropped.
            String e2 = ex.getMessage();
        }
    }

    /**
     * Sets currentActivity, which showInterstitial hands to AdMob and Unity, so this must run
     * before showInterstitial.
     */
    public final void checkAndShowAd() {
        Activity act = activity;
        currentActivity = AdsHandlerThread.findCurrentActivity(act) != null
                ? AdsHandlerThread.findCurrentActivity(act)
                : act;

        boolean showBasedOnFlags;
        // Example: after a dismissal sets adFlags.failed, shouldShowAd becomes true whichever
        // branch is taken.
        if (showOnLoad) {
            showBasedOnFlags = (adFlags.pending
                    || adFlags.closed
                    || adFlags.failed
                    || adFlags.ready);
        } else {
            showBasedOnFlags = (adFlags.failed
                    || adFlags.ready);
        }
        shouldShowAd = showBasedOnFlags;

        // If reason is "start"/"showFirstAd..."/"MapDownloader", we consider it special
        boolean specialReason = ("start".equals(pendingReason)
                || "showFirstAd_cezAT_then_me".equals(pendingReason)
                || "MapDownloader".equals(pendingReason));
        // Static, so the value stays set after the call returns.
        isSpecialEvent = specialReason;

        boolean shown = adFlags.shown;
        Objects.toString(adMobInterstitial);
        if (!adFlags.pending) {
            boolean closed = adFlags.closed;
        }
        Objects.toString(adMobInterstitial);

        // If user has no-ads or no network, skip
        boolean haveNoAds = AdsHandlerThread.isNoAdsToday(act);
        // Skips any show while today's no-ads time is active or the device is offline.
        if (haveNoAds || !AdsHandlerThread.isNetworkAvailable()) {
            long remainMs = AdsHandlerThread.getNoAdsRemainingMs(act);
            return;
        }

        try {
            // A show happens when alwaysShow is set, when shouldShowAd is false and data ads are
            // enabled, or for a special reason. Trace: with failed set after a dismissal, a
            // "BlockChanged event" request shows only under alwaysShow, while "start" still shows.
            if (AdConfig.alwaysShow
                    || (!shouldShowAd && AdConfig.dataAdsEnabled)
                    || isSpecialEvent) {
                // Maybe we are blocked
                if (isAdBlocked()) {
                    return;
                }
                showInterstitial();
            }
        } catch (Exception e2) {
            // ignored
        }
    }

    /**
     * Actually show interstitial, checking AdMob -> IronSource -> Applovin -> Unity fallback
     */
    public final void showInterstitial() {
        // Priority is AdMob, then IronSource, AppLovin and Unity; only the last three log a
        // GameAnalytics show event here. If none qualifies and no ad is on screen, pendingShow is
        // set so the next loadedEvent issues a new request.
        if (adMobInterstitial != null && admobReady) {
            // Admob first
            adMobInterstitial.show(currentActivity);
        } else if (ironSourceReady && IronSource.isInterstitialReady()) {
            // Then IronSource
            GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "IronSource", "interstitial");
            IronSource.showInterstitial();
        } else if (appLovinInterstitial != null && ((applovinReady && appLovinLoaded) || appLovinFallback)) {
            // Then Applovin
            GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Applovin", "interstitial");
            // Needs the MAX ad object, plus either ready and loaded state or the fallback flag set
            // on the MAX path.
            appLovinInterstitial.showAd();
        } else if (unityReady && UnityAds.isInitialized()) {
            // Then Unity
            GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Unity", "interstitial");
            // Uses the "int" placement with the show listener held by unityListener.
            UnityAds.show(currentActivity, "int", new UnityAdsShowOptions(),
                    unityListener.showListener);
        } else if (!adShowing) {
            // None available
            pendingShow = true;
        }
    }

    /**
     * Delivered on the main thread. When the network returns and AdMob is not ready, initialize
     * runs again; its SDK setup only re-runs if the offline branch cleared consentChecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(AppEvent appEvent) {
        if (appEvent.event.equals(AppEvent.InternetON) && !admobReady && AdConfig.dataAdsEnabled) {
            // Re-init ads once the network is back
            initialize();
        }
    }

    /**
     * Delivered on the main thread. It maps game lifecycle events to ad requests and the
     * sleep-mode flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEvent(GameEvent gameEvent) {
        String ev = gameEvent.type;

        // Sleep lifecycle
        if (ev.equals(GameEvent.sleepStart)) {
            requestAd("StartSleepInBed event", false);
        } else if (ev.equals(GameEvent.blockChanged)) {
            // Example: the third blockChanged requests an ad and resets the count, so requests
            // happen on the 3rd, 6th, 9th and later changes.
            sleepBlockCount++;
            // Every 3 changes, try to show an ad
            if (sleepBlockCount == 3) {
                requestAd("BlockChanged event", false);
                sleepBlockCount = 0;
            }
        } else if (ev.equals(GameEvent.firstEvent) && !firstEventDone) {
            // Post-increment means the first qualifying event only counts. Later ones request
            // while firstEventDone is false. The counter is shared with bedtime, so a firstEvent
            // followed by bedtime requests on the bedtime event.
            if (firstEventCount++ > 0) {
                requestAd("showFirstAd_cezAT_then_me", false);
            }
        } else if (ev.equals(GameEvent.sleepEnd) || ev.equals(GameEvent.awake)) {
            // Leaving sleep clears both flags that isAdBlocked and its discard branch set.
            sleepMode = false;
            blockState = false;
        } else if (ev.equals(GameEvent.noAdsClicked)) {
            // Logs the click and shows the toast with the remaining no-ads time.
            AdLogger.logEvent("NoAds_Clicked");
            AdsHandlerThread.showRemainingNoAdsToast(activity);
        } else if (ev.equals(GameEvent.noAdsInterstitial)) {
            // Show the first ready network's interstitial
            if (ironSourceReady && IronSource.isInterstitialReady()) {
                // The no-ads button order differs from showInterstitial. IronSource goes first,
                // then AdMob on the stored activity, then AppLovin only when loaded, then Unity
                // only when unityEnabled is false. Each path sets adRequested so the dismissal
                // grants no-ads time.
                adRequested = true;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "IronSource", "interstitial");
                IronSource.showInterstitial();
            } else if (adMobInterstitial != null && admobReady) {
                adRequested = true;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Admob", "NoAds_interstitial");
                adMobInterstitial.show(activity);
            } else if (appLovinInterstitial != null && appLovinLoaded) {
                adRequested = true;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Applovin", "NoAds_interstitial");
                appLovinInterstitial.showAd();
            } else if (unityReady && !unityEnabled) {
                adRequested = true;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Unity", "NoAds_interstitial");
                UnityAds.show(activity, "int", new UnityAdsShowOptions(),
                        unityListener.showListener);
            } else {
                // With nothing ready: if the loaded flag is still set, a new request is made.
                // Otherwise an online device gets a toast and a show attempt 3 ms later, and an
                // offline device only gets a toast.
                if (interstitialLoaded) {
                    // re-request
                    requestAd("No ads because ad not loaded", false);
                } else {
                    if (AdsHandlerThread.isNetworkAvailable()) {
                        AppEventHandler.showToast(activity, "No Ads available. Try again later.");
                        postDelayedShow(3L, "No Ads add");
                    } else {
                        // no ads offline
                        AppEventHandler.showToast(activity, "No Ads available. Offline.");
                    }
                }
            }
        } else if (ev.equals("AT")) {
            // The first AT event uses the special "start" reason. Later ones request with
            // showOnLoad true, so all four AdFlags count.
            if (!atEventSent) {
                requestAd("start", false);
                atEventSent = true;
            } else {
                requestAd("AT", true);
            }
        } else if (ev.equals(GameEvent.blockStarted)
                || ev.equals(GameEvent.sleepBegin)
                || ev.equals(GameEvent.bedtime)) {
            // All three events enter sleep mode. Bedtime also ends the firstEvent counting and may
            // request the first ad through the shared counter.
            sleepMode = true;
            if (ev.equals(GameEvent.bedtime)) {
                firstEventDone = true;
                if (firstEventCount++ > 0) {
                    requestAd("showFirstAd_cezAT_then_me", false);
                }
            }
        }
    }

    /**
     * Delivered on the main thread. It tracks the interstitial lifecycle: show start, load,
     * failure and dismissal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialEvent(AdEvent adEvent) {
        String ev = adEvent.type;
        if (ev.equals(AdEvent.showStart)) {
            // A started show uses up the loaded ad and any pending show.
            adShowing = true;
            interstitialLoaded = false;
            pendingShow = false;
        } else if (ev.equals(AdEvent.loadedEvent)) {
            // A successful load resets the failure backoff to its starting value.
            interstitialLoaded = true;
            retryDelay = 2000L;

            // If juice is enabled, schedule a request once
            if (AdConfig.juiceEnabled && !juiceStarted) {
                // Runs once per AdManager instance. It sets the reason and flag directly and posts
                // a ConfigTask tagged 1 after AdConfig.juiceDelay ms, instead of using requestAd's
                // tag 0 and fixed 1000 ms.
                juiceStarted = true;
                long juiceDelayMs = AdConfig.juiceDelay;
                showOnLoad = false;
                pendingReason = "juice";

                try {
                    Runnable task = new ConfigTask(this, 1);
                    if (AdsHandlerThread.mainHandler == null) {
                        AdsHandlerThread.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    AdsHandlerThread.mainHandler.postDelayed(task, juiceDelayMs);
                } catch (Exception ex) {
                    String e2 = ex.getMessage();
                }
            }
            // Turns a show that found nothing ready into a new request now that an ad has loaded.
            if (pendingShow && !adShowing) {
                pendingShow = false;
                requestAd("shouldhaveshouwnAdd", false);
            }
        } else if (ev.equals(AdEvent.failedEvent)) {
            // Each failure clears the loaded state and retries after the growing retryDelay.
            interstitialLoaded = false;
            adRequested = false;
            retryDelay += 3000L;
            postDelayedShow(retryDelay, "Failed");
        } else if (ev.equals(AdEvent.dismissedEvent)) {
            adShowing = false;
            long dismissDelayMs = AdConfig.dismissDelay;
            // Setting failed makes shouldShowAd true in later checkAndShowAd calls, so ordinary
            // reasons stop showing until the flags change.
            adFlags.failed = true;
            long totalSeconds = dismissDelayMs / 1000L;

            if (dismissRunnable == null) {
                dismissRunnable = new DelayedTask(this, 1);
            }
            // Reschedule the dismiss task, or run it at once without a handler
            Handler workerH = AdsHandlerThread.workerHandler;
            // Removing any earlier post first keeps at most one dismiss task pending on the worker
            // handler. Without a worker handler, the task runs at once on this thread.
            if (workerH != null) {
                workerH.removeCallbacks(dismissRunnable);
            }
            if (AdsHandlerThread.workerHandler != null) {
                AdsHandlerThread.workerHandler.postDelayed(dismissRunnable, dismissDelayMs);
            } else {
                dismissRunnable.run();
            }

            // The quick follow-up show is scheduled only on the non-ads4 setup.
            if (!AdsHandlerThread.adsEnabled) {
                postDelayedShow(40L, "Dissmised");
            }

            // If inspector is enabled, open the ad inspector
            Activity act = activity;
            // The AdMob ad inspector opens when inspectorEnabled is set, or when music volume is 0
            // and the flags contain "inspect".
            if (inspectorEnabled || (AdsHandlerThread.getMusicVolume(act) == 0 && AdConfig.flags.contains("inspect"))) {
                MobileAds.openAdInspector(appContext, new androidx.constraintlayout.core.state.AdInspectorCloseListener(19));
            }

            Dialog dlg = MapDownloader.dialogView;
            // If the map download dialog is showing and waiting on an ad, the pack state is
            // checked once and the wait flag cleared.
            if (dlg != null && dlg.isShowing()) {
                MapDownloader st = MainActivity.appState;
                if (st.adPending) {
                    st.checkPackState();
                    MainActivity.appState.adPending = false;
                }
            }

            // If the ad was shown for no-ads time, store it
            if (adRequested) {
                adRequested = false;
                long configNoAdsDuration = AdConfig.noAdsDuration;
                long currentNoAdsMs = AdsHandlerThread.getNoAdsRemainingMs(act);

                // Example: with 0 ms remaining and a configured 600000 ms, this gives 587000 ms.
                // The value is stored only when the saved date equals today; on a new day the full
                // 600000 ms is stored instead.
                AdsHandlerThread.noAdsRemaining = currentNoAdsMs + configNoAdsDuration - 13000L;

                // Opens the no-ads preferences lazily if either cached handle is missing.
                if (AdsHandlerThread.prefs == null || AdsHandlerThread.prefsEditor == null) {
                    AdsHandlerThread.prefs = act.getSharedPreferences("no_ads_dir", Activity.MODE_PRIVATE);
                    AdsHandlerThread.prefsEditor = AdsHandlerThread.prefs.edit();
                }
                // Dates are compared as yyyy-MM-dd strings in the default locale. The "0000-00-00"
                // default makes the first run count as a new day.
                String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(new Date());
                AdsHandlerThread.today = nowDate;

                String lastDateKey = AdsHandlerThread.prefs.getString("date_key", "0000-00-00");
                AdsHandlerThread.lastDate = lastDateKey;

                if (nowDate.equals(lastDateKey)) {
                    AdsHandlerThread.prefsEditor.putLong("no_ads", AdsHandlerThread.noAdsRemaining).apply();
                    long leftMin = AdsHandlerThread.noAdsRemaining / 1000L / 60L;
                } else {
                    // On a new day the date is saved and the budget resets to the configured
                    // duration, ignoring the value computed above.
                    AdsHandlerThread.prefsEditor.putString("date_key", AdsHandlerThread.today);
                    AdsHandlerThread.lastDate = AdsHandlerThread.today;
                    AdsHandlerThread.prefsEditor.putLong("no_ads", configNoAdsDuration);
                    AdsHandlerThread.prefsEditor.apply();
                    AdsHandlerThread.noAdsRemaining = configNoAdsDuration;
                    long leftMin = configNoAdsDuration / 1000L / 60L;
                }

                // The countdown timer starts only when AdsHandlerThread.sdkReady is set, but the
                // remaining-time toast always shows.
                if (AdsHandlerThread.sdkReady) {
                    AdsHandlerThread.startNoAdsTimer(AdsHandlerThread.noAdsRemaining, act);
                }
                AdsHandlerThread.showRemainingNoAdsToast(act);
            }
        }
    }
}
