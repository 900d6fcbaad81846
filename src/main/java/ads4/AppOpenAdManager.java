package ads4;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds the app open ad state and loads app open ads.
 */
public final class AppOpenAdManager {
    public final AdManager adManager;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long lastLoadTime = 0;
    /**
     * The dialog is created once per manager and reused.
     */
    public final Dialog loadingDialog;

    /**
     * Constructor to initialize the AppOpenAdManager with the parent AdManager instance.
     *
     * @param manage   The instance of AdManager to be used within the manager.
     */
    public AppOpenAdManager(AdManager manage, Activity activity) {
        this.adManager = manage;
        this.appOpenAd = null;
        this.isLoading = false;
        this.isShowing = false;
        this.lastLoadTime = 0;

        // Initialize loadingDialog only once
        loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);

        View dimView = new View(activity);
        // The alpha is 0xF6 (246 of 255), so the overlay is nearly opaque black.
        dimView.setBackgroundColor(Color.parseColor("#F6000000"));

        int width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        dimView.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));

        loadingDialog.setContentView(dimView);
        // It is dismissed straight away so the dialog starts hidden.
        loadingDialog.dismiss();
    }

    /**
     * Method to load the app open ad.
     *
     * @param context The context of the activity where the ad will be shown.
     */
    public final void loadAd(Activity context) {

        // Skip if a load is already in progress or a loaded ad is still fresh
        if (isLoading || (appOpenAd != null && (new Date().getTime()) - lastLoadTime < 4 * 3600000)) {
            return; // Already loading or loaded ad exists
        }

        // 4 * 3600000 ms is four hours, and a held ad older than that is replaced. isLoading is
        // set before the asynchronous load, and AppOpenAdCallback clears it whether the load
        // succeeds or fails.
        isLoading = true; // Set loading flag
        // Create a new ad request
        AdRequest request;
        request = new AdRequest.Builder().build();
        // Load the ad
        AppOpenAd.load(context, AdManager.appOpenUnitId, request, 2, new AppOpenAdCallback(this));
    }


}
