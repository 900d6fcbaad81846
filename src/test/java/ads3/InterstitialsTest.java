/*
 * Checks which AdMob interstitial unit a load picks, based on the count of loads so far, the
 * no-fill failures and the block state. It also checks how the load count changes.
 */
package ads3;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ads2.AdTestKit;
import app.net.AdsHandlerThread;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class InterstitialsTest {
    @Test
    public void unitFollowsLoadsNoFillsAndBlockState() throws Exception {
        AdTestKit.launch();
        AdManager loader = ads2.AdManager.instance.adLoader;
        // {loads so far, no-fill failures, block state, unit, loads after}: up to
        // AdConfig.initialLoadLimit (2) loads keep unit A and count up
        Object[][] cases = {{0, 3, false, "A", 1}, {2, 0, false, "A", 3}, {3, 0, false, "B", 3}, {3, 1, false, "B", 3},
                {3, -1, false, "B", 3}, {3, 2, false, "A", 3}, {3, 3, false, "C", 3}, {3, 4, false, "A", 3},
                {3, 5, false, "A", 3}, {3, 6, false, "A", 3}, {0, 0, true, "C", 0}, {3, 0, true, "C", 3}};
        for (Object[] c : cases) {
            AdsHandlerThread.counter = (Integer) c[0];
            ads2.AdManager.pendingCount = (Integer) c[1];
            ads2.AdManager.blockState = (Boolean) c[2];
            // The units are set again for every case, so each load starts from the same three.
            ads2.AdManager.interstitialUnitA = "A";
            ads2.AdManager.interstitialUnitB = "B";
            ads2.AdManager.interstitialUnitC = "C";
            loader.loadInterstitial();
            // Runs the load's callbacks so that adMobInterstitial holds the newly loaded ad.
            AdTestKit.idle(0);
            assertEquals(c[0] + " " + c[1] + " " + c[2], c[3], ads2.AdManager.instance.adMobInterstitial.getAdUnitId());
            // For example, {2, 0, false} loads unit A and counts up to 3, while {3, 0, false}
            // leaves the count at 3. A set block state picks C without counting.
            assertEquals(c[4], AdsHandlerThread.counter);
            // unit A stays itself for the next load
            assertEquals("A", ads2.AdManager.interstitialUnitA);
        }
    }
}
