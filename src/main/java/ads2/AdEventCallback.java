/*
 * Routes the lifecycle callbacks of a full-screen ad (shown, dismissed, failed to show,
 * impression, clicked) to one of several owners, chosen by the integer kind given at construction.
 * Kinds 0 to 4 update ad-manager state directly: kind 0 uses the static app-open fields of
 * ads2.AdManager, kinds 1 to 3 use the ads3 AdManager (reached through a load callback's manager
 * field for 1 and 2, directly for 3), and kind 4 uses ads4.AdManager. Some of these also post an
 * AdEvent on the default EventBus or record a GameAnalytics ad event. Kinds 5 to 10 cast target to
 * a SCAR interstitial or rewarded listener of the v2000, v2100 or v2300 adapter and forward the
 * event to it. Each branch casts target unchecked, so a target that does not match its kind throws
 * ClassCastException.
 */
package ads2;

import android.util.Log;

import com.applovin.impl.sdk.UiThreadTask;
import com.mibenia.MainActivity;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads3.AdManager;
import ads3.RewardedInterstitialLoadCallback;
import ads3.RewardedLoadCallback;
import events.AdEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared full-screen ad callback; {@code kind} selects which owner or SCAR listener
 * {@code target} is and how each event is handled.
 */
public final class AdEventCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback. Kinds 5 to 10 are the SCAR listener types. In the
     * shown, dismissed and failed callbacks, 10 and any unlisted value fall to the v2300 rewarded
     * branch.
     */
    public final int kind;
    /**
     * Owner of the ad, typed by kind: ads2.AdManager for 0 (used only on dismiss),
     * RewardedLoadCallback for 1, RewardedInterstitialLoadCallback for 2, the ads3 AdManager for
     * 3, ads4.AdManager for 4, and a SCAR listener for 5 to 10.
     */
    public final Object target;
    /**
     * Stores both values unchanged; nothing checks that target suits kind, so a mismatch only
     * surfaces when a callback casts it.
     */
    public AdEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Records or announces that the ad is on screen. Kinds 0 to 4 never read target here. Kinds 3
     * and 4 post AdEvent.SHOWN, so EventBus subscribers see a show before the DISMISSED that the
     * dismiss callback posts later.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                // Sets the static flag on ads2.AdManager rather than anything on target; the
                // dismiss callback clears it again.
                ads2.AdManager.appOpenLoaded = true;
                break;
            }
            case 1: {
                //add game analytics event
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, "Admob", "rew");
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                EventBus.getDefault().post(new AdEvent(AdEvent.SHOWN));
                //add game analytics event
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, "Admob", "interstitial");
                break;
            }
            case 4: {
                // The flag is static on ads4.AdManager, so every instance shares it, and no
                // callback in this class resets it.
                ads4.AdManager.interstitialShown = true;
                EventBus.getDefault().post(new AdEvent(AdEvent.SHOWN));
                Log.d("ICS", "Interstitial ad shown");
                break;
            }
            // Each SCAR branch calls the base implementation first, then passes the listener to
            // its own a method and calls onAdOpened on the result.
            case 5:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener scarInterstitialAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener.a(scarInterstitialAdListener).onAdOpened();
                break;
            case 6:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener scarRewardedAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener.a(scarRewardedAdListener).onAdOpened();
                break;
            case 7:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener scarInterstitialAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2100.a(scarInterstitialAdListener2100).onAdOpened();
                break;
            case 8:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener scarRewardedAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2100.a(scarRewardedAdListener2100).onAdOpened();
                break;
            case 9:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener scarInterstitialAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2300.a(scarInterstitialAdListener2300).onAdOpened();
                break;
            // Reached by kind 10 and by any value not listed above, so target must then be a v2300
            // rewarded listener.
            default:
                super.onAdShowedFullScreenContent();
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener scarRewardedAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2300.a(scarRewardedAdListener2300).onAdOpened();
                break;

        }
    }

    /**
     * Releases the finished ad and, depending on kind, reloads or signals. Kinds 3 and 4 clear
     * their ad field before posting AdEvent.DISMISSED, so a subscriber that reads the field
     * already sees null.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                ads2.AdManager app = (ads2.AdManager) target;
                // Both statics are reset before the install check below, so a new app-open ad has
                // to load before another can show.
                ads2.AdManager.appOpenAd = null;
                ads2.AdManager.appOpenLoaded = false;
                // Lets the owning ads2.AdManager instance show interstitials again now that the
                // app-open ad has closed.
                app.canShowInterstitial = true;
                if (MainActivity.installChecked){
                    // appOpenLoaded was just cleared, so this test passes. Whenever
                    // MainActivity.installChecked is true, a UiThreadTask(1) is queued on the UI
                    // thread.
                    if (!ads2.AdManager.appOpenLoaded){
                        MainActivity.instance.runOnUiThread(new UiThreadTask(1));
                    } else { MainActivity.installChecked = true; }
                }
                break;
            }
            case 1: {
                // Here target is the rewarded load callback; its manager field leads to the ads3
                // AdManager that holds the rewarded ad.
                RewardedLoadCallback cb = (RewardedLoadCallback) target;
                AdManager app = cb.manager;
                // Drops the used rewarded ad, then asks the same manager to load an interstitial.
                app.rewardedAd = null;
                app.loadInterstitial();

                break;
            }
            case 2: {
                // Same pattern for rewarded interstitials: clear the spent ad and request a new
                // one, so a later show has one loading.
                RewardedInterstitialLoadCallback cb = (RewardedInterstitialLoadCallback) target;
                AdManager app = cb.manager;
                app.rewardedInterstitialAd = null;
                app.loadRewardedInterstitial();
                break;
            }
            case 3: {
                // For kind 3, target is the ads3 AdManager itself. The interstitial lives in the
                // adMobInterstitial field of its app object and is cleared before DISMISSED goes
                // out.
                AdManager app = (AdManager) target;
                app.app.adMobInterstitial = null;
                EventBus.getDefault().post(new AdEvent(AdEvent.DISMISSED));
                break;
            }
            case 4: {
                Log.d("ICS", "Interstitial ad dismissed");
                // The ads4 flow clears the interstitial and calls showNativeAd before posting
                // DISMISSED, so the native ad call happens first.
                ads4.AdManager app = (ads4.AdManager) target;
                app.interstitialAd = null;
                app.showNativeAd();
                EventBus.getDefault().post(new AdEvent(AdEvent.DISMISSED));
                break;
            }
            // Forwards onAdClosed to the SCAR listener after the base call, in the same way the
            // shown callback forwards onAdOpened.
            case 5:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener scarInterstitialAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener.a(scarInterstitialAdListener).onAdClosed();
                break;
            case 6:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener scarRewardedAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener.a(scarRewardedAdListener).onAdClosed();
                break;
            case 7:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener scarInterstitialAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2100.a(scarInterstitialAdListener2100).onAdClosed();
                break;
            case 8:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener scarRewardedAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2100.a(scarRewardedAdListener2100).onAdClosed();
                break;
            case 9:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener scarInterstitialAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2300.a(scarInterstitialAdListener2300).onAdClosed();
                break;
            // Kind 10 and any unlisted value land here as a v2300 rewarded listener.
            default:
                super.onAdDismissedFullScreenContent();
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener scarRewardedAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2300.a(scarRewardedAdListener2300).onAdClosed();
                break;

        }
    }

    /**
     * Handles a show failure. The failed ad is cleared for kinds 1 to 4, and only kind 2 starts a
     * reload here. Kinds 0 and 5 onward read adError without a null check, while kind 3 guards it.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                adError.getMessage() ;
                break;
            }
            case 1: {
                RewardedLoadCallback cb = (RewardedLoadCallback) target;
                AdManager app = cb.manager;
                app.rewardedAd = null;
                break;
            }
            case 2: {
                RewardedInterstitialLoadCallback cb = (RewardedInterstitialLoadCallback) target;
                AdManager app = cb.manager;
                app.rewardedInterstitialAd = null;
                app.loadRewardedInterstitial();
                break;
            }
            case 3: {
                AdManager app = (AdManager) target;
                app.app.adMobInterstitial = null;
                // FAILED_TO_SHOW is posted before the error is inspected, so subscribers get it
                // even when adError is null.
                EventBus.getDefault().post(new AdEvent(AdEvent.FAILED_TO_SHOW));

                if (adError != null) {
                    adError.getMessage();
                    // Maps the AdMob error code to a GameAnalytics error. Code 0 is internal, 1 is
                    // invalid request, 2 is unable to precache and 3 is no fill. Any other code,
                    // for example 4, is reported as Offline.
                    switch (adError.getCode()) {

                        //internal error
                        case 0: {

                            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Admob", "interstitial", GAAdError.InternalError);
                            break;
                        }

                        //invalid request
                        case 1: {
                            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Admob", "interstitial", GAAdError.InvalidRequest);

                            break;
                        }

                        //unable to precache ads
                        case 2: {
                            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Admob", "interstitial", GAAdError.UnableToPrecache);

                            break;
                        }

                        case 3: {
                            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Admob", "interstitial", GAAdError.NoFill);

                            break;
                        }

                        default: {
                            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "Admob", "interstitial", GAAdError.Offline);

                            break;
                        }


                    }
                }
                break;
            }
            case 4: {
                ads4.AdManager app = (ads4.AdManager) target;
                // String concatenation turns a null adError into the text null, so this log line
                // cannot throw on null.
                Log.e("ICS", "Interstitial ad failed to show: " + adError);
                app.interstitialAd = null;
                break;
            }
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener scarInterstitialAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target;
                // The listener receives the numeric code and the full toString text of the error,
                // not just its message.
                scarInterstitialAdListener.a(scarInterstitialAdListener).onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener scarRewardedAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener.a(scarRewardedAdListener).onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 7:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener scarInterstitialAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2100.a(scarInterstitialAdListener2100).onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 8:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener scarRewardedAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2100.a(scarRewardedAdListener2100).onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 9:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener scarInterstitialAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2300.a(scarInterstitialAdListener2300).onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            // Kind 10 and any unlisted value are treated as a v2300 rewarded listener.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener scarRewardedAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2300.a(scarRewardedAdListener2300).onAdFailedToShow(adError.getCode(), adError.toString());
                break;

        }
    }

    /**
     * Only kinds 4 to 10 act on impressions. Kinds 0, 1 and 3 fall to the default and only call
     * the base method, and kind 2 does nothing at all.
     */
    @Override
    public void onAdImpression() {
        switch (kind) {
            case 2: {
                break;
            }
            case 4: {
                Log.d("ICS", "Interstitial ad impression");
                break;
            }
            case 5:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener scarInterstitialAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener.a(scarInterstitialAdListener).onAdImpression();
                break;
            case 6:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener scarRewardedAdListener = (com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener.a(scarRewardedAdListener).onAdImpression();
                break;
            case 7:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener scarInterstitialAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2100.a(scarInterstitialAdListener2100).onAdImpression();
                break;
            case 8:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener scarRewardedAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2100.a(scarRewardedAdListener2100).onAdImpression();
                break;
            case 9:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener scarInterstitialAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2300.a(scarInterstitialAdListener2300).onAdImpression();
                break;
            // Unlike the shown, dismissed and failed callbacks, kind 10 has its own case here, so
            // the default branch only calls the base method.
            case 10:
                super.onAdImpression();
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener scarRewardedAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2300.a(scarRewardedAdListener2300).onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;

        }
    }

    /**
     * Kinds 3 and 4 post AdEvent.CLICKED, and kind 3 also records a GameAnalytics click. SCAR
     * kinds 7 to 10 forward onAdClicked. Kinds 5 and 6 reach the default and only call the base
     * method, so v2000 listeners never receive clicks.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 2:
                break;
            case 3: {
                // The analytics click is recorded before CLICKED is posted on the bus.
                GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial, "Admob", "interstitial");
                EventBus.getDefault().post(new AdEvent(AdEvent.CLICKED));
                break;
            }
            case 4: {
                Log.d("ICS", "Interstitial ad clicked");
                EventBus.getDefault().post(new AdEvent(AdEvent.CLICKED));
                break;
            }
            case 7:
                super.onAdClicked();
                com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener scarInterstitialAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2100.a(scarInterstitialAdListener2100).onAdClicked();
                break;
            case 8:
                super.onAdClicked();
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener scarRewardedAdListener2100 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2100.a(scarRewardedAdListener2100).onAdClicked();
                break;
            case 9:
                super.onAdClicked();
                com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener scarInterstitialAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target;
                scarInterstitialAdListener2300.a(scarInterstitialAdListener2300).onAdClicked();
                break;
            case 10:
                super.onAdClicked();
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener scarRewardedAdListener2300 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target;
                scarRewardedAdListener2300.a(scarRewardedAdListener2300).onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;

        }
    }

}
