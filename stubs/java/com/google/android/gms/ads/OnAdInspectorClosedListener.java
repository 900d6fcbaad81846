// Stand-in for Google Mobile Ads (play-services-ads): told when the ad inspector closes (error null on a normal close).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
