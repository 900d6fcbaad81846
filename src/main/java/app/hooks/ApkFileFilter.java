/*
 * Accepts a file only when its absolute path ends with the .apk suffix.
 */
package app.hooks;

import java.io.File;
import java.io.FileFilter;

public final class ApkFileFilter implements FileFilter {
	@Override
	public final boolean accept(File file) {
		return file.getAbsolutePath().endsWith(".apk");
	}
}
