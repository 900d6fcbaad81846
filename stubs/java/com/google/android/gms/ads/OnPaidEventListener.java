// Stand-in for Google Mobile Ads (play-services-ads): told of the estimated revenue of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
