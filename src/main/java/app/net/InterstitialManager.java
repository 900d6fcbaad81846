package app.net;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interstitial state shared across threads. launched turns true once the game reports that it
 * has started; the delayed ad setup and the restart check read it from timer threads.
 */
public final class InterstitialManager {
    public static final AtomicBoolean launched = new AtomicBoolean(false);
}
