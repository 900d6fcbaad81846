package ads4;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.gameanalytics.sdk.GameAnalytics;
import com.mibenia.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ads2.ConsentManager;
import app.net.AdsHandlerThread;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Shared by the ads4 tests: the start with ads on, the player in a world and the remote config
 * in ads4.AdManager.configJson; every Rx timer runs on the paused main looper.
 */
final class AdsStart {
	/** The device is 64-bit (the app reads the host's /proc/cpuinfo, which says nothing on x86). */
	@Implements(value = AdsHandlerThread.class, isInAndroidSdk = false)
	public static class Cpu64 {
		@Implementation
		protected static boolean is32BitCpu() {
			return false;
		}
	}

	/** The main thread's scheduler, its clock the looper's: periodic timers keep their period. */
	static final Scheduler LOOPER = new Scheduler() {
		@Override
		public Worker createWorker() {
			Worker main = AndroidSchedulers.mainThread().createWorker();
			return new Worker() {
				@Override
				public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
					return main.schedule(run, delay, unit);
				}

				@Override
				public long now(TimeUnit unit) {
					return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
				}

				@Override
				public void dispose() {
					main.dispose();
				}

				@Override
				public boolean isDisposed() {
					return main.isDisposed();
				}
			};
		}
	};

	static void timersOnMainLooper() {
		RxJavaPlugins.setComputationSchedulerHandler(s -> LOOPER);
		RxJavaPlugins.setIoSchedulerHandler(s -> LOOPER);
		GameAnalytics.reported.clear();
	}

	/** Launches MainActivity and builds ads2.AdManager as the app does; returns its ads4 manager. */
	static AdManager start(String remoteJson) {
		try { // one app, one event bus: drop the subscribers of earlier tests
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		ads2.AdManager.eventBusRegistered = false;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = 4L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		ads2.AdManager.instance = null;
		ads2.AdManager.consentChecked = false;
		ConsentManager.consentApplied = false;
		ConsentManager.denied = false;
		AdsHandlerThread.adsEnabled = true;
		AdsHandlerThread.sdkReady = true;
		AdsHandlerThread.currentActivity = null;
		AdsHandlerThread.prefs = null;
		AdsHandlerThread.lastDate = null;
		AdManager.adCount = 0;
		AdManager.showCount = 0;
		AdManager.interstitialShown = false;
		AdManager.configJson = remoteJson;
		ads2.AdManager app = ads2.AdManager.getInstance(activity);
		shadowOf(Looper.getMainLooper()).idle();
		return app.remoteConfig;
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
