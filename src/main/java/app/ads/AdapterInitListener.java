/*
 * Bridges the Yandex SDK initialization listener to a Google mediation completion callback. When
 * initialization finishes, the stored callback is handed to the static b method of one of four
 * Yandex adapter classes, chosen by the index given at construction.
 */
package app.ads;

import com.admob.mobileads.YandexBanner;
import com.admob.mobileads.YandexInterstitial;
import com.admob.mobileads.YandexNative;
import com.admob.mobileads.YandexRewarded;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.yandex.mobile.ads.common.InitializationListener;

public class AdapterInitListener implements InitializationListener {

    public final InitializationCompleteCallback callback;
    public final int adapterIndex;

    public AdapterInitListener(
            InitializationCompleteCallback callback, int adapterIndex) {
        this.adapterIndex = adapterIndex;
        this.callback = callback;
    }

    @Override
    public void onInitializationCompleted() {
        // Index 0 selects banner, 1 interstitial and 2 native; every other value, negative ones
        // included, falls through to rewarded.
        switch (adapterIndex) {
            case 0:
                YandexBanner.b(callback);
                break;
            case 1:
                YandexInterstitial.b(callback);
                break;
            case 2:
                YandexNative.b(callback);
                break;
            default:
                YandexRewarded.b(callback);
                break;
        }
    }
}
