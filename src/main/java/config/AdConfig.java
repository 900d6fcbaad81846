package config;

import android.view.View;

import com.yandex.div.core.view2.ReleaseViewVisitor;

/**
 * Ad settings read by the ad code. The defaults turn ads on with Google's public test ad units.
 */
public final class AdConfig {
    // Master switches
    public static boolean adsEnabled = true;
    public static boolean dataAdsEnabled = true;
    public static boolean sdkReady = true;
    public static boolean interstitialsEnabled = true;
    public static boolean mediationEnabled = true;
    public static boolean appOpenEnabled = true;
    public static boolean initAllowedFlag = true;
    public static boolean gdprFlag = true;
    public static boolean childDirected = false;
    public static boolean debugConfig = false;
    // true takes the AdMob path of ads2.AdManager, false the AppLovin / IronSource one
    public static boolean unityConfig = true;
    public static boolean alwaysShow = false;
    public static boolean showAfterClose = false;
    public static boolean showAdOnImport = true;
    public static boolean modEnabled = true;

    // One extra ad request this long after the first interstitial has loaded
    public static boolean juiceEnabled = true;
    public static long juiceDelay = 120000L;

    // Ads stay blocked this long after an interstitial is dismissed
    public static long dismissDelay = 60000L;
    // Time without ads that one watched "no ads" interstitial adds, 30 minutes
    public static long noAdsDuration = 1800000L;
    // Interstitial loads that keep unit A before the units rotate
    public static int initialLoadLimit = 2;

    // Ad units: idA to idC interstitials, idD rewarded, appOpenUnit app open
    public static String idA = "ca-app-pub-3940256099942544/1033173712";
    public static String idB = "ca-app-pub-3940256099942544/8691691433";
    public static String idC = "ca-app-pub-3940256099942544/1033173712";
    public static String idD = "ca-app-pub-3940256099942544/5224354917";
    public static String appOpenUnit = "ca-app-pub-3940256099942544/9257395921";
    public static String ironSourceAppKey = "85460dcd";

    // Option words looked up with contains(): flags for the networks, settings for the game
    // hooks, features for the downloads
    public static String flags = "";
    public static String settings = "";
    public static String features = "validateassetpack";

    /** Releases a view taken out of a Div tree, with every view below it. */
    public static void releaseView(ReleaseViewVisitor visitor, View view) {
        visitor.release(view);
    }
}
