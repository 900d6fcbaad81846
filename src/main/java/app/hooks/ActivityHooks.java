package app.hooks;

import android.app.Activity;

import app.ui.ActivityState;

import java.io.File;
import java.lang.ref.WeakReference;

import session.ActivityHolder;

/**
 * Hooks this app into an activity of the game: prepare sets the base folder, attach makes the
 * activity the one the import, export and content handlers work with.
 */
public final class ActivityHooks {
	public static void prepare(Activity activity) {
		// The app's external files folder; the game keeps its worlds below it. Left unset while
		// external storage is unavailable.
		File dir = activity.getExternalFilesDir(null);
		if (dir != null) AppHelper.baseDir = dir;
	}

	public static void attach(Activity activity) {
		WeakReference<Activity> ref = new WeakReference<>(activity);
		GameActivityHolder.activityRef = ref;
		ActivityState.activityRef = ref;
		ActivityHolder.activityRef = ref;
		// Marks the hooks as attached, so DelayedTask does not attach them a second time.
		AppHelper.isInitialized = true;
		AppHelper.attachTime = System.currentTimeMillis();
	}
}
