package ads2;

import com.mibenia.MainActivity;
import com.ironsource.adapters.mintegral.MintegralAdapter;

import app.net.AdsHandlerThread;
import config.AdConfig;
import hooks.ImmortalityHook;

/**
 * Runnable s boolean hodnotou; pole 'type' vyberá cieľ.
 * type=0: ImmortalityHook.setActive, ak nie je vypnuté cez "disableNesmrtelnost"
 * inak:   MintegralAdapter.g(boolean)
 */
public final class BooleanTask implements Runnable {

    public final int     type;
    public final boolean val;

    public BooleanTask(boolean val, int type) {
        this.type = type;
        this.val  = val;
    }

    @Override
    public void run() {
        // Type 0 toggles the immortality hook. Any other type passes val to MintegralAdapter.g.
        switch (type) {
            case 0: {
                // Type 0 does nothing unless the mod is enabled and debug logging is off. The
                // "disableNesmrtelnost" setting also suppresses it.
                if (!AdConfig.modEnabled || AdsHandlerThread.debugLogging) return;
                String str = MainActivity.sessionTag;
                if (AdConfig.settings.contains("disableNesmrtelnost")) return;
                // Exceptions from the hook are swallowed, so a failing hook never aborts the
                // posted task.
                try {
                    ImmortalityHook.setActive(val);
                } catch (Exception e) {
                    // ignorované
                }
                break;
            }
            default: {
                MintegralAdapter.g(val);
                break;
            }
        }
    }
}
