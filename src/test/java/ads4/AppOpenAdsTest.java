/*
 * Tests that the ads4 app-open manager keeps a loaded ad for four hours and loads a new one after
 * that. It also checks that the next ad is loaded when a shown ad is dismissed or fails to show.
 */
package ads4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(com.mibenia.AppRunner.class)
public class AppOpenAdsTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keptFourHoursAndReloadedAfterAShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager(new AdManager(), activity);
        manager.loadAd(activity);
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        manager.loadAd(activity);
        idle();
        assertSame(first, manager.appOpenAd);
        // Moving the load time back by four hours makes the kept ad old enough to be replaced.
        manager.lastLoadTime -= 4 * 3600000L;
        manager.loadAd(activity);
        idle();
        AppOpenAd second = manager.appOpenAd;
        assertNotSame(first, second);

        // shown as AdEventHandler shows it on resume: the dismissal loads the next one
        second.setFullScreenContentCallback(new FullScreenAdCallback(manager, activity));
        // The dismissal must clear this flag, so it is set first.
        manager.isShowing = true;
        second.show(activity);
        idle();
        assertFalse(manager.isShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(second, manager.appOpenAd);

        AppOpenAd third = manager.appOpenAd;
        // A failed show, reported straight to the callback, also replaces the ad.
        new FullScreenAdCallback(manager, activity).onAdFailedToShowFullScreenContent(new AdError(0, "failed", "test"));
        idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(third, manager.appOpenAd);
    }
}
