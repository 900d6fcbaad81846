package ads4;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * This listener implements the OnNativeAdLoadedListener interface and handles the callback
 * when a native ad has been successfully loaded. It assigns the loaded native ad to a field
 * in the AdManager class.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;

    /**
     * Constructor for the NativeAdLoadedListener class.
     *
     * @param manager The instance of AdManager to be used for listener callback.
     */
    public NativeAdLoadedListener(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Called when a native ad has been successfully loaded.
     *
     * @param ad The loaded NativeAd object.
     */
    @Override
    public final void onNativeAdLoaded(@androidx.annotation.NonNull NativeAd ad) {
        Log.e("ICS", "Native ad loaded");
        // Holding an ad makes AdScheduler mode 1 build the dialog on a later tick and stop loading
        // new ones.
        manager.nativeAd = ad;
        // Assign the loaded native ad to the nativeAd field in AdManager
        manager.nativeAdLoaded = false; // loading has finished
        // Zeroing nativeFailWaitMs cancels any failure backoff left by an earlier attempt.
        manager.nativeFailWaitMs=0;
    }
}
