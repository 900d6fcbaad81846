package com.rensabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.hooks.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Export and import of the game's worlds folder (games/worlds below the
 * app's external files folder) as one zip.
 */
public final class ex {
	/** Request codes of the document pickers that ew opens; the activity's result handler uses them. */
	public static final int EXPORT_REQUEST_CODE = 4101;
	public static final int IMPORT_REQUEST_CODE = 4102;

	public static final String WORLDS_PATH = "games/worlds";

	/**
	 * With openPicker set, opens the document picker for an export (a new zip to write) or an
	 * import (a zip to read); the picked Uri comes back to the activity's onActivityResult under
	 * EXPORT_REQUEST_CODE or IMPORT_REQUEST_CODE. Otherwise exports the worlds into the open file
	 * descriptor fd, or imports them from it. basePath is the external files folder; null means
	 * the context's. The state is the caller's and is not read here. Returns 0 on success and -1
	 * on failure.
	 */
	public static int ew(int fd, Object state, Context context, String basePath, boolean isImport, boolean openPicker) {
		if (openPicker) {
			return openPicker(context, isImport);
		}
		if (fd < 0) return -1;
		try {
			if (basePath == null) basePath = context.getExternalFilesDir(null).getAbsolutePath();
			File worlds = new File(basePath, WORLDS_PATH);
			// The descriptor is the caller's and stays open; Linux shows it as this path.
			File descriptorFile = new File("/proc/self/fd/" + fd);
			if (isImport) {
				if (FileUtils.ensureDir(worlds.getAbsolutePath()) == null) return -1;
				// unzip refuses entries that would land outside the worlds folder.
				FileUtils.unzip(descriptorFile, worlds);
			} else {
				if (!worlds.isDirectory()) return -1;
				ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(descriptorFile)));
				try {
					zipDir(zip, worlds, "");
				} finally {
					zip.close();
				}
			}
			return 0;
		} catch (Exception e) {
			log.e("WorldsIO", (isImport ? "Import" : "Export") + " failed: " + e);
			return -1;
		}
	}

	public static int openPicker(Context context, boolean isImport) {
		Intent intent = new Intent(isImport ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_CREATE_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("application/zip");
		if (!isImport) intent.putExtra(Intent.EXTRA_TITLE, "worlds.zip");
		try {
			((Activity) context).startActivityForResult(intent, isImport ? IMPORT_REQUEST_CODE : EXPORT_REQUEST_CODE);
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Adds the folder's files and sub-folders below prefix; entry names use "/" and are relative
	 * to the worlds folder, so "My World/level.dat".
	 */
	public static void zipDir(ZipOutputStream zip, File dir, String prefix) throws IOException {
		File[] children = dir.listFiles();
		if (children == null) return;
		byte[] buf = new byte[8192];
		for (File child : children) {
			String name = prefix + child.getName();
			if (child.isDirectory()) {
				zip.putNextEntry(new ZipEntry(name + "/"));
				zip.closeEntry();
				zipDir(zip, child, name + "/");
			} else {
				zip.putNextEntry(new ZipEntry(name));
				InputStream in = new FileInputStream(child);
				try {
					int length;
					while ((length = in.read(buf)) != -1) zip.write(buf, 0, length);
				} finally {
					in.close();
				}
				zip.closeEntry();
			}
		}
	}
}
