package session;

import com.rensabex.log;

import java.lang.ref.WeakReference;

/**
 * The activity that the world dialog's buttons act on, and the dialog action still waiting for
 * them.
 */
public final class ActivityHolder {
	public static WeakReference activityRef;
	public static Object pending;

	/**
	 * Reports a button's code through the log hook.
	 */
	public static void trackEvent(int code) {
		log.debug((short) code);
	}
}
