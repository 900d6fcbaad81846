// Stand-in for Google Mobile Ads (play-services-ads): a mediation adapter that serves interstitials.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
