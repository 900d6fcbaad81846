package ads4;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mibenia.MainActivity;
import com.mibenia.R;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.IronSource;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import action.ResultSubscriber;
import ads2.ConsentManager;
import ads3.InterstitialLoadCallback;
import app.net.AdsHandlerThread;
import disposable.Subscription;
import observer.ReactiveSubscriber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import templates.AdQueue;

// The AdScheduler is responsible for scheduling the ad checks and loading ads at regular intervals.
public final class AdScheduler implements ResultSubscriber, OnPaidEventListener, ReactiveSubscriber {

    /**
     * mode picks one of three behaviours for every callback: 0, 1, or any other value. AdScheduler
     * itself creates mode 0, and AdEventListener is passed 1 from the native path.
     */
    public final int mode;
    public final AdManager manager;

    /**
     * Constructor to initialize the AdScheduler with a reference to the parent AdManager instance.
     *
     * @param manager The instance of AdManager to be used within the scheduler.
     */
    public AdScheduler(AdManager manager, int modeHandler) {
        this.mode = modeHandler;
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                Log.d("ICS", "Subscribed to check and load ads");
        }
    }


    /**
     * Method to check and load ads at regular intervals.
     */
    public void checkAndLoadAds() {
        // This runs once per emitted tick, because onNext forwards every tick here in all modes.
        switch (mode) {
            case 0:
                // Both checks below run on the same tick. If both match, for example showCount ==
                // 1 with initDone set, the hide runs last and wins.
                if (AdManager.showCount == 1 && AdsHandlerThread.sdkReady) manager.showNativeAd();

                if (AdManager.showCount > 1 || manager.mediation.interstitialShowing || manager.appOpenAdManager.isShowing || manager.initDone || !AdsHandlerThread.sdkReady)
                    manager.hideNativeAd();

                break;
            case 1:
                // Both counters drop 2000 per tick. With adCount reset to an adTimeoutMs of, say,
                // 60000, it takes 31 ticks to fall below zero (60000 - 31 * 2000 = -2000).
                AdManager.adCount -= 2000;
                manager.nativeFailWaitMs -= 2000;
                Log.w("NativeAdLoader", "NativeAdRutine onNext: " + AdManager.adCount);
                // Nothing in mode 1 happens until adCount goes negative. That includes rebuilding
                // the dialog.
                if (AdManager.adCount < 0) {
                    // If no ad is loaded or loading, load a new ad
                    if (manager.nativeAdLoaded || manager.nativeAd != null || manager.nativeFailWaitMs > 0) {
                        Log.w("ICS", "Native ad loading already in progress or ad already loaded");
                    } else {
                        // nativeAdLoaded marks a load in flight. NativeAdLoadedListener clears it
                        // on success. AdEventListener clears it on failure and also sets
                        // nativeFailWaitMs, which keeps this branch blocked until that count drains
                        // below 1.
                        manager.nativeAdLoaded = true;
                        String currentAdId;
                        if (manager.nativeAdUnits.isEmpty()) {
                            currentAdId = "";
                        } else {
                            // nativeUnitIndex goes round the list: with 3 ids it goes 0, 1, 2, 0.
                            // It must stay below nativeAdUnits.size() or get throws.
                            currentAdId = manager.nativeAdUnits.get(manager.nativeUnitIndex);
                            manager.nativeUnitIndex = (manager.nativeUnitIndex + 1) % manager.nativeAdUnits.size();
                        }
                        // An empty list or an empty entry both fall back to nativeAdUnit.
                        if (currentAdId.isEmpty()) {
                            currentAdId = manager.nativeAdUnit; // Using default ad ID if no ID was picked
                            Log.e("ICS", "Using default native ad ID: " + currentAdId);
                        }
                        Log.e("ICS", "Loading native ad with ID: " + currentAdId);
                        // The load is asynchronous. nativeAd is filled in later by
                        // NativeAdLoadedListener, so the dialog below is normally built on a later
                        // tick.
                        new AdLoader.Builder(manager.activity, currentAdId)
                                .forNativeAd(new NativeAdLoadedListener(manager))
                                .withAdListener(new AdEventListener(manager, 1))
                                .withNativeAdOptions(new NativeAdOptions.Builder()
                                        .setMediaAspectRatio(4)
                                        .build())
                                .build()
                                .loadAd(new AdRequest.Builder().build());
                    }

                    // Any exception in this block leaves adCount negative, so the dialog is
                    // rebuilt on the next tick.
                    if (manager.nativeAd != null) {
                        // The previous dialog is dismissed before its reference is replaced, so
                        // two windows are never left open.
                        if (manager.adDialog != null) {
                            manager.hideNativeAd();
                            manager.adDialog.dismiss();
                        }

                        try {
                            Log.e("ICS", "Creating native ad dialog");
                            manager.nativeAdShowing = false;
                            manager.adDialog = new Dialog(manager.activity);
                            manager.adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            manager.adDialog.setContentView(R.layout.dialog_ad_layout_2);

                            Window window = manager.adDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.copyFrom(window.getAttributes());
                                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParams.gravity = Gravity.CENTER;
                                // No dim plus NOT_TOUCH_MODAL and NOT_FOCUSABLE lets touches
                                // outside the dialog reach the activity behind it. The dialog also
                                // never takes key focus.
                                layoutParams.dimAmount = 0;
                                layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                                window.setAttributes(layoutParams);
                            }

                            // These are full-display pixel sizes. They are the base for the
                            // percentage sizing further down.
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            WindowManager windowManager = (WindowManager) manager.activity.getSystemService(Context.WINDOW_SERVICE);
                            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                            int width = displayMetrics.widthPixels;
                            int height = displayMetrics.heightPixels;

                            // Style the template view and bind the native ad to it
                            TemplateView templateView =
                                    manager.adDialog.findViewById(R.id.my_template_2);
                            AdQueue styles = new AdQueue();
                            styles.mainBackgroundColor = new ColorDrawable(Color.WHITE);
                            templateView.setStyles(styles);
                            templateView.setNativeAd(manager.nativeAd);

                            // Get the LayoutParams of TemplateView
                            ViewGroup.LayoutParams templateLayoutParams = templateView.getLayoutParams();

                            // Convert 180dp to pixels
                            int widthInPixels = (int) (180 * (manager.activity.getResources().getDisplayMetrics().density) + 0.5f); // Rounding

                            // Convert 400dp to pixels
                            int heightInPixels = (int) (400 * (manager.activity.getResources().getDisplayMetrics().density) + 0.5f); // Rounding

                            // Set the updated LayoutParams
                            templateLayoutParams.height = heightInPixels; // Set height to 400dp
                            // The +0.5f rounds before the int cast truncates. At density 2.75,
                            // 180dp is 495.5, which becomes 495 px.
                            templateLayoutParams.width = widthInPixels; // Set width to 180dp

                            // If the templateView already has a parent, remove it from the current parent
                            ViewGroup parent = (ViewGroup) templateView.getParent();
                            // A view may have only one parent, and addView on a view that already
                            // has one throws IllegalStateException.
                            if (parent != null) {
                                parent.removeView(templateView);
                            }

                            // Find the NativeAdView and add the template to it
                            NativeAdView nativeAdView = manager.adDialog.findViewById(R.id.my_template_2_2);
                            nativeAdView.addView(templateView);

                            // Size the NativeAdView as a percentage of the screen
                            ViewGroup.LayoutParams nativeParams = nativeAdView.getLayoutParams();
                            // Multiplying before dividing keeps precision, e.g. 50 * 2000 / 100 =
                            // 1000 px.
                            nativeParams.height = (manager.nativeHeightPercent * height) / 100;
                            nativeParams.width = (manager.nativeWidthPercent * width) / 100;
                            // Bind native ad to the layout
                            AdManager.bindNativeAd(manager.nativeAd, manager.adDialog);

                            nativeAdView.requestLayout();

                            // Find the button view by its ID and size it as a percentage of the screen
                            View clickableView = manager.adDialog.findViewById(R.id.my_button_2);
                            ViewGroup.LayoutParams layoutParams = clickableView.getLayoutParams();
                            // The button is likewise sized as a percentage of the screen.
                            layoutParams.height = (manager.buttonHeightPercent * height) / 100;

                            layoutParams.width = (manager.buttonWidthPercent * width) / 100;

                            // Registering the button as the call-to-action view makes taps on it
                            // count as ad clicks.
                            nativeAdView.setCallToActionView(clickableView);
                            clickableView.requestLayout();
                            templateView.requestLayout();
                            // This flag is set only after every sizing and binding step above has
                            // succeeded.
                            manager.bannerLoaded = true;

                            // Display the dialog only if neither an interstitial nor an app open ad is showing
                            if (!manager.mediation.interstitialShowing && !manager.appOpenAdManager.isShowing)
                                manager.showNativeAd();
                            // The countdown restarts only after a successful build.
                            AdManager.adCount = AdManager.adTimeoutMs;
                        } catch (Exception e) {
                            Log.e("ICS", "Error showing native ad dialog", e);
                        }
                    }
                }

                break;
            default:
                // Count down the time left until an ad may be shown
                manager.timeToPass -= 5;
                manager.mediation.getClass();
                Log.w("appwao", "checkAndLoadAds isInterstitialReady: " + IronSource.isInterstitialReady());
                if (IronSource.isInterstitialReady()) {
                    Log.d("ICS", "Interstitial ad ready, checking if it can be shown");
                    try {
                        Log.w("appwao", "checkCanShowAd ");

                        Log.d("appwao", "checkCanShowAd:"
                                + "\nCan request ads (MainActivity.consentInformation.canRequestAds()): " + ConsentManager.consentInfo.canRequestAds()
                                + "\nCurrent time passed (timeToPass <= 0): " + (manager.timeToPass <= 0)
                                + "\nTime to pass (timeToPass): " + manager.timeToPass
                                + "\nIs interstitial ready (ISmediation.isInterstitialReady()): " + IronSource.isInterstitialReady()
                                + "\nIs app not in background (!theApp.isInBackground): false"
                                + "\nIs app open ad not showing (!appOpenAdManager.isShowingAd): " + (!manager.appOpenAdManager.isShowing));

                        // All four conditions must hold. timeToPass <= 0 is the pacing gate.
                        if (ConsentManager.consentInfo.canRequestAds() && manager.timeToPass <= 0 && IronSource.isInterstitialReady() && !manager.appOpenAdManager.isShowing) {
                            Log.e("ICS", "Can show Mrec Loading Mrec");

                            // The next step is handed, after 32 ms on the main thread, to a
                            // separate mode-0 scheduler.
                            Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new AdScheduler(manager, 0));

                            // The pick is inclusive between minTimeToPass and maxTimeToPass, e.g.
                            // 60 and 120 gives 60 to 120. If maxTimeToPass < minTimeToPass,
                            // nextInt gets a bound below 1 and throws, which leaves this 90.
                            int randomInt = 90;
                            try {
                                randomInt = new Random().nextInt(manager.maxTimeToPass - manager.minTimeToPass + 1) + manager.minTimeToPass;
                            } catch (Exception ignored) {
                            }
                            // This restarts the pacing countdown even though no show happens in
                            // this method.
                            manager.timeToPass = randomInt;
                        }
                    } catch (Exception e) {
                        Log.e("ICS", "Error in checkCanShowAd: " + e.getMessage());
                    }
                } else if (manager.timeToPass < 10) {
                    Log.e("appwao", "loadInterstitial: ");
                    Log.d("IronsourceMediation", "Loading interstitial");
                    IronSource.loadInterstitial();
                }

        }
    }

    @Override
    public void onNext(Object n) {
        // Every mode does the same thing here: the per-tick work differs only inside
        // checkAndLoadAds.
        switch (mode) {
            case 0:
                checkAndLoadAds();
                break;
            case 1:
                checkAndLoadAds();
                break;
            default:
                checkAndLoadAds();
        }

    }

    @Override
    public void onComplete()

    {
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                Log.d("ICS", "Check and load ads completed");
        }
    }

    @Override
    public void onError(Throwable e)

    {
        switch (mode) {
            case 0:
                break;
            case 1:
                // Only modes 1 and other values log errors. Mode 0 ignores them.
                Log.e("ICS", "Error loading native ad", e);
                break;
            default:
                Log.e("ICS", "Error checking and loading ads", e);
        }
    }

    @Override
    public void run()

    {
        // Mode 0 loads the MREC. An empty mrecUnitId means no MREC unit, so the interstitial
        // path is scheduled instead.
        switch (mode) {
            case 0:
                // Loads the MREC ad, or falls back to the interstitial when no MREC unit is set
                Log.d("ICS", "Loading interstitial ad or MREC");
                manager.getClass();

                Log.e("appwao", "loadInterstitialAdOrMrec");
                // Load the MREC banner ad
                if (manager.mrecUnitId.isEmpty()) {
                    Log.d("ICS", "Showing interstitial ad");
                    manager.hideNativeAd();
                    AdManager.interstitialShown = true;
                    manager.scheduleAdCheck();
                } else {

                    // Any one of these skips the MREC. MainActivity.instance is null-checked
                    // before the no-ads check uses it.
                    if (manager.initDone || manager.mediation.interstitialShowing || (MainActivity.instance != null && AdsHandlerThread.isNoAdsToday(MainActivity.instance)) || manager.appOpenAdManager.isShowing) {
                        // If the interstitial ad is already being shown, do not load the MREC banner
                        Log.e("ICS", "Cannot load MREC, already showing or interstitial is showing");
                    } else {

                        // Sets retryCount to 0, indicating that no retries have been attempted yet
                        manager.retryCount = 0;
                        // A new AdView is built for each load, and any previous one is destroyed.
                        if (manager.bannerAd != null) manager.bannerAd.destroy();
                        manager.bannerAd = new AdView(manager.activity);
                        manager.bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        manager.bannerAd.setAdUnitId(manager.mrecUnitId);

                        // The extras bundle is empty. It is still attached through the AdMob
                        // adapter.
                        Bundle mrecExtras = new Bundle();
                        AdRequest bnrAdRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, mrecExtras).build();
                        Log.d("ICS", "Loading MREC ad");
                        manager.bannerAd.loadAd(bnrAdRequestBuilder);
                        // Mode-0 handlers act only while retryCount is 0, which was just reset, so
                        // load and failure each act at most once per MREC request.
                        manager.bannerAd.setAdListener(new AdEventListener(manager, 0));
                    }
                }

                break;
            // Mode 1 only triggers showing. Readiness is checked by the caller.
            case 1:
                manager.mediation.getClass();
                IronSource.showInterstitial();
                break;
            default:
                Log.e("ICS", "Loading AdMob interstitial ad");
                manager.getClass();

                // Load the interstitial ad
                if (AdsHandlerThread.adsEnabled) {
                    // Interstitials load only while adsEnabled is set.
                    Log.e("mma", "kenca_load_show_Inter_if_GDPRd");
                    AdRequest loadAdRequest = new AdRequest.Builder()
                            .build();
                    // The unit id for this interstitial load is read from AdManager.interstitialUnitId.
                    String str = AdManager.interstitialUnitId;
                    InterstitialLoadCallback interstitialListener = new InterstitialLoadCallback(manager, 1);
                    InterstitialAd.load(manager.activity, str, loadAdRequest, interstitialListener);
                }


        }
    }

    /**
     * Fields are read from manager.interstitialAd, so it must be non-null and be the ad that paid.
     * Revenue is in micros: 1500 means 0.0015 of the currency.
     */
    @Override
    public void onPaidEvent(AdValue value) {
        AdManager manager = this.manager;
        JSONObject impressionParams = new JSONObject();

        try {
            impressionParams.put("adunit_id", manager.interstitialAd.getAdUnitId());
            impressionParams.put("currency", value.getCurrencyCode());
            impressionParams.put("precision", value.getPrecisionType());
            impressionParams.put("adunit_format", "INTERSTITIAL");
            impressionParams.put("network_class_name", manager.interstitialAd.getResponseInfo().getMediationAdapterClassName());
            impressionParams.put("revenue", value.getValueMicros());
        } catch (JSONException e) {
            // A JSON failure only prints. The event is still sent with the keys added so far.
            e.printStackTrace();
        }

        GameAnalytics.addImpressionAdMobEvent(MobileAds.getVersion().toString(), impressionParams);
    }
}
