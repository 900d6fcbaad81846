package net;

import app.hooks.AppHelper;

import java.io.File;

/**
 * Files in the app's base folder (AppHelper.baseDir, set by ActivityHooks.prepare).
 */
public final class AppFiles {
	/**
	 * Returns null while the base folder is not known yet.
	 */
	public static File getFile(String name) {
		File dir = AppHelper.baseDir;
		if (dir == null) return null;
		return new File(dir, name);
	}
}
