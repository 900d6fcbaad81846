/*
 * Puts the app in the same ad start-up state before each test and lets the tests drive time and
 * the network. start restores the static fields of the listed classes to the values recorded by
 * its first call, clears the collections that are filled in place and builds both activities.
 * runAdSetup then fires the game launch and the ad set-up, whose callbacks wait on the paused main
 * looper until idle runs them.
 */
package ads2;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.mibenia.MainActivity;
import com.unity3d.ads.metadata.MetaData;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.net.AdsHandlerThread;
import game.GameEvent;
import host.GameActivity;

/** Starts the app and the game for the ad tests, from the app's and the ad stand-ins' start-up state. */
public final class AdTestKit {
    /** The app reads the CPU's word size from the host's /proc/cpuinfo; this device is 64-bit. */
    @Implements(AdsHandlerThread.class)
    public static class Cpu64 {
        @Implementation
        protected static boolean is32BitCpu() {
            return false;
        }
    }

    private static final String[] STATEFUL = {"ads2.AdManager", "ads2.AdEventHandler", "ads2.ConsentManager",
            "config.AdConfig", "app.net.AdsHandlerThread", "app.AppEventReceiver", "app.net.AppEventHandler",
            "ads4.AdManager", "com.mibenia.MainActivity", "com.mibenia.webview.WebView_mod", "host.GameActivity",
            "hooks.ImmortalityHook", "app.hooks.FileUtils", "com.google.android.ump.UserMessagingPlatform",
            "com.applovin.sdk.AppLovinSdk", "com.ironsource.mediationsdk.IronSource", "org.greenrobot.eventbus.EventBus"};
    /**
     * Each entry pairs a field with the value it held on the first start call; the list is null
     * until then.
     */
    private static List<Object[]> saved;
    public static MainActivity main;

    /** Start-up state on a 4 GB device, MainActivity and the game started. */
    public static void start() throws Exception {
        if (saved == null) {
            saved = new ArrayList<>();
            for (String name : STATEFUL) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        // The event bus's default instance is recorded as null, so each restore
                        // drops that bus and every subscriber registered by earlier tests, and
                        // getDefault builds a new bus.
                        saved.add(new Object[]{f, f.getName().equals("defaultInstance") ? null : f.get(null)});
                    }
                }
            }
        }
        for (Object[] s : saved) {
            ((Field) s[0]).set(null, s[1]);
        }
        // These objects are changed in place, so restoring the same reference would keep their
        // contents; they are reset by hand instead.
        AdManager.initialized.set(false);
        app.net.GameLaunch.launched.set(false);
        GameAnalytics.reported.clear();
        IronSource.metaData.clear();
        MetaData.committed.clear();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4,294,967,296 bytes. It is set before the activities are built so that
        // start-up reads it.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    /** The game reports its launch; AppTimerTask kind 0 runs at once (LaunchFlowTest waits its 8 s). */
    public static void runAdSetup() {
        AdManager.initStarted = true;
        GameActivity.postGameEvent(GameEvent.GAME_LAUNCHED);
        new app.AppTimerTask(main.flowHelper, 0).run();
    }

    /** The ad set-up's callbacks are still waiting on the main looper. */
    public static void setUpAds() throws Exception {
        start();
        runAdSetup();
    }

    public static void launch() throws Exception {
        setUpAds();
        idle(0);
    }

    /** Runs the main looper for that long, then lets AdsHandlerThread's worker catch up. */
    public static void idle(long seconds) {
        // idleFor moves the paused looper's clock forward and runs every task due by then; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // workerHandler is null until the worker has started. One idle pass runs the worker's
        // queue without moving time, so anything it posts back to the main looper waits for the
        // next idle call.
        if (AdsHandlerThread.workerHandler != null) {
            shadowOf(AdsHandlerThread.workerHandler.getLooper()).idle();
        }
    }

    /**
     * Only the reported network changes. No connectivity broadcast is sent, so a test that needs
     * one sends it itself.
     */
    public static void online(boolean on) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static long count(String event) {
        return GameAnalytics.reported.stream().filter(event::equals).count();
    }
}
