package app.hooks;

import java.lang.ref.Reference;

/**
 * Holds the game's activity, which receives imported content through its native intent handler.
 * ActivityHooks.attach sets it.
 */
public final class GameActivityHolder {
	public static Reference activityRef;
}
