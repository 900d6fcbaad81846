package ads2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;

import com.mibenia.webview.WebView_mod;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.play.core.assetpacks.bn;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.d2_2;
import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.j2_2;
import com.google.android.play.core.assetpacks.l1_2;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.android.play.core.assetpacks.r1_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.s1_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.google.android.play.core.assetpacks.w0_2;
import com.google.android.play.core.assetpacks.w1_2;
import com.google.android.play.core.assetpacks.w_2;
import com.google.android.play.core.assetpacks.y1_2;
import com.google.android.play.core.assetpacks.z0_2;
import com.google.android.play.core.assetpacks.z1_2;
import com.unity3d.scar.adapter.v2000.scarads.ScarBannerAd;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import a11y.FocusHelper;
import async.Dispatcher;
import async.ExceptionHandlers;
import async.SuspendedCall;
import cache.EntryStore;
import config.AdConfig;
import app.download.PackStatusListener;
import extraction.ExtractionTask;
import async.HandlerDispatcher;
import playcore.ComponentProvider;
import playcore.PlayCoreLogger;
import queue.SerialDispatcher;
import tasks.TaskListener;
import tasks.TaskSource;
import work.WorkHost;
import work.WorkItem;

/**
 * Spoločný Runnable, ktorý podľa poľa 'type' vykoná jednu z viacerých krátkych úloh.
 *
 * Konvencia:
 *   type    = výber úlohy
 *   target  = závislosť / cieľ
 *   payload = druhý argument úlohy (pri poslednej úlohe sa prepisuje ďalšou úlohou)
 */
public final class PooledTask implements Runnable {

    public final int    type;
    public final Object target;
    /**
     * Not final because the default case swaps in each next queued task before re-dispatching this
     * same object.
     */
    public       Object payload;

    public PooledTask(int type, Object target, Object payload) {
        this.type    = type;
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Same as the other constructor with the argument order reversed. Both build identical
     * objects.
     */
    public PooledTask(Object payload, Object target, int type) {
        this.type    = type;
        this.payload = payload;
        this.target  = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                try {
                    Activity activity = (Activity) payload;
                    boolean hardwareMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
                    // Key code 4 is KEYCODE_BACK. The check only goes on for devices with neither
                    // a permanent menu key nor a hardware back key.
                    boolean hardwareBack    = KeyCharacterMap.deviceHasKey(4);
                    if (!hardwareMenuKey && !hardwareBack && AdConfig.modEnabled) {
                        activity.getWindow().getDecorView().getSystemUiVisibility();
                    }
                } catch (Exception e) {
                    // ignorované
                }
                break;
            }
            case 1: {
                String architecture = "unknown";
                String cpu = "unknown";
                try {
                    // Any 64-bit ABI yields "64bit", even when 32-bit ABIs are also listed. If
                    // both lists are empty, the value stays "unknown".
                    String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
                    String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
                    if (abis64 != null && abis64.length > 0)       architecture = "64bit";
                    else if (abis32 != null && abis32.length > 0) architecture = "32bit";
                } catch (Exception e) { e.getMessage(); }
                try {
                    // Only the preferred first ABI counts here. For example, "arm64-v8a" gives
                    // 64bit and "armeabi-v7a" gives 32bit, so this event can differ from the
                    // architecture one.
                    String[] abis = Build.SUPPORTED_ABIS;
                    if (abis != null && abis.length > 0)
                        cpu = abis[0].contains("64") ? "64bit" : "32bit";
                } catch (Exception e) { e.getMessage(); }
                // Analytics failures are caught so that the preference is still written. It is set
                // to true even if neither event was sent.
                try {
                    GameAnalytics.addDesignEvent("mobile_architecture:architecture:" + architecture);
                    GameAnalytics.addDesignEvent("mobile_architecture:cpu:" + cpu);
                } catch (Exception e) { e.getMessage(); }
                ((SharedPreferences) payload).edit().putBoolean("hasLoggedArchitecture", true).apply();
                break;
            }
            case 2: {
                ((WebView_mod) target).webView_mc.loadUrl((String) payload);
                break;
            }
            case 3: {
                w_2 packManager = (w_2) payload;
                bn state = (bn) target;
                synchronized (packManager) {
                    // The listeners are copied into a new HashSet before iterating, so a listener
                    // that changes the set during onStateUpdate cannot break the iteration. The
                    // lock on packManager is held for the whole pass.
                    for (Iterator iterator = new HashSet<>(packManager.d).iterator(); iterator.hasNext();) {
                        com.google.android.play.core.assetpacks.d_2 listener =
                                (com.google.android.play.core.assetpacks.d_2) iterator.next();
                        ((PackStatusListener) listener).onStateUpdate(state);
                    }
                }
                break;
            }
            case 4: {
                w_2 packManager = (w_2) payload;
                Bundle bundle = (Bundle) target;
                g1_2 g = packManager.g;
                g.getClass();
                // Stops here when g.b returns false for this bundle. The extractor loop runs only
                // otherwise.
                if (!((Boolean) g.b(new z0_2(g, bundle, 0))).booleanValue()) break;
                t0_2 extractor = packManager.h;
                ComponentProvider provider = extractor.j;
                Object[] noArgs = new Object[0];
                PlayCoreLogger logger = t0_2.k;
                logger.info("Run extractor loop", noArgs);
                AtomicBoolean atomicBoolean = extractor.i;
                // compareAndSet makes the loop single-entry. A second caller that arrives while
                // the flag is set only logs a warning and returns.
                if (atomicBoolean.compareAndSet(false, true)) {
                    while (true) {
                        ExtractionTask task;
                        try {
                            task = extractor.h.a();
                        } catch (s0_2 e) {
                            logger.error("Error while getting next extraction task: %s", e.getMessage());
                            // A negative session id means there is no session to fail, so the
                            // error is only logged.
                            int sessionId = e.b;
                            if (sessionId >= 0) {
                                ((j2_2) provider.get()).b(sessionId);
                                extractor.a(sessionId, e);
                            }
                            task = null;
                        }
                        // A null task ends the loop, including the null set after a fetch error.
                        if (task == null) break;
                        try {
                            // Each task goes to the handler for its class. After an unknown type
                            // is logged, the loop moves on to the next task.
                            if (task instanceof n0_2) { extractor.b.a((n0_2) task); continue; }
                            if (task instanceof d2_2) { extractor.c.a((d2_2) task); continue; }
                            if (task instanceof p1_2) { extractor.d.a((p1_2) task); continue; }
                            if (task instanceof r1_2) { extractor.e.a((r1_2) task); continue; }
                            if (task instanceof w1_2) { extractor.f.a((w1_2) task); continue; }
                            if (task instanceof y1_2) { extractor.g.a((y1_2) task); continue; }
                            logger.error("Unknown task type: %s", task.getClass().getName());
                        } catch (Exception e2) {
                            // A failing task fails only its own session, and the loop keeps going.
                            logger.error("Error during extraction task: %s", e2.getMessage());
                            ((j2_2) provider.get()).b(task.sessionId);
                            extractor.a(task.sessionId, e2);
                        }
                    }
                    // The flag is cleared only once the loop has drained, which lets a later call
                    // start a new loop.
                    atomicBoolean.set(false);
                    break;
                }
                logger.warn("runLoop already looping; return");
                break;
            }
            case 5: {
                g1_2 g = (g1_2) payload;
                int a = ((d1_2) target).a;
                g.getClass();
                g.b(new w0_2(g, a));
                break;
            }
            case 6: {
                l1_2 c = (l1_2) payload;
                Intent intent = (Intent) target;
                c.b.b(intent);
                break;
            }
            case 7: {
                s1_2 receiver = (s1_2) payload;
                r1_2 message = (r1_2) target;
                receiver.getClass();
                // The field layout differs from case 8: the size comes from d here and from e
                // there.
                String name = (String) message.a;
                long size = message.d;
                receiver.a.a(name, message.c, size);
                break;
            }
            case 8: {
                z1_2 receiver = (z1_2) payload;
                y1_2 message = (y1_2) target;
                receiver.getClass();
                String name = (String) message.a;
                long size = message.e;
                receiver.a.a(name, message.d, size);
                break;
            }
            case 9: {
                ((ScarBannerAd) payload).loadAd(null);
                break;
            }
            case 10: {
                ((com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd) payload).loadAd(null);
                break;
            }
            case 11: {
                ((com.unity3d.scar.adapter.v2300.scarads.ScarBannerAd) payload).loadAd(null);
                break;
            }
            case 12: {
                View view = (View) payload;
                ((FocusHelper) target).getClass();
                // A FrameLayout is replaced by its first child, so focus lands on the content. An
                // empty layout or a non-FrameLayout keeps the view itself.
                FrameLayout layout = view instanceof FrameLayout ? (FrameLayout) view : null;
                if (layout != null) {
                    Sequence<View> children = ViewGroupKt.getChildren(layout);
                    if (children != null) {
                        View child = SequencesKt.firstOrNull(children);
                        if (child != null) {
                            view = child;
                        }
                    }
                }
                // 8 is TYPE_VIEW_FOCUSED, 64 is ACTION_ACCESSIBILITY_FOCUS and 32768 is
                // TYPE_VIEW_ACCESSIBILITY_FOCUSED.
                view.sendAccessibilityEvent(8);
                view.performAccessibilityAction(64, null);
                view.sendAccessibilityEvent(32768);
                break;
            }
            case 13: {
                ((EntryStore) target).entries.clear();
                break;
            }
            case 14: {
                ((WorkHost) target).scheduler.submit((WorkItem) payload);
                break;
            }
            case 15: {
                ((TaskSource) payload).getClass();
                ((TaskListener) target).getClass();
                throw null;
            }
            case 16: {
                ((SuspendedCall) target).resumeOn((Dispatcher) payload, Unit.INSTANCE);
                break;
            }
            case 17: {
                ((SuspendedCall) payload).resumeOn((HandlerDispatcher) target, Unit.INSTANCE);
                break;
            }
            default: {
                // Runs payload, then keeps pulling queued tasks on this thread. An exception from
                // one task goes to the coroutine handler and does not stop the rest.
                int count = 0;
                SerialDispatcher dispatcher;
                // Po 16 úlohách vráti vlákno dispečerovi, ak to vyžaduje.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th) {
                        ExceptionHandlers.handle(EmptyCoroutineContext.INSTANCE, th);
                    }
                    dispatcher = (SerialDispatcher) target;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SerialDispatcher.workerCount;
                    Runnable runnable = dispatcher.pollTask();
                    // An empty queue ends this worker without re-dispatching.
                    if (runnable == null) return;
                    payload = runnable;
                } while (++count < 16 || !dispatcher.base.isDispatchNeeded(dispatcher));
                dispatcher.base.dispatch(dispatcher, this);
                return;
            }
        }
    }
}
