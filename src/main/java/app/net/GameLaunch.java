package app.net;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the game has started, shared across threads. launched turns true once the game reports
 * that it has started; the delayed ad setup and the restart check read it from timer threads.
 */
public final class GameLaunch {
    public static final AtomicBoolean launched = new AtomicBoolean(false);
}
