// Stand-in for Unity Ads: the options of a show (none are set by the app).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
