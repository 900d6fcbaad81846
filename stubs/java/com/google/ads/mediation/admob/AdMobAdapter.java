// Stand-in for Google Mobile Ads (play-services-ads): the AdMob adapter, named as the key of
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
