/*
 * Tests the app's launch flow on real threads with sleeps. A GAME_LAUNCHED event starts an ads2
 * setup about eight seconds later, and that setup runs once. The installed version name together
 * with FileUtils.maxRetries decides whether the ad flow stops. AppTimerTask of kind 1 exits and
 * restarts MainActivity when the game has not launched. AdTestKit.start resets and starts the app
 * for each case, while AdManager statics carry the results the tests check.
 */
package app;

import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.mibenia.events.AppEvent;
import com.mibenia.webview.SettingsChangeObserver;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ads2.AdEventHandler;
import ads2.AdManager;
import ads2.AdTestKit;
import app.hooks.FileUtils;
import app.net.GameLaunch;
import config.AdConfig;
import game.GameEvent;
import host.GameActivity;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class LaunchFlowTest {
    @Test
    public void gameLaunchSetsAdsUpOnceEightSecondsLater() throws Exception {
        AdTestKit.start();
        idle(0);
        // the start's AppEvents registered SettingsChangeObserver and AppEventHandler (its notification)
        assertTrue(shadowOf(AdTestKit.main.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI)
                .contains(SettingsChangeObserver.instance));
        assertEquals(1, shadowOf((NotificationManager) AdTestKit.main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        GameActivity.postGameEvent(GameEvent.GAME_LAUNCHED);
        assertTrue(GameLaunch.launched.get());
        // At seven seconds no manager exists yet; the loop then polls for up to 6 s in 100 ms
        // steps until the flow helper holds it.
        Thread.sleep(7000);
        assertNull(AdManager.instance);
        for (int i = 0; i < 60 && AdTestKit.main.flowHelper.adManager == null; i++) Thread.sleep(100);
        AdManager manager = AdManager.instance;
        assertSame(manager, AdTestKit.main.flowHelper.adManager);
        idle(0);
        assertTrue(AdManager.admobReady);
        // ads2.AdEventHandler hears the game's events
        for (int i = 0; i < 20 && !manager.adFlags.pending; i++) {
            Thread.sleep(100);
            GameActivity.postGameEvent(GameEvent.PRELOAD_REWARDED);
        }
        assertTrue(manager.adFlags.pending);
        // a second launch event or run builds and registers nothing again
        GameActivity.postGameEvent(GameEvent.GAME_LAUNCHED);
        // Kind 0 run on the flow helper must reuse the existing manager, so AdManager.instance
        // stays the same object.
        new AppTimerTask(AdTestKit.main.flowHelper, 0).run();
        assertSame(manager, AdManager.instance);
        // Three SHOWN events in a row leave interstitials enabled.
        for (int shown = 0; shown < 3; shown++) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new events.AdEvent(events.AdEvent.SHOWN));
        }
        assertTrue(AdConfig.interstitialsEnabled);
    }

    @Test
    public void onlyANewerVersionStopsTheAdFlow() throws Exception {
        // Each row holds the installed version name, the value for FileUtils.maxRetries and
        // whether the ad flow must stop; admobReady is expected to be the opposite.
        Object[][] cases = {{"1.21.50", 0, false}, {"1.21.60", 0, true}, {"1.21.60", 12100, false}, {"1.21.60", 12200, true}};
        for (Object[] c : cases) {
            AdTestKit.start();
            shadowOf(AdTestKit.main.getPackageManager()).getInternalMutablePackageInfo("com.mibenia").versionName = (String) c[0];
            FileUtils.maxRetries = (Integer) c[1];
            AppEvent.onResumeG();
            assertEquals(c[0] + " " + c[1], c[2], AdEventHandler.appStopped);
            AdTestKit.runAdSetup();
            idle(0);
            assertEquals(!(Boolean) c[2], AdManager.admobReady);
            // Reset to null so the next case's start does not see this version name.
            shadowOf(AdTestKit.main.getPackageManager()).getInternalMutablePackageInfo("com.mibenia").versionName = null;
        }
    }

    @Test
    public void kindOneRestartsWhenTheGameHasNotLaunched() throws Exception {
        AdTestKit.start();
        // With init already started and the game launched, kind 1 starts no activity.
        AdManager.initStarted = true;
        GameActivity.postGameEvent(GameEvent.GAME_LAUNCHED);
        new AppTimerTask(AdTestKit.main, 1).run();
        assertNull(shadowOf(AdTestKit.main).getNextStartedActivity());

        AdTestKit.start();
        // Allows every permission but turns System.exit into a SecurityException. The JVM keeps
        // running and the exit status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new AppTimerTask(AdTestKit.main, 1).run();
            fail("no restart");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removed in finally so an assertion failure cannot leave exit blocked for later
            // tests.
            System.setSecurityManager(null);
        }
        Intent restart = shadowOf(AdTestKit.main).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals("com.mibenia.MainActivity", restart.getComponent().getClassName());
        // Checks only the CLEAR_TOP bit, so other flags on the restart intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
