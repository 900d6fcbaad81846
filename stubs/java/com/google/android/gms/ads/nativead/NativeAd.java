// Stand-in for Google Mobile Ads (play-services-ads): a loaded native ad with its text assets and icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String adUnitId;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(66, 133, 244)));

    /**
     * The SDK's NativeAd is abstract, while here any caller can build one. Its text assets and
     * solid-color icon are fixed.
     */
    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Image getIcon() {
        return icon;
    }

    public String getHeadline() {
        return "Test native ad";
    }

    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    public String getBody() {
        return "Native ad served for " + adUnitId;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
