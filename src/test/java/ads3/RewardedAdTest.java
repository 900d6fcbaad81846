/*
 * Tests the rewarded ad that gates a map download. Earning the reward moves the download on and a
 * new ad is loaded, the dialog waits while no ad is ready, and failed loads are retried.
 */
package ads3;

import static ads2.AdTestKit.count;
import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;

import com.mibenia.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ads2.AdTestKit;
import app.download.MapDownloader;
import app.download.MapEntry;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class RewardedAdTest {
    @Test
    public void earningTheRewardLetsTheMapDownloadGoOn() throws Exception {
        AdTestKit.launch();
        AdManager loader = ads2.AdManager.instance.adLoader;
        assertTrue(loader.rewardedLoaded);
        // a validated map download asks for the rewarded ad
        MapDownloader downloader = MainActivity.appState;
        downloader.currentMap = (MapEntry) MapEntry.maps.get(0);
        downloader.adManager = ads2.AdManager.instance;
        downloader.showRewardedAd();
        // adPending stays true until the reward callback queued on the looper runs.
        assertTrue(downloader.adPending);
        idle(0);
        assertEquals(1, count("ad Show RewardedVideo Admob rew"));
        // the reward took the download on (to the pack's state check)
        assertFalse(downloader.adPending);
        // the next rewarded ad is loaded
        assertTrue(loader.rewardedLoaded);
        assertNotNull(loader.rewardedAd);
    }

    @Test
    public void preparingAgainAfterTheDownloadStateWaitsForTheAdAgain() throws Exception {
        AdTestKit.launch();
        AdManager loader = ads2.AdManager.instance.adLoader;
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        // Clicks the first view found with the text "Pets".
        AdTestKit.main.getWindow().getDecorView().findViewsWithText(rows, "Pets", android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        idle(0);
        MapDownloader downloader = MainActivity.appState;
        downloader.adManager = ads2.AdManager.instance;
        // With both the interstitial and the rewarded ad cleared, no ad is available to show.
        ads2.AdManager.instance.adMobInterstitial = null;
        ads2.AdManager.interstitialLoaded = false;
        loader.rewardedLoaded = false;
        loader.rewardedAd = null;
        // no ad: preparing, then the download state (as when the dialog shows again), then preparing
        downloader.showRewardedAd();
        downloader.showDownloadState();
        downloader.showRewardedAd();
        // A blank label of nine spaces on the button marks the waiting state.
        assertEquals("         ", MapDownloader.dialogView.actionButton.getText().toString());
        loader.rewardedLoaded = true;
        // Only the flag is set here. Within 2 s of looper time, the waiting dialog picks it up and
        // shows downloadLabel.
        idle(2);
        assertEquals(MapDownloader.downloadLabel, MapDownloader.dialogView.actionButton.getText().toString());
    }

    @Test
    public void aFailedLoadIsRetriedTwelveSecondsLaterEachTime() throws Exception {
        AdTestKit.launch();
        AdManager loader = ads2.AdManager.instance.adLoader;
        // The second round's retry is expected 12 s later than the first round's: the ad is ready
        // after 17 s, then after 29 s.
        for (int wait : new int[]{17, 29}) {
            AdTestKit.online(false);
            loader.loadRewarded();
            idle(0);
            assertFalse(loader.rewardedLoaded);
            AdTestKit.online(true);
            // One second short of the wait nothing is loaded yet, which shows the retry does not
            // come early.
            idle(wait - 1);
            assertFalse(loader.rewardedLoaded);
            idle(1);
            assertTrue(loader.rewardedLoaded);
        }
    }
}
