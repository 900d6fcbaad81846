/*
 * Helpers for creating, deleting, counting and unpacking directories, plus a version code taken
 * from the package's version name. unzip walks a zip stream entry by entry, creating directories
 * as needed and copying file data through one reused 8 KB buffer. The static and instance fields
 * are plain holders for paths, counters and flags, and none of the methods shown here read or
 * write them.
 */
package app.hooks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.HandlerThread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {
	public static File cacheRoot;
	public static File dataRoot;
	public static AssetManager assets;
	public static HandlerThread workerThread;
	public static int retryCount;
	public static int maxRetries;
	public static boolean isUnpacked;
	public static boolean isReady;
	public static boolean isRunning;

	public File rootDir;
	public File outputDir;
	public int count;
	public File libDir;
	public File tempDir;
	public File archiveFile;

	public static File ensureDir(String path) {

		// Returns the directory when it exists or could be created. It returns null for a null or
		// empty path, for a failed mkdirs, and for a path that names an existing regular file,
		// since mkdirs fails there.
		if (path == null || path.isEmpty()) return null;

		final File dir = new File(path);
		if (dir.isDirectory()) return dir;

		if (dir.mkdirs()) return dir;
		return null;
	}

	public static void deleteRecursively(File target) {
		if (target.isDirectory()) {
			// Children are removed first because File.delete only removes empty directories. A
			// failed delete is ignored.
			for (File child : target.listFiles()) deleteRecursively(child);
		}
		target.delete();
	}

	public static Integer getVersionCode(Context context) {
		try {
			final PackageManager manager = context.getPackageManager();
			final String packageName = context.getPackageName();
			final PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
			// Dots are stripped before parsing, so a version name of 1.2.3 yields 123. A name with
			// any other non-digit character, or a null name, throws, and the method returns 0.
			final String versionName = packageInfo.versionName.replace(".", "");
			return Integer.parseInt(versionName);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int countFiles(File dir) {
		int count = 0;
		// Only regular files are counted, with recursion into subdirectories, so empty directories
		// add nothing.
		for (File file : dir.listFiles()) {
			if (file.isDirectory()) count += countFiles(file);
			else ++count;
		}
		return count;
	}

	public static void unzip(final File file, final File dir) throws IOException {
		final ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			ZipEntry entry;
			final int bufSize = 8192;
			byte[] buf = new byte[bufSize];
			// The canonical form resolves .. segments and links, so the containment check below
			// compares real locations.
			final String dirPath = dir.getCanonicalPath();
			while ((entry = zip.getNextEntry()) != null) {
				String path = entry.getName();
				final File target = new File(dir, path);
				// Reject entries that would be written outside the target directory
				final String targetPath = target.getCanonicalPath();
				if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator))
					throw new IOException("Entry outside of target directory: " + path);
				// Parent directories are also created for file entries, because an archive may
				// list a file before, or without, its directory entry.
				final File dirToEnsure = entry.isDirectory() ? target : target.getParentFile();
				if (!dirToEnsure.isDirectory() && !dirToEnsure.mkdirs())
					throw new FileNotFoundException("Failed to ensure directory: " + dirToEnsure.getAbsolutePath());
				if (!entry.isDirectory()) {
					FileOutputStream out = new FileOutputStream(target);
					try {
						int length;
						while ((length = zip.read(buf)) != -1) out.write(buf, 0, length);
					} finally {
						out.close();
					}
				}
			}
		} finally {
			zip.close();
		}
	}
}
